/*
 * Immutable holder of app id, device info and SIM-bind id, each nullable.
 */
package com.garnerex.retailer.feature.login.dto

import com.garnerex.core.simbinding.DeviceInfo

data class ActivateDeviceDto(
    val appId: String?,
    val device: DeviceInfo?,
    val simbindId: String?
)
