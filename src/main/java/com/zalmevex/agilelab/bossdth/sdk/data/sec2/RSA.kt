package com.zalmevex.agilelab.bossdth.sdk.data.sec2

import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import javax.crypto.Cipher

/**
 * Wraps a request's AES key with RSA (OAEP). The public key that the SDK's server hands out is not in
 * the code, so the SDK holds a 2048-bit key pair of its own, made on first use and again after
 * [invalidate].
 */
class RSA {

    private val keyPair: KeyPair
        get() = current ?: synchronized(RSA::class.java) {
            current ?: KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
                .also { current = it }
        }

    /** [plainText] encrypted with the public key, in Base64; null when there is nothing to encrypt. */
    fun encrypt(plainText: String?): String? {
        if (plainText == null) return null
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
        return Base64.encodeToString(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
        return String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    companion object {
        private const val TRANSFORMATION = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"

        @Volatile
        private var current: KeyPair? = null

        /** Drops the key pair; the next request wraps its key with a new one. */
        fun invalidate() {
            current = null
        }
    }
}
