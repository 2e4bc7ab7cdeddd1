/*
 * Parcelable amount entry with a selection flag, nullable amount text and a count that defaults to
 * zero.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EAVKitAmountItem(
        var isSelected : Boolean = false,
        var amount:String? = null,
        var count : Int = 0
) : Parcelable
