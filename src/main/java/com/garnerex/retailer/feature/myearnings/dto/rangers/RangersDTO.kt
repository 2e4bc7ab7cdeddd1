/*
 * Top-level shape Gson fills: a list of Data entries plus one Meta block.
 */
package com.garnerex.retailer.feature.myearnings.dto.rangers

import com.google.gson.annotations.SerializedName

data class RangersDTO(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("meta")
    val meta: Meta
)
