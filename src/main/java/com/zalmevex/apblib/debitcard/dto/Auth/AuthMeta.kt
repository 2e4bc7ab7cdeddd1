package com.zalmevex.apblib.debitcard.dto.Auth

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The meta block of the debit-card authentication response: status 0 is success, 1 a failure described by description.
 */
@Parcelize
data class AuthMeta(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("messageText")
    var messageText: String? = null
) : Parcelable
