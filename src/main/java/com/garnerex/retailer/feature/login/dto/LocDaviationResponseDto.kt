/*
 * Gson maps the "meta" JSON object into this single field.
 */
package com.garnerex.retailer.feature.login.dto

import com.zalmevex.apblib.dto.MetaResponseDTO
import com.google.gson.annotations.SerializedName

data class LocDaviationResponseDto(

    @SerializedName("meta")
    var meta: MetaResponseDTO
)
