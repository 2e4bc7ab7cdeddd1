/*
 * Opens the OBA_COM tile, finds the CommonWebViewFragment's object under APBL_Retailer_React, and
 * calls its methods directly, as page script would. screen reads whatever fragment holds
 * frag_container on each call. Each step therefore waits until the scanner, the pop-up or the
 * original page fragment is back in that container.
 */
package com.zalmevex.apblib.sba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.sba.scanbarcode.ScanBarcodeFragment;
import com.zalmevex.apblib.sba.webviewdialog.WebAppDialogInterface;
import com.zalmevex.apblib.sba.webviewdialog.WebViewDialogFragment;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.webview.CommonWebViewFragment;
import com.zalmevex.apblib.webview.WebAppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The savings-account page (OBA_COM tile) opens its pop-ups through the app's bridge: the card
 * scan pop-up reads a card's barcode and hands it back to the page on proceed; the page's own pages
 * (profile update) open in the web pop-up with its bridge, which gives the page the session and
 * closes on the page's back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class WebViewDialogFragmentTest {

    @Test
    public void theSavingsPageOpensTheCardScanAndItsWebPopUp() throws Exception {
        try (ApbServer server = new ApbServer()) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("OBA_COM");
            Fragment page = screen(activity);
            assertTrue(String.valueOf(page), page instanceof CommonWebViewFragment);
            WebView web = page.requireView().findViewById(R.id.react_webView);
            WebAppInterface bridge = (WebAppInterface) shadowOf(web).getJavascriptInterface("APBL_Retailer_React");
            assertNotNull(bridge);

            // Camera permission is granted before scanDebitCard, which is then expected to put
            // ScanBarcodeFragment in frag_container.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            bridge.scanDebitCard();
            ApbServer.idleUntil(() -> screen(activity) instanceof ScanBarcodeFragment);
            ScanBarcodeFragment scan = (ScanBarcodeFragment) screen(activity);
            assertNotNull(scan);
            // handleResult receives a CODE_128 result directly, so no camera is used.
            scan.handleResult(new Result("6522940012345678", null, null, BarcodeFormat.CODE_128));
            scan.requireView().findViewById(R.id.btn_proceed).performClick();
            // Proceed must return the same page fragment instance, which is why the comparison is
            // by identity.
            ApbServer.idleUntil(() -> screen(activity) == page);
            assertTrue(String.valueOf(screen(activity)), screen(activity) == page);
            // A single message port on the page's web view shows the scanned value was sent back
            // to the page.
            assertEquals(1, shadowOf(web).getCreatedPorts().size());

            bridge.openWebURL(APBLibApp.getProfileUpdateUrl());
            ApbServer.idleUntil(() -> screen(activity) instanceof WebViewDialogFragment);
            Fragment popUp = screen(activity);
            assertTrue(String.valueOf(popUp), popUp instanceof WebViewDialogFragment);
            WebView popUpWeb = popUp.requireView().findViewById(R.id.react_webView);
            assertEquals(APBLibApp.getProfileUpdateUrl(), shadowOf(popUpWeb).getLastLoadedUrl());
            WebAppDialogInterface popUpBridge = (WebAppDialogInterface) shadowOf(popUpWeb).getJavascriptInterface("APBL_Retailer_React");
            assertNotNull(popUpBridge);
            // The pop-up's bridge is expected to report the session token t-1 to its page.
            assertEquals("t-1", popUpBridge.hasToken());
            // Called as the page's back would call it; the original page fragment must then hold
            // frag_container again.
            popUpBridge.goBack();
            ApbServer.idleUntil(() -> screen(activity) == page);
            assertTrue(String.valueOf(screen(activity)), screen(activity) == page);
            // The port count rising to 2 shows that closing the pop-up also reached the page.
            assertEquals(2, shadowOf(web).getCreatedPorts().size());
        }
    }

    /**
     * Looks the fragment up on each call, so the waits see replacements as they happen.
     */
    private static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
