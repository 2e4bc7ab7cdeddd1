/*
 * Runs the onboarding tile's web host against a local ApbServer, with an installed RD app and an
 * attached fingerprint scanner. The bridge's scan call should make the app request the device's
 * details. The server's answer is built by deviceDetails from the serial sent in that request. The
 * scanner activity the app then starts is answered through RdDevice, and the result reaching the
 * page is seen as a message port on the WebView. Two more tests check link handling in the same
 * host and the permission the self-help group journey asks for.
 */
package com.zalmevex.apblib.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.core.biometric.view.MantraLockingActivity;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.testing.RdDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The savings-account tile of the bank home (OBA_COM) opens the onboarding journey's page in the
 * web journey host with the app's bridge; the page's fingerprint call finds the attached scanner, asks
 * the bank for the device's details, and after the bank's answer the scanner's capture goes back to
 * the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class CommonWebViewFragmentTest {

    /**
     * Builds the details answer the app must decrypt. The key is the last 8 characters of the time
     * followed by the last 8 of the serial, and the IV is the same two pieces in reverse order.
     * For a serial ending "ABCDEFGH" the key is "88400123ABCDEFGH" and the IV "ABCDEFGH88400123":
     * 16 bytes each, so AES-128. A serial shorter than 8 characters throws, and the exception is
     * rethrown as IllegalStateException.
     */
    private static String deviceDetails(String body) {
        try {
            String serial = new JSONObject(ApbServer.open(body)).getString("serialId");
            String time = "1765688400123";
            String key = time.substring(time.length() - 8) + serial.substring(serial.length() - 8);
            String iv = serial.substring(serial.length() - 8) + time.substring(time.length() - 8);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            // The 10-byte plain text pads to one 16-byte block under PKCS5, which Base64 turns
            // into 24 characters.
            String pass = Base64.getEncoder().encodeToString(aes.doFinal("rd-pass-31".getBytes(StandardCharsets.UTF_8)));
            return "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"timestamp\":\"" + time + "\",\"serialId\":\"" + serial
                    + "\",\"status\":\"ACTIVE\",\"modified_date\":\"\",\"pass\":\"" + pass + "\"}}";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only the device-details path gets a built answer; any other path gets null from the handler.
     */
    @Test
    public void thePagesFingerprintCallReachesTheBankAndReturnsTheCapture() throws Exception {
        // The bank keeps the device's RD password encrypted with keys made of the answer's time and the serial.
        try (ApbServer server = new ApbServer((path, body) -> path.contains("bmdevice/getdetails") ? deviceDetails(body) : null)) {
            // The RD app is registered for both the capture and the info action, so the app can
            // find and query it.
            RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE", "in.gov.uidai.rdservice.fp.INFO");
            // The attached device is the scanner the bridge's scan call should find; it is
            // detached at the end of the test.
            UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
            FragmentActivity activity = FragmentSweepInTest.fromTile("OBA_COM");
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(page), page instanceof CommonWebViewFragment);
            WebView web = page.requireView().findViewById(R.id.react_webView);
            // The tile should load the SBA web URL in the react WebView.
            assertEquals(APBLibApp.getSBAWebUrl(), shadowOf(web).getLastLoadedUrl());
            WebAppInterface bridge = (WebAppInterface) shadowOf(web).getJavascriptInterface("APBL_Retailer_React");
            assertNotNull(bridge);

            // Calling the bridge directly stands in for the page's script making its fingerprint
            // call.
            bridge.scanBiometric("auth", "30000");
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.contains("bmdevice/getdetails")));
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.contains("bmdevice/getdetails")));
            // The scanner screen is started from the application, so the application's shadow, not
            // the activity's, holds the intent.
            ApbServer.idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
            Intent toScanner = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertNotNull(toScanner);
            // The scanner activity is built from the app's intent, and RdDevice.answer gives back
            // the intent it sent, which must be the RD capture.
            Intent toRd = RdDevice.answer(Robolectric.buildActivity(MantraLockingActivity.class, toScanner).setup().get());
            assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", toRd.getAction());
            // The capture's return to the page shows up as exactly one message port created on the
            // WebView.
            ApbServer.idleUntil(() -> !shadowOf(web).getCreatedPorts().isEmpty());
            assertEquals(1, shadowOf(web).getCreatedPorts().size());
            RdDevice.detach(scanner);
        }
    }

    @Test
    public void aLinkFromTheJourneysPageToAnotherSiteOpensInTheBrowser() throws Exception {
        try (ApbServer server = new ApbServer()) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("OBA_COM");
            WebView web = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.react_webView);
            // Drains every intent the screens started on the way in, so the next one taken is the
            // browser's.
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // what the screens started before
            }
            // The journey's own URL returns false, so it loads inside the WebView.
            assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, APBLibApp.getSBAWebUrl()));
            // A link to another site returns true and is handed to an ACTION_VIEW intent carrying
            // the same URL.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/article"));
            Intent toBrowser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, toBrowser.getAction());
            assertEquals("https://news.example/article", toBrowser.getDataString());
        }
    }

    @Test
    public void theSelfHelpGroupJourneyAsksOnlyForTheCamera() throws Exception {
        try (ApbServer server = new ApbServer()) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("SHG");
            // Opening the tile should leave one permission request, read back from the activity's
            // shadow.
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertNotNull(asked);
            // Joining the requested permissions with commas makes any second permission fail the
            // equality, so only the camera may be asked for.
            assertEquals(Manifest.permission.CAMERA, String.join(",", asked.requestedPermissions));
        }
    }
}
