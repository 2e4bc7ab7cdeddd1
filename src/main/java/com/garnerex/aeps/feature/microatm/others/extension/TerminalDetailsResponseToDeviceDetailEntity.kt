package com.garnerex.aeps.feature.microatm.others.extension

import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse

/**
 * Converts the [TerminalDetailResponse] into Room Database compatible [DeviceDetailEntity]
 */
fun TerminalDetailResponse.toDeviceDetailEntity(): DeviceDetailEntity {
    // The id is fixed at 1, so saving again targets the same row and the table holds one device
    // record.
    return DeviceDetailEntity(
        deviceDetailId = 1L,
        deviceName = this.data?.name,
        deviceModel = this.data?.model,
        deviceMacAddress = this.data?.macAddress,
        deviceSerialNumber = this.data?.serialNumber,
        deviceFirmwareVersion = this.data?.firmwareVersion,
        deviceIsActive = this.data?.active == true
    )
}
