/*
 * Static helpers for AES in CBC mode with PKCS5 padding that exchange ciphertext as Base64 text.
 * encrypt uses the class's constant IV string, while decrypt takes its IV as a parameter. A round
 * trip therefore succeeds only when the caller passes the same IV text and key that were used for
 * encryption. generatekey builds a key string from the tails of two inputs.
 */
package com.zalmevex.apblib.security;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCBCEncryption {
    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    public static final String ENCODING = "utf-8";
    private static final String ivParameter="2010782720223649";
    public static String sKey="";


    public static String encrypt(String srcContent, String password) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] srcBytes = srcContent.getBytes(ENCODING);
        // The key is the raw UTF-8 bytes of the password, so it must encode to 16, 24 or 32 bytes
        // or init throws InvalidKeyException; for example, a 16-character ASCII result from
        // generatekey gives AES-128.
        byte[] keyBytes = password.getBytes(ENCODING);

        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        IvParameterSpec iv=new IvParameterSpec(ivParameter.getBytes(ENCODING));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, KEY_ALGORITHM),iv);
        byte[] encryptBytes=cipher.doFinal(srcBytes);
        // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline, and decrypt's
        // DEFAULT decoding accepts both.
        return new String(Base64.encodeToString(encryptBytes,Base64.DEFAULT));
    }

    public static String decrypt(String srcContent, String password, String IVParam) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Base64 text is ASCII, so getBytes with the platform charset yields the same bytes.
        byte[] srcBytes = Base64.decode(srcContent.getBytes(),Base64.DEFAULT);
        byte[] keyBytes = password.getBytes(ENCODING);

        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        // IVParam must encode to exactly 16 bytes, the AES block size, or init throws
        // InvalidAlgorithmParameterException.
        IvParameterSpec iv=new IvParameterSpec(IVParam.getBytes(ENCODING));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, KEY_ALGORITHM),iv);
        byte[] decrypted=cipher.doFinal(srcBytes);
        return new String(decrypted, ENCODING);
    }

    public static String generatekey(String msisdn, String token){
        try {
            // Joins the last 8 characters of each input; for example, a 10-character msisdn
            // contributes characters 2 to 9, and a 20-character token contributes characters 12 to
            // 19, for 16 in total. An input shorter than 8 characters, or a null input, throws,
            // and the catch turns that into null.
            String m = msisdn.substring(msisdn.length()-8).concat(token.substring(token.length()-8));
            return m;
        }
        catch (Exception e){
            return null;
        }
    }


}
