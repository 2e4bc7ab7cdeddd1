/*
 * Handles the same SMS flow as the postpaid receiver, with three differences. It requires a
 * logged-in PrepaidModule user rather than a session id. It always applies the sender filter,
 * regardless of environment. Its fallback check requires the address to be exactly "121".
 * Exceptions are not caught in onReceive. extractOtp ignores all whitespace when comparing and
 * signals any failure by throwing NullPointerException instead of returning "".
 */
package com.zalmevex.agilelabs.prepaid.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.util.List;

public class SmsReceiver extends BroadcastReceiver {

    // Checks the rest of the message against the configured template and returns its leading 6-digit OTP
    public static String extractOtp(String msg, String sender, String MSISDN) {
        boolean myMsg = false;
        String otp = msg.substring(0, 6); // the OTP is the first 6 characters
        String txnfromConfig = sender.replace("{activationMsisdn}",MSISDN).replace("{otp}","");
        // Removing all whitespace makes spacing irrelevant, e.g. template "{otp} Your OTP" and
        // body "654321 Your  OTP" both reduce to "yourotp", so "654321" is returned.
        myMsg = (txnfromConfig.toLowerCase().trim().replaceAll("\\s+", "")).
                equalsIgnoreCase(msg.substring(6).toLowerCase().trim().replaceAll("\\s+", ""));
        if (!myMsg) {
            // Callers must treat a NullPointerException as "not our message"; a body shorter than
            // six characters throws StringIndexOutOfBoundsException instead.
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

        Utils.logLongDebug( "SmsReceiver onReceive");
        if(intent.getAction()==null){
            return;
        }
        Utils.logLongDebug( "SmsReceiver");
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
        // No user means no OTP flow, so the SMS is ignored.
        if(PrepaidModule.getInstance().getUser()==null){
            return;
        }
        List<String> arrSenders = PrepaidModule.getInstance().getSenderList();
        for (Object aPdusObj : pdusObj) {

            SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) aPdusObj);

            String phoneNumber = "";
            // If the PDU cannot be parsed, phoneNumber stays empty and the fallback equality check
            // rejects it.
            if (currentMessage != null) {
                phoneNumber = currentMessage.getDisplayOriginatingAddress();
            }
            // The sender filter runs in every environment here, and one unmatched part ends
            // handling of the whole intent.
            if (arrSenders != null && !arrSenders.isEmpty()) {
                if (!containsIgnoreCase(arrSenders, phoneNumber)) {
                    return;
                }

            } else {
                // This is an exact comparison, so "+91121" or "AD-121" fail, unlike a substring
                // match.
                if (!phoneNumber.equalsIgnoreCase("121")) {
                    return;
                }

            }

            smsMessage.append(currentMessage.getMessageBody());
        }
        Utils.logLongDebug("SmsReceiver message length: " + smsMessage.length());

        // The generic action is sent before the postpaid one, both carrying the same concatenated
        // text.
        Intent intentBroadcast = new Intent("OTP_BROADCAST_ACTION");
        intentBroadcast.putExtra("OTP", smsMessage.toString());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroadcast);

        Intent postpaidIntentBroadcast = new Intent("OTP_BROADCAST_ACTION_POSTPAID");
        postpaidIntentBroadcast.putExtra("OTP", smsMessage.toString());
        LocalBroadcastManager.getInstance(context).sendBroadcast(postpaidIntentBroadcast);


    }


}
