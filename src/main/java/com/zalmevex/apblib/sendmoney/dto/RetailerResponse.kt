/*
 * Carries six nullable string fields that are read from JSON by Gson and passed between Android
 * components as a Parcelable, with @Parcelize generating the parcel code.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property is a var that defaults to null, so an instance can be built with no arguments and
 * filled in field by field.
 */
@Parcelize
data class RetailerResponse(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("currentUrl")
    var currentUrl: String? = null,
    @SerializedName("newUrl")
    var newUrl: String? = null,
    @SerializedName("actionKey")
    var actionKey: String? = null,
    @SerializedName("baseUrlCurrent")
    var baseUrlCurrent: String? = null,
    @SerializedName("baseUrlNew")
    var baseUrlNew: String? = null
) : Parcelable
