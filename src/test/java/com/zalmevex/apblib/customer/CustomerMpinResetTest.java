/*
 * Walks the customer mPIN reset tab through a stubbed fingerprint scanner and an ApbServer whose
 * mpin/generate reply is held in an AtomicReference, so the same server can return a mismatch and
 * then a success. FragmentSweepInTest.fromTile opens the screen from the CAM tile, and
 * FragmentAuthNumberTest.scan performs each capture. The capture service is installed and the
 * scanner attached before the screen opens, and the scanner is detached at the end.
 */
package com.zalmevex.apblib.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.usb.UsbDevice;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.customer.fragment.FragmentCustomerMPINResetTab;
import com.zalmevex.apblib.fragment.FragmentCustomerAccount;
import com.zalmevex.apblib.fragment.FragmentFingerprint;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.physicalproof.FragmentAuthNumberTest;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.testing.RdDevice;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Customer account management from its bank-home tile (CAM: screen 17), mPIN reset: a number that
 * cannot be a mobile number is refused; a fingerprint (taken by the attached scanner) the bank finds not matching leaves two more
 * attempts on the fingerprint screen, and an accepted one ends on the result screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class CustomerMpinResetTest {

    @Test
    public void aMismatchLeavesAttemptsAndAMatchEndsOnTheResult() throws Exception {
        // The first reply is a mismatch with code 2 and an error code; it is swapped for a success
        // before the second scan.
        AtomicReference<String> reply = new AtomicReference<>("{\"code\":2,\"errorCode\":\"3501-E\",\"messageText\":\"No match\"}");
        // Only mpin/generate is answered; every other path gets null.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("mpin/generate") ? reply.get() : null)) {
            RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            // The device ids and names are passed exactly as given. The returned scanner is kept
            // so it can be detached at the end.
            UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
            FragmentActivity activity = FragmentSweepInTest.fromTile("CAM");
            Fragment account = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(account instanceof FragmentCustomerAccount);
            // The mPIN reset tab is the first child fragment of the account screen.
            Fragment tab = account.getChildFragmentManager().getFragments().get(0);
            assertTrue(tab instanceof FragmentCustomerMPINResetTab);
            TextInputLayout number = tab.requireView().findViewById(R.id.input_layout_customer_mobile);

            number.getEditText().setText("5123456789");
            tab.requireView().findViewById(R.id.btn_customer_proceed).performClick();
            // The first number is refused locally. The error is already set right after the click,
            // with no wait and no request.
            assertEquals("invalid mobile number", String.valueOf(number.getError()));

            number.getEditText().setText("9876543210");
            tab.requireView().findViewById(R.id.btn_customer_proceed).performClick();
            ApbServer.idleUntil(() -> true);
            // A valid number replaces the account screen in the activity's container with the
            // fingerprint screen, where the declaration box is ticked before scanning.
            FragmentFingerprint finger = (FragmentFingerprint) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            ((CheckBox) finger.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
            FragmentAuthNumberTest.scan(finger);
            TextView error = finger.requireView().findViewById(R.id.tv_frag_finger_error);
            // After the mismatch reply, the error text ends with the attempts left, here 2, and
            // the last request is the secured generate call.
            ApbServer.idleUntil(() -> error.getText().toString().endsWith("Attempt left"));
            assertTrue(server.paths.toString(), server.paths.get(server.paths.size() - 1).endsWith("co-sba/api/v1/secured/mpin/generate"));
            assertTrue(error.getText().toString(), error.getText().toString().endsWith("2 Attempt left"));

            // Swapping the reference makes the next generate call succeed with code 0, which the
            // result screen receives as its code argument.
            reply.set("{\"code\":0,\"messageText\":\"mPIN sent to the customer\"}");
            FragmentAuthNumberTest.scan(finger);
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentResult);
            Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(result), result instanceof FragmentResult);
            assertEquals(0, result.requireArguments().getInt("code"));
            RdDevice.detach(scanner);
        }
    }
}
