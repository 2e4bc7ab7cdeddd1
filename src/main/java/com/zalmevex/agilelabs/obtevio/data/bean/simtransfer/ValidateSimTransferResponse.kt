/*
 * Holds a response message and the array of valid SIM inventory entries, read by Gson and
 * parcelable. The overridden equals and hashCode compare that array element by element rather than
 * by reference.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.simtransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidateSimTransferResponse(
    @SerializedName("message") var message: String? = null,
    @SerializedName("validSimInventory") var validSimInventory: Array<String>? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ValidateSimTransferResponse

        if (message != other.message) return false
        if (validSimInventory != null) {
            if (other.validSimInventory == null) return false
            if (!validSimInventory.contentEquals(other.validSimInventory)) return false
        } else if (other.validSimInventory != null) return false

        return true
    }

    /**
     * The hash starts from message (0 when null), then becomes 31 * result plus the array's
     * content hash (0 when null), covering the same fields equals checks.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (validSimInventory?.contentHashCode() ?: 0)
        return result
    }
}
