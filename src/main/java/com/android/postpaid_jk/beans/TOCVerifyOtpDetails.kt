/*
 * Gson-filled verify-OTP reply; otpStatus can be read outside the class but only set inside it, so
 * Gson fills it by reflection.
 */
package com.android.postpaid_jk.beans

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TOCVerifyOtpDetails {
    @SerializedName("otpStatus")
    @Expose
    var otpStatus: String? = null
        private set

    @SerializedName("additionalData")
    @Expose
    private var additionalData: String? = null
}
