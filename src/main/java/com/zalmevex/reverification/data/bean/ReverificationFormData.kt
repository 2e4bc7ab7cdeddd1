/*
 * Defines the submit form data as a Parcelable class of mutable fields, plus a top-level loginId
 * taken from KycReverificationSDK state. Most fields are nullable and default to null; the two
 * roaming flags default to false instead. As a plain class without an equals override, two
 * instances are equal only when they are the same object.
 */
package com.zalmevex.reverification.data.bean

import android.os.Parcelable
import com.zalmevex.reverification.KycReverificationSDK
import kotlinx.parcelize.Parcelize

/**
 * Recomputed on each read: when appName is exactly "Mitra-App" it returns posCircleName, otherwise
 * customerLoginId; a null source gives "", so the result is never null despite the String? type.
 */
val loginId: String?
    get() =
      if(KycReverificationSDK.appName == "Mitra-App")  KycReverificationSDK.posCircleName ?: "" else KycReverificationSDK.customerLoginId ?: ""

/**
 * The customer and POS details of a re-verification form, sent as the form data of a submit.
 */
@Parcelize
class ReverificationFormData(
    var journey: String? = null,
    var kycType: String? = null,
    var msisdn: String? = null,
    var cafNumber: String? = null,
    var interactionId: String? = null,
    var agentLapuNumber: String? = null,
    var appName: String? = null,
    var appVersion: String? = null,
    var fieldAgent: String? = null,
    var fieldStore: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var lob: String? = null,
    var posAgentName: String? = null,
    var posAgentLoginId: String? = null,
    var posName: String? = null,
    var posStreetAddress: String? = null,
    var posPincode: String? = null,
    var posCode: String? = null,
    var uniquePosCode: String? = null,
    var posCircleCode: String? = null,
    var posCircleName: String? = null,
    var posOnboardingId: String? = null,
    var custCircleCode: String? = null,
    var customerType: String? = null,
    var isFn: Boolean? = null,
    var isFnT: Boolean? = null,
    var isPwd: Boolean? = null,
    var isUpcExpired: Boolean? = null,
    var alternateNumber: String? = null,
    var srNumber: String? = null,
    var simNumber: String? = null,
    var visaType: String? = null,
    var visaNumber: String? = null,
    var visaExpiry: String? = null,
    var passportNumber: String? = null,
    var passportValidTo: String? = null,
    var roaming: Boolean = false,
    var dummyRoaming: Boolean = false
) : Parcelable
