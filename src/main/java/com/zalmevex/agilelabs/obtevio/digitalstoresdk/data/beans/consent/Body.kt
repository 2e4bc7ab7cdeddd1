/*
 * Gson model pairing an OtpId with a token string, which ResponseBody nests under the JSON key
 * "body".
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Body(
    @Expose
    @SerializedName("otpId")
    var otpId: OtpId? = null,
    @Expose
    @SerializedName("token")
    var token: String? = null
)
