/*
 * Sets up the link-QR screen with a session token, a mobile number, a login location equal to the
 * current location, and location permission. It then feeds scan results straight to the fragment
 * and follows the flow through the latest dialog's tv_desc text. The success case answers
 * validateqr with a link token and linkqr with an empty success, presses the confirm dialog's
 * btn_ok and checks both requests in order. The refusal case answers validateqr with a non-zero
 * status and checks the shown text and the request count.
 */
package com.garnerex.retailer.feature.retlinkQR.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.ApbServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Link a QR standee (bank screen 2091): a scanned code is validated with the login location, the retailer
 * confirms, the link request carries the server's link token and the success dialog shows; a code the server
 * refuses shows its message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = FragmentLinkQrScanTest.SilentSoundFile.class)
public class FragmentLinkQrScanTest {

    /**
     * The scan beep opens its sound file by descriptor; closing one needs java.io opened to Robolectric, which the
     * test JVM does not do, so the descriptor is left to the test's end.
     */
    @Implements(AssetFileDescriptor.class)
    public static class SilentSoundFile {
        @Implementation
        protected void close() {
        }
    }

    /**
     * Prefix of a success reply; each use appends a data object plus one closing brace that ends
     * the outer object.
     */
    private static final String OK = "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":";
    private ApbServer server;
    private FragmentLinkQrScan scan;

    @Before
    public void open() throws Exception {
        server = new ApbServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        APBSharedPrefrenceUtil.putToken("t-1");
        APBSharedPrefrenceUtil.putString("mobileNo", "9876543210");
        // The login location equals the current location set below, so the two locations match
        // when a code is scanned.
        APBSharedPrefrenceUtil.setLoginLocation("28.61", "77.20");
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        APBLibApp.setCurrentLatitude("28.61");
        APBLibApp.setCurrentLongitude("77.20");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 2091);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        scan = (FragmentLinkQrScan) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Idles once after the callback; tests still wait with idleUntil for dialogs that depend on
     * server replies.
     */
    private void scanCode(String text) {
        scan.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns an empty string when no dialog exists or the latest one has no tv_desc view, so
     * idleUntil conditions can poll it before any dialog is shown.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView desc = dialog == null ? null : dialog.findViewById(R.id.tv_desc);
        return desc == null ? "" : desc.getText().toString();
    }

    @Test
    public void aConfirmedCodeIsLinkedWithTheServersToken() throws Exception {
        server.replies.put("validateqr", OK + "{\"linkToken\":\"lt-9\",\"relinkFlag\":\"N\"}}");
        server.replies.put("linkqr", OK + "{}}");
        scanCode("QR-STANDEE-1");
        // Waits for the confirmation dialog, whose text asks to link this QR.
        ApbServer.idleUntil(() -> dialogText().contains("link this QR"));

        assertTrue(server.requests.get(0), server.requests.get(0).contains("ret/scanqr/v1/validateqr"));
        // The validate request must carry the scanned code's text.
        assertTrue(server.requests.get(0).contains("QR-STANDEE-1"));
        // Confirming sends the second request, which is why the link checks below read
        // requests.get(1).
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        ApbServer.idleUntil(() -> dialogText().contains("Successfully"));

        assertTrue(dialogText().contains("Your QR Linked"));
        assertTrue(server.requests.get(1), server.requests.get(1).contains("ret/scanqr/v1/linkqr"));
        // The link request must carry lt-9, the linkToken taken from the validateqr reply.
        assertTrue(server.requests.get(1).contains("lt-9"));
    }

    @Test
    public void aRefusedCodeShowsTheServersMessage() throws Exception {
        // A refusal: status 1 with a description and no data object.
        server.replies.put("validateqr", "{\"meta\":{\"status\":1,\"code\":\"Q1\",\"description\":\"QR already linked\"}}");
        scanCode("QR-STANDEE-2");
        ApbServer.idleUntil(() -> dialogText().length() > 0);

        assertEquals("QR already linked", dialogText());
        // Only the validate request was recorded, so a refused code sends no link request.
        assertEquals(1, server.requests.size());
    }
}
