/*
 * Gson model of the product list reply, with a list of products under its data. Serializable lets
 * it travel in Bundles.
 */
package com.zalmevex.apblib.vehicleinsurance.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class CHCProductResponseDto : CommonResponseDTO<CHCProductResponseDto.DataDTO>() {
    data class DataDTO(
        @SerializedName("trainingList") var partnerItemArrayList: ArrayList<ProductItem>? = null
    ) : Serializable

    /**
     * One product row. Gson reads productName into name and productKey into code. trainingFlag is
     * compared with "Y" and "N" by the list fragment to choose between the list, a training dialog
     * and the web view.
     */
    class ProductItem : Serializable {
        @SerializedName("logo")
        var logo: String? = null

        @SerializedName("productName")
        var name: String? = null

        @SerializedName("productKey")
        var code: String? = null

        @SerializedName("trainingFlag")
        var trainingFlag: String? = null

        @SerializedName("trainingUrl")
        var trainingUrl: String? = null
    }
}
