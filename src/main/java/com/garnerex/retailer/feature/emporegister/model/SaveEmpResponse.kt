/*
 * Defines the parsed payload of a save response: the shared CommonResponseDTO wrapper is typed to
 * DataDTO, whose fields Gson fills from the JSON keys named in each SerializedName.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class SaveEmpResponse : CommonResponseDTO<SaveEmpResponse.DataDTO>() {

    /**
     * Two Kotlin names differ from their JSON keys (appdate from applicationDate, empname from
     * employerName), so parsing depends on the annotations, not the property names.
     */
    data class DataDTO(

        @SerializedName("id")
        val id: String,
        @SerializedName("applicationDate")
        val appdate: String,
        @SerializedName("employerName")
        val empname: String,
        @SerializedName("mobileNumber")
        val mobileNumber: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("companyDetails")
        val companyDetails: CompanyDetailsDTO,
    )
}
