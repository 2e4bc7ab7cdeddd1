/*
 * Typed response extending CommonResponseDTO with Data, a payload that holds one dataGroup string.
 */
package com.zalmevex.apblib.cms.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CmsFetchResponseDto : CommonResponseDTO<CmsFetchResponseDto.Data>() {

    class Data {

        @SerializedName("dataGroup")
        var dataGroup: String? = null
    }

}
