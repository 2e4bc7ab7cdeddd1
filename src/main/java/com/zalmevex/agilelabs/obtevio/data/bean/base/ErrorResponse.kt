/*
 * Describes an error carried inside Status: a code, a description and optional string parameters,
 * all nullable and parcelable.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.base

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

import java.util.HashMap

import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 8)
@Parcelize
data class ErrorResponse(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("desc")
    var description: String? = null,

    @SerializedName("params")
    var params: HashMap<String, String>? = null
) : Parcelable
