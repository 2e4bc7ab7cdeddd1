package com.zalmevex.apblib.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.sendmoney.fragment.FragmentCustomerRegistration;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyHome;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A5: send money from the bank home (screen 23): the customer's number must be a mobile number
 * and not the retailer's own; a customer the bank doesn't know (RS015) is taken to the
 * registration with the number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class SendMoneyCustomerTest {

    @Test
    public void anUnknownCustomerIsRegistered() throws Exception {
        APBSharedPrefrenceUtil.putString("mobileNo", "9000000001");
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("/customers/9876543210")
                ? "{\"meta\":{\"status\":1,\"code\":\"RS015\",\"description\":\"Customer not registered\"}}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}")) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 23);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            FragmentSweepInTest.locateInIndia(activity);
            ApbServer.idleUntil(() -> true);
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(screen), screen instanceof FragmentSendMoneyHome);
            TextInputLayout mobile = screen.requireView().findViewById(R.id.input_layout_sendmoney_home_mobile);

            mobile.getEditText().setText("5876543210");
            screen.requireView().findViewById(R.id.btn_sendmoney_home_submit).performClick();
            assertEquals("invalid mobile number", String.valueOf(mobile.getError()));

            int before = server.paths.size();
            mobile.getEditText().setText("9876543210");
            screen.requireView().findViewById(R.id.btn_sendmoney_home_submit).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentCustomerRegistration);
            Fragment registration = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(registration) + server.paths, registration instanceof FragmentCustomerRegistration);
            assertEquals("9876543210", registration.requireArguments().getString("sendMoneyCustomerID"));
            assertTrue(server.paths.toString(), server.paths.size() > before);
        }
    }
}
