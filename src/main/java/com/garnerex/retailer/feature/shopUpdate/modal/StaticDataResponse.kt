/*
 * Gson model for static content, where the common response wrapper holds StaticData and its
 * staticContents object carries the shop-address-update title, message and consent texts.
 */
package com.garnerex.retailer.feature.shopUpdate.modal

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class StaticDataResponse : CommonResponseDTO<StaticDataResponse.StaticData>() {

    data class StaticData(
        @SerializedName("staticContents")
        val staticData: DataDTO
    )

    /**
     * Each field reads a snake_case key, and consent_hindi keeps the underscore form of its key.
     */
    data class DataDTO(
        @SerializedName("shop_address_update_title")
        val title: String,
        @SerializedName("shop_address_update_message")
        val message: String,
        @SerializedName("shop_address_update_consent")
        val consent: String,
        @SerializedName("shop_address_update_consent_hindi")
        val consent_hindi: String
    )

}
