/*
 * Gson response holding the Request entries under the "request" key, starting as an empty list.
 */
package com.garnerex.retailer.feature.soa.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ViewSoaResponseDto(
    @SerializedName("request")
    var request: ArrayList<Request> = arrayListOf()
) : CommonResponseDTO<ViewSoaResponseDto>()
