/*
 * Minimal Gson request body with only a session id and customer number, both nullable strings that
 * default to null.
 */
package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CostomerMobileRequest(

    @SerializedName("feSessionId")
    var feSessionId: String? = null,
    @SerializedName("customerNumber")
    var customerNumber: String? = null
):Parcelable
