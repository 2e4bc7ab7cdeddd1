/*
 * Encrypts and decrypts strings with a caller-named javax.crypto transformation, carrying the
 * ciphertext as Base64 text. One pair of methods takes the key and IV from the caller. The MATM
 * pair builds both the AES key and the IV from the same 16-character string made from two stored
 * preference values. Each call gets a fresh Cipher, so calls share no state, but a value decrypts
 * only with the transformation, key and IV that encrypted it.
 */
package com.garnerex.retailer.core.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wrapper to encrypt and decrypt fields stored in Shared prefs
 **/

public class SharedPrefEncDec {

    /**
     * Reverses encryptSharePref: Base64-decodes the text, decrypts it, and builds a String with
     * the platform default charset, matching the getBytes() used when encrypting.
     */
    public static String decryptSharePref(String transformation, String encryptedString, SecretKey secretKey, IvParameterSpec mIvParameterSpec) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        BASE64Decoder base64Decoder;
        Cipher cipher;
        byte[] decryptedBytes;

        cipher = Cipher.getInstance(transformation);
        // Because an IV is passed, the transformation must accept one; a mode such as ECB makes
        // init throw InvalidAlgorithmParameterException.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, mIvParameterSpec);
        base64Decoder = new BASE64Decoder();
        decryptedBytes = cipher.doFinal(base64Decoder.decodeBuffer(encryptedString));
        return new String(decryptedBytes);
    }

    public static String decryptSharePrefMATM(String transformation, String encryptedString) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        BASE64Decoder base64Decoder;
        Cipher cipher;
        byte[] decryptedBytes;

        // Key and IV are rebuilt from preferences on every call, so changing the stored values
        // makes earlier ciphertext undecryptable.
        SecretKey SECRET_KEY_AES = getMATMSecretKey(getMATMKey());
        IvParameterSpec ivParameterSpec =generateMATMIv();
        cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, SECRET_KEY_AES, ivParameterSpec);

        base64Decoder = new BASE64Decoder();
        decryptedBytes = cipher.doFinal(base64Decoder.decodeBuffer(encryptedString));

        return new String(decryptedBytes);
    }

    public static String encryptSharePref(String transformation, String inputString, SecretKey secretKey, IvParameterSpec mIvParameterSpec) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        BASE64Encoder base64Encoder;
        Cipher cipher;
        byte[] input, encryptedBytes;

        cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, mIvParameterSpec);
        input = inputString.getBytes();
        encryptedBytes = cipher.doFinal(input);
        base64Encoder = new BASE64Encoder();
        return base64Encoder.encode(encryptedBytes);
    }

    public static String encryptSharePrefMATM(String transformation, String inputString) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        BASE64Encoder base64Encoder;
        Cipher cipher;
        byte[] input, encryptedBytes;

        SecretKey SECRET_KEY_AES = getMATMSecretKey(getMATMKey());
        IvParameterSpec ivParameterSpec =generateMATMIv();

        cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, SECRET_KEY_AES, ivParameterSpec);
        input = inputString.getBytes();
        encryptedBytes = cipher.doFinal(input);
        base64Encoder = new BASE64Encoder();
        return base64Encoder.encode(encryptedBytes);
    }

    public static IvParameterSpec generateMATMIv() {
        // Uses the same 16 characters as the key, which for ASCII text gives 16 bytes, the AES
        // block size an IV must match.
        return new IvParameterSpec(getMATMKey().getBytes());
    }

    private static String getMATMKey() {
        // The key text is the "imei" preference, then an underscore, then the "mobileNo"
        // preference.
        String key_username= APBSharedPrefrenceUtil.getString("imei", "");
        String key_imei = APBSharedPrefrenceUtil.getString("mobileNo", "");
        String key = key_username + "_" + key_imei;
        // Keeps the first 16 characters; a shorter joined string makes substring throw
        // StringIndexOutOfBoundsException, so the two values together need at least 15 characters.
        key = key.substring(0,16);
        return key;

    }

    private static SecretKey getMATMSecretKey(String key) {

        // All key bytes are used, so 16 ASCII characters give a 128-bit AES key; a byte length
        // other than 16, 24 or 32 fails at cipher init.
        return new SecretKeySpec(key.getBytes(), 0, key.getBytes().length, "AES");
    }


}
