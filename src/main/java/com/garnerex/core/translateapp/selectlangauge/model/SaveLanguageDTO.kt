/*
 * Envelope for a save reply: a shared "meta" block plus a plain string under "data", read by Gson.
 */
package com.garnerex.core.translateapp.selectlangauge.model

import com.zalmevex.apblib.dto.MetaResponseDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveLanguageDTO(
    @SerializedName("meta")
    var meta: MetaResponseDTO,
    @SerializedName("data")
    var data: String
): Serializable
