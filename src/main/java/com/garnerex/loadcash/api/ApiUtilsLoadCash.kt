/*
 * Builds the encrypted body for load-cash requests: the payload is AES-GCM encrypted, the key and
 * IV are sent as JSON encrypted with RSA using the public key from the app assets, and both
 * ciphertexts are encoded together as a data and key map. Any failure surfaces as
 * EncryptionException.
 */
package com.garnerex.loadcash.api

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.EncryptionException
import com.zalmevex.apblib.security.EncryptionRSA
import com.garnerex.core.security.AESGCMEncryption
import com.garnerex.loadcash.others.util.LoadCashUtils.encodeUTF8NonPrefixed
import com.garnerex.loadcash.others.util.LoadCashUtils.getBytes
import org.json.JSONObject
import java.security.SecureRandom
import java.sql.Timestamp

object ApiUtilsLoadCash {

    private const val PARAM_DATA = "data"
    private const val PARAM_KEY = "key"

    private const val AESKEY = "aesKey"
    private const val AESIV = "aesIv"

    /**
     * Encrypts the payload with a freshly generated AES-GCM key and IV, and wraps
     * that key and IV with the bundled RSA public key.
     */
    @Throws(EncryptionException::class)
    fun getEncryptedPayload(payload: String): String {
        try {
            val secret = ByteArray(12).also { SecureRandom().nextBytes(it) }
            // The key is 24 lowercase hex characters drawn from a secure random source.
            val aesKey = secret.joinToString("") { "%02x".format(it) }
            // The IV text is the current time in milliseconds followed by AESGCMEncryption's
            // random number string.
            val aesIv = Timestamp(System.currentTimeMillis()).time.toString() + AESGCMEncryption.getRandomNumberString()

            val encryptedData = AESGCMEncryption.encrypt(aesKey, payload, aesIv)
            // With no context the key stays null and is still passed to EncryptionRSA.encrypt.
            val assets = APBLibApp.context?.assets
            val inputStream = assets?.open("apbpublic.key")
            val key = inputStream?.let { getBytes(it) }
            val requestKey = JSONObject()
            requestKey.put(AESKEY, aesKey)
            requestKey.put(AESIV, aesIv)
            val encryptedKey = EncryptionRSA.encrypt(requestKey.toString(), key)
            val postData: MutableMap<String, String> = HashMap()
            postData[PARAM_DATA] = encryptedData!!
            postData[PARAM_KEY] = encryptedKey
            return encodeUTF8NonPrefixed(postData)
        } catch (e: Exception) {
            throw EncryptionException(e.message, e.cause)
        }
    }
}
