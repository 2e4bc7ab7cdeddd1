/*
 * Holds four nullable strings, each mapped by Gson to the JSON key named in its @SerializedName
 * annotation; any field left unset defaults to null.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Parameters(
    @Expose @SerializedName("customerMsisdn") var customerMsisdn: String?=null,
    @Expose @SerializedName("retailerMsisdn") var retailerMsisdn: String?=null,
    @Expose @SerializedName("circleId") var circleId: String?=null,
    @Expose @SerializedName("interactionId") var interactionId: String?=null
)
