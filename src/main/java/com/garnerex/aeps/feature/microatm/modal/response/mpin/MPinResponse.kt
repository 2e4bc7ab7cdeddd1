/*
 * Pairs Meta with token Data; the SerializedName keys repeat the property names, so renaming a
 * property leaves its JSON key unchanged.
 */
package com.garnerex.aeps.feature.microatm.modal.response.mpin

import com.garnerex.aeps.feature.microatm.modal.response.Meta
import com.google.gson.annotations.SerializedName

data class MPinResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("data")
    val data: Data,
)
