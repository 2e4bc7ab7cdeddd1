/*
 * Wraps a response whose data section carries a single fileRequestId string, mapped by Gson from
 * that key.
 */
package com.garnerex.retailer.feature.myprofile.model.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class UploadFileResponse : CommonResponseDTO<UploadFileResponse.DataDTO>() {


    data class DataDTO(
        @SerializedName("fileRequestId")
        val fileRequestId: String
    )

}
