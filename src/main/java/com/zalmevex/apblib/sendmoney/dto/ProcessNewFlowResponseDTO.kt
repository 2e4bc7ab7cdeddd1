/*
 * Pairs a Meta and a Data object, read from the JSON keys meta and data.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class ProcessNewFlowResponseDTO(
    @SerializedName("meta") val meta: Meta,
    @SerializedName("data") val data: Data
)
