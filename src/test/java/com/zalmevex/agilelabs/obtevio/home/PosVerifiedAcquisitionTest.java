/*
 * Opens two POS-verified tiles from a signed-in home and checks where each verified flow lands.
 * signedIn() saves a retailer record with empty appFlags and modulesDisplayable plus the LAPU
 * number, then asks ShellServer for the home. Each test fakes the location, taps a tile through
 * the NavigationHandler and waits on the main looper. The verify/pos answer comes from a canned
 * VERIFIED body. The SIM-swap test then expects PrepaidContainerFragment with the answer's
 * interaction id. The prepaid-flow test also needs PrepaidServer answers, and expects
 * CreateCAFFragment showing the FRC minimum from the landing settings.
 */
package com.zalmevex.agilelabs.obtevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.agilelabs.prepaid.fragment.CreateCAFFragment;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The SIM-swap tile (PH#12) first captures the retailer's location and verifies the POS (verify/pos); the
 * verified cart opens the prepaid SDK's container with the server's interaction id. The prepaid-flow tile (PH#42)
 * goes on from the verified POS to the new connection's form, whose FRC note reads the retailer's minimum amount.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class PosVerifiedAcquisitionTest {

    // Status code 200, acquisitionAllowed true and interactionId IA77, which the container's
    // arguments must carry.
    private static final String VERIFIED = "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"name\":\"Ravi\","
            + "\"posCode\":\"P100\",\"posName\":\"Ravi Store\",\"acquisitionAllowed\":true,\"interactionId\":\"IA77\","
            + "\"retailerInfo\":{}}}";

    /** The home of a retailer signed in as the login leaves it: LAPU number, app flags and module switches saved. */
    private static NavigationHandler signedIn(RetailerLandingActivityV2[] home) {
        BaseApp app = BaseApp.getInstance();
        // Works on the JSON tree so empty appFlags and modulesDisplayable objects can be added,
        // even where the bean would leave them unset.
        JsonObject vo = new Gson().toJsonTree(app.getRetailerVo("9876543210")).getAsJsonObject();
        vo.add("appFlags", new JsonObject());
        vo.add("modulesDisplayable", new JsonObject());
        app.getPreferences().edit().putString("9876543210", vo.toString()).putString("lapuNumber", "9876543210").commit();
        // The one-slot array lets ShellServer.home hand back the activity while the method returns
        // the NavigationHandler; callers read home[0] afterwards.
        return ShellServer.home(home);
    }

    @Test
    public void simSwapTileVerifiesThePosThenOpensThePrepaidContainer() throws Exception {
        // Only /verify/pos gets an answer; every other path gets null.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/verify/pos") ? VERIFIED : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            NavigationHandler tiles = signedIn(home);
            // The fused-location shadow grants this fix, since the SIM-swap tile captures the
            // location before verifying.
            ShadowFusedLocation.grant(19.0760, 72.8777);
            // Taps tile 12 through the navigation handler, the same path a home tile click takes.
            tiles.handleLobClick(12, null, "SIM Swap");
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof PrepaidContainerFragment);
            Fragment container = ShellServer.top(home[0]);
            assertTrue(String.valueOf(container), container instanceof PrepaidContainerFragment);
            // IA77 comes straight from VERIFIED's interactionId.
            assertEquals("IA77", container.requireArguments().getString("posOnboardingInteractionId"));
            // the SIM-swap flow has no address check, so the request names the flow without the place
            assertTrue(server.last("/verify/pos"), server.last("/verify/pos").contains("Pos verification flow"));
        }
    }

    @Test
    public void prepaidFlowTileOpensTheFormWithTheRetailersFrcAmount() throws Exception {
        // Extends the verified body with empty ekycFlags and two FRC price points, 99 and 199.
        String verified = VERIFIED.replace("\"retailerInfo\":{}", "\"retailerInfo\":{},\"ekycFlags\":{},\"frcPricePoints\":["
                + "{\"price\":\"99\",\"desc\":\"Data\"},{\"price\":\"199\",\"desc\":\"Unlimited calls\"}]");
        try (ShellServer shell = new ShellServer((path, body) -> path.endsWith("/verify/pos") ? verified : null)) {
            // Static data and the CAF number URL get canned bodies; other prepaid paths get null.
            PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                    : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER : null);
            // the landing's settings carry the retailer's FRC amount; FRC is on (no frcBlocking)
            shell.settings = "{\"userTypeName\":\"retailer\",\"frcAmount\":\"49\"}";
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            // Location caching is on and the retry wait is zero seconds, so the form can open from
            // the cached fix below without waiting.
            NavigationHandler tiles = ShellServer.home(home, "{\"isLocationCachingEnabled\":true,\"openCafScreenAfterLocationRetryInSeconds\":0}");
            Location location = new Location("gps");
            location.setLatitude(28.6139);
            location.setLongitude(77.2090);
            // Saves the cached location that the caching flag uses, at the same point the shadow
            // grants next.
            SharedPref.getInstance().saveLocation(location);
            ShadowFusedLocation.grant(28.6139, 77.2090);
            tiles.handleLobClick(42, null, "Prepaid Flow");
            // Waits until the prepaid side shows a fragment in the home.
            PrepaidServer.idleUntil(() -> PrepaidServer.shown(home[0]) != null);
            Fragment form = PrepaidServer.shown(home[0]);
            // On failure the message is the gateway request log.
            assertEquals(shell.requests.toString(), CreateCAFFragment.class, form.getClass());
            TextView note = form.requireView().findViewById(com.zalmevex.agilelabs.prepaid.R.id.tv_recharge);
            // The 49 comes from the settings' frcAmount, not from the 99 or 199 price points, and
            // gives the text "either 0 or >= Rs. 49".
            assertEquals("Recharge value should be either 0 or >= Rs. 49", note.getText().toString());
        }
    }
}
