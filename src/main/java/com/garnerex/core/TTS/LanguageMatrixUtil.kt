/*
 * Maps language names and Indian state names to short language codes used for translation and
 * speech, with Hindi as the fallback.
 */
package com.garnerex.core.TTS

object LanguageMatrixUtil {

    /**
     * The map is public and mutable, so callers can add entries at runtime. Several keys share a
     * code: "Hindi" and "Delhi" both give "hi".
     */
    val langauge_matrix= mutableMapOf<String,String>()

    init {
        langauge_matrix["English"]="en"
        langauge_matrix["Hindi"]="hi"
        langauge_matrix["Karnataka"]="kn"
        langauge_matrix["Maharashtra"]="mr"
        langauge_matrix["Delhi"]="hi"
        langauge_matrix["Andhra Pradesh"]="te"
        langauge_matrix["Telangana"]="te"
        langauge_matrix["Gujarat"]="gu"
        langauge_matrix["Tamil Nadu"]="ta"
        langauge_matrix["Kerala"]="ml"
        langauge_matrix["West Bengal"]="bn"
        langauge_matrix["Goa"]="gom"
        langauge_matrix["Assam"]="as"
        langauge_matrix["Odisha"]="or"
    }

    fun getLanguageForTransaltion(languageKey:String): String {
        // Lookups are exact and case-sensitive. For example, "Punjab" and "english" both return
        // "hi".
        if(langauge_matrix[languageKey]==null){
            return "hi"
        }
        return langauge_matrix[languageKey]!!
    }
}
