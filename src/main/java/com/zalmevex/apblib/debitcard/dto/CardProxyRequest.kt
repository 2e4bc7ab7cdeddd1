/*
 * Gson request body that names a card proxy number within a customer's front-end session.
 */
package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unlike AuthRequestData, customerNumber here is a String under its own key.
 */
@Parcelize
data class CardProxyRequest(

    @SerializedName("feSessionId")
    var feSessionId: String? = null,

    @SerializedName("customerNumber")
    var customerNumber: String? = null,
    @SerializedName("cardProxyNumber")

    var cardProxyNumber:String? = null,

    ):Parcelable
