/*
 * Turns any request object into an encrypted envelope. The object is serialized to JSON with Gson
 * and given to AES along with a fresh random UUID string. The password, salt and IV that AES
 * returns are joined into one string, which RSA then encrypts. generateRequest emits one
 * BaseResponse holding the Base64 ciphertext under "data" and the RSA result under "key", then
 * completes. The separator is read from DiskCache, so it has to be cached before any request is
 * built.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.security

import android.util.Base64
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.DiskCache
import com.zalmevex.agilelab.bossdth.sdk.data.sec2.AES
import com.zalmevex.agilelab.bossdth.sdk.data.sec2.EdCipherData
import com.zalmevex.agilelab.bossdth.sdk.data.sec2.RSA
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.google.gson.Gson
import io.reactivex.Observable
import java.util.UUID
import timber.log.Timber

class EncryptedRequestGenerator(
    private val diskCache: DiskCache, private val gson: Gson, private val aes: AES, private val rsa: RSA
) {

    fun generateRequest(request: Any): Observable<BaseResponse<HashMap<String, String>>> {
        return Observable.create { emitter ->
            val json = gson.toJson(request)
            val encryptedPayload = encryptPayload(json)
            // encryptPayload returns null on any failure, so the !! throws inside create, and the
            // emitter reports that as onError instead of emitting a value.
            val encryptedRequest = encryptedPayload!!.let {
                hashMapOf<String, String>(
                    "data" to encryptedPayload.data, "key" to encryptedPayload.key
                )
            }
            emitter.onNext(BaseResponse(encryptedRequest))
            emitter.onComplete()
        }
    }

    private fun encryptPayload(json: String): RequestData? {
        return try {
            // A new UUID on each call means that two calls with identical JSON still give AES
            // different inputs.
            val encryptedData = aes.encrypt(json, UUID.randomUUID().toString())
            val cipherString = buildCipherString(encryptedData)
            val wrapperKey = rsa.encrypt(cipherString)
            // Any exception in this block, including one from a !!, is logged and turns into a
            // null result rather than being rethrown.
            RequestData(Base64.encodeToString(encryptedData!!.cipherText, Base64.DEFAULT), wrapperKey!!)
        } catch (exception: Exception) {
            Timber.d(exception)
            null
        }
    }

    // Joins password, salt and IV using the separator stored in the cache
    private fun buildCipherString(encryptionData: EdCipherData?): String? {
        return try {
            // The cached value is itself JSON, so Gson decodes it once more to get the plain
            // separator; Base64.DEFAULT also ends each encoded part with a newline.
            val seperator = gson.fromJson(diskCache.getCachedValue("RETAILER_RTN").data as String?, String::class.java)
            encryptionData!!.password.plus(seperator)
                .plus(Base64.encodeToString(encryptionData.salt, Base64.DEFAULT))
                .plus(seperator).plus(Base64.encodeToString(encryptionData.iv, Base64.DEFAULT))
        } catch (exception: Exception) {
            Timber.d(exception)
            null
        }
    }

    companion object {
        /** The server refused the key (401): the next request is wrapped with a new key pair. */
        fun invalidatePublicKey(diskCache: DiskCache, gson: Gson) {
            // The reset goes through the RSA class itself rather than through any generator's rsa
            // field.
            RSA.invalidate()
        }
    }
}
