/*
 * Response model for OTP verification, typed through CommonResponseDTO with AuthVerifyOTPData as
 * its payload type; the nested classes hold the issued token details and the status metadata.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

data class AuthVerifyOTPResponse(

    @Transient @SerializedName("meta") val meta: AuthVerifyOTPMeta?,
    @Transient @SerializedName("data") val data: AuthVerifyOTPData?
)
    : CommonResponseDTO<AuthVerifyOTPResponse.AuthVerifyOTPData>() {
    /**
     * Every field is nullable, so a key missing from the JSON leaves that field null.
     */
    data class AuthVerifyOTPData(
        @SerializedName("token") val token: String?,
        @SerializedName("tokenType") val tokenType: String?,
        @SerializedName("expiresIn") val expiresIn: Int?,
        @SerializedName("authChallengeURI") val authChallengeURI: String?
    )

    data class AuthVerifyOTPMeta(
        @SerializedName("code") val code: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("status") val status: Int?,
    )
}
