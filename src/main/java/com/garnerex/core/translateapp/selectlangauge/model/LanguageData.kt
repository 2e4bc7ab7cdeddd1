/*
 * Holds one language entry as a title and subtitle pair, read by Gson from same-named JSON keys.
 */
package com.garnerex.core.translateapp.selectlangauge.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanguageData(
    @SerializedName("languageTitle")
    val languageTitle: String,
    @SerializedName("languageSubtitle")
    val languageSubtitle: String
) : Serializable
