/*
 * Mirrors the paging block of a paged commission history response, as Gson reads it from JSON.
 */
package com.garnerex.retailer.feature.myearnings.dto.commisionhistory

import com.google.gson.annotations.SerializedName

/**
 * These fields have no defaults, so a key missing from the JSON is left as 0 or false.
 */
data class Pageable(
    @SerializedName("pageNumber")
    val pageNumber: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("paged")
    val paged: Boolean,
    @SerializedName("unpaged")
    val unpaged: Boolean
)
