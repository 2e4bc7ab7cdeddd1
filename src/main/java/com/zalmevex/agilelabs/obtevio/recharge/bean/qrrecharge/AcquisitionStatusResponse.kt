/*
 * Gson-mapped, Parcelable response carrying an action, status texts and an optional nested poll
 * strategy. Every field defaults to null, so a JSON key that is absent leaves its field null.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.zalmevex.reverification.extensionfun.isNotBlank
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, including for the nested AcquisitionStatusPollStrategy,
 * which is itself Parcelable.
 */
@Parcelize
data class AcquisitionStatusResponse(
    @SerializedName(value = "action") val action: String? = null,
    @SerializedName(value = "message") val message: String? = null,
    @SerializedName(value = "orderStatus") val orderStatus: String? = null,
    @SerializedName(value = "acquisitionStatusPollStrategy") val acquisitionStatusPollStrategy: AcquisitionStatusPollStrategy? = null,
    @SerializedName(value = "timeoutMessage") val timeoutMessage: String? = null,
) : Parcelable {
    /**
     * Returns message only when isNotBlank accepts it, otherwise null, so callers can fall back with a
     * single null check.
     */
    fun getMessageText(): String? = if (isNotBlank(message)) message else null
    /**
     * Same filter as getMessageText, applied to timeoutMessage.
     */
    fun getTimeoutMessageText(): String? = if (isNotBlank(timeoutMessage)) timeoutMessage else null
}
