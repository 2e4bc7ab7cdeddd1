/*
 * Provides stateless helpers for signed load cash requests. The client id, salt, service id and
 * client secret getters check APBLibApp.isProduction() on every call and return the matching
 * production or non-production key. A hash source string built by createHashString can be passed
 * to stringToHash, which returns a lowercase SHA-512 hex digest. The remaining helpers URL-encode
 * map values into a query string, format the current time and read a stream fully into bytes.
 */
package com.garnerex.loadcash.others.util

import android.annotation.SuppressLint
import com.zalmevex.apblib.APBLibApp
import com.garnerex.retailer.core.Keys
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LoadCashUtils {

    fun bytes2HexString(data: ByteArray): String {
        if (data.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (b in data) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString returns
            // "ff" rather than "ffffffff". A single-digit result such as "a" for 0x0A gets a
            // leading '0', which keeps exactly two characters per byte.
            val stmp = Integer.toHexString(b.toInt() and 0xFF)
            if (stmp.length == 1) {
                sb.append('0')
            }
            sb.append(stmp)
        }
        // The output is uppercase here, and stringToHash converts it back to lowercase.
        return sb.toString().uppercase(Locale.getDefault())
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateAndTime(): String {
        // The result uses device local time with no zone or milliseconds, in the form
        // yyyy-MM-ddTHH:mm:ss.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
    }

    fun getClientId(): String {
        return if (APBLibApp.isProduction()) {
            Keys.loadCashProdClientId()
        } else {
            Keys.loadCashSitClientId()
        }
    }

    fun getSalt(): String {
        return if (APBLibApp.isProduction()) {
            Keys.loadCashPRODSaltKey()
        } else {
            Keys.loadCashSITSaltKey()
        }
    }

    fun getServiceId(): String {
        return if (APBLibApp.isProduction()) {
            Keys.loadCashProdAuthServiceId()
        } else {
            Keys.loadCashSITAuthServiceId()
        }
    }

    fun getClientSecret(): String {
        return if (APBLibApp.isProduction()) {
            Keys.matmProdClientSecretKey()
        } else {
            Keys.matmSitClientSecretKey()
        }
    }

    fun createHashString(
        accessChannel: String,
        customerId: String,
        amount: String,
        salt: String
    ): String {
        // The fields are joined with '#' in a fixed order, so ANDROID, C1, 100 and salt S become
        // "ANDROID#C1#100#S". Changing the order or the separator changes any hash taken from it.
        return "$accessChannel#$customerId#$amount#$salt"
    }

    fun stringToHash(input: String): String {
        try {
            val md = MessageDigest.getInstance("SHA-512")
            md.update(input.toByteArray(StandardCharsets.UTF_8))
            val digest = md.digest()
            // SHA-512 yields 64 bytes, so the result is 128 lowercase hex characters.
            return bytes2HexString(digest).lowercase(Locale.getDefault())
        } catch (ex: NoSuchAlgorithmException) {
            // If SHA-512 is unavailable, callers receive an empty string instead of an exception.
            return ""
        }
    }

    /**
     * Only values are URL-encoded, not keys, and a null map yields "". For example, {amount="10
     * 50"} becomes "amount=10+50", because URLEncoder writes a space as '+'.
     */
    fun encodeUTF8NonPrefixed(value: Map<String, String>?): String {
        val sb = StringBuilder()
        if (value != null) {
            val keySet = value.keys
            var count = 0
            for (key in keySet) {
                sb.append(key + "=" + encode(value[key], "UTF-8"))
                // The counter adds '&' only between pairs, so the output never ends with '&'.
                count++
                if (count < keySet.size) sb.append("&")
            }
        }
        return sb.toString()
    }

    // Falls back to the unencoded value if the encoding is not supported
    fun encode(value: String?, standard: String): String? {
        var value: String = value ?: return null
        // A null input returns null and an empty input is returned unchanged, without calling
        // URLEncoder.
        if (value.isEmpty()) return value
        try {
            value = URLEncoder.encode(value, standard)
        } catch (ignored: UnsupportedEncodingException) {
        }
        return value
    }

    @Throws(IOException::class)
    fun getBytes(`is`: InputStream): ByteArray {
        var len: Int
        var size = 1024
        var buf: ByteArray
        // For an in-memory stream, the buffer is sized to available() and filled with a single
        // read.
        if (`is` is ByteArrayInputStream) {
            size = `is`.available()
            buf = ByteArray(size)
            len = `is`.read(buf, 0, size)
        } else {
            val bos = ByteArrayOutputStream()
            buf = ByteArray(size)
            // Other streams are read in 1024-byte chunks until read returns -1, and the chunks are
            // collected into one array.
            while (`is`.read(buf, 0, size).also { len = it } != -1) bos.write(buf, 0, len)
            buf = bos.toByteArray()
        }
        return buf
    }
}
