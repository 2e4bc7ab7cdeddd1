/*
 * Carries one non-null otpToken string, bound by Gson to the otpToken JSON key.
 */
package com.zalmevex.agilelabs.obtevio.data.bean

import com.google.gson.annotations.SerializedName

data class RetailerMpinOtpBean(
    @SerializedName("otpToken")
    val otpToken : String
)
