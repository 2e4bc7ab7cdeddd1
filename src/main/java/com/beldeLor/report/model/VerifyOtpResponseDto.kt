/*
 * Gson target for an OTP verification response, holding a status code, messages, a token and
 * merchant account details; the productCode key maps to merCategoryCodProd. Every field is private
 * and has no accessor here, so outside code cannot read them. Gson fills fields by reflection and
 * does not enforce Kotlin's non-null types, so codCustId through shopName can still hold null when
 * the JSON lacks those keys.
 */
package com.beldeLor.report.model

import com.google.gson.annotations.SerializedName

class VerifyOtpResponseDto(

    @SerializedName("code")
    private val code: String? = null,

    @SerializedName("messageText")
    private val messageText: String? = null,

    @SerializedName("errorCode")
    private val errorCode: String? = null,

    @SerializedName("errorMessage")
    private val errorMessage: String? = null,

    @SerializedName("token")
    private val token: String? = null,

    @SerializedName("primeMerchant")
    private val primeMerchant: Boolean? = null,

    @SerializedName("codCustId")
    private val codCustId: String,

    @SerializedName("custType")
    private val custType: String,

    @SerializedName("codAcctNo")
    private val codAcctNo: String,

    @SerializedName("merCategory")
    private val merCategory: String,

    @SerializedName("productCode")
    private val merCategoryCodProd: String,

    @SerializedName("shopName")
    private val shopName: String,

    @SerializedName("name")
    private val name: String? = null,
)
