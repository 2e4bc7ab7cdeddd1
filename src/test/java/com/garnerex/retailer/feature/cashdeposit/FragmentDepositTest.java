/*
 * Tests the cash deposit form in the mode for another customer. Setup grants and enables location,
 * fixes the coordinates, stores a retailer balance of 1000 and opens the deposit screen. It then
 * picks the others mode and types a depositor number and a denomination count. Each test types an
 * amount and a beneficiary through one helper that clicks deposit. A valid entry must reach the
 * OTP request and dialog. Each invalid entry must leave an error on its input layout and send
 * nothing to the server.
 */
package com.garnerex.retailer.feature.cashdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.ApbServer;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Cash deposit (bank screen 1): a deposit for another customer asks the server for the depositor's OTP and
 * opens the OTP dialog; amounts that are not whole tens or exceed the retailer's balance, and a beneficiary equal
 * to the depositor, stop at the fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentDepositTest {

    private ApbServer server;
    private FragmentActivity activity;
    private View view;

    @Before
    public void open() throws Exception {
        server = new ApbServer();
        // The OTP reply carries the verification token that the first test expects to find stored
        // under otpToken.
        server.replies.put("generateOTP.action", "{\"code\":\"0\",\"verificationToken\":\"vt-1\"}");
        // Location permission, an enabled location service and fixed coordinates are all set
        // before the screen opens.
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        APBLibApp.setCurrentLatitude("28.61");
        APBLibApp.setCurrentLongitude("77.20");
        // A balance of 1000 sets the upper limit: 500 stays under it and 1010 goes over it.
        APBSharedPrefrenceUtil.putString("Retailer Balance", "1000");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1);
        activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment deposit = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(deposit instanceof FragmentDeposit);
        view = deposit.requireView();
        // The others mode is chosen here, and the depositor number typed next is the one the third
        // invalid case repeats as beneficiary.
        view.findViewById(R.id.radio_others).performClick();
        ((EditText) view.findViewById(R.id.et_depositer_mobile_number)).setText("9123456789");
        ((EditText) view.findViewById(R.id.et_denomination_count)).setText("0");
    }

    @After
    public void stop() {
        server.close();
    }

    private void deposit(String amount, String beneficiary) {
        ((EditText) view.findViewById(R.id.et_depositor_amount)).setText(amount);
        ((EditText) view.findViewById(R.id.et_beneficiary_mobile_number)).setText(beneficiary);
        view.findViewById(R.id.btn_card_deposit).performClick();
        // Drains the main looper so that errors set by the click can be read at once. The server
        // reply in the first test is awaited separately with idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(int layout) {
        // String.valueOf turns a missing error into "null", so a failed check shows that no error
        // was set.
        return String.valueOf(((TextInputLayout) view.findViewById(layout)).getError());
    }

    @Test
    public void aDepositForAnotherCustomerAsksForTheOtp() throws Exception {
        deposit("500", "9234567890");
        ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TransOTPDialog") != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TransOTPDialog"));
        // The token from the OTP reply must have been stored before the dialog opened.
        assertEquals("vt-1", APBSharedPrefrenceUtil.getString("otpToken", null));
        // The OTP request must be the first request, under the API prefix.
        assertTrue(server.requests.get(0).startsWith("/ret150/generateOTP.action"));
    }

    @Test
    public void wrongAmountsAndTheDepositorAsBeneficiaryStopAtTheFields() {
        // 25 is not a whole multiple of 10, so the amount field shows the minimum message.
        deposit("25", "9234567890");
        assertEquals(activity.getString(R.string.err_minimum_10), error(R.id.input_layout_deposit_amount));
        // 1010 is a multiple of 10 but exceeds the stored balance of 1000.
        deposit("1010", "9234567890");
        assertEquals(activity.getString(R.string.err_retailer_balance_low), error(R.id.input_layout_deposit_amount));
        // The beneficiary equals the depositor number typed in setup, so the error sits on the
        // depositor field.
        deposit("500", "9123456789");
        assertEquals("Depositor number and beneficiary number cannot be the same, if still wants to use it switch to self mode",
                error(R.id.input_layout_deposit_depositer_mobile));
        // None of the three cases reached the server.
        assertTrue(server.requests.isEmpty());
    }
}
