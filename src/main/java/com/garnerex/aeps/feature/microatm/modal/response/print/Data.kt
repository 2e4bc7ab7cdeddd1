/*
 * Holds a print reply's payload, where the JSON key receipt maps onto receiptBytes.
 */
package com.garnerex.aeps.feature.microatm.modal.response.print

import com.google.gson.annotations.SerializedName

data class Data (
      @SerializedName("receipt")
      val receiptBytes: String,

    )
