/*
 * Parcelable Gson response that maps the "flagsData" JSON object to an insertion-ordered map of
 * flag names to untyped values.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class NewRecommendationResponse(
    @Expose
    @SerializedName("flagsData")
    var flagsMap: @RawValue LinkedHashMap<String, Any>? = null
) : Parcelable
