/*
 * Receives incoming SMS broadcasts, joins the bodies of all PDUs in the intent into one string,
 * and rebroadcasts it in-process under two actions with the extra "OTP". Nothing is forwarded
 * unless the application has a session id. In prod and preprod, the whole batch is also dropped if
 * any part comes from an unlisted sender. extractOtp is a separate static helper that onReceive
 * does not call. It checks a message body against a sender template and returns its leading six
 * characters as the OTP, or "" if the check fails.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.postpaid_jk.MyApplication;

import java.util.List;

public class SmsReceiver extends BroadcastReceiver {


    // Checks the rest of the message against the configured template and returns its leading 6-digit OTP, or ""
    public static String extractOtp(String msg, String sender, String MSISDN) {
        boolean myMsg = false;
        // A message shorter than six characters makes substring throw
        // StringIndexOutOfBoundsException, which this method does not catch.
        String otp = msg.substring(0, 6);
        // Fills {activationMsisdn} and strips {otp}, so template "{otp} is your code for
        // {activationMsisdn}" with MSISDN 9000000000 becomes " is your code for 9000000000", which
        // after trimming equals body "123456 is your code for 9000000000" minus its first six
        // characters.
        String txnfromConfig = sender.replace("{activationMsisdn}", MSISDN).replace("{otp}", "");
        myMsg = txnfromConfig.toLowerCase().trim().equalsIgnoreCase(msg.substring(6).toLowerCase().trim());
        if (!myMsg) {
            return "";
        } else {
            try {
                // parseInt only validates the digits; the original six-character string is what
                // gets returned.
                Integer.parseInt(otp);
                return otp;
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Linear, case-insensitive membership test used to match the sender address against the
     * configured list.
     */
    private boolean containsIgnoreCase(List<String> list, String soughtFor) {
        for (String current : list) {
            if (current.equalsIgnoreCase(soughtFor)) {
                return true;
            }
        }
        return false;
    }


    private void log(String mRecentMsg) {
        Log.d("SmsReceiver", "log() called with: mRecentMsg = [" + mRecentMsg + "]");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception here ends processing with no broadcast, because the catch at the end is
        // empty.
        try {
            log("SmsReceiver onReceive");
            if (intent.getAction() == null) {
                return;
            }
            log("SmsReceiver");
            if (!intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
                return;
            }
            final Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // Each "pdus" element is a raw byte[] PDU, and a multipart SMS arrives as several of
            // them in one intent.
            final Object[] pdusObj = (Object[]) bundle.get("pdus");

            if (pdusObj == null) {
                return;
            }
            final StringBuilder smsMessage = new StringBuilder();
            if (MyApplication.getInstance().getSessionId() == null) {
                return;
            }

            List<String> arrSenders = MyApplication.getInstance().getSenderList();
            for (Object aPdusObj : pdusObj) {

                SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) aPdusObj);

                String phoneNumber = "";
                phoneNumber = currentMessage.getDisplayOriginatingAddress();

                // sender filtering applies only in prod and preprod
                if (MyApplication.getInstance() != null && ("prod".equalsIgnoreCase(MyApplication.getInstance().getReferenceNumber()) || "preprod".equalsIgnoreCase(MyApplication.getInstance().getReferenceNumber()))) {
                    // With a null or empty list, any address that merely contains "121" is
                    // accepted, such as "VM-121XYZ".
                    if (arrSenders != null && !arrSenders.isEmpty()) {
                        if (!containsIgnoreCase(arrSenders, phoneNumber)) {
                            // Rejecting one part discards the entire message, not just that part.
                            return;
                        }

                    } else {
                        if (!phoneNumber.toLowerCase().contains("121")) {
                            return;
                        }

                    }
                }

                // Bodies are appended in PDU order, reassembling multipart text into a single
                // string.
                smsMessage.append(currentMessage.getMessageBody());
            }
            log("message length " + smsMessage.length());

            // The same text goes out under both action names, postpaid first, and
            // LocalBroadcastManager delivers only to receivers in this process.
            Intent postpaidBroadcast = new Intent("OTP_BROADCAST_ACTION_POSTPAID");
            postpaidBroadcast.putExtra("OTP", smsMessage.toString());
            LocalBroadcastManager.getInstance(context).sendBroadcast(postpaidBroadcast);

            Intent intentBroadcast = new Intent("OTP_BROADCAST_ACTION");
            intentBroadcast.putExtra("OTP", smsMessage.toString());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroadcast);

        } catch (Exception e) {
        }


    }


}
