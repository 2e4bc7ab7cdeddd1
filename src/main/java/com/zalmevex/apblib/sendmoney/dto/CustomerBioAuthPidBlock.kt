/*
 * Groups capture and registered-device values as non-null strings, carried as the pidBlock of
 * CustomerBioAuthRequest.
 */
package com.zalmevex.apblib.sendmoney.dto

data class CustomerBioAuthPidBlock(

    val biometricType: String,
    val ci: String,
    val hmac: String,
    val pid: String,
    val pidTs: String,
    val registeredDeviceCode: String,
    val registeredDeviceModelID: String,
    val registeredDeviceProviderCode: String,
    val registeredDevicePublicKeyCertificate: String,
    val registeredDeviceServiceID: String,
    val registeredDeviceServiceVersion: String,
    val serviceType: String,
    val skey: String,
    val subType: String,
    val udc: String
)
