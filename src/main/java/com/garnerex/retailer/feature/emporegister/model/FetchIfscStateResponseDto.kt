/*
 * Adds a nullable list of strings, read from the data key, to GenericResponseDTO.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.zalmevex.apblib.dto.GenericResponseDTO
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class FetchIfscStateResponseDto(
    @SerializedName("data") val data: ArrayList<String>?,
) : GenericResponseDTO()
