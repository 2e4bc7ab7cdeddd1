package com.zalmevex.apblib.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.customer.fragment.FragmentCustomerMPINResetTab;
import com.zalmevex.apblib.fragment.FragmentCustomerAccount;
import com.zalmevex.apblib.fragment.FragmentFingerprint;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.physicalproof.FragmentAuthNumberTest;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A24: customer account management from the bank home (screen 17), mPIN reset: a number that
 * cannot be a mobile number is refused; a fingerprint the bank finds not matching leaves two more
 * attempts on the fingerprint screen, and an accepted one ends on the result screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class CustomerMpinResetTest {

    @Test
    public void aMismatchLeavesAttemptsAndAMatchEndsOnTheResult() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>("{\"code\":2,\"errorCode\":\"3501-E\",\"messageText\":\"No match\"}");
        try (ApbServer server = new ApbServer((path, body) -> reply.get())) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 17);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            FragmentSweepInTest.locateInIndia(activity);
            ApbServer.idleUntil(() -> true);
            Fragment account = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(account instanceof FragmentCustomerAccount);
            Fragment tab = account.getChildFragmentManager().getFragments().get(0);
            assertTrue(tab instanceof FragmentCustomerMPINResetTab);
            TextInputLayout number = tab.requireView().findViewById(R.id.input_layout_customer_mobile);

            number.getEditText().setText("5123456789");
            tab.requireView().findViewById(R.id.btn_customer_proceed).performClick();
            assertEquals("invalid mobile number", String.valueOf(number.getError()));

            number.getEditText().setText("9876543210");
            tab.requireView().findViewById(R.id.btn_customer_proceed).performClick();
            ApbServer.idleUntil(() -> true);
            FragmentFingerprint finger = (FragmentFingerprint) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            ((CheckBox) finger.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
            finger.sendData(FragmentAuthNumberTest.PID, "0", null, null);
            TextView error = finger.requireView().findViewById(R.id.tv_frag_finger_error);
            ApbServer.idleUntil(() -> error.getText().toString().endsWith("Attempt left"));
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("co-sba/api/v1/secured/mpin/generate"));
            assertTrue(error.getText().toString(), error.getText().toString().endsWith("2 Attempt left"));

            reply.set("{\"code\":0,\"messageText\":\"mPIN sent to the customer\"}");
            finger.sendData(FragmentAuthNumberTest.PID, "0", null, null);
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentResult);
            Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(result), result instanceof FragmentResult);
            assertEquals(0, result.requireArguments().getInt("code"));
        }
    }
}
