/*
 * Wraps a download response as a Meta block plus FileData.
 */
package com.zalmevex.apblib.physicalproof.data

import com.google.gson.annotations.SerializedName

/**
 * Both values are read-only and nullable.
 */
data class DownloadCustomerProofResponseDto(
    @SerializedName("meta")
    val meta: Meta?,
    @SerializedName("data")
    val data: FileData?
)
