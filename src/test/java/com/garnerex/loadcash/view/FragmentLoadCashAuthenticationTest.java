/*
 * Walks the load-cash screen's verify button through valid and invalid pairs of customer number
 * and amount. Each setText is expected to re-run the validation straight away, and the text field
 * layout's error text is used to tell which rule failed.
 */
package com.garnerex.loadcash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Loading cash (bank screen 1056) asks for the customer's OTP only for a ten-digit number starting 6 to 9 that
 * is not the retailer's own, and an amount from 1 to 2000.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentLoadCashAuthenticationTest {

    @Test
    public void otpIsAskedOnlyForAnotherValidNumberAndAnAmountFrom1To2000() {
        // Stored as the retailer's own number, which the screen must refuse as the customer's.
        APBSharedPrefrenceUtil.putString("mobileNo", "9876543210");
        // 1056 is the screen id APBActivity resolves to this fragment.
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1056);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        View view = screen.requireView();
        EditText mobile = view.findViewById(R.id.et_mobile_number);
        EditText amount = view.findViewById(R.id.et_amount);
        View verify = view.findViewById(R.id.btn_verify_number);
        TextInputLayout mobileLayout = view.findViewById(R.id.mobile_text_input_layout);
        // With both fields empty the button starts disabled.
        assertFalse(verify.isEnabled());

        // 2000 is the highest amount accepted.
        amount.setText("2000");
        mobile.setText("9123456789");
        assertTrue(verify.isEnabled());

        // A leading 5 falls outside the allowed first digits 6 to 9.
        mobile.setText("5123456789");
        assertFalse(verify.isEnabled());
        assertEquals(activity.getString(R.string.enter_valid_mobile_num), String.valueOf(mobileLayout.getError()));
        mobile.setText("9876543210");
        assertFalse(verify.isEnabled());
        assertEquals(activity.getString(R.string.should_not_be_retailer_number), String.valueOf(mobileLayout.getError()));

        mobile.setText("9123456789");
        // 2001 and 0 lie just outside the range, and 1 is its lower bound.
        amount.setText("2001");
        assertFalse(verify.isEnabled());
        amount.setText("0");
        assertFalse(verify.isEnabled());
        amount.setText("1");
        assertTrue(verify.isEnabled());
    }
}
