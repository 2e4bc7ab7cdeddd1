/*
 * Holds a Gson-mapped category and its string-to-string flags; either may be null when missing.
 */
package com.zalmevex.agilelabs.obtevio.home.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

data class RetailerFlagsProfile(
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("flags")
    val flags: HashMap<String, String>? = null) : Serializable
