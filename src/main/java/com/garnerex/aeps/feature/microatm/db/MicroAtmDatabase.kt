/*
 * Declares the Room schema used by DbManager: one table at version 2, reached through one DAO.
 */
package com.garnerex.aeps.feature.microatm.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garnerex.aeps.feature.microatm.db.dao.DeviceDetailsDao
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity

/**
 * DbManager's builder adds no migration, so raising this version stops Room from opening an
 * existing older file.
 */
@Database(entities = [DeviceDetailEntity::class], version = 2, exportSchema = false)
abstract class MicroAtmDatabase:RoomDatabase() {
    abstract fun deviceDetailDao(): DeviceDetailsDao
}
