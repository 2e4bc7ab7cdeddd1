/*
 * Device lookups from the local database, plus the terminal details fetch inherited from
 * TerminalDetailsRepo.
 */
package com.garnerex.aeps.feature.microatm.repository.devicelist

import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity

interface DeviceListRepo : TerminalDetailsRepo{

    suspend fun getAllDeviceFromDB(): List<DeviceDetailEntity>
    suspend fun getDeviceDetails(serisNo: String): List<DeviceDetailEntity>
    /**
     * Not suspending, so it runs on the caller's thread.
     */
    fun getDevicesList(): List<DeviceDetailEntity>

}
