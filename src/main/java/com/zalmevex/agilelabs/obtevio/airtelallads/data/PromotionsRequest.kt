/*
 * Request body for promotion calls. Every property defaults to null, which gives a no-argument
 * constructor and lets callers set only the fields a call needs. Parcelize lets the request pass
 * between Android components.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotionsRequest(
    @SerializedName("circle_id")
    var circle_id: String? = null,
    @SerializedName("retailer_phone")
    var retailer_phone: String? = null,
    @SerializedName("customer_phone")
    var customer_phone: String? = null,
    @SerializedName("promotion_name")
    var promotion_name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("actionData")
    var actionData: String? = null
):Parcelable
