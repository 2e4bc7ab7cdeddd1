/*
 * Room DAO for the key-value table: insert adds one row, and getValue finds a row by its primary
 * key, giving null when no row matches.
 */
package com.zalmevex.agilelabs.obtevio.data.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zalmevex.agilelabs.obtevio.data.persistence.entity.MitraStringEntity

@Dao
interface MitraStringDAO {

    @Insert
    fun insert(mitraStringEntity: MitraStringEntity)

    @Query("SELECT * FROM MitraStringEntity WHERE queryKey == :key")
    fun getValue(key: String): MitraStringEntity?
}
