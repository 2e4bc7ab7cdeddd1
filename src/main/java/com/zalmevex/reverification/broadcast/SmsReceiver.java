/*
 * Handles incoming SMS for reverification. It concatenates the bodies of all PDUs and broadcasts
 * the result in-process under the single action "OTP_BROADCAST_ACTION" with extra "OTP".
 * Processing is gated on KycReverificationSDK having a sender list at all, and each part's sender
 * must appear in that list, or equal "121" when it is empty. extractOtp compares a body with a
 * sender template, ignoring whitespace and case. It returns the leading six characters, or throws
 * NullPointerException on mismatch or non-numeric OTP.
 */
package com.zalmevex.reverification.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.util.Utils;

import java.util.List;

public class SmsReceiver extends BroadcastReceiver {

    // Checks the rest of the message against the configured template and returns its leading 6-digit OTP
    public static String extractOtp(String msg, String sender, String MSISDN) {
        boolean myMsg = false;
        // Bodies shorter than six characters throw StringIndexOutOfBoundsException here, before
        // any template check.
        String otp = msg.substring(0, 6); // the OTP is the first 6 characters
        String txnfromConfig = sender.replace("{activationMsisdn}",MSISDN).replace("{otp}","");
        // Example: template "{otp}Code for {activationMsisdn}" with MSISDN 9000000000 and body
        // "112233 code for 9000000000" both reduce to "codefor9000000000", so "112233" is
        // returned.
        myMsg = (txnfromConfig.toLowerCase().trim().replaceAll("\\s+", "")).
                equalsIgnoreCase(msg.substring(6).toLowerCase().trim().replaceAll("\\s+", ""));
        if (!myMsg) {
            // A NullPointerException with empty message is the mismatch signal callers must catch.
            throw (new NullPointerException(""));
        } else {
            try {
                Integer.parseInt(otp);
                return otp;
            } catch (Exception e) {
                throw new NullPointerException("");
            }
        }
    }

    /**
     * Case-insensitive linear search, so "AX-OPRTR" and "ax-oprtr" match.
     */
    private boolean containsIgnoreCase(List<String> list, String soughtFor) {
        for (String current : list) {
            if (current.equalsIgnoreCase(soughtFor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Utils.logMessage( "SmsReceiver onReceive");
        if(intent.getAction()==null){
            return;
        }
        Utils.logMessage( "SmsReceiver");
        if (!intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            return;
        }
        final Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        final Object[] pdusObj = (Object[]) bundle.get("pdus");

        if (pdusObj == null) {
            return;
        }
        final StringBuilder smsMessage = new StringBuilder();
        // A null list stops processing, so the "121" fallback below runs only when the list exists
        // but is empty.
        if(KycReverificationSDK.Companion.getSenderList()==null){
            return;
        }
        List<String> arrSenders =KycReverificationSDK.Companion.getSenderList();
        for (Object aPdusObj : pdusObj) {

            SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) aPdusObj);

            String phoneNumber = "";
            // phoneNumber stays empty for an unparsable PDU, which then fails the sender checks.
            if (currentMessage != null) {
                phoneNumber = currentMessage.getDisplayOriginatingAddress();
            }
            if (arrSenders != null && !arrSenders.isEmpty()) {
                // One part from an unlisted sender drops the entire intent, including parts
                // already appended.
                if (!containsIgnoreCase(arrSenders, phoneNumber)) {
                    return;
                }

            } else {
                if (!phoneNumber.equalsIgnoreCase("121")) {
                    return;
                }

            }

            // Multipart text is rebuilt by appending bodies in PDU order.
            smsMessage.append(currentMessage.getMessageBody());
        }
        Utils.logMessage("SmsReceiver message length: " + smsMessage.length());

        // Only one action is broadcast here, and LocalBroadcastManager limits delivery to this
        // process.
        Intent intentBroadcast = new Intent("OTP_BROADCAST_ACTION");
        intentBroadcast.putExtra("OTP", smsMessage.toString());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroadcast);



    }


}
