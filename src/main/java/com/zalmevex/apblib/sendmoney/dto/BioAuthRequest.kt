/*
 * Request body for a biometric check; since no field has @SerializedName, each property name is
 * also its JSON key.
 */
package com.zalmevex.apblib.sendmoney.dto

/**
 * Every field is nullable but has no default, so a caller must pass each one, even if only as
 * null.
 */
data class BioAuthRequest(
  val biometricData: String?,
    val certificateIdentifier: String?,
    val deviceDetails: DeviceDetails?,
    val aadhaarTimestamp: String?,
    val serviceCode: String?,
    val userIdentifierType: String?,
    val retailerMsisdn: String?,
    val channel: String?,
    val userIdentifier: String?,
    val retailerNo: String?,
    val hmac: String?,
    val feSessionId: String?,
    val customerId: String?,
    val biometricType: String?,
    val skey: String?,
    val aadharConsent: String?
)
