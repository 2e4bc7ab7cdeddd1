package com.zalmevex.agilelabs.obtevio.mpinReset.newMpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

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
 * Reset: with the new mPIN flow on, "mPIN Reset" of the mPIN tile (PH#3) opens the reset screen in the home's
 * container; its action button sends the OTP request for the retailer to the gateway's mpin/reset/sendOtp, and the
 * answer's token brings up the OTP input; the typed OTP goes to mpin/reset/verifyOtp in its body.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class MPinResetOtpFragmentTest {

    @Test
    public void resetFromTheMpinTileRequestsTheOtp() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/mpin/reset/sendOtp/v1")
                ? "{\"status\":{\"status\":0,\"message\":\"OTP sent\"},\"responseObject\":{\"otpToken\":\"otp-tok\"}}" : null)) {
            RetailerLandingActivityV2 home = HomeTiles.tap("{\"isNewMpinEnable\":true}", 3);
            ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof MPinResetOtpFragment);
            View reset = ShellServer.top(home).requireView();
            assertTrue(ShellServer.top(home).isVisible());

            reset.findViewById(R.id.actionButton).performClick();
            ShellServer.idleUntil(() -> server.last("/mpin/reset/sendOtp/v1") != null
                    && reset.findViewById(R.id.otpInputLayout).getVisibility() == View.VISIBLE);
            String sent = server.last("/mpin/reset/sendOtp/v1");
            assertTrue(String.valueOf(server.requests), sent != null && sent.contains(HomeTiles.RETAILER));
            assertEquals(View.VISIBLE, reset.findViewById(R.id.otpInputLayout).getVisibility());

            // with the OTP input shown, the action button verifies the typed OTP
            ((EditText) reset.findViewById(R.id.otpField)).setText("482913");
            reset.findViewById(R.id.actionButton).performClick();
            ShellServer.idleUntil(() -> server.last("/mpin/reset/verifyOtp/v1") != null);
            String verify = server.last("/mpin/reset/verifyOtp/v1");
            assertTrue(String.valueOf(server.requests), verify != null && verify.contains("482913"));
        }
    }
}
