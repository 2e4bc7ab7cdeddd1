/*
 * Immutable record of seven nullable strings describing a registered device and its service.
 */
package com.zalmevex.agilelab.ekyc.repo.model

/**
 * Callers must null-check every field before use.
 */
data class DeviceMeta(
    val registeredDeviceProviderCode: String?,
    val registeredDeviceServiceID: String?,
    val registeredDeviceServiceVersion: String?,
    val registeredDeviceCode: String?,
    val registeredDevicePublicKeyCertificate: String?,
    val uniqueDeviceCode: String?,
    val registeredDeviceModelID: String?
)
