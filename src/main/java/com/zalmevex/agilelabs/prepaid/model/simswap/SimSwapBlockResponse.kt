/*
 * Holds the reply to a SIM swap block request, read from JSON by Gson and parcelable between
 * components.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field, blockedAmount included, is a nullable string that defaults to null.
 */
@Parcelize
data class SimSwapBlockResponse(
    @SerializedName("lapuTxnId")
    val lapuTxnId: String? = null,
    @SerializedName("mitraTxnId")
    val mitraTxnId: String? = null,
    @SerializedName("blockedAmount")
    val blockedAmount: String? = null,
    @SerializedName("blockedAmountMsg")
    val blockedAmountMsg: String? = null
) : Parcelable
