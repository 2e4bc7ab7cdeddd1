/*
 * Process-wide mutable timestamp holder, starting at zero.
 */
package com.android.postpaid_jk.utils

object RefreeOtpVerificationTime {
    var otpVerificationTime : Long = 0
}
