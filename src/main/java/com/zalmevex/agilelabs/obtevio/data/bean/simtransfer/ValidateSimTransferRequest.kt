/*
 * Pairs a source MSISDN with a list of serial numbers as a Gson-mapped, parcelable data class.
 * equals and hashCode are written by hand so the array compares by content, which keeps both
 * consistent when instances sit in sets or map keys.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.simtransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidateSimTransferRequest(
    @SerializedName("fromMsisdn") var fromMsisdn: String? = null,
    @SerializedName("serialNoList") var serialNoList: Array<String>? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ValidateSimTransferRequest

        if (fromMsisdn != other.fromMsisdn) return false
        // contentEquals also checks order, so ["A","B"] and ["B","A"] are not equal.
        if (serialNoList != null) {
            if (other.serialNoList == null) return false
            if (!serialNoList.contentEquals(other.serialNoList)) return false
        } else if (other.serialNoList != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromMsisdn?.hashCode() ?: 0
        result = 31 * result + (serialNoList?.contentHashCode() ?: 0)
        return result
    }
}
