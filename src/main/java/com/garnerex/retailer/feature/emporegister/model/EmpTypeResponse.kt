/*
 * Carries the choices for employer registration inside CommonResponseDTO: account configuration,
 * employer types, natures of business and a description.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class EmpTypeResponse: CommonResponseDTO<EmpTypeResponse.DataDTO>() {
    data class DataDTO(

        @SerializedName("accountConfig")
        val accountConfig: AccountConfig,

        @SerializedName("employerType")
        val employeetypes: ArrayList<String>,

        @SerializedName("natureOfBusiness")
        val natureOfBusiness: ArrayList<String>,

        @SerializedName("description")
        val description: String
    )
}
