/*
 * Holds the SIM-binding request fields in one data class; every property is nullable, so any field
 * may be left unset.
 */
package com.garnerex.retailer.feature.login.dto

import com.garnerex.core.simbinding.DeviceInfo

data class SimBindDto(
    val ver:String?,
    val feSessionId:String?,
    val channel:String?,
    val appVersion:String?,
    val deviceId:String?,
    val appId: String?,
    val device: DeviceInfo?,
    val smsToken: String?,
    val osApiVersion: String?,
    val languageId:String?,
    val usecase:String?,
    val deviceBindStartTime:String?
)
