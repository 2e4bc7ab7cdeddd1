/*
 * Room database at schema version 1 that holds only the StringEntity table; getStringDao supplies
 * the DAO that DiskCacheImpl reads and writes through.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.persistence.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.dao.StringDao
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.entity.StringEntity

@Database(entities = [StringEntity::class], version = 1)
abstract class StringDB : RoomDatabase() {
    abstract fun getStringDao(): StringDao
}
