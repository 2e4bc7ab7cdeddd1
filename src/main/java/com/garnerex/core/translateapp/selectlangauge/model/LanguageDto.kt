/*
 * Envelope for a language reply: a shared "meta" block plus the language list under "data", parsed
 * by Gson.
 */
package com.garnerex.core.translateapp.selectlangauge.model

import com.zalmevex.apblib.dto.MetaResponseDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanguageDto(
    @SerializedName("meta")
    var meta: MetaResponseDTO,
    @SerializedName("data")
    var data: LanguageList
): Serializable
