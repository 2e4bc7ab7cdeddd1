/*
 * Gson-mapped pair of OTP token and msisdn; each stays null when missing from the JSON.
 */
package com.android.postpaid_jk.beans

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TOCSendOtpDetails {
    @SerializedName("otpToken")
    @Expose
    var otpToken: String? = null

    @SerializedName("msisdn")
    @Expose
    var msisdn: String? = null
}
