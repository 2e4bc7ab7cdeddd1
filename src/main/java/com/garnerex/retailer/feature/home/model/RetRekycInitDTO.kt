/*
 * Pairs a response meta block with a RekycInitDto payload, each read by Gson from its JSON key.
 */
package com.garnerex.retailer.feature.home.model

import com.zalmevex.apblib.dto.MetaResponseDTO
import com.google.gson.annotations.SerializedName

data class RetRekycInitDTO (
    @SerializedName("meta")
    var meta: MetaResponseDTO,
    @SerializedName("data")
    val data: RekycInitDto

    )
