/*
 * Builds LoginActivity after starting the SDK and calling initSDK with the string MBOSS. A stub
 * answers every request with null. The test then feeds the activity SMS Retriever broadcasts
 * through the application context, and the OTP fragment is found in container o2. A timeout
 * broadcast goes first and must leave the pin entry empty. A success broadcast carrying the
 * message must then fill it.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLoginOtpBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On the stand-alone DTH app's OTP login, LoginActivity listens for the retrieved SMS while it is in front: a
 * timeout leaves the code entry empty, the OTP SMS fills it with its four digits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmsBroadcastReceiverTest {

    /**
     * Sends a broadcast shaped like the one the Play Services SMS Retriever API delivers. The
     * status code is wrapped in a Status under EXTRA_STATUS, and the text goes under
     * EXTRA_SMS_MESSAGE; for the timeout case that text is null.
     */
    private static void deliver(int statusCode, String message) throws InterruptedException {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // Waiting on a condition that never holds gives the receiver time to handle the broadcast
        // before the caller reads the pin entry.
        DthNetwork.await(() -> false);
    }

    @Test
    public void otpSmsFillsTheCodeEntry() throws Exception {
        DthNetwork.startSdk();
        MBossSDK.Companion.initSDK(RuntimeEnvironment.getApplication(), "MBOSS");
        DthNetwork.answer(request -> null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DthNetwork.await(() -> false);
        Fragment otp = activity.getSupportFragmentManager().findFragmentById(R.id.o2);
        assertTrue(String.valueOf(otp), otp instanceof OtpFragment);
        MbossFragmentLoginOtpBinding binding = MbossFragmentLoginOtpBinding.bind(otp.requireView());

        // A TIMEOUT status with a null message must not touch the entry, which stays an empty
        // string.
        deliver(CommonStatusCodes.TIMEOUT, null);
        assertEquals("", binding.verifyLayout.pinEntryView.getText().toString());

        // From "[#] Your OTP is 4821 abc" only the four digits 4821 reach the entry; the text
        // before and after them is dropped.
        deliver(CommonStatusCodes.SUCCESS, "[#] Your OTP is 4821 abc");
        assertEquals("4821", binding.verifyLayout.pinEntryView.getText().toString());
    }
}
