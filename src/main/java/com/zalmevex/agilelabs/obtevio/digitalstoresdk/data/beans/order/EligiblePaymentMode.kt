/*
 * Holds one payment mode id from JSON; modeId is null if the key is missing.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EligiblePaymentMode(
    @SerializedName("modeId")
    @Expose
    var modeId: String? = null
)
