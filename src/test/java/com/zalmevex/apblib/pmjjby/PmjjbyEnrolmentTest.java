/*
 * Tests the life-insurance OTP dialog by opening APBActivity straight on screen 112, with a stub
 * server that only lets v3/otp/send succeed. The send is started from the OtpGen child fragment;
 * the dialog then appears in the activity's own fragment manager. A three-digit code is rejected
 * inside the dialog without a request, which the server's path count of one shows. A six-digit
 * code reaches customer validation, and the server's "Wrong OTP" description becomes the field's
 * error. The activity is taken down at the end because the dialog listens on the app's bus.
 */
package com.zalmevex.apblib.pmjjby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.pmjjby.fragment.FragmentPmjjbyContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Life-insurance enrolment from the bank home (screen 112): the customer's OTP is sent, a
 * short code is refused in the OTP dialog, and a code the bank calls wrong stays in the dialog
 * with the bank's words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class PmjjbyEnrolmentTest {

    @Test
    public void aShortOrWrongOtpStaysInTheDialog() throws Exception {
        // Every path except v3/otp/send gets the status 1 "Wrong OTP" reply, and that includes
        // customer validation.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("v3/otp/send")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"verificationToken\":\"V-1\"}}" : "{\"meta\":{\"status\":1,\"code\":\"001\",\"description\":\"Wrong OTP\"}}")) {
            // Extra 112 makes APBActivity open the life-insurance container directly, without
            // going through a home tile.
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 112);
            ActivityController<APBActivity> host = Robolectric.buildActivity(APBActivity.class, intent).setup();
            FragmentActivity activity = host.get();
            ApbServer.idleUntil(() -> true);
            Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(container instanceof FragmentPmjjbyContainer);
            // The OTP form lives in the container's child manager under the tag OtpGen.
            Fragment otp = container.getChildFragmentManager().findFragmentByTag("OtpGen");
            ((TextInputLayout) otp.requireView().findViewById(R.id.il_customer_mobile_no)).getEditText().setText("9876543210");
            ((CheckBox) otp.requireView().findViewById(R.id.cbShareDetails)).setChecked(true);
            otp.requireView().findViewById(R.id.tvGetCode).performClick();
            // The OTP dialog is added to the activity's fragment manager, not to the container's
            // child manager.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog") != null);
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog");
            assertTrue(String.valueOf(dialog), dialog != null);

            TextInputLayout code = dialog.requireView().findViewById(R.id.input_layout_dialog_otp);
            code.getEditText().setText("123");
            dialog.requireView().findViewById(R.id.btn_dialog_ok).performClick();
            ApbServer.idleUntil(() -> true);
            // The short code gets a local error, and the only recorded request is still the OTP
            // send.
            assertEquals("Enter 6 digits OTP", String.valueOf(code.getError()));
            assertEquals(1, server.paths.size());

            code.getEditText().setText("123456");
            dialog.requireView().findViewById(R.id.btn_dialog_ok).performClick();
            // The server's description is shown as the field's error, and the dialog stays open.
            ApbServer.idleUntil(() -> "Wrong OTP".equals(String.valueOf(code.getError())));
            assertEquals("Wrong OTP", String.valueOf(code.getError()));
            // The second recorded request is the customer validation that carries the code.
            assertTrue(server.paths.get(1), server.paths.get(1).endsWith("v1/pmjjby/customer/validation"));

            // The OTP dialog listens on the app's bus until it goes; later tests post there too.
            host.pause().stop().destroy();
        }
    }
}
