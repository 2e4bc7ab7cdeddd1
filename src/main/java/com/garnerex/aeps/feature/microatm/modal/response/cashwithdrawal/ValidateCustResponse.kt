/*
 * Pairs Meta with customer Data; @SerializedName fixes the JSON keys as meta and data.
 */
package com.garnerex.aeps.feature.microatm.modal.response.cashwithdrawal

import com.garnerex.aeps.feature.microatm.modal.response.Meta
import com.google.gson.annotations.SerializedName

data class ValidateCustResponse(
    @SerializedName("meta")val meta: Meta,
    @SerializedName("data")val data: Data
)
