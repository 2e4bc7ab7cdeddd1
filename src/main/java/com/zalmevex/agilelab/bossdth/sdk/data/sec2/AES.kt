/*
 * encrypt draws a new salt and IV, derives the key from them and the password, and returns all of
 * them with the cipher text; decrypt derives the same key again from that object's password and
 * salt.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.sec2

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** AES-256/CBC with a key derived (PBKDF2) from a password and a fresh random salt and IV. */
class AES {

    fun encrypt(plainText: String, password: String): EdCipherData? {
        val random = SecureRandom()
        // A new salt and IV on each call make two encryptions of the same text under the same
        // password differ.
        val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        // PKCS5 padding rounds the cipher text up to whole 16-byte blocks, so 5 bytes of UTF-8
        // give 16 bytes and exactly 16 give 32.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), IvParameterSpec(iv))
        return EdCipherData(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), password, salt, iv)
    }

    fun decrypt(data: EdCipherData): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key(data.password, data.salt), IvParameterSpec(data.iv))
        return String(cipher.doFinal(data.cipherText), Charsets.UTF_8)
    }

    private fun key(password: String, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_BITS)
        val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        return SecretKeySpec(bytes, "AES")
    }

    private companion object {
        const val SALT_SIZE = 16
        const val IV_SIZE = 16
        const val ITERATIONS = 1000
        const val KEY_BITS = 256
    }
}
