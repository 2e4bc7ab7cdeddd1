/*
 * Wraps a KYC reply: a meta result block plus eligibility and status data, both nullable.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

class CustomerKycResponseDTO(
    @SerializedName("meta")
    var meta: CustomerKycMetaData?,
    @SerializedName("data")
    var data: CustomerKycAuthData?
)
