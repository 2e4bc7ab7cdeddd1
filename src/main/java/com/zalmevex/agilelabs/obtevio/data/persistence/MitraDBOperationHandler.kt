/*
 * Builds the Room database once, when the object is first accessed, and offers a string key-value
 * store through its DAO; any exception from a DAO call makes getString return null and saveString
 * return false.
 */
package com.zalmevex.agilelabs.obtevio.data.persistence

import androidx.room.Room
import com.zalmevex.agilelabs.obtevio.data.persistence.dao.MitraStringDAO
import com.zalmevex.agilelabs.obtevio.data.persistence.entity.MitraStringEntity
import com.zalmevex.apblib.APBLibApp

object MitraDBOperationHandler {

    private var dao: MitraStringDAO?

    init {
        dao = Room.databaseBuilder(
            APBLibApp.context,
            MitraStringDB::class.java,
            MitraStringDB::class.java.name
        ).build().getStringDao()
    }

    fun getString(key: String): String? {
        try {
            return dao?.getValue(key)?.value
        } catch (exception: Exception) {

        }
        return null
    }

    fun saveString(key: String, value: String): Boolean {
        try {
            // With Room's default abort conflict strategy, saving a key that already exists
            // throws, so saveString returns false and the stored value stays unchanged.
            dao?.insert(MitraStringEntity(key,value))
            return true
        } catch (exception: Exception) {

        }
        return false
    }
}
