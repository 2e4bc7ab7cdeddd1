/*
 * Gson request body for adding a beneficiary: account, bank, IFSC, mobile, name, agent, partner
 * and the verified flag are required, while token, OTP, source and session default to null.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class AddBeneRequestDTO(
    @SerializedName("agentId")
    val agentId: String,
    @SerializedName("beneAccount")
    val beneAccount: String,
    @SerializedName("beneBankName")
    val beneBankName: String,
    @SerializedName("beneIfscCode")
    val beneIfscCode: String,
    @SerializedName("beneMobileNumber")
    val beneMobileNumber: String,
    @SerializedName("beneName")
    val beneName: String,
    @SerializedName("isVerified")
    val isVerified: Boolean,
    @SerializedName("partnerId")
    val partnerId: String,
    @SerializedName("aftRegistered")
    private val aftRegistered: Boolean? = null,
    @SerializedName("verificationToken")
    val verificationToken: String? = null,
    @SerializedName("otp")
    val otp: String? = null,
    @SerializedName("beneSource")
    val beneSource: String? = null,
    @SerializedName("feSessionId")
    val feSessionId: String? = null,
    @SerializedName("simplifiedImpsFlag")
    val simplifiedImpsFlag: Boolean = false
)
