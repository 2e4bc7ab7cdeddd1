/*
 * Static AES-GCM helpers that handle keys, the IV and ciphertext as Base64 strings through
 * java.util.Base64. Both encrypt and decrypt decode the IV from Keys on each call and use a
 * 128-bit authentication tag. Ciphertext therefore decrypts only with the same key string, and
 * altered input fails with AEADBadTagException, a subclass of BadPaddingException. getKey decodes
 * the Base64 key string into raw AES key bytes.
 */
package com.zalmevex.apblib.security;

import com.garnerex.retailer.core.Keys;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncDecUtil {

    public static final String IV = Keys.INSTANCE.aesEncDecUtilEncryptionKey();

    /**
     * GCM appends a 16-byte tag, so the ciphertext is the plaintext length plus 16; for example, a
     * 5-byte message gives 21 bytes, which is 28 Base64 characters.
     */
    private static final int TAG_LEN = 128; //bits

    public static byte[] decode(final String encryptedString) {
        // The basic decoder rejects line breaks and characters outside the Base64 alphabet with
        // IllegalArgumentException.
        return Base64.getDecoder().decode(encryptedString);
    }

    public static String decrypt(final String encryptedString, final String key)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final byte[] encrypt = decode(encryptedString);
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec iv = new GCMParameterSpec(TAG_LEN, decode(IV));
        cipher.init(Cipher.DECRYPT_MODE, getKey(key), iv);
        final byte[] decrypt = cipher.doFinal(encrypt);
        // This decodes with the platform charset, matching the getBytes call in encrypt only when
        // both run with the same default.
        return new String(decrypt);
    }

    public static String encode(final byte[] encryptedString) {
        return Base64.getEncoder().encodeToString(encryptedString);
    }

    public static String encrypt(final String message, final String key)
            throws InvalidAlgorithmParameterException,
                   InvalidKeyException,
                   NoSuchAlgorithmException,
                   BadPaddingException,
                   IllegalBlockSizeException,
                   NoSuchPaddingException {
        final byte[] encrypt = message.getBytes();
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec iv = new GCMParameterSpec(TAG_LEN, decode(IV));
        cipher.init(Cipher.ENCRYPT_MODE, getKey(key), iv);
        return encode(cipher.doFinal(encrypt));
    }

    private static SecretKey getKey(final String key) {
        byte[] byte_key = decode(key);
        // The decoded key must be 16, 24 or 32 bytes, which is 24, 32 or 44 padded Base64
        // characters, or cipher init throws InvalidKeyException.
        return new SecretKeySpec(byte_key, 0, byte_key.length, "AES");
    }

}
