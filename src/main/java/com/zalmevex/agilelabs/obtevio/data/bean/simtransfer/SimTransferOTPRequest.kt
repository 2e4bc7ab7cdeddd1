/*
 * Wraps the destination number, serialized under the JSON key "toMsisdn", for a SIM transfer OTP
 * request; it defaults to null.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.simtransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimTransferOTPRequest(
    @SerializedName("toMsisdn")
    var toMsisdn: String? = null
) : Parcelable
