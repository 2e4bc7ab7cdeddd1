/*
 * Models a customer biometric authentication reply: a meta part carrying status and description,
 * and a data part carrying token details, which is also CommonResponseDTO's type argument.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

// Both properties are kept out of serialization, and their getters carry their own JVM names.
data class CustomerBioAuthResponse(
    @SerializedName("meta")
    @Transient
    @get:JvmName("getMeta_2")
    val meta: CustomerBioAuthMeta?,
    @SerializedName("data")
    @Transient
    @get:JvmName("getData_2")
    val data: CustomerBioAuthData?,
) : CommonResponseDTO<CustomerBioAuthResponse.CustomerBioAuthData>() {

    /**
     * Every field is a nullable String, expiresIn included, so callers must null-check before use.
     */
    data class CustomerBioAuthData(
        val token: String?,
        val tokenType: String?,
        val expiresIn: String?,
        val authChallengeURI: String?
    )

    data class CustomerBioAuthMeta(
        val status: Int?,
        val code: String?,
        val description: String?
    )
}
