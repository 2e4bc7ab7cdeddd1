/*
 * Holds customer update fields as a Parcelable whose parcel code the Parcelize plugin generates.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only feSessionId, partnerId and custMsisdn are required; all other fields default to null, and
 * the var ones can be changed after construction.
 */
@Parcelize
data class UpdateSbaRequest(
    val lastName: String? = null,
    val agentId: String? = null,
    var address: String? = null,
    val aftNotEligibleReason: String? = null,
    val updateCustType: String? = null,
    var verificationToken: String? = null,
    var otp: String? = null,
    var aftEligible: Boolean? = null,
    val firstName: String? = null,
    var dob:String? = null,
    val pinCode: String? = null,
    val feSessionId: String,
    val partnerId: String,
    val custMsisdn: String
) : Parcelable
