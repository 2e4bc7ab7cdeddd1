/*
 * A mutable, parcelable payment option with a key, a display label and flags for enabled and
 * selected.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A new option is enabled and unselected unless set otherwise.
 */
@Parcelize
data class PaymentMode(

    var paymentModeKey: String? = null,
    var paymentModeLabel: String? = null,
    var isEnabled: Boolean? = true,
    var isSelected: Boolean? = false
) : Parcelable
