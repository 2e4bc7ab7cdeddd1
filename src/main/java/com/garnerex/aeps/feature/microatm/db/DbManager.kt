/*
 * Keeps one Room database for the device table and hands out both the database and its DAO.
 */
package com.garnerex.aeps.feature.microatm.db

import com.zalmevex.apblib.APBLibApp
import com.garnerex.aeps.feature.microatm.db.dao.DeviceDetailsDao
import androidx.room.Room

object DbManager {
    /**
     * Built once, on first access to the object, so APBLibApp.context must already be usable by
     * then.
     */
    private val appDatabase:MicroAtmDatabase = Room.databaseBuilder(
        APBLibApp.context ,
        MicroAtmDatabase::class.java,
        "microatm.db"
    ).build()

    val deviceDetailsDao: DeviceDetailsDao
        get() = appDatabase.deviceDetailDao()

    val microAtmDb :MicroAtmDatabase
        get()= appDatabase
}
