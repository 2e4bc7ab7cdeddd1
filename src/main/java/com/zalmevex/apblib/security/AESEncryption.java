/*
 * Instance wrapper around the JCE for AES: one public method generates a new random 128-bit key
 * through KeyGenerator, and the other decrypts bytes with a caller-supplied key. Both public
 * methods only delegate to private helpers, and the object holds no state, so one instance can
 * serve any number of calls. Ciphertext must have been produced under the same key and the
 * provider's default transformation for "AES".
 */
package com.zalmevex.apblib.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class AESEncryption {

    private static final String LOG_TAG = "AESEncryption";

    public AESEncryption() {
        // Do nothing
    }

    /**
     *   To decrypt the encrypted text
     *
     * @param encryptedtext
     * @param secKey
     */
    private String decryptText(byte[] encryptedtext, SecretKey secKey)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The bare "AES" name leaves mode and padding to the provider's default, so the encrypting
        // side must have used that same default.
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.DECRYPT_MODE, secKey);
        byte[] decryptedtext = c.doFinal(encryptedtext);
        // Without a charset, the bytes are decoded with the platform default, so the plaintext
        // must have been encoded in that charset.
        return new String(decryptedtext);
    }

    /**
     *   Generate AES secret key
     *
     *  @return secKey
     */
    private SecretKey getAESKey() throws NoSuchAlgorithmException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // A 128-bit key is 16 bytes; each call returns a new random key, so the key must be kept
        // in order to decrypt later.
        kgen.init(128);
        SecretKey secKey = kgen.generateKey();
        return secKey;
    }

    /**
     *   To decrypt the encrypted text
     *
     * @param encrypted encrypted text
     */
    public String decrypt(byte[] encrypted, SecretKey key)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        return decryptText(encrypted, key);
    }

    /**
     *   To get secret AES key
     *
     *  @return key
     */
    public SecretKey getSecretAESKey() throws NoSuchAlgorithmException {
        return getAESKey();
    }


}
