/*
 * Sends the number under the JSON key "mobileNumber" for a SIM transfer request; it is parcelable
 * so it can be passed between screens.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.simtransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimTransferRequest(
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,
) : Parcelable
