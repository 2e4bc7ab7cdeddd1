/*
 * Gson model that maps the JSON keys title, type and size onto id, accountNumber and accountName.
 */
package com.garnerex.retailer.feature.myprofile.model.dto

import com.google.gson.annotations.SerializedName

data class StaticDocUploadResult(
    @SerializedName("title")
    val id: String,
    @SerializedName("type")
    var accountNumber: String,
    @SerializedName("size")
    var accountName:String)
