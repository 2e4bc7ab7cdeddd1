/*
 * Gson model for one custom pop-up entry in the home segment reply; each annotation maps a JSON
 * key to a property, and every property is nullable with a null default, so keys missing from the
 * JSON stay null. Flags, version codes and counters arrive as strings.
 */
package com.garnerex.retailer.feature.home.task.segment

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The JSON key retryLeft is read into retriesLeft, so this property name differs from the JSON
 * key.
 */
data class HomeSegmentCustomPopUpList(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("iconUrl") var iconUrl: String ? = null,

    @SerializedName("ruleName") var ruleName: String ? = null,
    @SerializedName("headerText") var headerText: String ? = null,
    @SerializedName("subHeaderText") var subHeaderText: String ? = null,
    @SerializedName("buttonText") var buttonText: String ? = null,
    @SerializedName("bulletTextList") var bulletTextList: ArrayList<String> ? = null,
    @SerializedName("deepLink") var deepLink: String ? = null,
    @SerializedName("skippable") var skippable: String ? = null,
    @SerializedName("minAppVersionCode") var minAppVersionCode: String ? = null,
    @SerializedName("maxAppVersionCode") var maxAppVersionCode: String ? = null,
    @SerializedName("daysLeft") var daysLeft: String ? = null,
    @SerializedName("retryLeft") var retriesLeft: String ? = null,
    @SerializedName("note") var note: String ? = null
)
