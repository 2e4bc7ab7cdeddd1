/*
 * Exercises the postpaid bill screen against a local ShellServer, whose lambda answers by request
 * path and returns null for every other path. Each test taps home tile 21 with location capture
 * not required and waits until PostpaidPaymentsFragment is on top. It then types into that
 * fragment's views and waits on the server's recorded requests or on view visibility, never on
 * fixed delays. SEARCH and FLAGS are shared by the later tests; searches counts offers lookups in
 * the request log, and pin finds the mPIN dialog by its fragment tag.
 */
package com.zalmevex.agilelabs.obtevio.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
 * The postpaid bill tile (PH#21) goes the recharge tile's location way (capture not required here) to the bill
 * payment screen; a number loads the customer's offers, an amount goes through the mPIN dialog to the gateway's
 * postpaid payment, and its answer opens the receipt.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class}, instrumentedPackages = {"com.zalmevex.agilelabs.utils"})
public class PostpaidPaymentsFragmentTest {

    @Test
    public void billTilePaysThroughTheMpinDialogAndShowsTheReceipt() throws Exception {
        // The offers lookup gets an empty result list, and the payment gets the message and
        // transaction id that the receipt assertions check.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/searchROffers/jkPostpaidPayments/v1")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"result\":[]}}"
                : path.endsWith("/postpaidPayments/v1")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"responseMessage\":\"Bill paid\",\"transactionId\":\"TX9\"}}" : null)) {
            // The lambdas below read the activity through this one-element array; its slot is set
            // once, on the next line.
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{\"locationCaptureFlow\":\"NOT_REQUIRED\",\"locationCaptureFlowTimeout\":30}", 21);
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof PostpaidPaymentsFragment);
            Fragment bill = ShellServer.top(home[0]);

            ((EditText) bill.requireView().findViewById(R.id.mobile_input)).setText("9812345678");
            // Typing the number alone sends the offers lookup, with no button press; the test
            // waits for that request before entering the amount.
            ShellServer.idleUntil(() -> server.last("/searchROffers/jkPostpaidPayments/v1") != null);
            ((EditText) bill.requireView().findViewById(R.id.amountInput)).setText(bill.getString(R.string.Rs) + " 499");
            bill.requireView().findViewById(R.id.recharge_button).performClick();
            // The mPIN dialog is looked up by tag, and its view must exist before its edit text
            // can be found.
            ShellServer.idleUntil(() -> pin(home[0]) != null && pin(home[0]).getView() != null);
            Fragment pin = pin(home[0]);
            ((EditText) pin.requireView().findViewById(R.id.dialog_jk10_pin_edit_text)).setText("2580");
            pin.requireView().findViewById(R.id.dialog_jk10_submit_button).performClick();

            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof PostPaidPaymentAcknowledgementFragment);
            String sent = server.last("/postpaidPayments/v1");
            // The sent body doubles as the failure message, so a mismatch shows exactly what
            // reached the payment path.
            assertTrue(sent, sent != null && sent.contains("9812345678") && sent.contains("499"));
            Fragment receipt = ShellServer.top(home[0]);
            assertTrue(String.valueOf(receipt), receipt instanceof PostPaidPaymentAcknowledgementFragment);
            // The transaction id travels in the receipt's arguments, while the server's
            // responseMessage ends up in its status view.
            assertEquals("TX9", receipt.requireArguments().getString("transactionId"));
            assertEquals("Bill paid", ((TextView) receipt.requireView().findViewById(R.id.status)).getText().toString());
        }
    }

    /** An offers answer of 200 without its body shows the offers' retry note; the screen stays. */
    @Test
    public void offersAnswerWithoutBodyShowsTheRetryNote() throws Exception {
        // The offers path answers httpStatus 200 with no responseObject.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith(SEARCH) ? "{\"httpStatus\":\"200\"}" : null)) {
            RetailerLandingActivityV2 home = HomeTiles.tap(FLAGS, 21);
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof PostpaidPaymentsFragment);
            Fragment bill = ShellServer.top(home);
            View note = bill.requireView().findViewById(R.id.id_view_warning_rofferNetworError);

            ((EditText) bill.requireView().findViewById(R.id.mobile_input)).setText("9812345678");
            // The wait needs both the recorded lookup and the visible note, so the assertion runs
            // only after the answer has been handled.
            ShellServer.idleUntil(() -> server.last(SEARCH) != null && note.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, note.getVisibility());
            // assertSame shows that the same fragment instance is still on top, meaning the bad
            // answer did not navigate away.
            assertSame(bill, ShellServer.top(home));
        }
    }

    /** Another number typed over the first one, once its offers came, looks up the offers again. */
    @Test
    public void anotherNumberLooksUpItsOwnOffers() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith(SEARCH)
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"result\":[]}}" : null)) {
            RetailerLandingActivityV2 home = HomeTiles.tap(FLAGS, 21);
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof PostpaidPaymentsFragment);
            Fragment bill = ShellServer.top(home);
            EditText number = bill.requireView().findViewById(R.id.mobile_input);
            View progress = bill.requireView().findViewById(R.id.progress_layout);

            number.setText("9812345678");
            // Waiting for the progress view to be gone as well as for one search means the first
            // lookup has finished before the number changes.
            ShellServer.idleUntil(() -> searches(server) == 1 && progress.getVisibility() == View.GONE);
            number.setText("9812345679");
            ShellServer.idleUntil(() -> searches(server) == 2);
            // The full request log is the failure message if the count is not exactly 2.
            assertEquals(String.valueOf(server.requests), 2, searches(server));
        }
    }

    private static final String SEARCH = "/searchROffers/jkPostpaidPayments/v1";
    private static final String FLAGS = "{\"locationCaptureFlow\":\"NOT_REQUIRED\",\"locationCaptureFlowTimeout\":30}";

    // Counts only requests whose path ends with SEARCH.
    private static long searches(ShellServer server) {
        // Each entry is split at its first space, and only the part before it is matched, so text
        // after that space cannot make an entry count.
        return server.requests.stream().filter(r -> r.split(" ", 2)[0].endsWith(SEARCH)).count();
    }

    private static Fragment pin(RetailerLandingActivityV2 home) {
        // The mPIN dialog is added under the tag enterPinDialogFragment; null until it has been
        // shown.
        return home.getSupportFragmentManager().findFragmentByTag("enterPinDialogFragment");
    }
}
