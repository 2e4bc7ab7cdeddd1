/*
 * Holds one request's values as a Kotlin data class, so equality, hashing, copy and toString are
 * generated from all constructor properties.
 */
package com.zalmevex.agilelab.ekyc.repo.model

/**
 * Only interactionId, language and deviceMeta must be non-null; the last seven properties default
 * to null and may be omitted, and every var can be changed after construction.
 */
data class EkycRequestData(
    val interactionId: String,
    var language: String,
    val uid: String?,
    val type: String?,
    val lob: String?,
    val userIdentifierType: String?,
    val residentConsent: String?,
    val terminalId: String?,
    val subAua: String?,
    val timestamp: String?,
    val pidBlock: String?,
    val Hmac: String?,
    val skey: String?,
    val certificateIdentifier: String?,
    val deviceMeta: DeviceMeta,
    val uses: Uses?,
    var posOnboardingId: String?,
    var deviceName: String? = null,
    var deviceModel: String? = null,
    var deviceSerialNumber: String? = null,
    var appName: String? = null,
    var posName: String? = null,
    var posAddress: String? = null,
    var requesterNumber: String? = null
)
