/*
 * Maps the "status" and "message" fields of a SIM transfer reply; either one stays null when the
 * JSON omits it.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.simtransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimTransferResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("message")
    var message: String? = null
) : Parcelable
