package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Customer details read from the Aadhaar KYC reply; any of them may be missing (null).
 */
data class AadharKycAuthData(
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    var lastName: String?,
    @SerializedName("dateOfBirth")
    var dateOfBirth: String?,
    @SerializedName("pinCode")
    var pinCode: String?,
    @SerializedName("photo")
    var photo: String?
)
