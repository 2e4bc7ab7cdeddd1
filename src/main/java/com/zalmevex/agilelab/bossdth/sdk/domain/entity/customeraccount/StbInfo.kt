/*
 * Holds set-top box warranty end dates read by Gson, each a raw nullable string with no date
 * parsing.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No defaults, so code that builds one must pass all four dates.
 */
data class StbInfo(

    @SerializedName("warrantyEndDate")
    val warrantyEndDate: String?,

    @SerializedName("setTopBoxWarrantyEndDate")
    val setTopBoxWarrantyEndDate: String?,

    @SerializedName("vcxWarrantyEndDate")
    val vcxWarrantyEndDate: String?,

    @SerializedName("extendedWarrantyEndDate")
    val extendedWarrantyEndDate: String?
) : Serializable
