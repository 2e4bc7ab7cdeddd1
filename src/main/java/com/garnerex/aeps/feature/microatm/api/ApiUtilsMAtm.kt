/*
 * Encrypts MicroATM request payloads in two layers. The body is sealed with AES-GCM under a fresh
 * random password and IV. That password and IV are put in a JSON object and encrypted with an RSA
 * public key read from the app assets. Both ciphertexts go out as one URL-encoded form string.
 * getEncryptedPayload drives the flow, using getBytes to load the key and encodeUTF8NonPrefixed to
 * join the two fields.
 */
package com.garnerex.aeps.feature.microatm.api

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.EncryptionException
import com.zalmevex.apblib.security.EncryptionRSA
import com.garnerex.core.security.AESGCMEncryption
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.sql.Timestamp
import java.util.HashMap
import java.util.UUID
import org.json.JSONObject

object ApiUtilsMAtm {
    private const val PARAM_KEY = "key"

    private const val PARAM_DATA = "data"

    private const val AESKEY = "aesKey"

    private const val AESIV = "aesIv"

    /**
     * Null or empty values are returned without encoding, and if the charset is not supported the
     * raw value is returned rather than failing.
     */
    private fun encode(value: String?, charset: String): String? {
        return if (value.isNullOrEmpty())
            value
        else try {
            URLEncoder.encode(value, charset)
        } catch (e: UnsupportedEncodingException) {
            value
        }

    }

    /**
     * Builds name=value pairs joined by & with no leading ?. The index check adds & after every
     * pair except the last, so {data=A, key=B} gives data=A&key=B, in HashMap iteration order.
     */
    private fun encodeUTF8NonPrefixed(params: Map<String, String>?): String {
        val query = StringBuilder()
        var index = 0
        if (params != null) {
            for (name in params.keys) {
                query.append("$name=${encode(params[name], "UTF-8")}")
                if (index++ < params.keys.size - 1) query.append("&")
            }
        }
        return query.toString()
    }

    @Throws(IOException::class)
    fun getBytes(inputStream: InputStream): ByteArray {
        if (inputStream !is ByteArrayInputStream) {
            val byteBuffer = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len = 0

            // Reads in 1024-byte chunks until read returns -1, so a stream of unknown length is
            // fully drained.
            len = inputStream.read(buffer, 0, buffer.size)

            while (len != -1) {
                byteBuffer.write(buffer, 0, len)
                len = inputStream.read(buffer, 0, buffer.size)
            }
            return byteBuffer.toByteArray()
        } else {
            // A ByteArrayInputStream knows its full size up front
            val bytesAvailable = inputStream.available()
            val bytes = ByteArray(bytesAvailable)
            inputStream.read(bytes, 0, bytesAvailable)
            return bytes
        }
    }

    @Throws(EncryptionException::class)
    fun getEncryptedPayload(payload: String): String {
        try {
            // A new password and IV are made on every call, so each request is sealed under its
            // own AES key.
            val randomPassword = UUID.randomUUID().toString().substring(0, 24)
            val randomIv =
                "${Timestamp(System.currentTimeMillis()).time}${AESGCMEncryption.getRandomNumberString()}"
            val encryptedPayload = AESGCMEncryption.encrypt(randomPassword, payload, randomIv)
            val context = APBLibApp.context
            val assets = context?.assets
            val key = assets?.open("apbpublic.key")
            var apbKey: ByteArray? = null
            if (key != null) {
                apbKey = getBytes(key)
            }
            val decryptJson = JSONObject()
            decryptJson.put(AESKEY, randomPassword)
            decryptJson.put(AESIV, randomIv)
            val encryptedKey = EncryptionRSA.encrypt(decryptJson.toString(), apbKey)
            val valuesMap = HashMap<String, String>()
            // A null AES result throws here, and the catch below rewraps it as an
            // EncryptionException.
            valuesMap[PARAM_DATA] = encryptedPayload!!
            valuesMap[PARAM_KEY] = encryptedKey
            return encodeUTF8NonPrefixed(valuesMap)
        } catch (exception: Exception) {
            throw EncryptionException(exception.message, exception.cause)
        }
    }
}
