/*
 * A read-only, parcelable payment option key and label, which Gson reads from JSON keys of the
 * same names.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields stay null when absent.
 */
@Parcelize
data class Paymode(
    @SerializedName("paymentModeKey") val paymentModeKey: String? = null,
    @SerializedName("paymentModeLabel") val paymentModeLabel: String? = null
) : Parcelable
