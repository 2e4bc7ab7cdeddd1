/*
 * Gson-mapped response whose data payload carries the "organisation" field as a list of
 * BCAgentOrgResult entries.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class BCAjentOrganizationDTO : CommonResponseDTO<BCAjentOrganizationDTO.DataDTO>() {

    data class DataDTO(
        @SerializedName("organisation") val organizationList: ArrayList<BCAgentOrgResult>
    )
}
