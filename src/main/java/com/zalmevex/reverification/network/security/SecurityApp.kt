/*
 * Encrypts and decrypts text with a password-based key using PBEWithMD5AndDES, a fixed salt and 19
 * iterations, and passes ciphertext as single-line Base64. Both methods derive the key the same
 * way, so a string from encrypt decrypts only with the same passphrase. Each method returns null
 * after logging when anything fails.
 */
package com.zalmevex.reverification.network.security

import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec

object SecurityApp {
    private val TAG = "SecurityCrypt"

    fun decrypt(encryptedText: String, passPhrase: String): String? {
        // The salt and iteration count must match those in encrypt exactly, or a round trip fails.
        val salt = byteArrayOf(
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00
        )
        val itrCount = 19
        try {
            val pbeKeySpec = PBEKeySpec(passPhrase.toCharArray(), salt, itrCount)
            val secretKey = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(pbeKeySpec)
            val encoder = Cipher.getInstance(secretKey.algorithm)
            val cipher = Cipher.getInstance(secretKey.algorithm)
            val pbeParameterSpec = PBEParameterSpec(salt, itrCount)
            encoder.init(Cipher.ENCRYPT_MODE, secretKey, pbeParameterSpec)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, pbeParameterSpec)
            // Leading and trailing characters up to space, including whitespace and control
            // characters, are stripped before decoding, and NO_WRAP expects no line breaks.
            val data = Base64.decode(encryptedText.trim { it <= ' ' }, Base64.NO_WRAP)
            // The platform default charset is UTF-8 on Android, which matches the bytes that
            // encrypt produces.
            return String(cipher.doFinal(data), Charset.defaultCharset())
        } catch (e: Exception) {
            Log.e("Exception", "$TAG >> encrypt >> Exception: $e", e)
        }
        return null
    }

    fun encrypt(plainText: String, passPhrase: String): String? {
        val salt = byteArrayOf(
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00
        )
        val itrCount = 19
        try {
            val pbeKeySpec = PBEKeySpec(passPhrase.toCharArray(), salt, itrCount)
            val secretKey = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(pbeKeySpec)
            val encoder = Cipher.getInstance(secretKey.algorithm)
            val cipher = Cipher.getInstance(secretKey.algorithm)
            val pbeParameterSpec = PBEParameterSpec(salt, itrCount)
            encoder.init(Cipher.ENCRYPT_MODE, secretKey, pbeParameterSpec)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, pbeParameterSpec)
            // The text is encoded as UTF-8 before encryption, and the Base64 output has no line
            // breaks.
            val data = plainText.toByteArray(Charset.forName("UTF8"))
            return Base64.encodeToString(encoder.doFinal(data), Base64.NO_WRAP)
                .trim { it <= ' ' }
        } catch (e: Exception) {
            Log.e("Exception", "$TAG >> encrypt >> Exception: $e", e)
        }
        return null
    }
}
