package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Meta block of the Aadhaar KYC reply; all fields are nullable.
 */
data class AadharKycMetaData(
    @SerializedName("code")
    var code: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("status")
    var status: Int?
)
