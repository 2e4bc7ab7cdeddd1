/*
 * Drives the cash withdrawal screen, opened from its home tile, against a test server. The
 * server's replies are keyed by path fragments and are swapped between steps. The first click on
 * withdraw asks for charges and reveals the confirm button, and the second request to the same
 * action performs the withdrawal. When the charges reply carries an Aadhaar id, the flow goes to
 * the fingerprint screen instead, where a simulated scanner capture sends the withdrawal. Each
 * reply is put in place just before the step that reads it, so the order of put calls and clicks
 * is what every test depends on.
 */
package com.garnerex.retailer.feature.cashwithdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.usb.UsbDevice;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.ApbServer;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.FragmentFingerprintWithdrawal;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.physicalproof.FragmentAuthNumberTest;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.testing.RdDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cash withdrawal from its bank-home tile (CW: screen 2): the first call fetches the charges, the confirm call withdraws and
 * the result screen opens; a reply with an Aadhaar id goes to the fingerprint screen; wrong
 * numbers and amounts stop at the fields. The fingerprint screen takes the attached scanner's capture
 * and the withdrawal goes out with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentWithdrawalTest {

    private ApbServer server;
    private FragmentActivity activity;
    private View view;

    @Before
    public void open() throws Exception {
        // The server is created before the tile opens, so the screen's first requests reach it.
        server = new ApbServer();
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        APBLibApp.setCurrentLatitude("28.61");
        APBLibApp.setCurrentLongitude("77.20");
        // Opens the screen by its tile code through the home-tile helper shared with the sweep-in
        // test.
        activity = FragmentSweepInTest.fromTile("CW");
        Fragment withdrawal = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(withdrawal instanceof FragmentWithdrawal);
        view = withdrawal.requireView();
    }

    @After
    public void stop() {
        server.close();
    }

    private TextInputLayout layout(int id) {
        return view.findViewById(id);
    }

    /**
     * Fills both fields through their layouts and clicks withdraw. It then drains the main looper
     * so that validation errors are set before the caller reads them.
     */
    private void withdraw(String mobile, String amount) {
        layout(R.id.input_layout_withdraw_mobile).getEditText().setText(mobile);
        layout(R.id.input_layout_withdraw_amount).getEditText().setText(amount);
        view.findViewById(R.id.btn_card_withdrawal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the container's current fragment, because the flow replaces the withdrawal screen with
     * the fingerprint or result screen.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void chargesThenConfirmOpensTheResult() throws Exception {
        // Code 0 with charges 10 answers the first call.
        server.replies.put("encRetCashOut.action", "{\"code\":0,\"charges\":\"10\"}");
        view.findViewById(R.id.btn_withdrawal_money_500).performClick();
        withdraw("9123456789", "500");
        // The confirm button becoming visible shows that the charges reply was handled.
        ApbServer.idleUntil(() -> view.findViewById(R.id.btn_card_withdrawal_confirm).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, view.findViewById(R.id.btn_card_withdrawal).getVisibility());
        // The charges text must include the 10 from the reply.
        assertTrue(((TextView) view.findViewById(R.id.tv_withdrawal_charges)).getText().toString().contains("10"));
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/ret150/encRetCashOut.action")));

        // The confirm click reuses the same reply, so the withdrawal also answers with code 0.
        view.findViewById(R.id.btn_card_withdrawal_confirm).performClick();
        ApbServer.idleUntil(() -> current() instanceof FragmentResult);

        assertTrue(current() instanceof FragmentResult);
        // Two requests to the same action are expected: the charges request first, then the
        // withdrawal.
        assertEquals(server.requests.toString(), 2, server.requests.stream().filter(r -> r.contains("encRetCashOut.action")).count());
        // The result screen receives the reply's code 0 and the typed mobile number in its
        // arguments.
        assertEquals(0, current().requireArguments().getInt("code"));
        assertEquals("9123456789", current().requireArguments().getString("withdrawalCustomerID"));
    }

    /** A confirm the server refuses (403) goes out once: the request queue does not send the cash-out again. */
    @Test
    public void aRefusedConfirmIsSentOnce() throws Exception {
        server.replies.put("encRetCashOut.action", "{\"code\":0,\"charges\":\"10\"}");
        withdraw("9123456789", "500");
        ApbServer.idleUntil(() -> view.findViewById(R.id.btn_card_withdrawal_confirm).getVisibility() == View.VISIBLE);

        // The leading 403 sets the status of the confirm reply. The count of two below shows that
        // the refused request was not sent again.
        server.replies.put("encRetCashOut.action", "403 {\"code\":1}");
        view.findViewById(R.id.btn_card_withdrawal_confirm).performClick();
        // A refused confirm still ends on the result screen.
        ApbServer.idleUntil(() -> current() instanceof FragmentResult);

        assertEquals(server.requests.toString(), 2, server.requests.stream().filter(r -> r.contains("encRetCashOut.action")).count());
    }

    /** An Aadhaar-linked customer's fingerprint, taken by the attached scanner, withdraws the cash. */
    @Test
    public void anAadhaarIdsFingerprintWithdrawsTheCash() throws Exception {
        // Installs the capture service and attaches a USB scanner before the flow starts; the
        // scanner is detached once the assertions pass.
        RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
        UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
        // The aadharId in the charges reply sends the flow to the fingerprint screen instead of
        // showing the confirm button.
        server.replies.put("encRetCashOut.action", "{\"code\":0,\"charges\":\"10\",\"aadharId\":\"XXXX1234\"}");
        // The reply for the fingerprint step's timestamp request is ready in advance.
        server.replies.put("timestamp.action", "{\"code\":0,\"timestamp\":\"20261214120000\"}");
        withdraw("9123456789", "500");
        ApbServer.idleUntil(() -> current() instanceof FragmentFingerprintWithdrawal);
        // The capture screen is a child fragment inside the fingerprint screen's frame, and its
        // declaration box is ticked before the scan.
        Fragment finger = current().getChildFragmentManager().findFragmentById(R.id.frame_container);
        ((CheckBox) finger.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);

        // Swapped before the scan so that the withdrawal sent with the capture gets txnId TX-9.
        server.replies.put("encRetCashOut.action", "{\"code\":0,\"txnId\":\"TX-9\"}");
        FragmentAuthNumberTest.scan(finger);
        ApbServer.idleUntil(() -> current() instanceof FragmentResult);

        assertTrue(server.requests.toString(), current() instanceof FragmentResult);
        assertEquals(0, current().requireArguments().getInt("code"));
        assertEquals("TX-9", current().requireArguments().getString("withdrawalTxnID"));
        // Takes the last cash-out request. The text after its first space is the body, which
        // ApbServer.open turns back into readable text that must name the capture service package.
        String withdrawal = server.requests.stream().filter(r -> r.startsWith("/ret150/encRetCashOut.action")).reduce((a, b) -> b).get();
        String sent = ApbServer.open(withdrawal.substring(withdrawal.indexOf(' ') + 1));
        assertTrue(sent, sent.contains("com.mantra.rdservice"));
        RdDevice.detach(scanner);
    }

    /** A sweep-in, then a withdrawal that times out: the second scan retries the withdrawal and sweeps in no second time. */
    @Test
    public void aRetriedWithdrawalSweepsInOnce() throws Exception {
        RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
        UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
        // A sweepInAmount of 250 adds a sweep-in step, confirmed through a dialog, before the
        // fingerprint screen.
        server.replies.put("encRetCashOut.action", "{\"code\":0,\"charges\":\"10\",\"aadharId\":\"XXXX1234\",\"sweepInAmount\":\"250\"}");
        server.replies.put("timestamp.action", "{\"code\":0,\"timestamp\":\"20261214120000\"}");
        // This reply answers the sweep-in request; the number of such requests is checked at the
        // end.
        server.replies.put("/transactions", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"tranId\":\"SW-77\"}}");
        withdraw("9123456789", "500");
        // Waits for the dialog that holds btn_home, then clicks it to continue to the fingerprint
        // screen.
        ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_home) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_home).performClick();
        ApbServer.idleUntil(() -> current() instanceof FragmentFingerprintWithdrawal);
        Fragment finger = current().getChildFragmentManager().findFragmentById(R.id.frame_container);
        ((CheckBox) finger.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);

        // A code 2 reply with an error code makes the first withdrawal fail. The wait below ends
        // when two cash-out requests exist: charges, then this one.
        server.replies.put("encRetCashOut.action", "{\"code\":2,\"errorCode\":\"2501-F\"}");
        FragmentAuthNumberTest.scan(finger);
        ApbServer.idleUntil(() -> server.requests.stream().filter(r -> r.contains("encRetCashOut.action")).count() == 2);
        // The condition holds at once. This gives queued work one more pass so the failure is
        // handled before its reply is replaced.
        ApbServer.idleUntil(() -> true);

        server.replies.put("encRetCashOut.action", "{\"code\":0,\"txnId\":\"TX-9\"}");
        // The child fragment is looked up again, because the failure may have replaced the capture
        // screen.
        FragmentAuthNumberTest.scan(current().getChildFragmentManager().findFragmentById(R.id.frame_container));
        ApbServer.idleUntil(() -> current() instanceof FragmentResult);

        assertEquals("TX-9", current().requireArguments().getString("withdrawalTxnID"));
        // Exactly one sweep-in request is expected across both scans.
        assertEquals(1, server.requests.stream().filter(r -> r.contains("/transactions")).count());
        RdDevice.detach(scanner);
    }

    @Test
    public void wrongNumbersAndAmountsStopAtTheFields() {
        // The number is ten digits but differs from the accepted one only in its first digit, 5,
        // and it gets the invalid-number message.
        withdraw("5123456789", "500");
        assertEquals("invalid mobile number", String.valueOf(layout(R.id.input_layout_withdraw_mobile).getError()));
        // 155 is not a multiple of 10, so the amount field shows the minimum message.
        withdraw("9123456789", "155");
        assertEquals(activity.getString(R.string.err_minimum_10),
                String.valueOf(layout(R.id.input_layout_withdraw_amount).getError()));
        // Zero has its own message rather than the minimum one.
        withdraw("9123456789", "0");
        assertEquals("Entered Amount Cannot Be Zero", String.valueOf(layout(R.id.input_layout_withdraw_amount).getError()));
        // None of the three cases sent a cash-out request.
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("encRetCashOut.action")));
    }
}
