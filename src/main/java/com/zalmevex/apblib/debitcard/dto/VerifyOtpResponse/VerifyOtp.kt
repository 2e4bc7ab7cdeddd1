/*
 * Gson maps the data and meta keys of an OTP verification reply into this parcelable holder.
 */
package com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyOtp(

    @SerializedName("data")
    var data: DataVerify? = null,

    @SerializedName("meta")
    var meta: MetaVerify? = null

): Parcelable
