/*
 * Drives MBossSDK's openers from a plain host activity while DthNetwork answers the SDK's HTTP
 * client instead of the network. Each test starts the SDK, then installs the answers, then builds
 * the host. It checks the Intent the host started, builds SingleActivity from that Intent with
 * single, and lets DthNetwork.await drain the main looper before it reads the fragment in
 * container R.id.D2.
 */
package com.zalmevex.agilelab.bossdth.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData;
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.fragment.EAvKitInventoryViewPagerBaseFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.scorecard.ScorecardFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's openers of MBossSDK (NavigationHandler: scorecard tile, DTH module tile): they refuse without a
 * DTH login and, with one, open SingleActivity on the feature, which shows that feature's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MBossSDKTest {

    /**
     * A status-200 answer with two KPI entries, each holding three values. Those two entries are
     * where the list's item count of 2 comes from.
     */
    private static final String SCORECARD = "{\"status\":200,\"data\":{\"scoreCardCategory\":{\"labels\":[\"KPI\",\"Target\",\"Done\",\"Score\"],"
            + "\"kpis\":[{\"name\":\"Acquisitions\",\"value\":[\"10\",\"12\",\"120\"]},{\"name\":\"Recharges\",\"value\":[\"25\",\"30\",\"120\"]}]}}}";

    /** SingleActivity under the SDK's theme (the manifest's entry for it; the activity sets its own toolbar). */
    private static SingleActivity single(Intent intent) {
        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class, intent);
        // The theme is set on the created but not yet set-up activity, so it is in place before
        // onCreate inflates the activity's views.
        controller.get().setTheme(R.style.b);
        return controller.setup().get();
    }

    /** Scorecard tile of the host. */
    @Test
    public void scorecardOpensOnlyAfterDthLoginAndShowsServerKpis() throws Exception {
        // The SDK starts before answer is called, so the answering client is installed into the
        // SDK only after initSDK and reset have run.
        DthNetwork.startSdk();
        // Only the scorecard path gets SCORECARD; every other request gets null, which DthNetwork
        // turns into HTTP 404.
        DthNetwork server = DthNetwork.answer(request ->
                request.url().encodedPath().endsWith("retailerActions/v1.0/scorecard") ? SCORECARD : null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // There is no DTH login yet, so the opener must show a toast and start nothing;
        // getNextStartedActivity returns null when no start was recorded.
        MBossSDK.Companion.openScorecard(host);
        assertEquals("Some issue in opening DTH module", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        MBossSDK.Companion.openScorecard(host);
        // With login data, the same call records exactly one start, and that start is read and
        // removed from the host's queue here.
        Intent single = shadowOf(host).getNextStartedActivity();
        assertEquals(SingleActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(AppFeature.MY_SCORECARD, single.getSerializableExtra(SingleActivity.Companion.getFragmentFeatureKey()));

        SingleActivity activity = single(single);
        // Waits, for at most 250 rounds of 20 ms each, until the scorecard request has reached the
        // answering interceptor.
        DthNetwork.await(() -> server.last("retailerActions/v1.0/scorecard") != null);
        // A condition that never holds makes await run all 250 rounds, about 5 seconds. That gives
        // the response time to come back to the main thread and fill the list.
        DthNetwork.await(() -> false);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        // The fragment's own text is the assertion message, so a failure shows which screen was
        // there instead.
        assertTrue(String.valueOf(shown), shown instanceof ScorecardFragment);
        RecyclerView list = shown.requireView().findViewById(R.id.scorecardList);
        assertNotNull(list.getAdapter());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The DTH module tile opens the AV-kit inventory. */
    @Test
    public void dthModuleOpensAvKitInventory() throws Exception {
        DthNetwork.startSdk();
        // Every request gets a 404 here; the test checks only which screen opens, not any data.
        DthNetwork.answer(request -> null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));

        MBossSDK.Companion.openDthModule(host);
        Intent single = shadowOf(host).getNextStartedActivity();
        assertEquals(AppFeature.EAV_KIT_INVENTORY, single.getSerializableExtra(SingleActivity.Companion.getFragmentFeatureKey()));
        SingleActivity activity = single(single);
        // Runs the full wait so the fragment transaction in SingleActivity is committed before the
        // container is read.
        DthNetwork.await(() -> false);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof EAvKitInventoryViewPagerBaseFragment);
    }
}
