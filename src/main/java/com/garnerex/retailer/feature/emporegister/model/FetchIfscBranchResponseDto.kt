/*
 * Maps a branch lookup reply with a status code, error code, message text and a list of branches.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FetchIfscBranchResponseDto(
    @SerializedName("code") val code: String,
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("messageText") val messageText: String,
    @SerializedName("data") val data: ArrayList<BranchResponseDto>,
)
