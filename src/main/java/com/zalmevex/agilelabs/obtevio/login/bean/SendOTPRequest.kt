/*
 * Request body for sending an OTP. Gson serializes it under the shown keys, and Parcelize lets it
 * pass between Android components.
 */
package com.zalmevex.agilelabs.obtevio.login.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SendOTPRequest(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("retailerNumber")
    var retailerNumber: String? = null,
    @SerializedName("isUserAgent")
    var isUserAgent:Boolean? = false
) : Parcelable
