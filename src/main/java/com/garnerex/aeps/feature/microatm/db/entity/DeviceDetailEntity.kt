/*
 * One saved device per row; every column except id and the activation flag may be null.
 */
package com.garnerex.aeps.feature.microatm.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "deviceDetails")
data class DeviceDetailEntity(
    @PrimaryKey val id: Long,
    var blueToothName: String? = null,
    var modelName: String? = null,
    var macAddress: String? = null,
    var serialNumber: String? = null,
    var firmwareVersion: String? = null,
    var isActivated: Boolean = false
)
