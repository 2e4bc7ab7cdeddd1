/*
 * Drives the bank tab against a stub server. With a stored token, it hosts APBFragment2 in a plain
 * activity and waits for the dashboard grid to get an adapter. It then checks the grid's size and
 * that the section-details request went out, lays the grid out so a tile view exists, and clicks
 * the first tile. The stub lambda gives a reply only for the training path, and every other path
 * gets null. The started intent is read back to check the target activity and its screen number.
 */
package com.zalmevex.apblib.mitraLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With a session token the bank tab shows the bank home; when the server's home design is not
 * available the home falls back to the local product grid, and a tile whose training is done opens
 * its bank screen (outlet summary, 1510) once the training flags are fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class MitraHomeFragmentTest {

    /**
     * A success envelope with a single entry that marks the BOS product's training as done; the
     * tile click goes through only after this reply is handled.
     */
    private static final String TRAINING_DONE =
            "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":[{\"productKey\":\"BOS\",\"trainingFlag\":\"Y\"}]}";

    @Test
    public void aTileOfTheFallbackGridOpensItsBankScreen() throws Exception {
        // try-with-resources closes the stub server when the test ends, whether it passes or
        // fails.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("getTrainingUrl") ? TRAINING_DONE : null)) {
            // The token is stored before the fragment is added, because the bank home is shown
            // only when a session token exists.
            APBSharedPrefrenceUtil.putToken("t-1");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // The theme is set before the fragment is added, so the fragment's views inflate under
            // a Material theme.
            activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new APBFragment2()).commitNow();
            // Both the view and its adapter are awaited, because the grid is filled only after the
            // home request settles.
            ApbServer.idleUntil(() -> activity.findViewById(R.id.dash_recyclerview) != null
                    && ((RecyclerView) activity.findViewById(R.id.dash_recyclerview)).getAdapter() != null);
            RecyclerView grid = activity.findViewById(R.id.dash_recyclerview);

            // Thirteen is the number of products in the local fallback grid.
            assertEquals(13, grid.getAdapter().getItemCount());
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("/api/section/v1/getSectionDetailsFromPageId")));
            // A RecyclerView creates child views only during layout, so it is measured and laid
            // out at 1080 by 1920 before findViewByPosition can return the first tile.
            grid.measure(1080, 1920);
            grid.layout(0, 0, 1080, 1920);
            View tile = grid.getLayoutManager().findViewByPosition(0);
            tile.findViewById(R.id.cl_viewall_item).performClick();
            // The training flags are fetched after the click, so the started activity appears only
            // once that reply is handled.
            ApbServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(APBActivity.class.getName(), next.getComponent().getClassName());
            // 1510 is the outlet summary screen carried in EXTRA_WHICH_FRAGMENT; the default of -1
            // makes a missing extra fail the check.
            assertEquals(1510, next.getIntExtra(APBActivity.EXTRA_WHICH_FRAGMENT, -1));
        }
    }
}
