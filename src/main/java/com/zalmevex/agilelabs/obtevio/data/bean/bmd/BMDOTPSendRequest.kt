/*
 * Request body with just the msisdn the OTP goes to, under key msisdn.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.bmd

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BMDOTPSendRequest(
    @SerializedName("msisdn")
    var msisdn: String? = null,
) : Parcelable
