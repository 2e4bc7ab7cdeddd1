/*
 * Serializable request body that Gson writes as filterQuery and pagination objects, pairing a lapu
 * filter with page settings; both must be non-null at construction.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.FilterQuery
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.Pagination
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AvailableAvPinRequest(
    @SerializedName("filterQuery")
    val filterQuery: FilterQuery,
    @SerializedName("pagination")
    val pagination: Pagination
) : Serializable
