/*
 * Holds a KYC reply's meta block: the result code, description and numeric status, each of which
 * may be null.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class CustomerKycMetaData(
    @SerializedName("code")
    var code: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("status")
    var status: Int?
)
