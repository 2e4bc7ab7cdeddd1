/*
 * Gson binding for a total-commissions reply: the shared response wrapper holds a DataDTO, whose
 * category distribution maps each key to a list of commission entries.
 */
package com.garnerex.retailer.feature.myearnings.dto.totalcommision

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class TotalCommisionsResponse : CommonResponseDTO<TotalCommisionsResponse.DataDTO>() {
    data class DataDTO(
        @SerializedName("commissionsList")
        val commissionsList: HashMap<String, String>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("totalCommission")
        val totalCommision: Double,
        @SerializedName("categoryDistribution")
        val categoryDistribution: CategoryDistribution
    )

    data class CategoryDistribution(
        val data: Map<String, List<CategoryCommission>>
    )

    /**
     * These fields lack SerializedName, so Gson matches JSON keys by field name, and the
     * commission stays a string.
     */
    data class CategoryCommission(
        val parentCategory: String,
        val categoryCommission: String
    )

}
