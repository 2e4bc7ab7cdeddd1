/*
 * Receives SMS Retriever broadcasts and forwards either the message text or a timeout to the given
 * OtpListener.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * BroadcastReceiver to wait for SMS messages.
 */
class SmsBroadcastReceiver(private val otpListener: OtpListener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action makes this comparison false, so the broadcast is
        // ignored.
        if (intent?.action.equals(SmsRetriever.SMS_RETRIEVED_ACTION)) {
            val extras = intent?.extras
            // The safe cast yields null when the extra is missing or is not a Status, so neither
            // branch below runs.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            val statusCode = status?.statusCode
            if (statusCode == CommonStatusCodes.SUCCESS) {
                // Get SMS message contents
                val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE)
                // The whole message is passed on; pulling the code out of it is left to the
                // listener.
                if (message is String) {
                    otpListener.onOtpReceived(message)
                }
            } else if (statusCode == CommonStatusCodes.TIMEOUT) {
                otpListener.onTimeout()
            }
        }
    }
}
