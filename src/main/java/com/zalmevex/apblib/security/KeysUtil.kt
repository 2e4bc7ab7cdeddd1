/*
 * Holds one AES key and IV in shared fields and encrypts or decrypts text with them, with
 * ciphertext carried as Base64 text. Callers store the pair through init, after which encryptData
 * and decryptData use it. The general encrypt and decrypt take every input explicitly, and
 * generateKey and generateIv build the two values init expects.
 */
package com.zalmevex.apblib.security

import Decoder.BASE64Decoder
import Decoder.BASE64Encoder
import android.content.Context
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.jvm.JvmStatic

object KeysUtil {

    const val AES_ALGORITHM = "AES"
    /**
     * Read by encryptData and decryptData; both stay null until init runs, so calls made earlier
     * pass null key and IV to the cipher.
     */
    var mIvParameterSpec: IvParameterSpec? = null
    var mSecretKey: SecretKey? = null

    @JvmStatic
    fun init(context: Context, aesKey: SecretKey, iv: IvParameterSpec) {
        mIvParameterSpec = iv
        mSecretKey = aesKey
    }

    @JvmStatic
    fun generateIv(): IvParameterSpec {
        // 16 bytes matches the AES block size, the IV length that AES modes using an IV require.
        val iv = ByteArray(16)
        val random = SecureRandom()
        random.nextBytes(iv)
        return IvParameterSpec(iv)
    }

    @JvmStatic
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(
        algorithm: String?, input: String,
        key: SecretKey?, iv: IvParameterSpec?
    ): String? {
        val cipher = Cipher.getInstance(algorithm)
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        // Kotlin's toByteArray encodes as UTF-8 and decrypt rebuilds the text with String(bytes),
        // also UTF-8, so non-ASCII text survives the round trip.
        val cipherText = cipher.doFinal(input.toByteArray())
        return BASE64Encoder().encode(cipherText)
    }

    /**
     * DO Decryption
     */
    @JvmStatic
    fun decrypt(
        algorithm: String?, cipherText: String?,
        key: SecretKey?, iv: IvParameterSpec?
    ): String? {
        val cipher = Cipher.getInstance(algorithm)
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        val plainText = cipher.doFinal(BASE64Decoder().decodeBuffer(cipherText))
        return String(plainText)
    }


    /**
     * Init AES key from a Base64 key string
     */
    @Throws(IOException::class)
    @JvmStatic
    fun generateKey(key: String): SecretKey {
        // The key length is whatever the decoded bytes give, e.g. 24 Base64 characters decode to
        // 16 bytes for AES-128; SecretKeySpec accepts any nonempty length, and the cipher checks
        // it at init.
        val byteKeyCode = BASE64Decoder().decodeBuffer(key)
        return SecretKeySpec(
            byteKeyCode, 0, byteKeyCode.size,
            AES_ALGORITHM
        )
    }

    @JvmStatic
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptData(input: String): String {
        return encrypt(AES_ALGORITHM, input, mSecretKey, mIvParameterSpec).toString()
    }

    /**
     * Decrypt data
     */
    @JvmStatic
    fun decryptData(input: String): String {
        return decrypt(AES_ALGORITHM, input, mSecretKey, mIvParameterSpec).toString()
    }
}
