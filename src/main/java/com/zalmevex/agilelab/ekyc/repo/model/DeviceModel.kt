/*
 * Mutable, Serializable record of a device's connection and identity state.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import com.zalmevex.agilelab.ekyc.utils.GlobalSetting

import java.io.Serializable

/**
 * Only isConnected is required; the others default to null or false.
 */
data class DeviceModel(
    var isConnected: Boolean,
    var device: GlobalSetting.Vendor? = null,
    var deviceModelNumber: String? = null,
    var deviceSerialNumber: String? = null,
    var isPasswordLocked: Boolean = false

) : Serializable
