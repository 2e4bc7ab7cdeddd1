/*
 * Pairs a meta block with transaction Data under matching JSON keys.
 */
package com.garnerex.aeps.feature.microatm.modal.response.txn

import com.garnerex.aeps.feature.microatm.modal.response.Meta
import com.google.gson.annotations.SerializedName

/**
 * Unlike TerminalDetailResponse, neither part is nullable.
 */
data class TxnResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("data")
    val data: Data
)
