/*
 * Response type reusing the CommonResponseDTO envelope, with its payload typed as the nested
 * DataDTO.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class OtpResponse(): CommonResponseDTO<OtpResponse.DataDTO>(){
    /**
     * Property token reads the verificationToken JSON key.
     */
    data class DataDTO(
        @SerializedName("verificationToken")val token:String,

        @SerializedName("authToken")val authToken:String
    ){

    }
}
