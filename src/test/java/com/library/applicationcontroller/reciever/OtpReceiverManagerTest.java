/*
 * Robolectric tests that register an OtpReceiverManager on an attached fragment and send an SMS
 * body as a synchronous local broadcast. The manager matches the body against the template with
 * its {otp} and {activationMsisdn} slots, using the supplied number. otp is set only when the
 * number in the body matches that number.
 */
package com.library.applicationcontroller.reciever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpReceiverManagerTest {

    /**
     * Written by the manager's callback. Each test gets a fresh instance, so it starts as null.
     */
    private String otp;

    private OtpReceiverManager registered() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment before register is called on it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "otp").commitNow();
        OtpReceiverManager manager = OtpReceiverManager.simple(fragment, received -> otp = received,
                () -> "9876543210", () -> "{otp} is the OTP to activate {activationMsisdn}");
        manager.register();
        return manager;
    }

    private void sms(String body) {
        // LocalBroadcastManager keeps one instance per application, so a new activity's context
        // reaches the same receivers. sendBroadcastSync delivers before it returns, so the
        // assertion can follow straight away.
        LocalBroadcastManager.getInstance(Robolectric.buildActivity(FragmentActivity.class).get())
                .sendBroadcastSync(new Intent("OTP_BROADCAST_ACTION").putExtra("OTP", body));
    }

    @Test
    public void readsTheOtpOfAMatchingSms() {
        registered();
        sms("482913 is the OTP to activate 9876543210");
        // In "482913 is the OTP to activate 9876543210", 482913 fills {otp} and 9876543210 matches
        // the supplied number.
        assertEquals("482913", otp);
    }

    @Test
    public void ignoresAnSmsForAnotherNumber() {
        registered();
        sms("482913 is the OTP to activate 9000000000");
        // The body fits the template, but 9000000000 differs from 9876543210, so the callback
        // never runs.
        assertNull(otp);
    }
}
