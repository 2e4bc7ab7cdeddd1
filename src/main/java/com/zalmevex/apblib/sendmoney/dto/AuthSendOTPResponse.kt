package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

// Both properties are kept out of serialization (Gson fills the inherited meta and data), and
// their getters carry their own JVM names.
data class AuthSendOTPResponse(
    @SerializedName("meta")
    @Transient
    @get:JvmName("getMeta_2")
    val meta: AuthSendOTPMeta?,
    @SerializedName("data")
    @Transient
    @get:JvmName("getData_2")
    val data: AuthSendOTPData?,
) : CommonResponseDTO<AuthSendOTPResponse.AuthSendOTPData>() {

    data class AuthSendOTPData(
        @SerializedName("token") val token: String?
    )

    data class AuthSendOTPMeta(
        @SerializedName("code") val code: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("status") val status: Int?
    )
}
