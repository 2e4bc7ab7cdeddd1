/*
 * Drives the eKYC new-connection journey under Robolectric, with fake shell and prepaid servers
 * that answer by request path. The main test taps the tile, picks the first activation mode and
 * waits for the eKYC form. It checks the three loads in order, then hands the form's auth view to
 * scan. SimSwapCAFFragmentTest reuses scan, VERIFIED and KYC. scan consents, taps the fingerprint
 * button, runs the started MorphoActivity itself, and waits for exactly one new /ekyc/ request and
 * the server's toast. The second test starts the container directly and checks that a failed
 * language load shows a toast and no form.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zalmevex.agilelab.ekyc.view.MorphoActivity;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.ActivationSelectionModeFragment;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.testing.RdDevice;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The new-connection tile (PH#22) verifies the POS; a POS verified by eKYC ("V") picks eKYC, and the
 * container (TYPE_FLOW 4) loads the static data, the CAF number and the eKYC languages, then opens the fingerprint
 * eKYC form. Its scan goes through the device registration sheet to the attached scanner's RD service and the
 * eKYC server's answer.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices"})
public class EkycCAFFragmentTest {

    // POS verification answer, also reused by RepushCafFragmentTest and SimSwapCAFFragmentTest;
    // the retailer's eKYC status "V" is what the class comment ties to the eKYC choice, and both
    // acquisition flags are true.
    static final String VERIFIED = "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"name\":\"Ravi\","
            + "\"posCode\":\"P100\",\"posName\":\"Ravi Store\",\"acquisitionAllowed\":true,\"interactionId\":\"IA77\","
            + "\"ekycAcquistionEnabled\":true,\"ekycFlags\":{\"ekycAcquisitionAllowed\":true,\"acquisitionAllowed\":true},"
            + "\"retailerInfo\":{\"ekyc\":{\"status\":\"V\",\"interactionId\":\"pos-1\",\"aadhaarName\":\"Ravi\"}}}}";

    // eKYC server answer for /ekyc/ paths other than the language list; its toastMessage
    // "Verified" is the text scan expects as the latest toast.
    static final String KYC = "{\"status\":{\"code\":\"200\",\"message\":\"ok\",\"toastMessage\":\"Verified\"},"
            + "\"result\":{\"interactionId\":\"kyc-9\",\"kycResponse\":\"\",\"kycPerformedAt\":1700000000000,\"attributes\":[]}}";

    @Test
    public void newConnectionTileRunsTheEkycScanToTheServersAnswer() throws Exception {
        // The shell server is routed only for paths ending in /verify/pos and is closed by
        // try-with-resources when the test ends.
        try (ShellServer shell = new ShellServer((path, body) -> path.endsWith("/verify/pos") ? VERIFIED : null)) {
            // The order of the conditional chain matters: "/ekyc/language" is matched before the
            // startsWith("/ekyc/") branch, so the language list is not answered with KYC.
            PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                    : "/ekyc/language".equals(path) ? PrepaidServer.LANGUAGES : path.startsWith("/ekyc/") ? KYC
                    : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER : null);
            // One-element array used as an out parameter: ShellServer.home fills it with the
            // landing activity while returning the tile handler.
            RetailerLandingActivityV2[] out = new RetailerLandingActivityV2[1];
            NavigationHandler tiles = ShellServer.home(out,
                    "{\"isLocationCachingEnabled\":true,\"openCafScreenAfterLocationRetryInSeconds\":0}");
            RetailerLandingActivityV2 home = out[0];
            // The same coordinates are both saved as the cached location and granted to the
            // fused-location shadow, so either source gives the same fix.
            Location location = new Location("gps");
            location.setLatitude(28.6139);
            location.setLongitude(77.2090);
            SharedPref.getInstance().saveLocation(location);
            ShadowFusedLocation.grant(28.6139, 77.2090);
            // Registers a package under the RD capture action; scan later checks that
            // MorphoActivity's answer names this same package.
            RdDevice.install("com.scl.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            // The returned device is kept so the finally block can detach it even when an
            // assertion fails, leaving no scanner attached for later tests.
            UsbDevice scanner = RdDevice.attach(0x079B, 0x0047, "Morpho", "MSO 1300 E3");
            try {
                // Tile 22 with no extra argument; the activation-mode screen must be the top
                // fragment before its first child is clicked.
                tiles.handleLobClick(22, null, "New Connection");
                ShellServer.idleUntil(() -> ShellServer.top(home) instanceof ActivationSelectionModeFragment);
                ((ViewGroup) ShellServer.top(home).requireView()).getChildAt(0).performClick();
                PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
                assertEquals(EkycCAFFragment.class, PrepaidServer.shown(home).getClass());
                // Exact order of the container's loads: static data, then the CAF number, then the
                // eKYC languages; an extra or reordered request fails this.
                assertEquals(Arrays.asList("/fetch-static-data", "/non-aadhaar-orion-caf-gen-url", "/ekyc/language"), server.paths);

                // scan looks up the consent box and the fingerprint button inside this view.
                scan(home, PrepaidServer.shown(home).requireView().findViewById(R.id.t0), server);
            } finally {
                RdDevice.detach(scanner);
            }
        }
    }

    /**
     * The customer consents and taps the fingerprint button: the device registration sheet finds the attached
     * scanner, its RD service captures, and the eKYC server's answer comes back to the form.
     */
    static void scan(RetailerLandingActivityV2 home, View auth, PrepaidServer server) {
        // Number of requests seen before the scan; the later checks use it as the index of the one
        // eKYC request the scan must add.
        int asked = server.paths.size();
        ((CheckBox) auth.findViewById(R.id.s2)).setChecked(true);
        auth.findViewById(R.id.iv_finger_scan).performClick();
        // the sheet finds the scanner attached and, registered, hands the capture on
        PrepaidServer.idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        // get removes the intent from the shadow's queue, so only activities started afterwards
        // remain to be seen.
        Intent toScanner = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MorphoActivity.class.getName(), toScanner.getComponent().getClassName());
        // No real activity is launched under Robolectric, so the test builds the scanner screen
        // from the captured intent; setup drives it through create, start and resume.
        MorphoActivity screen = Robolectric.buildActivity(MorphoActivity.class, toScanner).setup().get();
        // RdDevice.answer gives back an intent whose package must be the RD service installed
        // earlier.
        assertEquals("com.scl.rdservice", RdDevice.answer(screen).getPackage());
        // The wait ends only when both hold: a new request has been recorded and the fingerprint
        // button is disabled.
        PrepaidServer.idleUntil(() -> server.paths.size() > asked && !auth.findViewById(R.id.iv_finger_scan).isEnabled());
        // Exactly one request is added, for example 3 before the scan and 4 after; the path list
        // serves as the failure message.
        assertEquals(server.paths.toString(), asked + 1, server.paths.size());
        // The added request sits at index asked, the old size, and must be an /ekyc/ path.
        assertTrue(server.paths.toString(), server.paths.get(asked).startsWith("/ekyc/"));
        // This is KYC's toastMessage, which shows the form surfaced the server's answer.
        assertEquals("Verified", ShadowToast.getTextOfLatestToast());
    }

    /** Without the languages and declarations there is no form: the server's refusal is shown instead. */
    @Test
    public void refusedLanguagesOpenNoForm() throws Exception {
        // The language path is answered with "503 {}" instead of a list; static data and the CAF
        // number still succeed, so only the languages fail.
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/ekyc/language".equals(path) ? "503 {}" : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER : null);
        // Starts from a signed-in home instead of going through the tile and POS verification.
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        Bundle bundle = new Bundle();
        // TYPE_FLOW 4 is the eKYC new-connection flow named in the class comment; the interaction
        // id matches the one in VERIFIED's retailer eKYC block.
        bundle.putInt("TYPE_FLOW", 4);
        bundle.putString("posOnboardingInteractionId", "pos-1");
        bundle.putString("POS_SELECTED_LANGUAGE", "english");
        PrepaidServer.start(home, bundle);
        // Waits for both the language request and a toast, so the null check below is not made
        // before the failure is handled.
        PrepaidServer.idleUntil(() -> server.paths.contains("/ekyc/language") && ShadowToast.getLatestToast() != null);
        assertNull(PrepaidServer.shown(home));
    }
}
