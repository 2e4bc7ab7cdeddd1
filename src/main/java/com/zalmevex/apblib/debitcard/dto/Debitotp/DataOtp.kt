package com.zalmevex.apblib.debitcard.dto.Debitotp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The OTP response's payload: the token the OTP verification sends back.
 */
@Parcelize
data class DataOtp(
    @SerializedName("verificationToken")
    var verificationToken: String? = null
) : Parcelable
