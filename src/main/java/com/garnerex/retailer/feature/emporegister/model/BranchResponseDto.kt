/*
 * Holds one bank branch's name and IFSC code, read from JSON by Gson.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

data class BranchResponseDto(
    @SerializedName("branchName")
    val branchName: String,
    @SerializedName("ifscCode")
    val ifscCode: String
)
