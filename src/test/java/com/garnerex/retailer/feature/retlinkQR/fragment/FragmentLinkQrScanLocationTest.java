/*
 * Opens bank screen 2091 in APBActivity with a session token, location permission, location
 * enabled and a current location set, but with no login location stored. It feeds a scan result
 * straight to the fragment's barcodeResult and waits for an alert dialog. It then checks that the
 * server recorded no path containing scanqr and that the alert shows the latlon_not_match string.
 */
package com.garnerex.retailer.feature.retlinkQR.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The validate request is built only from the login location, so a scan while no login
 * location is stored sends nothing and shows the location alert (it used to stop the app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = FragmentLinkQrScanLocationTest.SilentSoundFile.class)
public class FragmentLinkQrScanLocationTest {

    /** The scan beep's sound file descriptor is left open (closing it needs java.io opened to Robolectric). */
    @Implements(AssetFileDescriptor.class)
    public static class SilentSoundFile {
        @Implementation
        protected void close() {
        }
    }

    @Test
    public void aScanWithoutALoginLocationSendsNothing() throws Exception {
        // The server answers every path with the same success reply, so any request would go
        // through; only the recorded paths show that none was sent.
        try (ApbServer server = new ApbServer((path, body) -> "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}")) {
            // Gives ShadowMediaPlayer a 100 ms duration and no preparation delay for any source,
            // so the scan beep can be prepared without a real media file.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
            APBSharedPrefrenceUtil.putToken("t-1");
            shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
            // A current location is set, so the only thing missing is the stored login location.
            APBLibApp.setCurrentLatitude("28.61");
            APBLibApp.setCurrentLongitude("77.20");
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 2091);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            FragmentLinkQrScan scan = (FragmentLinkQrScan) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);

            // Calls the scanner callback directly with a QR_CODE result instead of running a
            // camera; the raw bytes and result points are null.
            scan.barcodeResult(new BarcodeResult(new Result("QR-STANDEE-3", null, null, BarcodeFormat.QR_CODE), null));
            // Waits for the alert rather than idling once, since it can appear only after further
            // posted work.
            ApbServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

            assertTrue(server.paths.toString(), server.paths.stream().noneMatch(p -> p.contains("scanqr")));
            assertEquals(APBLibApp.context.getString(R.string.latlon_not_match),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }
}
