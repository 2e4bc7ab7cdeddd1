/*
 * Feeds SmsReceiver SMS_RECEIVED intents with hand-built PDUs, and collects the OTP text it
 * rebroadcasts on the local broadcast channel. The sender list comes from the shell's
 * re-verification start in the first test, and is set directly to empty in the second. Each test
 * idles the main looper so queued local broadcasts are delivered before the checks. The smsIntent
 * helper packs each text part as a separate PDU, so one intent can carry a multi-part message.
 */
package com.zalmevex.reverification.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.ui.ReverificationControllerActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class SmsReceiverTest {

    // JUnit builds a new instance per test, so each test starts with an empty list.
    private final List<String> received = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Records the "OTP" extra of each local broadcast under OTP_BROADCAST_ACTION, in arrival
        // order.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getStringExtra("OTP"));
            }
        }, new IntentFilter("OTP_BROADCAST_ACTION"));
    }

    /** The shell's re-verification start hands the SDK the retailer's whitelisted senders. */
    @Test
    public void partsOfAnOtpSmsFromASenderTheHostListsAreJoinedAndRebroadcast() throws Exception {
        ShellServer[] server = new ShellServer[1];
        try {
            // The shell start sets the SDK's sender list from "56767, AX-ORION", and its server is
            // closed once the start returns.
            ReverificationControllerActivityTest.startFromWrapper(false, "56767, AX-ORION", (path, body) -> null, server);
        } finally {
            server[0].close();
        }

        // The two parts from 56767 must come back as one string, with the second part's leading
        // space kept at the join.
        new SmsReceiver().onReceive(context, smsIntent("56767", "731204 is your", " re-verification OTP"));
        // 57575 is not in the list, so this message produces no broadcast.
        new SmsReceiver().onReceive(context, smsIntent("57575", "118840 is your OTP"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("731204 is your re-verification OTP"), received);
    }

    @Test
    public void withAnEmptySenderListOnlyTheOperatorShortCodeIsAccepted() {
        // The sender list is set directly here, without going through the shell start.
        KycReverificationSDK.senderList = Collections.emptyList();

        new SmsReceiver().onReceive(context, smsIntent("56767", "731204 is your OTP"));
        // With the empty list, 121 passes and 56767 does not, so only the second text arrives.
        new SmsReceiver().onReceive(context, smsIntent("121", "118840 is your OTP"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("118840 is your OTP"), received);
    }

    /** An SMS_RECEIVED broadcast with one GSM SMS-DELIVER PDU (7-bit text, numeric sender) per part. */
    private static Intent smsIntent(String sender, String... parts) {
        // Each part becomes its own PDU in the same intent.
        Object[] pdus = new Object[parts.length];
        for (int p = 0; p < parts.length; p++) {
            ByteArrayOutputStream pdu = new ByteArrayOutputStream();
            pdu.write(0x00);                      // no SMSC address
            pdu.write(0x04);                      // SMS-DELIVER
            // The address length counts digits, not bytes.
            pdu.write(sender.length());
            pdu.write(0x81);
            // Digits go in pairs with the second digit in the high nibble, and an odd count is
            // padded with F. For "56767" this gives 0x65, 0x76 and 0xF7.
            String digits = sender.length() % 2 == 0 ? sender : sender + "F";
            for (int i = 0; i < digits.length(); i += 2) {
                pdu.write((Character.digit(digits.charAt(i + 1), 16) << 4) | Character.digit(digits.charAt(i), 16));
            }
            pdu.write(0x00);                      // protocol id
            pdu.write(0x00);                      // GSM 7-bit
            pdu.write(new byte[]{0x52, 0x21, 0x21, 0x01, 0x00, 0x00, 0x00}, 0, 7);
            // The user data length counts characters (septets), not the packed bytes that follow.
            pdu.write(parts[p].length());
            int bits = 0;
            int count = 0;
            // Each character's low 7 bits are appended above the bits already held, and every full
            // byte is written low byte first. For "ab", 0x61 waits, adding 0x62 shifted by 7 makes
            // 0x3161, 0x61 is written, and the remaining 0x31 is written after the loop. For the
            // digits, letters, spaces and hyphen in these texts, the GSM default alphabet code is
            // the ASCII code.
            for (char c : parts[p].toCharArray()) {
                bits |= (c & 0x7F) << count;
                count += 7;
                while (count >= 8) {
                    pdu.write(bits & 0xFF);
                    bits >>>= 8;
                    count -= 8;
                }
            }
            // Writes the last partial byte when the bit count is not a multiple of 8.
            if (count > 0) {
                pdu.write(bits & 0xFF);
            }
            pdus[p] = pdu.toByteArray();
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", pdus);
        // The "3gpp" format matches the GSM PDUs built above.
        intent.putExtra("format", "3gpp");
        return intent;
    }
}
