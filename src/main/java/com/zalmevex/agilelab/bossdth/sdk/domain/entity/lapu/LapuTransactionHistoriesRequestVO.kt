/*
 * Combines a FilterQuery with Pagination to make one transaction-history request body.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if Pagination is also Serializable.
 */
data class LapuTransactionHistoriesRequestVO(
    @SerializedName("filterQuery")
    val filterQuery: FilterQuery,
    @SerializedName("pagination")
    val pagination: Pagination,
): Serializable
