/*
 * Holds a module's title and description as read from or written to JSON by Gson.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdsModuleContent(
    @SerializedName("module_title")
    var moduleTitle: String? = null,
    @SerializedName("module_description")
    var moduleDescription: String? = null
) : Serializable
