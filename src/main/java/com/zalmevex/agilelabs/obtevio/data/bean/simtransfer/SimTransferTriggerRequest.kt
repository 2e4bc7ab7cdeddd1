/*
 * Carries the sender and receiver MSISDNs, an OTP and a list of serial numbers as a Gson-mapped,
 * parcelable data class. Arrays compare by reference by default, so equals and hashCode are
 * written by hand. With them, two requests holding the same serial numbers in the same order count
 * as equal.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.simtransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimTransferTriggerRequest(
    @SerializedName("fromMsisdn") var fromMsisdn: String? = null,
    @SerializedName("toMsisdn") var toMsisdn: String? = null,
    @SerializedName("otp") var otp: String? = null,
    @SerializedName("serialNoList") var serialNoList: Array<String>? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SimTransferTriggerRequest

        if (fromMsisdn != other.fromMsisdn) return false
        if (toMsisdn != other.toMsisdn) return false
        if (otp != other.otp) return false
        // Null on both sides counts as a match, but null on only one side makes the requests
        // unequal.
        if (serialNoList != null) {
            if (other.serialNoList == null) return false
            if (!serialNoList.contentEquals(other.serialNoList)) return false
        } else if (other.serialNoList != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromMsisdn?.hashCode() ?: 0
        result = 31 * result + (toMsisdn?.hashCode() ?: 0)
        result = 31 * result + (otp?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the content-based equals above, so equal
        // requests hash alike.
        result = 31 * result + (serialNoList?.contentHashCode() ?: 0)
        return result
    }
}
