/*
 * Holds a client-credentials request body; each @SerializedName repeats its property name, so JSON
 * keys stay fixed even if properties are renamed.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class ClientCredentialsRequest(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("clientSecret")
    val clientSecret: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("scope")
    val scope: Scope

) {

}
