/*
 * Runs SQL on the deviceDetails table: insert or update a row, read by MAC or all rows, or clear
 * it. Calls block, and the builder does not allow main-thread queries.
 */
package com.garnerex.aeps.feature.microatm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity

@Dao
interface DeviceDetailsDao {
    /**
     * An insert with an id already present replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(deviceDetailsEntity: DeviceDetailEntity)

    /**
     * Matches rows by id; if none matches, nothing changes.
     */
    @Update
    fun update(deviceDetailsEntity: DeviceDetailEntity)

    /**
     * The devices saved under the reader's Bluetooth address (callers pass the paired MAC).
     */
    @Query("SELECT * FROM deviceDetails WHERE macAddress = :key")
    fun getDeviceDetailsEntity(key: String): List<DeviceDetailEntity>



    @Query("SELECT * from deviceDetails")
    fun getAll(): List<DeviceDetailEntity>

    /**
     * Removes every row but keeps the table.
     */
    @Query("DELETE FROM deviceDetails")
    fun nukeTable()
}
