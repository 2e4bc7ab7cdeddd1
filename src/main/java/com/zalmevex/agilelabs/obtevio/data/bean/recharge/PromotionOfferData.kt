/*
 * Carries one promotion offer, filled from JSON by Gson and passed between Android screens as a
 * Parcelable.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.recharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so absent JSON keys stay null; whatsAppContent reads the key
 * "whatsappContent".
 */
@Parcelize
data class PromotionOfferData(

    @SerializedName("title")
    var title: String? = null,


    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("desc_2")
    var desc_2: String? = null,

    @SerializedName("iconUrl")
    var iconUrl: String? = null,

    @SerializedName("key")
    var key: String? = null,

    @SerializedName("whatsappContent")
    var whatsAppContent: String? = null,


    var customerMobileNumber: String? = null


) : Parcelable
