/*
 * Typed subscription-detail response whose payload holds a category name and an auto-renew flag.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class SubscriptionDetailResponse : CommonResponseDTO<SubscriptionDetailResponse.DataDTO>() {

    /**
     * Every field has a default, so an absent key leaves "" or false, while an explicit JSON null
     * still gives null.
     */
    data class DataDTO(
        @SerializedName("category")
        val category: String? = "",
        @SerializedName("autoRenew")
        val autoRenew: Boolean? = false
    )
}
