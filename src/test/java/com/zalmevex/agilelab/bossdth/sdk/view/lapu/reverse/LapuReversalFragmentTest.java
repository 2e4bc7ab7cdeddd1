/*
 * Runs one Robolectric scenario against a scripted server. Requests whose path ends in the
 * reversal path get a plain OK, and the history path gets one recharge row. Every other request
 * falls through to DthLanding.customer. The test goes from the landing tile through the customer
 * search and the history list to the reversal screen. At each step it finds the screen as the
 * fragment in the D2 container of the current SingleActivity. The last checks read both the
 * success screen's arguments and the JSON body that the reversal request carried.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.reverse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuTransactionHistoriesBinding;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuReversalBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.success.SuccessFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Reversing a wrong recharge picked from the LAPU history (the landing screen's LAPU summary tile, where the
 * reversal is reached from): the wrong-customer reason, checked at the start, asks for the corrected customer ID
 * (the other reason hides it); that ID must differ from the wrong one; then a "DTHW" reversal with the corrected ID goes
 * to the server and the success screen names both IDs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LapuReversalFragmentTest {

    /**
     * Matched as a suffix of the encoded request path, both to route the stub's answer and to look
     * up the captured request with server.last.
     */
    private static final String PATH = "retailerActions/v1.0/lapuReversal";

    @Test
    public void reversalNeedsAnotherCustomerIdThenSendsBoth() throws Exception {
        DthNetwork.startSdk();
        // The history row's accountId 3000000001 is the wrong ID the reversal starts from, so the
        // corrected ID typed later must differ from it.
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith(PATH) ? "{\"status\":200,\"data\":\"OK\"}"
                : request.url().encodedPath().endsWith("retailerActions/v1.0/lapuTransactionHistory")
                ? "{\"status\":200,\"data\":{\"lapuTransactionHistories\":[{\"amount\":\"300\",\"accountId\":\"3000000001\","
                + "\"date\":\"05-12-2026\",\"transactionId\":\"TX1\",\"transactionType\":\"RECHARGE\",\"isRetailerBalanceDeducted\":true}]}}"
                : DthLanding.customer(request));
        SingleActivity summary = DthLanding.open(AppFeature.LAPU_SUMMARY)
                .tapAndSearch(AppFeature.LAPU_SUMMARY, "9123456780", SingleActivity.class);
        RecyclerView history = MbossFragmentLapuTransactionHistoriesBinding.bind(
                summary.getSupportFragmentManager().findFragmentById(R.id.D2).requireView()).rvTransactionHistory;
        // The history list is filled only after the history request is answered, so the test waits
        // for its single row before clicking it.
        DthNetwork.await(() -> history.getChildCount() == 1);
        history.getChildAt(0).performClick();
        SingleActivity activity = DthLanding.next(SingleActivity.class);
        DthNetwork.await(() -> false);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        // String.valueOf(screen) is the assertion message, so a failure names whichever fragment
        // did land in D2.
        assertTrue(String.valueOf(screen), screen instanceof LapuReversalFragment);
        MbossFragmentLapuReversalBinding binding = MbossFragmentLapuReversalBinding.bind(screen.requireView());
        // The history row's date 05-12-2026 is shown as day, short month name and year: 05 Dec
        // 2026.
        assertEquals("05 Dec 2026", binding.dateText.getText().toString());
        assertTrue(binding.radioOne.isChecked());
        // Switching to the other reason and back checks that the corrected-ID field both hides and
        // shows again, not only its starting state.
        binding.radioTwo.performClick();
        assertEquals(View.GONE, binding.secondInputLayout.getVisibility());
        binding.radioOne.performClick();
        assertEquals(View.VISIBLE, binding.secondInputLayout.getVisibility());

        // This is the same ID as the history row's account, so validation must reject it before
        // any request is made.
        binding.secondInputField.setText("3000000001");
        binding.button.performClick();
        assertEquals(screen.getString(R.string.error_same_customer_id), String.valueOf(binding.secondInputField.getError()));
        // A null from server.last means no request with the reversal path was captured, which
        // shows the same-ID error stopped the call.
        assertNull(server.last(PATH));

        binding.secondInputField.setText("3000000002");
        binding.button.performClick();
        // The success fragment takes D2 only after the server's OK has been handled, so the test
        // waits for it rather than checking at once.
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof SuccessFragment);
        assertNotNull(server.last(PATH));
        Fragment success = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(success), success instanceof SuccessFragment);
        String message = success.requireArguments().getString("key_text_message");
        assertTrue(message, message.contains("Incorrect ID: 3000000001") && message.contains("Correct ID: 3000000002"));
        // DthNetwork.sent parses the captured request's body as JSON. The corrected ID goes under
        // accountId and the wrong one under wrongAccountId.
        JSONObject sent = DthNetwork.sent(server.last(PATH));
        assertEquals("DTHW", sent.getString("lapuReversalTypes"));
        assertEquals("3000000002", sent.getString("accountId"));
        assertEquals("3000000001", sent.getString("wrongAccountId"));
    }
}
