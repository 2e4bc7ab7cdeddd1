/*
 * Request body that carries all eleven values of a name-validation check under their JSON keys.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Every constructor argument is non-null and has no default, so callers must supply all eleven
 * values; the two flags serialize as JSON booleans and the rest as strings.
 */
data class NameValidationCheckDTO(
    @SerializedName("newCustomer") val newCustomer : String,
    @SerializedName("feSessionId") val feSessionId : String,
    @SerializedName("customerId") val customerId : String,
    @SerializedName("beneIfsc") val beneIfsc : String,
    @SerializedName("otpCode") val otpCode : String,
    @SerializedName("verificationToken") val verificationToken : String,
    @SerializedName("peneDropFlag") val peneDropFlag : Boolean,
    @SerializedName("mpin") val mpin : String,
    @SerializedName("nameValidationFlag") val nameValidationFlag : Boolean,
    @SerializedName("beneAccNum") val beneAccNum : String,
    @SerializedName("beneMobile") val beneMobile : String) {
}
