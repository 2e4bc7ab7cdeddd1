/*
 * Response holding a status code, error code, message text and a list of strings under the data
 * key.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class IfscStateResponseDto(
    @SerializedName("code") val code:String,
    @SerializedName("errorCode")val errorCode:String,
    @SerializedName("messageText")val messageText:String,
    @SerializedName("data")val data:ArrayList<String>

)
