/*
 * Binds the common response base to a nested list type holding the "languages" array.
 */
package com.garnerex.core.translateapp.selectlangauge.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class LanguageResponseDto : CommonResponseDTO<LanguageResponseDto.LanguageList>() {
    /**
     * This nested LanguageList is separate from the top-level class of the same name and is not
     * Serializable.
     */
    data class LanguageList(
        @SerializedName("languages")
        val languageList: ArrayList<LanguageData>
    )
}
