/*
 * Request body for saving an employer record, nesting CompanyDetailsDTO and ConsentDetails objects
 * beside flat string fields.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String or object, including isEmailVerified, so that flag is sent as
 * text; appdate maps to applicationDate.
 */
data class SaveEmpRequest (
    @SerializedName("applicationDate") val appdate:String,
    @SerializedName("employerName") val employerName:String,
    @SerializedName("mobileNumber") val mobileNumber:String,
    @SerializedName("email") val email:String,
    @SerializedName("isEmailVerified") val isEmailVerified:String,
    @SerializedName("customerId") val customerId:String,
    @SerializedName("mpin") val mpin:String,
    @SerializedName("segment") val segment:String,
    @SerializedName("companyDetails") val companyDetails:CompanyDetailsDTO,
    @SerializedName("consentDetails") val consentDetails:ConsentDetails

)
