/*
 * Gson-mapped attribute value with scoring and display data; because every property has a default,
 * Kotlin generates a no-argument constructor, so fields missing from the JSON keep these defaults.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Attribute(
    @Expose
    @SerializedName("attributeValue")
    var attributeValue: String = "",

    @Expose
    @SerializedName("qrScan")
    var isQrScan: Boolean = false,

    @Expose
    @SerializedName("attributeScore")
    var attributeScore: Double = 0.0,

    @Expose
    @SerializedName("attributeThresholdScore")
    var attributeThresholdScore: Double = 0.0,

    @Expose
    @SerializedName("isEditable")
    var isEditable: Boolean = true,

    @Expose
    @SerializedName("attributeColour")
    var attributeColour: String = "#00000000"
)
