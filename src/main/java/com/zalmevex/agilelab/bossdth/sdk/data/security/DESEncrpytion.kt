package com.zalmevex.agilelab.bossdth.sdk.data.security

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * Encrypts the disk cache's keys and values with DES under a key made from [secret]. The same text
 * always gives the same code, so an encoded key can be looked up.
 */
class DESEncrpytion(secret: String) {

    private val key = SecretKeyFactory.getInstance("DES")
        .generateSecret(DESKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray(Charsets.UTF_8))))

    fun encode(text: String?): String? {
        if (text == null) return null
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decode(text: String?): String? {
        if (text == null) return null
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
