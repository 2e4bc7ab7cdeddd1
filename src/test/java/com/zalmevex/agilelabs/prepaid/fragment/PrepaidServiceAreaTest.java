/*
 * Checks the service-area restriction on the new-connection tile, with the flag set in the stored
 * retailer profile. A granted fix in India, at 12.9716, 77.5946, lets the container load the
 * static data and the CAF number and show CreateCAFFragment. A second fix, outside India, stops
 * after the static data with an "out of India" dialog and no form. shownMessage reads the text of
 * the latest dialog only while it is showing. The After hook clears the shadow's fix so it does
 * not carry into other tests.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.utils.PrepaidDataWrapper;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * With the service-area restriction on: the new-connection tile (PH#33) goes on to the form on a fix in India and
 * refuses a fix outside it (IndiaLocationValidation over the outlines in assets/location).
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class PrepaidServiceAreaTest {

    // The fix is static shadow state; resetting it after each test keeps a granted location from
    // leaking into the next test.
    @After
    public void noFix() {
        ShadowFusedLocation.fix = null;
    }

    @Test
    public void aFixInIndiaOpensTheFormAndOneOutsideIsRefused() throws Exception {
        // Only the static data and the CAF number are routed; the first run must request exactly
        // these two.
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path)
                ? PrepaidServer.STATIC_DATA : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        // the restriction on, and no saved place to fall back on: only the live fix decides
        BaseApp.getInstance().getPreferences().edit().putString("9876543210", "{\"userIdentifier\":\"9876543210\","
                + "\"jwtToken\":\"jwt-1\",\"mCircleId\":\"5\",\"appFlags\":{\"geoFencingEnabledForRetailerOnboarding\":true},"
                + "\"modulesDisplayable\":{}}").commit();
        // Set after the commit above, so the wrapper is created once the profile with the
        // geofencing flag is stored.
        PrepaidModule.getInstance().setDataInterface(new PrepaidDataWrapper());

        // A fix inside India: the journey must reach the form with both loads made.
        ShadowFusedLocation.grant(12.9716, 77.5946);
        new NavigationHandler(home).handleLobClick(33, null, "New Connection");
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        assertEquals(CreateCAFFragment.class, PrepaidServer.shown(home).getClass());
        // The restriction adds no request of its own in this run: only the static data and the CAF
        // number are asked for.
        assertEquals(Arrays.asList("/fetch-static-data", "/non-aadhaar-orion-caf-gen-url"), server.paths);

        // The routes are set again before the second run; the final check on server.paths expects
        // only this run's static data request.
        PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER : null);
        // A fix outside India (6.9271, 79.8612): the check refuses it after the static data is
        // loaded and before any CAF number is requested.
        ShadowFusedLocation.grant(6.9271, 79.8612);
        new NavigationHandler(home).handleLobClick(33, null, "New Connection");
        // Polls until a showing dialog's message contains the refusal; shownMessage returns ""
        // otherwise, so contains is never called on null.
        PrepaidServer.idleUntil(() -> shownMessage().contains("out of India"));
        assertTrue(shownMessage(), shownMessage().contains("out of India"));
        assertNull(PrepaidServer.shown(home));
        assertEquals(Arrays.asList("/fetch-static-data"), server.paths);
    }

    /** The message of the dialog on screen, or "". */
    private static String shownMessage() {
        // The latest dialog may be null or already dismissed, and both cases give "" rather than a
        // stale message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
