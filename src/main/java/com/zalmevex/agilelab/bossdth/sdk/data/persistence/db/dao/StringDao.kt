/*
 * Room DAO for the StringEntity table. insert replaces any row with the same queryKey, and
 * getValue returns the matching row, or null when there is none.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.entity.StringEntity

@Dao
interface StringDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StringEntity?)

    @Query("SELECT * FROM StringEntity WHERE queryKey = :key")
    fun getValue(key: String?): StringEntity?
}
