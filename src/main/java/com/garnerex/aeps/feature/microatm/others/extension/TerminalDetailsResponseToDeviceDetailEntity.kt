/*
 * Maps a terminal details server response onto a device row for the local database.
 */
package com.garnerex.aeps.feature.microatm.others.extension

import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse

/**
 * Converts the [TerminalDetailResponse] into Room Database compatible [DeviceDetailEntity]
 */
fun TerminalDetailResponse.toDeviceDetailEntity(): DeviceDetailEntity {
    // Every mapped entity carries id 1. A null data block leaves each text field null and
    // isActivated false, because only an active value of exactly true gives true.
    return DeviceDetailEntity(
        id = 1L,
        blueToothName = this.data?.name,
        modelName = this.data?.model,
        macAddress = this.data?.macAddress,
        serialNumber = this.data?.serialNumber,
        firmwareVersion = this.data?.firmwareVersion,
        isActivated = this.data?.active == true
    )
}
