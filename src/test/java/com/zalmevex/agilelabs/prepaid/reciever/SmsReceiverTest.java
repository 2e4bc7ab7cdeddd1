/*
 * Feeds SmsReceiver hand-built SMS_RECEIVED intents and records what it rebroadcasts locally.
 * setUp initializes PrepaidModule and gives it a proxy data interface whose sender list holds only
 * 56767. It also registers a LocalBroadcastManager receiver that adds the OTP extra of each
 * OTP_BROADCAST_ACTION intent to received. Each test calls onReceive directly, idles the main
 * looper and checks received; smsIntent encodes sender and text as one 3GPP PDU.
 */
package com.zalmevex.agilelabs.prepaid.reciever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsReceiverTest {

    /**
     * JUnit makes a new instance per test, so each test starts with this list empty.
     */
    private final List<String> received = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrepaidModule.initialize(context, false, false, "", "", "", "", "", "", "",
                context.getSharedPreferences("prepaid", Context.MODE_PRIVATE), false, "", "", "", "");
        // The host app's data: a signed-in retailer whose OTPs come from the sender 56767.
        PrepaidModule.getInstance().setDataInterface((PrepaidModule.PrepaidDataInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{PrepaidModule.PrepaidDataInterface.class},
                (proxy, method, args) -> {
                    // Dispatches on the method name alone, so overloads share one answer.
                    switch (method.getName()) {
                        case "getUser":
                            return "retailer-1";
                        case "getSenderList":
                            return Collections.singletonList("56767");
                        default:
                            // A proxy returning null for a primitive boolean method throws
                            // NullPointerException, so boolean methods get false and all others
                            // get null.
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                }));
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getStringExtra("OTP"));
            }
        }, new IntentFilter("OTP_BROADCAST_ACTION"));
    }

    @Test
    public void otpSmsFromAListedSenderIsRebroadcastToTheJourney() {
        new SmsReceiver().onReceive(context, smsIntent("56767", "482913 is your OTP"));
        // Runs the main looper so that a local broadcast sent asynchronously is delivered before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();

        // The whole message body arrives as the OTP extra, not just the six digits.
        assertEquals(Collections.singletonList("482913 is your OTP"), received);
    }

    @Test
    public void smsFromAnUnlistedSenderIsDropped() {
        new SmsReceiver().onReceive(context, smsIntent("99999", "482913 is your OTP"));
        shadowOf(Looper.getMainLooper()).idle();

        // 56767 is the only listed sender, so 99999 yields no rebroadcast.
        assertTrue(received.isEmpty());
    }

    /** An SMS_RECEIVED broadcast carrying one GSM SMS-DELIVER PDU (7-bit text, numeric sender). */
    private static Intent smsIntent(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                      // no SMSC address
        pdu.write(0x04);                      // SMS-DELIVER
        // The address length counts digits, not bytes: 5 for 56767.
        pdu.write(sender.length());
        // The type-of-address octet, written as a fixed value.
        pdu.write(0x81);
        // An odd digit count is padded with F so the digits pair into semi-octets.
        String digits = sender.length() % 2 == 0 ? sender : sender + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is stored low digit first: 56767F becomes 0x65, 0x67, 0xF7.
            pdu.write((Character.digit(digits.charAt(i + 1), 16) << 4) | Character.digit(digits.charAt(i), 16));
        }
        pdu.write(0x00);                      // protocol id
        pdu.write(0x00);                      // GSM 7-bit
        // Seven fixed octets fill the timestamp field that SMS-DELIVER places after the coding
        // scheme.
        pdu.write(new byte[]{0x52, 0x21, 0x21, 0x01, 0x00, 0x00, 0x00}, 0, 7);
        // The user data length counts septets, one per character.
        pdu.write(text.length());
        int bits = 0;
        int count = 0;
        for (char c : text.toCharArray()) {
            // Adds the character's low 7 bits above the bits still pending; for the digits,
            // letters and spaces used here, the GSM default alphabet matches ASCII.
            bits |= (c & 0x7F) << count;
            count += 7;
            // Bytes are flushed once 8 bits are pending: for 48, 0x34 then 0x38 give bits 0x1C34
            // at count 14, so 0x34 is written and 0x1C stays with count 6.
            while (count >= 8) {
                pdu.write(bits & 0xFF);
                bits >>>= 8;
                count -= 8;
            }
        }
        // Leftover bits make a last zero-padded byte: 18 characters give 126 bits, that is, 15
        // full bytes plus this one.
        if (count > 0) {
            pdu.write(bits & 0xFF);
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // pdus and format are the extras the platform's SMS_RECEIVED broadcast carries.
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }
}
