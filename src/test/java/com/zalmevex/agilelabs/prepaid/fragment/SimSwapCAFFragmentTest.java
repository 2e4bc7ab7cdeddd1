/*
 * Tests the SIM swap container with a bundle built by start and routes served by server. TYPE_FLOW
 * 5 opens EKycSimSwapCAFFFragment after the SIM swap static data, the reasons and the eKYC
 * languages. The full tile journey reuses EkycCAFFragmentTest.scan for the fingerprint step.
 * Another test writes a retailer profile and checks that entering the retailer's own number as the
 * alternate number clears it. A refused reasons answer under TYPE_FLOW 1 must show its error
 * message as a toast and open no form.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.hardware.usb.UsbDevice;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.testing.RdDevice;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The SIM swap start hands the container TYPE_FLOW 5 (eKYC, as the onboarding start builds it) or 1 (DKYC):
 * after the static data and the SIM swap reasons the eKYC or the DKYC SIM swap form opens.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices"})
public class SimSwapCAFFragmentTest {

    // Bundle for a direct start with the given flow, carrying the same POS interaction id and
    // english language as the eKYC tests.
    private static Bundle start(int flow) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_FLOW", flow);
        bundle.putString("posOnboardingInteractionId", "pos-1");
        bundle.putString("POS_SELECTED_LANGUAGE", "english");
        return bundle;
    }

    // Serves the given reasons answer, the eKYC languages and the common static data; the two
    // tests that call it rely only on these routes and ignore the returned server.
    private static PrepaidServer server(String simSwapStaticData) throws Exception {
        return PrepaidServer.answer((path, body) -> "/simswap-static-data".equals(path) ? simSwapStaticData
                : "/ekyc/language".equals(path) ? PrepaidServer.LANGUAGES
                : "/fetch-simswap-static-data".equals(path) ? PrepaidServer.STATIC_DATA : null);
    }

    /**
     * The SIM-swap tile (PH#12) verifies the POS and opens the eKYC SIM swap form (TYPE_FLOW 5) after the static data,
     * the reasons and the languages; the customer's fingerprint scan goes to the eKYC server's answer.
     */
    @Test
    public void simSwapTileRunsTheEkycScanToTheServersAnswer() throws Exception {
        try (ShellServer shell = new ShellServer((path, body) -> path.endsWith("/verify/pos") ? EkycCAFFragmentTest.VERIFIED : null)) {
            // Unlike server, this routing also answers other /ekyc/ paths with KYC; that check
            // comes after the exact language path, so the language list still wins.
            PrepaidServer server = PrepaidServer.answer((path, body) -> "/simswap-static-data".equals(path) ? PrepaidServer.SIM_SWAP_STATIC_DATA
                    : "/ekyc/language".equals(path) ? PrepaidServer.LANGUAGES : path.startsWith("/ekyc/") ? EkycCAFFragmentTest.KYC
                    : "/fetch-simswap-static-data".equals(path) ? PrepaidServer.STATIC_DATA : null);
            RetailerLandingActivityV2[] out = new RetailerLandingActivityV2[1];
            NavigationHandler tiles = ShellServer.home(out,
                    "{\"isLocationCachingEnabled\":true,\"openCafScreenAfterLocationRetryInSeconds\":0}");
            RetailerLandingActivityV2 home = out[0];
            Location location = new Location("gps");
            location.setLatitude(28.6139);
            location.setLongitude(77.2090);
            SharedPref.getInstance().saveLocation(location);
            ShadowFusedLocation.grant(28.6139, 77.2090);
            RdDevice.install("com.scl.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            UsbDevice scanner = RdDevice.attach(0x079B, 0x0047, "Morpho", "MSO 1300 E3");
            try {
                // Tile 12; the next wait expects the SIM swap form to be shown with no
                // activation-mode choice in between.
                tiles.handleLobClick(12, null, "SIM Swap");
                PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
                assertEquals(EKycSimSwapCAFFFragment.class, PrepaidServer.shown(home).getClass());
                // Order: common static data first, then the SIM swap reasons, then the languages.
                assertEquals(Arrays.asList("/fetch-simswap-static-data", "/simswap-static-data", "/ekyc/language"), server.paths);
                // The start's language is the one chosen on the eKYC form.
                View auth = PrepaidServer.shown(home).requireView().findViewById(R.id.L4);
                assertEquals("english", ((EditText) auth.findViewById(R.id.A4)).getText().toString());
                ((EditText) auth.findViewById(R.id.a)).setText("234567890123");
                // A 12-digit value is typed into the form before the scan, which then runs the
                // same consent and fingerprint steps as the new-connection test.
                EkycCAFFragmentTest.scan(home, auth, server);
            } finally {
                RdDevice.detach(scanner);
            }
        }
    }

    /** On the eKYC SIM swap form (eKYC enabled) the POS's own number is refused and cleared as the alternate number. */
    @Test
    public void thePosNumberIsRefusedAsTheAlternateNumber() throws Exception {
        server(PrepaidServer.SIM_SWAP_STATIC_DATA);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        // The profile is stored under the key ShellServer.RETAILER, the same value typed later as
        // the alternate number.
        BaseApp.getInstance().getPreferences().edit().putString(ShellServer.RETAILER, "{\"userIdentifier\":\"9876543210\","
                + "\"mCircleId\":\"5\",\"appFlags\":{\"isLocationCachingEnabled\":true,\"openCafScreenAfterLocationRetryInSeconds\":0},"
                + "\"modulesDisplayable\":{\"isPincodeRevampEnabled\":true}}").commit();
        PrepaidServer.start(home, start(5));
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        EditText alternate = ((TextInputLayout) PrepaidServer.shown(home).requireView().findViewById(R.id.Y0)).getEditText();
        alternate.setText(ShellServer.RETAILER);
        // Idling the main looper lets the form's check on the typed text run and clear the field
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", alternate.getText().toString());
    }

    /** A refused reasons list shows the server's message and opens no form. */
    @Test
    public void refusedReasonsOpenNoForm() throws Exception {
        // The reasons answer carries errorCode FAIL and errorMessage "SIM swap closed", the text
        // the test expects as the toast.
        server("{\"error\":{\"errorCode\":\"FAIL\",\"errorMessage\":\"SIM swap closed\"}}");
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        // TYPE_FLOW 1 is the DKYC flow named in the class comment; the failed reasons load must
        // stop it before any form opens.
        PrepaidServer.start(home, start(1));
        PrepaidServer.idleUntil(() -> "SIM swap closed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SIM swap closed", ShadowToast.getTextOfLatestToast());
        assertNull(PrepaidServer.shown(home));
    }
}
