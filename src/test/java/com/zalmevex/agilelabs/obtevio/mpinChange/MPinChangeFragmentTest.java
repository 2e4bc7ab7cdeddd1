/*
 * Drives the mPIN change flow from the home tile to the gateway, against a ShellServer whose
 * handler answers only the change path, with status 1 and a message. The test taps tile 3, picks
 * the first entry of the options dialog and waits for the change fragment to be on top. It then
 * submits twice. A sequential new mPIN must be stopped by the field error with no request sent. A
 * good one must send both PINs and show the reply's message in the latest dialog.
 */
package com.zalmevex.agilelabs.obtevio.mpinChange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mPIN tile (PH#3) offers change or reset; "mPIN Change" opens the change screen, which refuses a weak new
 * mPIN locally and sends a good one to the gateway's mpin/change/retailer, showing the server's answer.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class MPinChangeFragmentTest {

    @Test
    public void changeFromTheMpinTileSendsTheNewPinAndShowsTheAnswer() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/mpin/change/retailer")
                ? "{\"status\":{\"status\":\"1\",\"message\":\"Old mPIN is wrong\"}}" : null)) {
            // The one-element array is a holder that the polling lambdas below read the activity
            // through.
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{}", 3);
            ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // performItemClick with the row's view runs the list's item listener as a tap on entry
            // 0 would.
            options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof MPinChangeFragment);
            MPinChangeFragment change = (MPinChangeFragment) ShellServer.top(home[0]);

            TextInputLayout newPin = change.requireView().findViewById(R.id.new_pin);
            // New and confirm 1234 is a run of four ascending digits, so submit must fail locally;
            // the old PIN 2580 is kept in both tries so only the new one differs.
            enter(change, "2580", "1234", "1234");
            change.requireView().findViewById(R.id.submitButton).performClick();
            assertEquals("MPIN cannot be 1234, 4321...", String.valueOf(newPin.getError()));
            // The server's request list is the failure message, showing what went out if the
            // change path was hit anyway.
            assertNull(String.valueOf(server.requests), server.last("/mpin/change/retailer"));

            // 1357 has no run of four sequential or equal digits, so this submit passes the local
            // check and reaches the server.
            enter(change, "2580", "1357", "1357");
            change.requireView().findViewById(R.id.submitButton).performClick();
            // Waiting on both the recorded request and a showing message dialog covers the round
            // trip and the UI update that follows it.
            ShellServer.idleUntil(() -> server.last("/mpin/change/retailer") != null && message() != null);
            assertNull(newPin.getError());
            String sent = server.last("/mpin/change/retailer");
            // Both the new and the old PIN must appear in the body, so neither field is dropped
            // from the request.
            assertTrue(sent, sent.contains(base64("1357")) && sent.contains(base64("2580")));
            assertEquals("Old mPIN is wrong", message());
        }
    }

    private static void enter(MPinChangeFragment change, String old, String fresh, String confirm) {
        ((TextInputLayout) change.requireView().findViewById(R.id.old_pin)).getEditText().setText(old);
        ((TextInputLayout) change.requireView().findViewById(R.id.new_pin)).getEditText().setText(fresh);
        ((TextInputLayout) change.requireView().findViewById(R.id.confirm_pin)).getEditText().setText(confirm);
    }

    /** The PIN as the request carries it: Base64 (its '=' padding is escaped in the JSON, so left off here). */
    private static String base64(String pin) {
        // Four digit bytes encode to eight characters, the last two '=' padding; withoutPadding
        // leaves six, which match inside the escaped value.
        return java.util.Base64.getEncoder().withoutPadding().encodeToString(pin.getBytes());
    }

    private static String message() {
        // Returns null until a dialog exists, holds tvErrorMessage and is showing, so idleUntil
        // can poll it before the reply arrives.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(R.id.tvErrorMessage);
        return text == null || !dialog.isShowing() ? null : text.getText().toString();
    }
}
