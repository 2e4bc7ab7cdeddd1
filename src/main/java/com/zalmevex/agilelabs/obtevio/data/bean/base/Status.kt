/*
 * Reports a response's outcome, with a code, a message and an optional ErrorResponse, all
 * parcelable.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.base

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 8)
@Parcelize
data class Status(
    @SerializedName("code") var code: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("error") var error: ErrorResponse? = null
) : Parcelable {

    /**
     * Success depends only on message matching "Success" ignoring case, so "SUCCESS" passes; code
     * and error are not checked, and a null message gives false.
     */
    fun isSuccess(): Boolean {
        return "Success".equals(message, true)
    }
}
