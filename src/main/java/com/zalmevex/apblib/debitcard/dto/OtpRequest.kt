/*
 * A parcelable request body with feSessionId and a number. customerNumber is a Long here, but it
 * is written under the JSON key mobileNumber.
 */
package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpRequest(
    @SerializedName("feSessionId")
    var feSessionId: String? = null,
    @SerializedName("mobileNumber")
    var customerNumber: Long? = null
) : Parcelable
