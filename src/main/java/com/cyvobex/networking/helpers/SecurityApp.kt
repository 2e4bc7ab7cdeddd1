/*
 * Encrypts and decrypts strings with password-based DES (PBEWithMD5AndDES), passing ciphertext
 * around as Base64 without line breaks. Both methods derive the key the same way, from the
 * passphrase with a fixed salt and 19 iterations, so text from encrypt only decrypts through
 * decrypt with the same passphrase. Neither method keeps state between calls, and each turns any
 * exception into a logged error and a null result.
 */
package com.cyvobex.networking.helpers

import android.util.Base64
import android.util.Log

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec

object SecurityApp {
    private val logTag = "SecurityCrypt"
    fun decrypt(cipherText: String, passPhrase: String): String? {
        val salt = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
        try {
            // The salt and the count of 19 must match the PBEParameterSpec below and the values
            // used in encrypt, or decryption fails.
            val keySpec = PBEKeySpec(passPhrase.toCharArray(), salt, 19)
            val key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec)
            val ecipher = Cipher.getInstance(key.algorithm)
            val dcipher = Cipher.getInstance(key.algorithm)
            val paramSpec = PBEParameterSpec(salt, 19)
            ecipher.init(Cipher.ENCRYPT_MODE, key, paramSpec)
            dcipher.init(Cipher.DECRYPT_MODE, key, paramSpec)
            // trim leading and trailing whitespace
            val ctLength = cipherText.length - 1
            var ctStartIndex = 0
            var start = true
            var ctStartIndex2 = ctLength
            // Two-phase trim using the String.trim rule (any char code up to space): first
            // ctStartIndex moves forward past blanks, then ctStartIndex2 moves back. For "  ab\n",
            // the start stops at 2 and the end stops at 3, leaving "ab"; an empty or all-blank
            // input ends with an empty range.
            while (ctStartIndex <= ctStartIndex2) {
                val ch = cipherText[if (start) ctStartIndex else ctStartIndex2]
                val anInt = ch.toInt()
                val isBlank = if (anInt <= ' '.toInt()) true else false
                if (start) {
                    if (isBlank) {
                        ctStartIndex++
                    } else {
                        start = false
                    }
                } else if (isBlank) {
                    ctStartIndex2--
                } else {
                    break
                }
            }
            // Base64-decodes the trimmed range and decrypts it; malformed Base64 throws and
            // reaches the catch, so the method returns null.
            val result =
                dcipher.doFinal(Base64.decode(cipherText.subSequence(ctStartIndex, ctStartIndex2 + 1).toString(),
                    Base64.NO_WRAP)
                )
            return String(result, Charset.defaultCharset())
        } catch (e: Exception) {
            // Failures are logged under the tag "Exception", and the method falls through to
            // return null.
            Log.e("Exception", "$logTag >> encrypt >> Exception: $e", e)
        }
        return null
    }

    fun encrypt(plainText: String, passPhrase: String): String? {
        val salt = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
        try {
            val keySpec = PBEKeySpec(passPhrase.toCharArray(), salt, 19)
            val key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec)
            val ecipher = Cipher.getInstance(key.algorithm)
            val dcipher = Cipher.getInstance(key.algorithm)
            val paramSpec = PBEParameterSpec(salt, 19)
            ecipher.init(Cipher.ENCRYPT_MODE, key, paramSpec)
            dcipher.init(Cipher.DECRYPT_MODE, key, paramSpec)
            // The plaintext is encoded as UTF-8 before encryption, and the Base64 output uses
            // NO_WRAP, so it holds no line breaks.
            val res = plainText.toByteArray(Charset.forName("UTF8"))
            val enc = ecipher.doFinal(res)
            var enc64 = Base64.encodeToString(enc, Base64.NO_WRAP)
            // trim leading and trailing whitespace
            val ctLength = enc64.length - 1
            var ctStartIndex = 0
            var ctStartIndex2 = ctLength
            var start = true
            while (ctStartIndex <= ctStartIndex2) {
                val ch = enc64[if (start) ctStartIndex else ctStartIndex2]
                val anInt = ch.toInt()
                val isBlank = if (anInt <= ' '.toInt()) true else false
                if (start) {
                    if (isBlank) {
                        ctStartIndex++
                    } else {
                        start = false
                    }
                } else if (isBlank) {
                    ctStartIndex2--
                } else {
                    break
                }
            }
            var targetStart = ctStartIndex
            var targetEnd = ctStartIndex2 + 1
            enc64 = enc64.subSequence(targetStart, targetEnd).toString()
            return enc64
        } catch (e: Exception) {
            Log.e("Exception", "$logTag >> encrypt >> Exception: $e", e)
        }
        return null
    }
}
