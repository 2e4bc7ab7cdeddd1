/*
 * Holds the filters for a LAPU transaction-history query, which is sent as the filterQuery part of
 * LapuTransactionHistoriesRequestVO.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only lapuNumber must be given. By default, Gson leaves the other fields out of the JSON when
 * they are null.
 */
data class FilterQuery(
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("lapuNumber")
    val lapuNumber: String,
    @SerializedName("voucherState")
    val voucherState: String? = null,
): Serializable
