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
 * A18: recharges from their bank-home tile (RS: screen 32) open on the mobile tab with the bank's
 * operators; a number that is no mobile number is refused, and a valid one is looked up: its operator
 * and circle are chosen on the spinners and that circle's plans are asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class MobileRechargeTest {

    private static final String OK = "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":";

    @Test
    public void aValidNumberChoosesItsOperatorAndCircle() throws Exception {
        APBSharedPrefrenceUtil.putString("Retailer Balance", "100");
        // What Picasso's provider does at start in an app whose manifest registers it.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(APBLibApp.context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        try (ApbServer server = new ApbServer((path, body) -> body.contains("BBPS_RECHARGES") ? OK + "[]}"
                : path.endsWith("recharges/v1/fetch-billers") ? OK + "{\"billers\":["
                + "{\"biller\":\"OP1\",\"billerCode\":\"OP1\",\"billerName\":\"Operator one\",\"bbpsStatus\":\"N\",\"circles\":[{\"circle\":\"DL\",\"circleName\":\"Delhi\"}]},"
                + "{\"biller\":\"OP2\",\"billerCode\":\"OP2\",\"billerName\":\"Operator two\",\"bbpsStatus\":\"N\",\"circles\":["
                + "{\"circle\":\"DL\",\"circleName\":\"Delhi\"},{\"circle\":\"MH\",\"circleName\":\"Mumbai\"}]}]}}"
                : path.endsWith("recharges/v1/circle-operator")
                ? OK + "{\"biller\":\"OP2\",\"billerName\":\"Operator two\",\"circle\":\"MH\",\"circleName\":\"Mumbai\"}}"
                : null)) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("RS");
            Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(home), home instanceof FragmentRechargesHome);
            ApbServer.idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
            Fragment mobile = home.getChildFragmentManager().getFragments().get(0);
            assertTrue(String.valueOf(mobile), mobile instanceof FragmentMobileRecharge);
            AdapterView<?> operators = mobile.requireView().findViewById(R.id.spinner_operator);
            AdapterView<?> circles = mobile.requireView().findViewById(R.id.spinner_circle);
            ApbServer.idleUntil(() -> operators.getAdapter() != null && operators.getAdapter().getCount() > 0);
            assertEquals("Operator one", operators.getAdapter().getItem(0));

            TextInputLayout number = mobile.requireView().findViewById(R.id.input_layout_recharge_beneficiary_mobile);
            number.getEditText().setText("5876543210");
            mobile.requireView().findViewById(R.id.btn_card_recharge).performClick();
            assertEquals("invalid mobile number", String.valueOf(number.getError()));

            number.getEditText().setText("9876543210");
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("recharge/packs/MOBILE/MH/OP2")));
            assertEquals("Operator two", operators.getSelectedItem());
            assertEquals("Mumbai", circles.getSelectedItem());
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("recharge/packs/MOBILE/MH/OP2")));
        }
    }
}
