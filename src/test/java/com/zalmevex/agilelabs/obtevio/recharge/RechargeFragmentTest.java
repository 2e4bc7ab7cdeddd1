/*
 * Runs the recharge tile against a local ShellServer whose handler answers only requests ending in
 * /subscribeLAPUOffer, and returns null for any other path. The first test goes from a mandatory
 * location capture to the recharge screen, which must carry that fix in its arguments. It then
 * pays through the mPIN dialog and checks the request body, the refusal dialog, and the 50001
 * dialog once the server's signature is changed. The second test checks that capture can be
 * skipped and that a mock fix is refused. Both tests share texts, which flattens a dialog's text
 * for matching, and pay and pin, which drive the mPIN dialog.
 */
package com.zalmevex.agilelabs.obtevio.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.EnterPinDialogFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The recharge tile (PH#10) first captures the retailer's location (the capture flow is mandatory), then opens
 * the recharge screen with it; a number and an amount go through the mPIN dialog to the gateway's LAPU recharge,
 * which carries the captured place; the gateway's signed answer comes back to the recharge screen, and one whose
 * signature doesn't match is refused.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class RechargeFragmentTest {

    @Test
    public void rechargeTileCapturesTheLocationAndSendsItWithTheRecharge() throws Exception {
        // The refusal carries status E12 inside an httpStatus of 500. Try-with-resources closes
        // the server when the test ends, whether it passes or fails.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/subscribeLAPUOffer")
                ? "{\"httpStatus\":\"500\",\"status\":{\"status\":\"E12\",\"message\":\"Recharge not allowed now\"}}" : null)) {
            // A one-slot array lets the idleUntil lambdas read the home. A lambda may capture only
            // an effectively final local, and the array reference stays final while its slot is
            // assigned.
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            // The app flags make location capture MANDATORY with a timeout of 30.
            home[0] = ShellServer.gateway().login("{\"locationCaptureFlow\":\"MANDATORY\",\"locationCaptureFlowTimeout\":30}", null, 10);
            // The fix is granted before the tile is pressed, so the mandatory capture finds a
            // location and goes on to the recharge screen.
            ShadowFusedLocation.grant(28.6139, 77.2090);

            // The recharge screen opens only after the capture finishes, so the test polls for it
            // instead of reading the top fragment at once.
            HomeTiles.press(home[0], 10);
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RechargeFragment);
            Fragment recharge = ShellServer.top(home[0]);
            // The captured place reaches the screen as a parcelable under the key
            // "rechargeLocationData".
            LocationData at = recharge.requireArguments().getParcelable("rechargeLocationData");
            assertEquals("28.6139", at.getLatitude());
            // The granted double 77.2090 comes back as the string "77.209", because Java prints a
            // double without trailing zeros; 28.6139 has none to drop.
            assertEquals("77.209", at.getLongitude());

            ((EditText) recharge.requireView().findViewById(2131363724)).setText("9812345678");
            // the amount field keeps its rupee prefix
            ((EditText) recharge.requireView().findViewById(2131363776)).setText(recharge.getString(com.zalmevex.apblib.R.string.Rs) + " 199");
            // The number and amount set above stay in the fields, so the same fragment can be paid
            // again further down.
            pay(home[0], recharge);
            // The request is sent asynchronously after the mPIN is verified, so the test polls
            // until the server has recorded one.
            ShellServer.idleUntil(() -> server.last("/subscribeLAPUOffer") != null);
            String sent = server.last("/subscribeLAPUOffer");
            // The request body is the failure message, and it must contain both the captured
            // latitude and the mobile number.
            assertTrue(sent, sent.contains("28.6139") && sent.contains("9812345678"));
            // the gateway's refusal, signed as the server signs it, comes back to the recharge screen as its message
            ShellServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && String.valueOf(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("Recharge not allowed now"));
            // The shown text joins the gateway's status code and message as "(Error : E12)
            // Recharge not allowed now".
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("(Error : E12) Recharge not allowed now"));

            // an answer whose signature doesn't match its hashcode is refused with 50001
            ShadowDialog.getLatestDialog().dismiss();
            // With the signed hash set to "0", the next answer's signature no longer matches its
            // hashcode.
            server.signedHash = "0";
            // The first dialog was dismissed, so the latest dialog is no longer showing, and the
            // wait below can only pass on the new one.
            pay(home[0], recharge);
            ShellServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("50001"));
            // 50001 is the code the app shows when the signature check fails.
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("50001"));
        }
    }


    /** Capture not required: the recharge opens at once, with no place; a mock fix is refused with a message. */
    @Test
    public void captureRulesNotRequiredOpensAtOnceAndAMockFixIsRefused() throws Exception {
        // This handler returns null for every path, because neither flow here reaches the gateway.
        try (ShellServer server = new ShellServer((path, body) -> null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            // With NOT_REQUIRED, no location is granted before the tap, and the recharge screen
            // still opens.
            home[0] = HomeTiles.tap("{\"locationCaptureFlow\":\"NOT_REQUIRED\",\"locationCaptureFlowTimeout\":30}", 10);
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RechargeFragment);
            // Without a capture, no "rechargeLocationData" parcel is put in the arguments.
            assertNull(ShellServer.top(home[0]).requireArguments().getParcelable("rechargeLocationData"));

            // Popping the recharge screen clears the back stack before the second tap.
            home[0].getSupportFragmentManager().popBackStackImmediate();
            ShadowFusedLocation.grant(28.6139, 77.2090);
            // The fix is marked as mock after it is granted, so the capture gets a location but
            // refuses it.
            ShadowFusedLocation.fix.setMock(true);
            // Reassigning the array slot makes the lambdas below read the new home.
            home[0] = HomeTiles.tap("{\"locationCaptureFlow\":\"MANDATORY\",\"locationCaptureFlowTimeout\":30}", 10);
            // The wait needs a dialog that has a standard message view, which is where the refusal
            // text is shown.
            ShellServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
            // The capture refused the fix, so the recharge screen was never opened.
            assertFalse(ShellServer.top(home[0]) instanceof RechargeFragment);
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                    .contains(home[0].getString(R.string.valid_location)));
        }
    }

    // Walks the view tree depth first and appends each TextView's text followed by "|". A
    // ViewGroup adds its children in order, and any other view adds nothing. For example, a layout
    // holding the text "Error" and a Button labelled "OK" gives "Error|OK|", since a Button is a
    // TextView.
    private static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        // The flattened text is matched with contains, so the exact layout of the dialog does not
        // matter.
        return out.toString();
    }

    /** Pays the recharge screen's number and amount with the mPIN 2580. */
    private static void pay(RetailerLandingActivityV2 home, Fragment recharge) throws InterruptedException {
        // A click on the pay control opens the mPIN dialog.
        recharge.requireView().findViewById(2131362289).performClick();
        // The dialog fragment is added asynchronously, and its view exists only once it is shown,
        // so both are polled before the field is filled.
        ShellServer.idleUntil(() -> pin(home) != null && pin(home).getView() != null);
        ((EditText) pin(home).requireView().findViewById(R.id.et_pin)).setText("2580");
        // The mPIN must be in the field before verify is clicked.
        pin(home).requireView().findViewById(R.id.btn_verify).performClick();
    }

    // Returns null until the dialog is added under the tag "enterPinDialogFragment", so callers
    // check for null before using it.
    private static EnterPinDialogFragment pin(RetailerLandingActivityV2 home) {
        return (EnterPinDialogFragment) home.getSupportFragmentManager().findFragmentByTag("enterPinDialogFragment");
    }
}
