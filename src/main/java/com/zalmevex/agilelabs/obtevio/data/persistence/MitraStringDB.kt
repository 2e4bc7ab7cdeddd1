/*
 * Declares the Room database, at schema version 8, with the single MitraStringEntity table, and
 * hands out its DAO through getStringDao.
 */
package com.zalmevex.agilelabs.obtevio.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zalmevex.agilelabs.obtevio.data.persistence.dao.MitraStringDAO
import com.zalmevex.agilelabs.obtevio.data.persistence.entity.MitraStringEntity

@Database(entities = [MitraStringEntity::class], version = 8)
abstract class MitraStringDB: RoomDatabase() {
    abstract fun getStringDao(): MitraStringDAO
}
