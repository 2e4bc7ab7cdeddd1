package com.zalmevex.apblib.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.FragmentRechargesHome;
import com.zalmevex.apblib.recharge.fragment.FragmentMobileRecharge;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A18: recharges from the bank home (screen 32) open on the mobile tab with the bank's operators;
 * a number that is no mobile number is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class MobileRechargeTest {

    @Test
    public void theOperatorsLoadAndTheNumberIsChecked() throws Exception {
        APBSharedPrefrenceUtil.putString("Retailer Balance", "100");
        // What Picasso's provider does at start in an app whose manifest registers it.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(APBLibApp.context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        try (ApbServer server = new ApbServer((path, body) -> body.contains("BBPS_RECHARGES")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":[]}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"billers\":[{\"biller\":\"OP1\",\"billerCode\":\"OP1\",\"billerName\":\"Operator one\",\"bbpsStatus\":\"N\","
                + "\"circles\":[{\"circle\":\"DL\",\"circleName\":\"Delhi\"}]}]}}")) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 32);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            FragmentSweepInTest.locateInIndia(activity);
            Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(home instanceof FragmentRechargesHome);
            ApbServer.idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
            Fragment mobile = home.getChildFragmentManager().getFragments().get(0);
            assertTrue(String.valueOf(mobile), mobile instanceof FragmentMobileRecharge);
            AdapterView<?> operators = mobile.requireView().findViewById(R.id.spinner_operator);
            ApbServer.idleUntil(() -> operators.getAdapter() != null && operators.getAdapter().getCount() > 0);
            assertEquals("Operator one", operators.getAdapter().getItem(0));

            TextInputLayout number = mobile.requireView().findViewById(R.id.input_layout_recharge_beneficiary_mobile);
            number.getEditText().setText("5876543210");
            mobile.requireView().findViewById(R.id.btn_card_recharge).performClick();
            assertEquals("invalid mobile number", String.valueOf(number.getError()));
        }
    }
}
