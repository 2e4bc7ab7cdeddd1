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
import com.zalmevex.agilelabs.obtevio.recharge.fragment.PostPaidPaymentAcknowledgementFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.PostpaidPaymentsFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * O9: the postpaid bill tile (PH#21) goes the recharge tile's location way (capture not required here) to the bill
 * payment screen; a number loads the customer's offers, an amount goes through the mPIN dialog to the gateway's
 * postpaid payment, and its answer opens the receipt.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class}, instrumentedPackages = {"com.zalmevex.agilelabs.utils"})
public class PostpaidPaymentsFragmentTest {

    @Test
    public void billTilePaysThroughTheMpinDialogAndShowsTheReceipt() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/searchROffers/jkPostpaidPayments/v1")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"result\":[]}}"
                : path.endsWith("/postpaidPayments/v1")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"responseMessage\":\"Bill paid\",\"transactionId\":\"TX9\"}}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{\"locationCaptureFlow\":\"NOT_REQUIRED\",\"locationCaptureFlowTimeout\":30}", 21);
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof PostpaidPaymentsFragment);
            Fragment bill = ShellServer.top(home[0]);

            ((EditText) bill.requireView().findViewById(R.id.mobile_input)).setText("9812345678");
            ShellServer.idleUntil(() -> server.last("/searchROffers/jkPostpaidPayments/v1") != null);
            ((EditText) bill.requireView().findViewById(R.id.amountInput)).setText(bill.getString(R.string.Rs) + " 499");
            bill.requireView().findViewById(R.id.recharge_button).performClick();
            ShellServer.idleUntil(() -> pin(home[0]) != null && pin(home[0]).getView() != null);
            Fragment pin = pin(home[0]);
            ((EditText) pin.requireView().findViewById(R.id.dialog_jk10_pin_edit_text)).setText("2580");
            pin.requireView().findViewById(R.id.dialog_jk10_submit_button).performClick();

            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof PostPaidPaymentAcknowledgementFragment);
            String sent = server.last("/postpaidPayments/v1");
            assertTrue(sent, sent != null && sent.contains("9812345678") && sent.contains("499"));
            Fragment receipt = ShellServer.top(home[0]);
            assertTrue(String.valueOf(receipt), receipt instanceof PostPaidPaymentAcknowledgementFragment);
            assertEquals("TX9", receipt.requireArguments().getString("transactionId"));
            assertEquals("Bill paid", ((TextView) receipt.requireView().findViewById(R.id.status)).getText().toString());
        }
    }

    private static Fragment pin(RetailerLandingActivityV2 home) {
        return home.getSupportFragmentManager().findFragmentByTag("enterPinDialogFragment");
    }
}
