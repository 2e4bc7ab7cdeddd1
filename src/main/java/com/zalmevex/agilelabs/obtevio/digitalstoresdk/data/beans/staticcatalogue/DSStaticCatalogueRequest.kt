/*
 * Carries the circle id sent under the JSON key circle_id, which Gson by default leaves out when
 * it is null.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DSStaticCatalogueRequest(
        @SerializedName("circle_id")
        @Expose
        var circleId: String? = null
)
