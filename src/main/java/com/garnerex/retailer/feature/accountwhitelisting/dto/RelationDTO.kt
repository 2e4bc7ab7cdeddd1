/*
 * Wraps an optional Meta and an optional RelationData, so a missing JSON key leaves that property
 * null.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.google.gson.annotations.SerializedName

data class RelationDTO(
    @SerializedName("meta") val meta: Meta?,
    @SerializedName("data") val data: RelationData?
)
