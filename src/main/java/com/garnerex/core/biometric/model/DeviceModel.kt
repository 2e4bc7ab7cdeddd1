/*
 * Records whether a device is connected, along with its optional vendor, model number and serial
 * number.
 */
package com.garnerex.core.biometric.model

import com.garnerex.core.biometric.utils.GlobalSetting
import java.io.Serializable

data class DeviceModel(
        var isConnected: Boolean,
        var device: GlobalSetting.Vendor? = null,
        var deviceModelNumber: String? = null,
        var deviceSerialNumber: String? = null
) : Serializable
