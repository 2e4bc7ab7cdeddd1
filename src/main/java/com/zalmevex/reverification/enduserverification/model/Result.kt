/*
 * Gson model: attributes maps keys to Attribute values, extraAttributes keeps untyped extras;
 * @Expose fields stay null when absent.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.HashMap

 data class Result(
    @Expose
    @SerializedName("attributes")
    var attributes: HashMap<String, Attribute>? = null,
    @Expose
    @SerializedName("extraAttributes")
    var extraAttributes: HashMap<String, Any>? = null
)
