/*
 * Walks the toll-tag flow through the shared bank-screen host. The stub server serves two
 * configured options, the list shows them, and a click on the second opens its web page. From
 * there the test plays the page's part by calling the bridge directly. With the camera granted,
 * the scan call swaps in the scanner fragment; handing that fragment a result returns to the page,
 * and the home call returns to the options list. screen() reads whatever fragment sits in
 * frag_container, so each wait polls that one slot while fragments are replaced.
 */
package com.zalmevex.apblib.netc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.squareup.picasso.Picasso;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;
import com.zalmevex.apblib.web.ReactIOBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The toll-tag tile of the bank home (NETC): the options the bank configures are listed, the
 * one picked opens its page (on the app's own host) with the app's bridge; the page's scan call
 * opens the tag scanner, whose reading goes back to the page, and the page's home call returns to
 * the options.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class NetcFragmentTest {

    @Test
    public void aTagPageScansThroughItsBridge() throws Exception {
        // What Picasso's provider does at start in an app whose manifest registers it (the rows load their icons).
        try {
            // Picasso lets its singleton be set only once per process; a second set throws
            // IllegalStateException, which is ignored when an earlier test already set it.
            Picasso.setSingletonInstance(new Picasso.Builder(APBLibApp.context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        try (ApbServer server = new ApbServer()) {
            // The two entries carry sequence 1 and 2, so the list is expected to hold two rows
            // with Recharge tag second.
            server.replies.put("netc/v1/configs/netc-mitra-home", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"configDetails\":["
                    + "{\"sequence\":1,\"title\":\"Issue tag\",\"subtitle\":\"New vehicle\",\"iconUrl\":\"https://tags.example/issue.png\",\"redirectionUrl\":\"https://app.retailnet.example/netc/issue\"},"
                    + "{\"sequence\":2,\"title\":\"Recharge tag\",\"subtitle\":\"Top up\",\"iconUrl\":\"https://tags.example/recharge.png\",\"redirectionUrl\":\"https://app.retailnet.example/netc/recharge\"}]}}");
            FragmentActivity activity = FragmentSweepInTest.fromTile("NETC");
            assertTrue(String.valueOf(screen(activity)), screen(activity) instanceof NetcFragment);
            RecyclerView list = screen(activity).requireView().findViewById(R.id.netc_recyc_view);
            // The test waits for two children, not just an adapter, so both rows are bound before
            // the second row's title is read.
            ApbServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
            assertEquals("Recharge tag", ((TextView) list.getChildAt(1).findViewById(R.id.tv_fastag_title)).getText().toString());

            // Clicking the second row should open its redirectionUrl, the recharge page, in the
            // web view screen.
            list.getChildAt(1).performClick();
            ApbServer.idleUntil(() -> screen(activity) instanceof InsuranceWebView);
            Fragment page = screen(activity);
            assertTrue(String.valueOf(page), page instanceof InsuranceWebView);
            WebView web = page.requireView().findViewById(R.id.webView);
            assertEquals("https://app.retailnet.example/netc/recharge", shadowOf(web).getLastLoadedUrl());
            // The bridge is fetched by the label the page script uses, and from here on the test
            // calls it the way the page would.
            ReactIOBridge bridge = (ReactIOBridge) shadowOf(web).getJavascriptInterface(InsuranceWebView.REACT_IO_JS_INTERFACE_LABEL);
            assertNotNull(bridge);

            // The camera is granted before the scan call, so opening the scanner does not stop at
            // a permission request.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            bridge.initNetcScanner(new String[]{"QR_CODE"});
            ApbServer.idleUntil(() -> screen(activity) instanceof NetcScannerFragment);
            assertTrue(String.valueOf(screen(activity)), screen(activity) instanceof NetcScannerFragment);
            ((NetcScannerFragment) screen(activity)).handleResult(new Result("TAG-34161FA8", null, null, BarcodeFormat.QR_CODE));
            ApbServer.idleUntil(() -> screen(activity) instanceof InsuranceWebView);
            // The test sees the reading arrive through the toast it produces.
            assertEquals("TAG-34161FA8", ShadowToast.getTextOfLatestToast());

            bridge.navigateToNetcHomeScreen();
            ApbServer.idleUntil(() -> screen(activity) instanceof NetcFragment);
            assertTrue(String.valueOf(screen(activity)), screen(activity) instanceof NetcFragment);
            // The activity is finished inside the try, so it ends before the stub server is
            // closed.
            activity.finish();
        }
    }

    /**
     * The host keeps one visible screen in frag_container, and each step re-reads it because
     * fragments are replaced as the flow moves on.
     */
    private static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
