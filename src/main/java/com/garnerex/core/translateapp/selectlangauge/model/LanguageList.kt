/*
 * Carries the JSON "languages" array as a mutable list of LanguageData entries.
 */
package com.garnerex.core.translateapp.selectlangauge.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanguageList(
    @SerializedName("languages")
    val languageList: ArrayList<LanguageData>
): Serializable
