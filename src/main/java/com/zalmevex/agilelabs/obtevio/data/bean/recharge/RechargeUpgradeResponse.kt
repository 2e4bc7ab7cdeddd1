/*
 * Holds the "message" field of a recharge upgrade reply; Parcelize makes it parcelable so it can
 * travel in a Bundle.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.recharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RechargeUpgradeResponse(
    @SerializedName("message")
    var message: String? = null
) : Parcelable
