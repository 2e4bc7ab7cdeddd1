/*
 * Gson response wrapper whose data payload, typed through CommonResponseDTO, holds an employerId
 * and a list of AddAccountDTO accounts.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class AddAccountResponse : CommonResponseDTO<AddAccountResponse.DataDTO>() {

    data class DataDTO (
        @SerializedName("employerId")
        val empId : String,
        @SerializedName("accounts")
        val accounts : ArrayList<AddAccountDTO>,
    )
}
