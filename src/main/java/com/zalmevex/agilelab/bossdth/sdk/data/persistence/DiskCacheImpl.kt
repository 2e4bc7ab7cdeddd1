/*
 * Stores values in a Room table as JSON text. Both the key and the value pass through
 * desEncrpytion before they are written, and the value is reversed again on read. Every method
 * wraps its work in try/catch, logs any failure with Timber and returns it as an ERROR
 * BaseResponse rather than throwing.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.persistence

import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.StringDB
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.dao.StringDao
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.entity.StringEntity
import com.zalmevex.agilelab.bossdth.sdk.data.security.DESEncrpytion
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.google.gson.Gson
import timber.log.Timber

internal class DiskCacheImpl(
    private val stringDB: StringDB,
    private val gson: Gson,
    private val desEncrpytion: DESEncrpytion
) :
    DiskCache {
    /**
     * Fetched once at construction; reads and writes go through this DAO, while clearCache works
     * on the database directly.
     */
    private val stringDao: StringDao = stringDB.getStringDao()

    /**
     * A hit needs encode to give the same output for this key as it did in putCachedValue. A null
     * encode result throws at the !! and comes back as ERROR with the exception message.
     */
    override fun getCachedValue(key: String): BaseResponse<Any?> {
        val baseResponse = BaseResponse<Any?>()
        try {
            // Keys are stored encrypted, so the lookup uses the encrypted key
            val encodedKey = desEncrpytion.encode(key)!!

            val entity: StringEntity? = stringDao.getValue(encodedKey)
            // A missing row is reported as ERROR with a fixed message, so the status alone does
            // not tell a miss apart from a failure.
            if (entity == null) {
                baseResponse.responseStatus = ApiResponseStatus.ERROR
                baseResponse.message = "No data found!"
            } else {
                // data holds the decoded JSON text written by putCachedValue, not the object that
                // was passed in; it is not parsed back here.
                val decodedValue = desEncrpytion.decode(entity.value)
                baseResponse.responseStatus = ApiResponseStatus.SUCCESS
                baseResponse.data = decodedValue
            }
        } catch (e: Exception) {
            Timber.e(e)
            baseResponse.responseStatus = ApiResponseStatus.ERROR
            baseResponse.message = e.message
        }

        return baseResponse
    }

    override fun clearCache(): BaseResponse<Any?> {
        val baseResponse = BaseResponse<Any?>()
        try {
            // Room's clearAllTables empties every table and throws when called on the main thread;
            // that exception ends up in the catch below.
            stringDB.clearAllTables()
            baseResponse.responseStatus = ApiResponseStatus.SUCCESS
            baseResponse.message = "Database cleared!"
            baseResponse.data = true
        } catch (t: Exception) {
            Timber.e(t)
            baseResponse.message = t.message
            baseResponse.responseStatus = ApiResponseStatus.ERROR
        }
        return baseResponse
    }

    override fun putCachedValue(key: String, value: Any): BaseResponse<Any?> {
        val baseResponse = BaseResponse<Any?>()
        try {
            val encodedKey = desEncrpytion.encode(key)
            // The value is serialized with Gson first, so any object can be stored; for example, a
            // list of 1 and 2 is kept as the encoded form of the text [1,2].
            val encodedValue = desEncrpytion.encode(gson.toJson(value))
            // Because the DAO uses the REPLACE conflict strategy, a second put for the same
            // encoded key overwrites the earlier row.
            stringDao.insert(StringEntity(encodedKey!!, encodedValue!!))
            baseResponse.responseStatus = ApiResponseStatus.SUCCESS

        } catch (e: Exception) {
            Timber.e(e)
            baseResponse.responseStatus = ApiResponseStatus.ERROR
            baseResponse.message = e.message
        }

        return baseResponse
    }
}
