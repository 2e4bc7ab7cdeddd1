/*
 * Carries one promotion's display text, SMS and WhatsApp message bodies, image and logo references
 * and commission, bound to JSON keys by Gson.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null, and commission stays text.
 */
data class AdsPromotionContent(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("sms_content")
    var smsContent: String? = null,
    @SerializedName("whatsapp_content")
    var whatsappContent: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("logo_url")
    var logoUrl: String? = null,
    @SerializedName("commission")
    var commission: String? = null
): Serializable
