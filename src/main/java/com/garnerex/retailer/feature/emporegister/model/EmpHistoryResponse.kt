/*
 * Wraps the employer history list in CommonResponseDTO, with the nested DataDTO as its payload
 * type.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class EmpHistoryResponse: CommonResponseDTO<EmpHistoryResponse.DataDTO>(){
    data class DataDTO(
        @SerializedName("employers")
        val empHistoryResult: ArrayList<EmpHistoryResult>,
    )
}
