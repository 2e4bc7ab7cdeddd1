/*
 * One promotion entry parsed by Gson, with property names that match the JSON keys one for one.
 * Every field is nullable, so a missing key leaves null instead of failing the parse.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Promotion(
    @SerializedName("consent_provided")
    var consent_provided: Boolean?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("common_content")
    var common_content: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("tnc")
    var tnc: String?,
    @SerializedName("type")
    var type: String?
):Parcelable
