/*
 * Carries an employer company's address, size, nature of business and employer type as strings
 * mapped by Gson.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so it has no generated equals or copy; numOfEmployees
 * is a String, not a number.
 */
class CompanyDetailsDTO(
    @SerializedName("name") val name: String,
    @SerializedName("addressLine1") val addressLine1: String,
    @SerializedName("addressLine2") val addressLine2: String,
    @SerializedName("pincode") val pincode: String,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("numOfEmployees") val numOfEmployees: String,
    @SerializedName("natureOfBusiness") val natureOfBusiness: String,
    @SerializedName("employerType") val employerType: String,
    @SerializedName("gstNumber") val gstNumber: String?
)
