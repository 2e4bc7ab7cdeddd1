/*
 * Wraps a Request and a Parameters object as the two top-level JSON members, request and
 * parameters, of an order checkout body.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either part may be left null, since both default to null.
 */
data class DSOrderCheckoutRequest(
        @SerializedName("request")
        @Expose
        var request: Request? = null,
        @SerializedName("parameters")
        @Expose
        var parameters: Parameters? = null
)
