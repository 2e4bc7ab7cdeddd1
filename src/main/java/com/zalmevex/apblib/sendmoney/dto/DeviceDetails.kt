/*
 * Groups registered-device details as nullable strings, any of which may be absent; unlike its
 * sibling DTOs, it has no SerializedName annotations.
 */
package com.zalmevex.apblib.sendmoney.dto

data class DeviceDetails(
        val uniqueDeviceCode: String?,
        val registeredDeviceProviderCode: String?,
        val registeredDeviceServiceID: String?,
        val registeredDeviceModelID: String?,
        val registeredDeviceServiceVersion: String?,
        val registeredDevicePublicKeyCertificate: String?,
        val registeredDeviceCode: String?
)
