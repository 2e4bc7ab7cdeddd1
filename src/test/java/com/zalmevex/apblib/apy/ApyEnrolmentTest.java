package com.zalmevex.apblib.apy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.apy.fragments.ApyFragmentContainer;
import com.zalmevex.apblib.pmjjby.fragment.FragmentPMJJBYOtpGenVer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A12: pension enrolment from the bank home (screen 113) starts with the customer's OTP: without
 * the customer's consent no OTP is asked for, and with it the bank's OTP is sent and the OTP
 * dialog opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class ApyEnrolmentTest {

    @Test
    public void consentIsNeededBeforeTheOtpIsSent() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"verificationToken\":\"V-1\"}}")) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 113);
            ActivityController<APBActivity> host = Robolectric.buildActivity(APBActivity.class, intent).setup();
            FragmentActivity activity = host.get();
            ApbServer.idleUntil(() -> true);
            Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(container instanceof ApyFragmentContainer);
            Fragment otp = container.getChildFragmentManager().findFragmentByTag("OtpGen");
            assertTrue(String.valueOf(otp), otp instanceof FragmentPMJJBYOtpGenVer);

            ((TextInputLayout) otp.requireView().findViewById(R.id.il_customer_mobile_no)).getEditText().setText("9876543210");
            otp.requireView().findViewById(R.id.tvGetCode).performClick();
            ApbServer.idleUntil(() -> true);
            assertEquals(activity.getString(R.string.apy_error_otp_consent), ShadowToast.getTextOfLatestToast());
            assertTrue(server.paths.isEmpty());

            ((CheckBox) otp.requireView().findViewById(R.id.cbShareDetails)).setChecked(true);
            otp.requireView().findViewById(R.id.tvGetCode).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog") != null);
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog"));
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("v3/otp/send"));
            // The OTP dialog listens on the app's bus until it goes; later tests post there too.
            host.pause().stop().destroy();
        }
    }
}
