/*
 * Gson model for a fulfilment reply whose data block carries use-case rows, extra HTML text and an
 * image address.
 */
package com.zalmevex.apblib.pmsby.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CommonFulfillmentResponseDto : CommonResponseDTO<CommonFulfillmentResponseDto.DataBeans>() {
    class DataBeans {
        /**
         * useCaseDetails : list of displayText/value pairs
         * additionalDetails : HTML text
         * imgUrl : image address
         */
        @SerializedName("useCaseDetails")
        var content: List<ContentBean>? = null

        @SerializedName("additionalDetails")
        var additionalDetails: String? = null

        @SerializedName("imgUrl")
        var imgUrl: String? = null

        class ContentBean (
            /**
             * displayText : Product Cost
             * value : 399
             */
            @SerializedName("displayText")
            var field: String,
            @SerializedName("value")
            var value: String,
            )
    }
}
