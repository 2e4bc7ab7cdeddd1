/*
 * Models a print-receipt reply, where the JSON keys meta and data map to non-null Meta and print
 * Data fields.
 */
package com.garnerex.aeps.feature.microatm.modal.response.print

import com.garnerex.aeps.feature.microatm.modal.response.Meta
import com.google.gson.annotations.SerializedName

data class PrintReceiptResponse (
        @SerializedName("meta")
        val meta: Meta,
        @SerializedName("data")
        val data: Data,
    )
