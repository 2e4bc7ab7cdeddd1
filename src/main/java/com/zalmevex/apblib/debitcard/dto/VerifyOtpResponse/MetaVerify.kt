package com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The meta block of the debit-card OTP verification: status 0 is success, 1 a failure described by description.
 */
@Parcelize
data class MetaVerify(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("messageText")
    var messageText: String? = null
) : Parcelable
