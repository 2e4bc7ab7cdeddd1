/*
 * Holds the transaction id, order id and Paymode configs returned for a created recharge order,
 * with equality and hashing based on the array's contents.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateRechargeOrderResponse(
    @SerializedName(value = "txnId")
    val txnId: String? = null,
    @SerializedName(value = "orderId")
    val orderId : String? = null,
    @SerializedName(value = "configs")
    val configs: Array<Paymode>? = null

): Parcelable {
    /**
     * A data class would compare the configs arrays by reference, so equality is written out to
     * compare them element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateRechargeOrderResponse

        if (txnId != other.txnId) return false
        if (orderId != other.orderId) return false
        // Two null arrays match and a null never matches a non-null array. Otherwise contentEquals
        // needs equal length and equal elements in the same order.
        if (configs != null) {
            if (other.configs == null) return false
            if (!configs.contentEquals(other.configs)) return false
        } else if (other.configs != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = txnId?.hashCode() ?: 0
        result = 31 * result + (orderId?.hashCode() ?: 0)
        // contentHashCode keeps hashing consistent with the content-based equals, so equal
        // responses get equal hash codes.
        result = 31 * result + (configs?.contentHashCode() ?: 0)
        return result
    }

}
