/*
 * Reads the "message" field of a SIM transfer OTP reply; it stays null when the JSON lacks that
 * key.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.simtransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimTransferOTPResponse(
    @SerializedName("message")
    var message: String? = null
) : Parcelable
