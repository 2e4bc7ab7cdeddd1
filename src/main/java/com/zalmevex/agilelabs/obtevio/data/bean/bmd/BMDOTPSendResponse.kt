/*
 * Carries the otpToken returned by the OTP send call, or null when absent.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.bmd

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BMDOTPSendResponse(
   @SerializedName("otpToken")
    var otpToken: String? = null
) : Parcelable
