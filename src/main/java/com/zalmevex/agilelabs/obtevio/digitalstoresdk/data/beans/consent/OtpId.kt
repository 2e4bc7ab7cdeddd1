/*
 * Gson model that identifies an OTP by customer ID and source; both Body and DSConsentOTPRequest
 * carry it as "otpId".
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtpId(
    @Expose
    @SerializedName("customerId")
    var customerId: String? = null,
    @Expose
    @SerializedName("source")
    var source: String? = null
)
