/*
 * Opens the Aadhaar-pay screen from its tile and checks that the WebView has loaded the configured
 * Aadhaar-pay URL. It then gets the JavaScript bridge registered on the page and calls
 * fetchBalance directly, as the page's script would. Finally it waits until the merchant balance
 * from the stubbed fetchMerchant reply is stored in shared preferences.
 */
package com.garnerex.aeps.feature.bhimaadhaarpay;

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
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the bank home's Aadhaar-pay tile: the Aadhaar-pay web journey opens the bank's page with
 * the app's bridge on it, and the page's balance request goes to the bank, whose merchant balance
 * the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class AadhaarPayWebViewFragmentTest {

    @Test
    public void theAadhaarPayPageGetsTheBridgeAndItsBalanceRequestReachesTheBank() throws Exception {
        // ApbServer is AutoCloseable, so try-with-resources closes it even when an assertion
        // fails.
        try (ApbServer server = new ApbServer()) {
            // The reply is keyed by fetchMerchant.action; its currentBal is the value expected in
            // preferences afterwards.
            server.replies.put("fetchMerchant.action", "{\"code\":0,\"currentBal\":\"150.00\"}");
            FragmentActivity activity = FragmentSweepInTest.fromTile("ADHR_PY");
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(screen), screen instanceof AadhaarPayWebViewFragment);
            WebView page = screen.requireView().findViewById(R.id.bhimAadhaarPayWebView);
            assertEquals(APBLibApp.getAadhaarPayWebUrl(), shadowOf(page).getLastLoadedUrl());

            // Gets the object registered under this JavaScript name on the WebView's shadow and
            // casts it to the bridge type.
            AadhaarPayWebViewInterface bridge = (AadhaarPayWebViewInterface) shadowOf(page).getJavascriptInterface("APBL_Retailer_React");
            bridge.fetchBalance("AP");
            // The empty default never equals 150.00, so the wait ends only once the balance has
            // been stored.
            ApbServer.idleUntil(() -> "150.00".equals(APBSharedPrefrenceUtil.getString("Merchant Balance", "")));
            // The balance fetch must be the last request, and the full path list is the failure
            // message.
            assertTrue(server.paths.toString(), server.paths.get(server.paths.size() - 1).endsWith("fetchMerchant.action"));
            assertEquals("150.00", APBSharedPrefrenceUtil.getString("Merchant Balance", ""));
        }
    }
}
