/*
 * Holds an optional session token, customer number and biometric payload that Gson serializes, and
 * it can be passed between Android components as a Parcelable.
 */
package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * customerNumber is a Long sent under the JSON key mobileNumber.
 */
@Parcelize
data class AuthRequestData(
    @SerializedName("feSessionId")
    var feSessionId: String? = null,
    @SerializedName("mobileNumber")
    var customerNumber: Long? = null,
    @SerializedName("sessionToken")
    var sessionToken: String? = null,
    @SerializedName("bioMetricData")
    var bioMetricData: String? = null,
    @SerializedName("biometricType")
    var biometricType: String? = null
):Parcelable
