package com.beldeLor.network.util

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.EncryptionException
import com.zalmevex.apblib.security.EncryptionRSA
import com.garnerex.core.security.AESGCMEncryption
import com.beldeLor.analytics.FirebaseUtil
import com.beldeLor.network.ApiConfig
import com.beldeLor.utils.AppUtils
import org.json.JSONObject
import java.security.SecureRandom
import java.sql.Timestamp
import java.util.HashMap

/**
 * Utility class for API operations.
 */
object ApiUtilsMerchant {

    private const val KEY_FIELD = "key"
    private const val DATA_FIELD = "data"

    /**
     * Creates default HTTP headers for API requests.
     *
     * @return Map containing default headers (Accept and OS headers).
     */
    fun getConfigHeaders(): MutableMap<String, String> {
        // Built fresh on every call, so callers may mutate the returned map freely.
        val headers = HashMap<String, String>(0)
        val apiConfig = ApiConfig
        headers[apiConfig.acceptHeader] = apiConfig.jsonContentType
        headers[apiConfig.osHeader] = apiConfig.platform
        return headers
    }

    /**
     * Encrypts the payload using AES and RSA encryption.
     * Generates AES key and IV, encrypts the data, and encrypts the key using RSA public key.
     *
     * @param payload The JSON payload to be encrypted.
     * @return Encoded encrypted payload string.
     */
    @Throws(EncryptionException::class)
    fun getEncryptedPayload(payload: String): String {
        try {
            // Generate AES encryption key from a secure random source
            val secret = ByteArray(12).also { SecureRandom().nextBytes(it) }
            // The key is 24 lowercase hex characters.
            val aesKey = secret.joinToString("") { "%02x".format(it) }

            // Generate AES initialization vector
            val currentTime = Timestamp(System.currentTimeMillis())
            // The IV is the current epoch millis (13 digits today) followed by a random number
            // string, so it changes per call.
            val aesIv = (currentTime.time.toString() + AESGCMEncryption.getRandomNumberString())

            // Encrypt the payload using AES-GCM
            val encryptedPayload = AESGCMEncryption.encrypt(aesKey, payload, aesIv)

            // Load RSA public key from assets
            val encryptedKey: ByteArray? =
                APBLibApp.context.assets?.open("apbpublic.key")?.let { AppUtils.loadLocalPublicKey(it) }

            //Encrypt key and iv into single json to be encrypted via RSA Public Key
            val keyIvPayload = JSONObject()
            keyIvPayload.put("aesKey", aesKey)
            keyIvPayload.put("aesIv", aesIv)
            // Key and IV travel together as one JSON string, so the receiver must RSA-decrypt it
            // before it can read the AES data.
            val rsaEncryptedKey = EncryptionRSA.encrypt(keyIvPayload.toString(), encryptedKey)

            // Create query string with encrypted data and key
            val encryptedPayloadMap: MutableMap<String, String> = HashMap()
            encryptedPayloadMap[DATA_FIELD] = encryptedPayload!!
            encryptedPayloadMap[KEY_FIELD] = rsaEncryptedKey
            // Produces data=<urlencoded>&key=<urlencoded>; HashMap order decides which comes
            // first.
            return NetworkUtils.buildQueryString(encryptedPayloadMap)
        } catch (e: Exception) {
            // Every failure is logged, then rethrown as EncryptionException; only the message and
            // cause are carried over, not the original exception itself.
            FirebaseUtil.logException(
                this@ApiUtilsMerchant.javaClass.simpleName, "getEncryptedPayload", e.toString()
            )
            throw EncryptionException(e.message, e.cause)
        }
    }

    /**
     * Gets default headers to be added to API requests.
     *
     * @return Map containing default headers.
     */
    fun getDefaultHeaders(): Map<String, String> {
        return getConfigHeaders()
    }

    /**
     * Adds default headers to the provided headers map.
     *
     * @param headers Optional existing headers map.
     * @return Map containing both provided headers and default headers.
     */
    fun withDefaultHeaders(headers: MutableMap<String, String>?): Map<String, String> {
        // The caller's map is mutated in place when given, and defaults overwrite any same-named
        // header.
        val result = headers ?: HashMap()
        result.putAll(getDefaultHeaders())
        return result
    }
}
