package com.zalmevex.agilelab.pidblock;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Encrypts a PID block the UIDAI way: a fresh 256-bit AES session key encrypts the PID XML and
 * its SHA-256 hash (the HMAC), and UIDAI's public key encrypts the session key. All three come
 * out Base64-encoded.
 */
class PidEncryptor {
    private final PidKeys keys;
    private String sessionKey;
    private String encryptedPid;
    private String hmac;

    PidEncryptor(PidKeys keys) {
        this.keys = keys;
    }

    void encrypt(byte[] pid) throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();

        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, key);
        encryptedPid = encode(aes.doFinal(pid));
        hmac = encode(aes.doFinal(MessageDigest.getInstance("SHA-256").digest(pid)));

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, keys.getUidaiPublicKey());
        sessionKey = encode(rsa.doFinal(key.getEncoded()));
    }

    private static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    String getSessionKey() {
        return sessionKey;
    }

    String getEncryptedPid() {
        return encryptedPid;
    }

    String getHmac() {
        return hmac;
    }
}
