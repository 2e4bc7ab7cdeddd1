/*
 * Parcelable holder for the four strings of an eligibility check; Parcelize generates the parcel
 * code.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckSurakshaEligibilityRequest(
    var customerId: String,
    var feSessionId: String,
    var channel: String,
    var appVersion: String
):
    Parcelable
