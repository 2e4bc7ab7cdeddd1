/*
 * Counts down 30 seconds, writing the remaining whole seconds into the fragment's resend OTP
 * button label each second, then sets label b1 and enables the button at the end; a null button is
 * skipped.
 */
package com.zalmevex.agilelabs.prepaid.fragment

import android.os.CountDownTimer
import android.widget.TextView
import com.zalmevex.agilelabs.prepaid.R

class EKycSimSwapCAFFFragmentSendOtpListenerOnWebserviceSuccessClosure1x1x1(private val fragment: EKycSimSwapCAFFFragment) : CountDownTimer(30000L, 1000L) {

    override fun onFinish() {
        fragment.resendOtpButton?.text = fragment.getString(R.string.b1)
        fragment.resendOtpButton?.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.resendOtpButton?.text = fragment.getString(R.string.c1, millisUntilFinished / 1000)
    }
}
