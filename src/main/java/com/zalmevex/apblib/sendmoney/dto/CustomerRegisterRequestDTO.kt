/*
 * Describes a customer registration request for Gson, with each property's JSON key pinned by
 * SerializedName so renaming a Kotlin property leaves its wire key unchanged.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Only otp and verificationToken are var, so they can be set after the object is built; the
 * sbaCust fields and those two accept null, and aftEligible is false unless a constructor call
 * passes it.
 */
data class CustomerRegisterRequestDTO(
    @SerializedName("address")
    val address: String,
    @SerializedName("agentId")
    val agentId: String,
    @SerializedName("custMsisdn")
    val custMsisdn: String,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("partnerId")
    val partnerId: String,
    @SerializedName("pinCode")
    val pinCode: String,
    @SerializedName("sbaCustLocalAddPinCode")
    val sbaCustLocalAddPinCode: String?,
    @SerializedName("sbaCustPermanentAddPinCode")
    val sbaCustPermanentAddPinCode: String?,
    @SerializedName("sbaCustFullName")
    val sbaCustFullName: String?,
    @SerializedName("sbaCustAccNo")
    val sbaCustAccNo: String?,
    @SerializedName("sbaCustActive")
    val sbaCustActive: Boolean?,
    @SerializedName("otp")
    var otp: String?,
    @SerializedName("verificationToken")
    var verificationToken: String?,
    @SerializedName("aftEligible")
    val aftEligible: Boolean = false

)
