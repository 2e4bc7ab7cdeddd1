package com.zalmevex.reverification.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.AcquisitionWrapper;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.home.RetailerLapuFragmentV2;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.commons.fragments.EnterMobileFragment;
import com.zalmevex.reverification.ui.commons.fragments.EnterOtpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

/**
 * R1: the shell's customer re-verification start verifies the POS (verify/pos), hands the SDK its session with the
 * location it holds, and opens the SDK's first screen; a number the server confirms for a full KYC goes on to the OTP.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class ReverificationControllerActivityTest {

    private static final String VERIFIED = "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"name\":\"Ravi\","
            + "\"posCode\":\"P100\",\"posName\":\"Ravi Store\",\"posCircleName\":\"Delhi\",\"acquisitionAllowed\":true,"
            + "\"interactionId\":\"IA77\",\"retailerInfo\":{\"address\":[{\"addressType\":\"SHOP\",\"streetName\":\"MG Road\","
            + "\"district\":\"Delhi\",\"state\":\"Delhi\",\"pincode\":\"110001\"}]}}}";

    /**
     * The home of a signed-in retailer (the given whitelisted OTP senders, its last location saved) on which the
     * shell's wrapper starts a re-verification journey (cocp: the end-user KYC) against the given server; the SDK's
     * services point at that server. Returns the SDK's started activity intent.
     */
    public static Intent startFromWrapper(boolean cocp, String senders, BiFunction<String, String, String> answer,
                                          ShellServer[] server) throws Exception {
        server[0] = new ShellServer((path, body) -> path.endsWith("/verify/pos") ? VERIFIED : answer.apply(path, body));
        RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
        ShellServer.home(home);
        // the module switches the home's landing answer gives: the OTP senders and the end-user KYC module
        BaseApp app = BaseApp.getInstance();
        RetailerApplicationVo vo = app.getRetailerVo(ShellServer.RETAILER);
        vo.getModulesDisplayable().setWhitelistedSenderIds(senders);
        vo.getModulesDisplayable().setEndUserKYCEnabled(true);
        app.getPreferences().edit().putString(ShellServer.RETAILER, new Gson().toJson(vo)).commit();
        Location saved = new Location("gps");
        saved.setLatitude(28.6139);
        saved.setLongitude(77.209);
        SharedPref.getInstance().saveLocation(saved);
        String base = "http://127.0.0.1:" + System.getProperty("shellserver.port") + "/";
        KycReverificationSDK.Companion.initialize((Application) app, "Mitra-App", base, base, base, base, true, base);
        ShadowFusedLocation.grant(19.0760, 72.8777);
        while (shadowOf(home[0]).getNextStartedActivity() != null) {
            // what the home started before
        }
        AcquisitionWrapper wrapper = new AcquisitionWrapper((BaseFragment) HomeTiles.find(home[0], RetailerLapuFragmentV2.class));
        if (cocp) {
            wrapper.startEndUserKyc(home[0], null);
        } else {
            wrapper.startCustomerReverification(home[0], null);
        }
        ShellServer.idleUntil(() -> shadowOf(home[0]).peekNextStartedActivity() != null);
        // the SDK's own screen asks for a fresh fix that never comes: it opens on the location the host handed over
        ShadowFusedLocation.fix = null;
        return shadowOf(home[0]).getNextStartedActivity();
    }

    @Test
    public void reverificationStartOpensTheNumberScreenOnTheHostsLocationAndAFullKycNumberGoesToTheOtp() throws Exception {
        ShellServer[] server = new ShellServer[1];
        try {
            Intent started = startFromWrapper(false, "", (path, body) -> path.contains("verify") && body.contains("9812345678")
                    ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"reverificationStatus\":\"true\","
                    + "\"journey\":\"FULL_KYC\",\"product\":\"Prepaid\"}}" : null, server);
            ReverificationControllerActivity activity =
                    Robolectric.buildActivity(ReverificationControllerActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.C1);
            assertTrue(String.valueOf(screen), screen instanceof EnterMobileFragment);
            assertEquals(28.6139, KycReverificationSDK.lastLocation.getLatitude(), 0.001);
            ((TextInputEditText) screen.requireView().findViewById(R.id.N0)).setText("9812345678");
            screen.requireView().findViewById(R.id.P3).performClick();
            ShellServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.C1) instanceof EnterOtpFragment);
            Fragment next = activity.getSupportFragmentManager().findFragmentById(R.id.C1);
            assertTrue(String.valueOf(next) + server[0].requests, next instanceof EnterOtpFragment);
            assertEquals("Prepaid", KycReverificationSDK.Companion.getConnectionType());
        } finally {
            server[0].close();
        }
    }
}
