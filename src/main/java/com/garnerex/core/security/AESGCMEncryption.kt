package com.garnerex.core.security

import android.util.Base64
import com.zalmevex.apblib.security.KeysUtil
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-GCM encryption of request payloads. The callers make a fresh key (random hex or part of a
 * UUID) and IV (epoch millis + getRandomNumberString) per request and send both RSA-encrypted
 * beside the data.
 */
object AESGCMEncryption {

    private const val ALGORITHM = "AES/GCM/NoPadding"
    private const val TAG_LENGTH_BITS = 128
    private val random = SecureRandom()

    /**
     * Key and IV are used as their UTF-8 bytes (the key must be 16, 24 or 32 characters). Returns
     * Base64 (no wrap) of the ciphertext with its tag, or null when encryption fails.
     */
    @JvmStatic
    fun encrypt(key: String, payload: String, iv: String): String? {
        return try {
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES"),
                GCMParameterSpec(TAG_LENGTH_BITS, iv.toByteArray(StandardCharsets.UTF_8))
            )
            Base64.encodeToString(cipher.doFinal(payload.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }

    /** Six random digits, appended to the time to make the IV. */
    @JvmStatic
    fun getRandomNumberString(): String = String.format(Locale.US, "%06d", random.nextInt(1000000))

    /** Encrypts a single value with the app's own key (KeysUtil). */
    @JvmStatic
    fun encryptData(input: String): String = KeysUtil.encryptData(input)
}
