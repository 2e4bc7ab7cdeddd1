/*
 * Carries nullable string fields that Gson reads from and writes to JSON, each under the key named
 * in its @SerializedName annotation.
 */
package com.garnerex.aeps.feature.microatm.modal.request.biometric

import com.google.gson.annotations.SerializedName

/**
 * Property sskey maps to the JSON key "skey", while every other property uses its own name as its
 * key. Each field is nullable, so a key missing from the JSON leaves that property null. As a data
 * class, it gets value-based equality and copy().
 */
data class PidBlock(
    @SerializedName("ci")
    val ci: String?,
    @SerializedName("hmac")
    val hmac: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("pidTs")
    val pidTs: String?,
    @SerializedName("registeredDeviceCode")
    val registeredDeviceCode: String?,
    @SerializedName("registeredDeviceModelID")
    val registeredDeviceModelID: String?,
    @SerializedName("registeredDeviceProviderCode")
    val registeredDeviceProviderCode: String?,
    @SerializedName("registeredDevicePublicKeyCertificate")
    val registeredDevicePublicKeyCertificate: String?,
    @SerializedName("registeredDeviceServiceID")
    val registeredDeviceServiceID: String?,
    @SerializedName("registeredDeviceServiceVersion")
    val registeredDeviceServiceVersion: String?,
    @SerializedName("serviceType")
    val serviceType: String?,
    @SerializedName("skey")
    val sskey: String?,
    @SerializedName("subType") val subType: String?,
    @SerializedName("biometricType")
    val biometricType: String?,
    @SerializedName("udc")
    val udc: String?
)
