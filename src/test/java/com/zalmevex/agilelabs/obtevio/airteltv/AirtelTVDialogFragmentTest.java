/*
 * Shows the TV pop-up over a home built by ShellServer.home, types a customer number and submits
 * it, while the server answers the SMS path with status 0 and message Sent. The test waits until
 * the dialog has been removed, then checks that the number reached the request. It also checks
 * that the toast carries the app's own text, which differs from the server's message.
 */
package com.zalmevex.agilelabs.obtevio.airteltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.AirtelTVDialogFragment;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The TV pop-up sends the customer's number for the TV link; the gateway's answer closes it with the toast. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class AirtelTVDialogFragmentTest {

    @Test
    public void theTvLinkAnswerShowsItsToast() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/smsServices/airtelTvSms/v1")
                ? "{\"status\":{\"status\":\"0\",\"message\":\"Sent\"}}" : null)) {
            // ShellServer.home receives this one-element array, and the test reads the activity
            // from its first slot afterwards.
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            ShellServer.home(home);
            AirtelTVDialogFragment popUp = new AirtelTVDialogFragment();
            popUp.show(home[0].getSupportFragmentManager(), "tv");
            // DialogFragment.show commits its transaction asynchronously, so the view stays null
            // until the looper runs; waiting first keeps requireView from throwing.
            ShellServer.idleUntil(() -> popUp.getView() != null);
            ((EditText) popUp.requireView().findViewById(R.id.input_mobile_number)).setText("9123456780");
            popUp.requireView().findViewById(R.id.button_submit).performClick();
            // The dialog leaving the fragment manager marks the answer as handled; only then are
            // the request and the toast checked.
            ShellServer.idleUntil(() -> !popUp.isAdded());

            assertTrue(server.last("/smsServices/airtelTvSms/v1"), server.last("/smsServices/airtelTvSms/v1").contains("9123456780"));
            assertEquals("Airtel TV Link has been sent to customer", ShadowToast.getTextOfLatestToast());
        }
    }
}
