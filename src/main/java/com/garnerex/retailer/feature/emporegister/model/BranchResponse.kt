/*
 * A branch name and its IFSC code, read by Gson from branchName and ifscCode.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

data class BranchResponse(

    @SerializedName("branchName")
    val branchName : String,
    @SerializedName("ifscCode")
    val ifscCode: String

)
