/*
 * Holds a retailer's shop address plus session and onboarding fields as a request body, with Gson
 * binding each property to a JSON key.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field except isMerchantBde defaults to null, so callers pass only what they have, while
 * isMerchantBde must always be given; three properties go out under different keys:
 * seperateLoginFlag as seperateLogin, verificationToken as verToken and isMerchantBde as
 * isMerBdeOnb.
 */
data class RetAddressReqDTO(
    @SerializedName("line1") val line1: String? = null,
    @SerializedName("line2") val line2: String? = null,
    @SerializedName("line3") val line3: String? = null,
    @SerializedName("line4") val line4: String? = null,
    @SerializedName("retailerId") val retailerId: String? = null,
    @SerializedName("shopDistrict") val shopDistrict: String? = null,
    @SerializedName("shopName") val shopName: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("updateFlag") val updateFlag: Boolean? = null,
    @SerializedName("zip") val zip: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("feSessionId") val feSessionId: String? = null,
    @SerializedName("entityType") val entityType: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("circle") val circle: String? = null,
    @SerializedName("seperateLogin") val seperateLoginFlag: Boolean? = null,
    @SerializedName("verToken") val verificationToken: String? = null,
    @SerializedName("authToken") val authToken: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("isMerBdeOnb") val isMerchantBde: Boolean
)
