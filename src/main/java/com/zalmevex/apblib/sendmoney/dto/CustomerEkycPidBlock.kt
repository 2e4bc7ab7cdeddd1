/*
 * Carries one biometric capture for eKYC, nested as the pidBlock of CustomerEkycRequest: the pid
 * data with its hmac, skey, ci and pidTs, plus registered-device identity and service fields. Each
 * JSON key matches its property name.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * All fourteen properties are non-null Strings without defaults, so every value must be supplied
 * when building the block.
 */
data class CustomerEkycPidBlock (
    @SerializedName("ci")
    val ci: String,
    @SerializedName("hmac")
    val hmac: String,
    @SerializedName("pid")
    val pid: String,
    @SerializedName("pidTs")
    val pidTs: String,
    @SerializedName("registeredDeviceCode")
    val registeredDeviceCode: String,
    @SerializedName("registeredDeviceModelID")
    val registeredDeviceModelID: String,
    @SerializedName("registeredDeviceProviderCode")
    val registeredDeviceProviderCode: String,
    @SerializedName("registeredDevicePublicKeyCertificate")
    val registeredDevicePublicKeyCertificate: String,
    @SerializedName("registeredDeviceServiceID")
    val registeredDeviceServiceID: String,
    @SerializedName("registeredDeviceServiceVersion")
    val registeredDeviceServiceVersion: String,
    @SerializedName("serviceType")
    val serviceType: String,
    @SerializedName("skey")
    val skey: String,
    @SerializedName("subType")
    val subType: String,
    @SerializedName("udc")
    val udc: String
)
