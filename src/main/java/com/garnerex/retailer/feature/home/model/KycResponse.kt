/*
 * A plain Gson model for a KYC application record, in which every field is nullable and stays null
 * when its key is absent.
 */
package com.garnerex.retailer.feature.home.model

import com.google.gson.annotations.SerializedName

class KycResponse {

    @SerializedName("appState")
    var appState: String? = null

    @SerializedName("appId")
    var appId: String? = null

    @SerializedName("mobileNumber")
    var mobileNumber: String? = null

    @SerializedName("creChannel")
    var creChannel: String? = null

    @SerializedName("modiChannel")
    var modiChannel: String? = null

    /**
     * Because this is a nullable Boolean, a missing key gives null rather than false.
     */
    @SerializedName("toContinue")
    var toContinue: Boolean? = null

    /**
     * This is typed as a string, so it must be converted before it is used as a number.
     */
    @SerializedName("initiateRekycCount")
    var initiateRekycCount: String? = null

}
