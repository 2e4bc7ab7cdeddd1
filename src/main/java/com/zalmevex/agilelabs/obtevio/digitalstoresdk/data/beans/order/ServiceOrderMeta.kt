/*
 * Carries an order's service name, which Gson maps to and from the JSON key service_name.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceOrderMeta @JvmOverloads constructor(
        @Expose
        @SerializedName("service_name")
        var serviceName: String? = null
)
