/*
 * Walks the mPIN reset OTP screen through two verify attempts, against a ShellServer that answers
 * sendOTP with a token and every verifyOTP with status 645. The fragment is loaded straight into
 * the home container. A tap on the timer view leads to the Verify OTP label, and a verify then
 * brings up the countdown dialog. The main looper is advanced past the countdown, after which the
 * button must read Create OTP again. A second create and verify must show the countdown again and
 * leave exactly two verify requests recorded.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mPIN reset's OTP screen: a verify answered with the wait status (645) shows the 30 second countdown dialog,
 * after which a new OTP is created and verified.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailermPinOTPPasswordFragmentTest {

    @Test
    public void aSecondWaitStatusShowsTheCountdownAgain() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/action/sendOTP/v1")
                ? "{\"status\":{\"status\":\"0\",\"message\":\"sent\"},\"result\":{\"otpToken\":\"otp-1\"}}"
                : path.endsWith("/action/verifyOTP/v1") ? "{\"status\":{\"status\":\"645\",\"message\":\"wait\"}}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            ShellServer.home(home);
            home[0].loadFragment(new RetailermPinOTPPasswordFragment(), false, 0, 0, 0, 0, true);
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RetailermPinOTPPasswordFragment);
            View screen = ShellServer.top(home[0]).requireView();
            Button button = screen.findViewById(R.id.otpBtn);
            EditText otp = screen.findViewById(R.id.activate_otp);

            // The wait is on the button's label rather than on a recorded request, so the screen
            // is in its verify state before the code is typed.
            screen.findViewById(R.id.otptimer).performClick();
            ShellServer.idleUntil(() -> "Verify OTP".contentEquals(button.getText()));
            otp.setText("482913");
            button.performClick();
            ShellServer.idleUntil(RetailermPinOTPPasswordFragmentTest::countdownShown);
            // This dialog is kept so its isShowing can still be checked after time advances, even
            // if a newer dialog has been made.
            Dialog countdown = ShadowDialog.getLatestDialog();
            assertTrue(countdownShown());

            // after the countdown the form asks for a new OTP, whose field takes the code again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            // 31 seconds is one past the 30 second countdown, so the dialog must be closed by now.
            assertFalse(countdown.isShowing());
            assertEquals("Create OTP", button.getText().toString());
            button.performClick();
            ShellServer.idleUntil(() -> "Verify OTP".contentEquals(button.getText()));
            // The field must be editable and focusable again, since the code is typed into it a
            // second time below.
            assertTrue(otp.isEnabled() && otp.isFocusable());

            otp.setText("482913");
            button.performClick();
            ShellServer.idleUntil(RetailermPinOTPPasswordFragmentTest::countdownShown);
            // Two verifyOTP requests, one per attempt, show that the second countdown answers a
            // second 645 reply and is not the first dialog left over.
            assertEquals(2, server.requests.stream().filter(r -> r.contains("/action/verifyOTP/v1")).count());
            assertTrue(countdownShown());
        }
    }

    /** The countdown dialog (the one with the timer text) is the latest dialog and is showing. */
    private static boolean countdownShown() {
        // The contentId view tells the countdown dialog from other dialogs; the null check lets
        // idleUntil poll before any dialog exists.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(R.id.contentId) != null;
    }
}
