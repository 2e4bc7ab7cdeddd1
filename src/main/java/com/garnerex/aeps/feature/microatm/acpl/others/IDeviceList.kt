package com.garnerex.aeps.feature.microatm.acpl.others

//Callback receiving the details of a found device
interface IDeviceList {
    /**
     * Called once for each device found during a scan.
     */
    fun deviceData(deviceInfoModal: DeviceInfoModal)
}
