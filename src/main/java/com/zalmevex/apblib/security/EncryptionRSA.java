package com.zalmevex.apblib.security;

import android.util.Base64;

import com.zalmevex.apblib.util.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Wraps the AES key and IV of a request with the server's RSA public key (the "apbpublic.key"
 * asset). The key comes either as the asset's PEM text or as its already decoded DER bytes.
 */
public class EncryptionRSA {

    private static final String LOG_TAG = "EncryptionRSA";

    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    private static final String MID_NAME = "SHA-256";
    private static final String MGF_NAME = "MGF1";
    private static final String PEM_BEGIN = "-----BEGIN PUBLIC KEY-----";
    private static final String PEM_END = "-----END PUBLIC KEY-----";

    /**
     * @return {@code message} RSA-OAEP encrypted with {@code publicKey}, in Base64 without line
     * breaks; null when the key is missing or cannot be used.
     */
    public static String encrypt(String message, byte[] publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, toPublicKey(publicKey), new OAEPParameterSpec(MID_NAME, MGF_NAME,
                    MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            return Base64.encodeToString(cipher.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.errorLog(LOG_TAG, "Failed to encrypt", e);
        }
        return null;
    }

    private static PublicKey toPublicKey(byte[] keyBytes) throws Exception {
        String text = new String(keyBytes, StandardCharsets.US_ASCII);
        byte[] der = keyBytes;
        if (text.contains(PEM_BEGIN)) {
            der = Base64.decode(text.replace(PEM_BEGIN, "").replace(PEM_END, "").replaceAll("\\s", ""), Base64.DEFAULT);
        }
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
