package com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The OTP verification's payload: the session token of the card issuance that follows.
 */
@Parcelize
data class DataVerify(
    @SerializedName("sessionToken")
    var sessionToken: String? = null
) : Parcelable
