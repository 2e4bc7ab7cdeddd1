/*
 * Gson model for a shop-edit status reply, where the common response wrapper carries one
 * ShopDataDTO as its data.
 */
package com.garnerex.retailer.feature.shopUpdate.modal

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class ShopEditStatusDto : CommonResponseDTO<ShopEditStatusDto.ShopDataDTO>() {

    /**
     * JSON keys map through the SerializedName values, so the server's requestId lands in reqId.
     */
    data class ShopDataDTO(
        @SerializedName("requestId")
        val reqId: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("channel")
        val channel: String,
        @SerializedName("requestDate")
        val requestDate: String,
        @SerializedName("modifiedDate")
        val modifiedDate: String,
        @SerializedName("message")
        val message: String
    )

}
