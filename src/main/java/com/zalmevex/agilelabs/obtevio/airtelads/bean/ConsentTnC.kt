/*
 * Describes one consent entry with name, terms and content text, bound to JSON by Gson.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON key consentRequired fills isConsentGiven.
 */
data class ConsentTnC(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("consentRequired")
    var isConsentGiven: Boolean = false,
    @SerializedName("tnc")
    var tnc: String? = null,
    @SerializedName("content")
    var content: String? = null
) : Serializable
