/*
 * Feeds one SMS-DELIVER PDU to SmsReceiver and collects what it rebroadcasts on the local
 * OTP_BROADCAST_ACTION_POSTPAID action. The @Before listener records each OTP extra. The receive
 * helper wraps the PDU bytes in an SMS_RECEIVED intent, calls onReceive directly and idles the
 * main looper so the local broadcast is delivered. The session id, sender list and reference
 * number are set on the MyApplication singleton for each case and cleared after every test.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.postpaid_jk.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** In prod an OTP SMS is passed on only from a sender the host whitelists; elsewhere from anyone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsReceiverTest {

    // GSM SMS-DELIVER from +31641600986, body "How are you?"
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    private final List<String> otps = new ArrayList<>();

    @After
    public void tearDown() {
        // MyApplication outlives each test, so these are cleared or the next test would see this
        // sender list and mode.
        MyApplication.getInstance().setSessionId(null);
        MyApplication.getInstance().setSenderList(null);
        MyApplication.getInstance().setReferenceNumber(null);
    }

    @Before
    public void listen() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                otps.add(intent.getStringExtra("OTP"));
            }
        }, new IntentFilter("OTP_BROADCAST_ACTION_POSTPAID"));
    }

    private void receive() {
        Context context = RuntimeEnvironment.getApplication();
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{hex(PDU)});
        new SmsReceiver().onReceive(context, sms);
        // LocalBroadcastManager delivers through the main looper, so the OTP list is checked only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] hex(String s) {
        // Two hex digits per byte: for example, "FF" parses to 255 and casts to -1. With an
        // odd-length string the last digit is dropped.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void prodPassesOnlyWhitelistedSenders() {
        MyApplication app = MyApplication.getInstance();
        app.setSessionId("s1");
        app.setReferenceNumber("PROD");
        app.setSenderList(List.of("AD-OTHER"));
        receive();
        // The PDU's sender is not in the list, so in prod nothing is passed on.
        assertEquals(List.of(), otps);

        app.setSenderList(List.of("+31641600986"));
        receive();
        assertEquals(List.of("How are you?"), otps);

        // With a reference number other than PROD, the same non-matching list no longer filters,
        // so a second copy arrives.
        app.setReferenceNumber("uat");
        app.setSenderList(List.of("AD-OTHER"));
        receive();
        assertEquals(List.of("How are you?", "How are you?"), otps);
    }
}
