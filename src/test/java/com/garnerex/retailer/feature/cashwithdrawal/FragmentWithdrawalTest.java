package com.garnerex.retailer.feature.cashwithdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.ApbServer;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.FragmentFingerprintWithdrawal;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * G15: cash withdrawal (bank screen 2): the first call fetches the charges, the confirm call withdraws and
 * the result screen opens; a reply with an Aadhaar id goes to the fingerprint screen; wrong
 * numbers and amounts stop at the fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentWithdrawalTest {

    private ApbServer server;
    private ActivityController<APBActivity> controller;
    private FragmentActivity activity;
    private View view;

    @Before
    public void open() throws Exception {
        server = new ApbServer();
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        APBLibApp.setCurrentLatitude("28.61");
        APBLibApp.setCurrentLongitude("77.20");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 2);
        controller = Robolectric.buildActivity(APBActivity.class, intent).setup();
        activity = controller.get();
        Fragment withdrawal = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(withdrawal instanceof FragmentWithdrawal);
        view = withdrawal.requireView();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        server.close();
    }

    private TextInputLayout layout(int id) {
        return view.findViewById(id);
    }

    private void withdraw(String mobile, String amount) {
        layout(R.id.input_layout_withdraw_mobile).getEditText().setText(mobile);
        layout(R.id.input_layout_withdraw_amount).getEditText().setText(amount);
        view.findViewById(R.id.btn_card_withdrawal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void chargesThenConfirmOpensTheResult() throws Exception {
        server.replies.put("encRetCashOut.action", "{\"code\":0,\"charges\":\"10\"}");
        view.findViewById(R.id.btn_withdrawal_money_500).performClick();
        withdraw("9123456789", "500");
        ApbServer.idleUntil(() -> view.findViewById(R.id.btn_card_withdrawal_confirm).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, view.findViewById(R.id.btn_card_withdrawal).getVisibility());
        assertTrue(((TextView) view.findViewById(R.id.tv_withdrawal_charges)).getText().toString().contains("10"));
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("/ret150/encRetCashOut.action"));

        view.findViewById(R.id.btn_card_withdrawal_confirm).performClick();
        ApbServer.idleUntil(() -> current() instanceof FragmentResult);

        assertTrue(current() instanceof FragmentResult);
        assertEquals(server.requests.toString(), 2, server.requests.stream().filter(r -> r.contains("encRetCashOut.action")).count());
        assertEquals(0, current().requireArguments().getInt("code"));
        assertEquals("9123456789", current().requireArguments().getString("withdrawalCustomerID"));
    }

    @Test
    public void anAadhaarIdGoesToTheFingerprintScreen() throws Exception {
        server.replies.put("encRetCashOut.action", "{\"code\":0,\"charges\":\"10\",\"aadharId\":\"XXXX1234\"}");
        withdraw("9123456789", "500");
        ApbServer.idleUntil(() -> current() instanceof FragmentFingerprintWithdrawal);

        assertTrue(current() instanceof FragmentFingerprintWithdrawal);
    }

    @Test
    public void wrongNumbersAndAmountsStopAtTheFields() {
        withdraw("5123456789", "500");
        assertEquals("invalid mobile number", String.valueOf(layout(R.id.input_layout_withdraw_mobile).getError()));
        withdraw("9123456789", "155");
        assertEquals(activity.getString(R.string.err_minimum_10),
                String.valueOf(layout(R.id.input_layout_withdraw_amount).getError()));
        withdraw("9123456789", "0");
        assertEquals("Entered Amount Cannot Be Zero", String.valueOf(layout(R.id.input_layout_withdraw_amount).getError()));
        assertTrue(server.requests.isEmpty());
    }
}
