/*
 * Maps each string key under the JSON "Relation" object to a package-level TransactionLimit.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.google.gson.annotations.SerializedName

data class RelationData(
    @SerializedName("Relation") val Relation: Map<String, TransactionLimit>
)
