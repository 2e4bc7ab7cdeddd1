/*
 * Runs the recharge success path against a ShellServer that answers /subscribeLAPUOffer with
 * httpStatus 200, a responseMessage and a transactionId, and null for any other path. Capture is
 * NOT_REQUIRED, so the recharge screen opens straight from the tap. The test fills the number and
 * amount, enters the mPIN and waits for the acknowledgement screen to show the gateway's
 * responseMessage.
 */
package com.zalmevex.agilelabs.obtevio.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeAcknowlegmentFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The recharge tile's success branch: the gateway's accepted recharge opens the recharge result with its transaction. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class}, instrumentedPackages = {"com.zalmevex.agilelabs.utils"})
public class RechargeSuccessScreenTest {

    @Test
    public void acceptedRechargeOpensTheResultScreen() throws Exception {
        // The answer has no status object, only a responseObject whose responseMessage is the text
        // expected on the result screen.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/subscribeLAPUOffer")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"responseMessage\":\"Recharge successful\",\"transactionId\":\"TX7\"}}"
                : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            // The tap opens the recharge screen without granting a location, because capture is
            // not required.
            home[0] = HomeTiles.tap("{\"locationCaptureFlow\":\"NOT_REQUIRED\",\"locationCaptureFlowTimeout\":30}", 10);
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RechargeFragment);
            Fragment recharge = ShellServer.top(home[0]);
            ((EditText) recharge.requireView().findViewById(2131363724)).setText("9812345678");
            ((EditText) recharge.requireView().findViewById(2131363776)).setText(recharge.getString(com.zalmevex.apblib.R.string.Rs) + " 199");
            // The pay click opens the mPIN dialog asynchronously, so the next line waits for it to
            // be added and to have a view.
            recharge.requireView().findViewById(2131362289).performClick();
            ShellServer.idleUntil(() -> pin(home[0]) != null && pin(home[0]).getView() != null);
            Fragment pin = pin(home[0]);
            ((EditText) pin.requireView().findViewById(R.id.et_pin)).setText("2580");
            // Verifying the mPIN sends the recharge, and its answer replaces the recharge screen
            // with the acknowledgement.
            pin.requireView().findViewById(R.id.btn_verify).performClick();

            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RechargeAcknowlegmentFragment);
            Fragment result = ShellServer.top(home[0]);
            // The fragment's toString is the failure message, which shows what was on top instead.
            assertTrue(String.valueOf(result), result instanceof RechargeAcknowlegmentFragment);
            // txtAckMainStatus shows the answer's responseMessage unchanged.
            assertEquals("Recharge successful",
                    ((TextView) result.requireView().findViewById(R.id.txtAckMainStatus)).getText().toString());
        }
    }

    private static Fragment pin(RetailerLandingActivityV2 home) {
        return home.getSupportFragmentManager().findFragmentByTag("enterPinDialogFragment");
    }
}
