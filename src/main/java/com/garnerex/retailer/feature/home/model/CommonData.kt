/*
 * Describes one banner entry read by Gson from the banner list, and implements Serializable so an
 * entry can be passed on as a serialized object.
 */
package com.garnerex.retailer.feature.home.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommonData : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("priority")
    var priority: String? = null

    @SerializedName("href")
    var deepLink: String? = null

    @SerializedName("page")
    var page: String? = null

    /**
     * This field has no SerializedName, so Gson maps it by its own name, and it defaults to "N"
     * when that key is absent.
     */
    var accessKey: String = "N"

}
