/*
 * Gson-mapped response whose data payload carries the "designation" field as a list of plain
 * strings.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class BCAjentDesignationDTO : CommonResponseDTO<BCAjentDesignationDTO.DataDTO>() {

    data class DataDTO(
        @SerializedName("designation") val designationList: ArrayList<String>
    )
}
