/*
 * Holds the single message string returned when a SIM transfer is triggered, mapped by Gson and
 * parcelable.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.simtransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimTransferTriggerResponse(
    @SerializedName("message") var message: String? = null
) : Parcelable
