/*
 * Opens the bank home tile GP and walks its two buttons, reading the screen shown in
 * frag_container after each step. The purchase button is followed into the web page, and a balance
 * update sent through the page's bridge is checked against the last request the local server saw.
 * Back navigation then returns to the tile screen, and its history button is checked to load the
 * history URL.
 */
package com.zalmevex.apblib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.webview.CommonWebViewFragment;
import com.zalmevex.apblib.webview.WebAppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app-store gift-card tile of the bank home (GP): new purchase opens its web page in the bank screen host
 * with the app's bridge, and the page's balance update through the bridge fetches the retailer's profile from the
 * bank; back returns to the screen, whose history opens its own page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentGooglePlayTest {

    @Test
    public void purchaseOpensItsPageWhoseBridgeReachesTheBankAndHistoryItsOwn() throws Exception {
        // A server built with no responder; the test only checks which paths arrive, not what is
        // returned.
        try (ApbServer server = new ApbServer()) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("GP");
            assertTrue(screen(activity) instanceof FragmentGooglePlay);

            screen(activity).requireView().findViewById(R.id.newPurchase).performClick();
            ApbServer.idleUntil(() -> screen(activity) instanceof CommonWebViewFragment);
            WebView page = screen(activity).requireView().findViewById(R.id.react_webView);
            // Robolectric's WebView shadow records the last URL; it must equal the purchase URL
            // from APBLibApp.
            assertEquals(APBLibApp.getGPRCWebUrl(), shadowOf(page).getLastLoadedUrl());
            ((WebAppInterface) shadowOf(page).getJavascriptInterface("APBL_Retailer_React")).updateBalance();
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("retailerFetchProfile.action")));
            // The profile fetch must be the most recent request, so nothing else is sent after the
            // bridge call.
            assertTrue(server.paths.toString(), server.paths.get(server.paths.size() - 1).endsWith("retailerFetchProfile.action"));

            // Back pops the web page off frag_container and shows the tile screen again.
            activity.onBackPressed();
            ApbServer.idleUntil(() -> screen(activity) instanceof FragmentGooglePlay);
            screen(activity).requireView().findViewById(R.id.viewHistory).performClick();
            ApbServer.idleUntil(() -> screen(activity) instanceof CommonWebViewFragment);
            page = screen(activity).requireView().findViewById(R.id.react_webView);
            assertEquals(APBLibApp.getGPRCTxnHistoryWebUrl(), shadowOf(page).getLastLoadedUrl());
        }
    }

    /**
     * Returns whatever fragment frag_container holds at the moment, which changes as the screens
     * replace each other.
     */
    private static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
