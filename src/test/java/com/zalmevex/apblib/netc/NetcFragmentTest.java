package com.zalmevex.apblib.netc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A22: toll tags from the bank home (screen 544): the options the server configures are listed,
 * and the one picked opens its page in the web journey host as a toll-tag journey.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class NetcFragmentTest {

    @Test
    public void theServersOptionsAreListedAndOneOpensItsPage() throws Exception {
        // What Picasso's provider does at start in an app whose manifest registers it (the rows load their icons).
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(APBLibApp.context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        try (ApbServer server = new ApbServer((path, body) -> "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"configDetails\":["
                + "{\"sequence\":1,\"title\":\"Issue tag\",\"subtitle\":\"New vehicle\",\"iconUrl\":\"https://tags.example/issue.png\",\"redirectionUrl\":\"https://tags.example/issue\"},"
                + "{\"sequence\":2,\"title\":\"Recharge tag\",\"subtitle\":\"Top up\",\"iconUrl\":\"https://tags.example/recharge.png\",\"redirectionUrl\":\"https://tags.example/recharge\"}]}}")) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 544);
            ActivityController<APBActivity> host = Robolectric.buildActivity(APBActivity.class, intent).setup();
            FragmentActivity activity = host.get();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(screen instanceof NetcFragment);
            RecyclerView list = screen.requireView().findViewById(R.id.netc_recyc_view);
            ApbServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("netc/v1/configs/netc-mitra-home"));
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Recharge tag", ((TextView) list.getChildAt(1).findViewById(R.id.tv_fastag_title)).getText().toString());

            list.getChildAt(1).performClick();
            ApbServer.idleUntil(() -> true);
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(page), page instanceof InsuranceWebView);
            assertEquals("https://tags.example/recharge", page.requireArguments().getString("url"));
            assertEquals("MITRA_FASTAG", page.requireArguments().getString("from"));
            assertEquals("MITRA_FASTAG", APBSharedPrefrenceUtil.getString("source", ""));
            // The page listens on the app's bus for any BusEvent until its view goes; later tests post there too.
            host.pause().stop().destroy();
        }
    }
}
