package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

// Both properties are kept out of serialization (Gson fills the inherited meta and data), and
// their getters carry their own JVM names.
data class AuthVerifyMpinResponse(
    @SerializedName("meta")
    @Transient
    @get:JvmName("getMeta_2")
    val meta: AuthVerifyMpinMeta?,
    @SerializedName("data")
    @Transient
    @get:JvmName("getData_2")
    val data: AuthVerifyMpinData?,
) : CommonResponseDTO<AuthVerifyMpinResponse.AuthVerifyMpinData>() {

    data class AuthVerifyMpinData(
        @SerializedName("token") val token: String?
    )

    data class AuthVerifyMpinMeta(
        @SerializedName("code") val code: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("status") val status: Int?
    )
}
