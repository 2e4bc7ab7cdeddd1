/*
 * Bridges Java strings to a native encryption library that the static block loads when the class
 * is first used. APP_NAME picks which native encrypt or decrypt pair runs: encryptToBase64
 * encrypts the string's bytes and Base64-encodes them, and decryptToString reverses that with
 * Base64 decoding, native decryption and UTF-8 decoding. decryptToString returns null if any step
 * throws, while encryptToBase64 guards only its encoding step.
 */
package com.zalmevex.agilelabs.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;
import Decoder.CharacterDecoder;
import Decoder.CharacterEncoder;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class NativeEncryptionUtils {

    /**
     * Decodes the bytes as UTF-8, Android's default charset that encryptToBase64 encodes with; the
     * result is trimmed of surrounding whitespace.
     */
    private static String bytesToString(byte[] src) {

        return new String(src, StandardCharsets.UTF_8).trim();
    }

    /**
     * MITRA maps to encryptData and decryptData; every constant has a case in both helpers, so
     * their default branches are not reached.
     */
    public enum APP_NAME {

        SIM_SWAP, ECAF, EVERIFY, MITRA
    }

    static {
        // Runs once at class initialization; if the library cannot be loaded, that first use fails
        // with an error and no native method can be called.
        System.loadLibrary("nativeencryption-utils");
    }

    public static native byte[] decryptMitra(Context context, byte[] encData);

    public static native byte[] getKey(Context context, byte[] key);

    public static native byte[] decryptData(Context context, byte[] encData);

    public static native byte[] encryptData(Context context, byte[] data);

    public static native byte[] decryptSimSwap(Context context, byte[] encData);

    public static native byte[] encryptSimSwap(Context context, byte[] data);

    public static native byte[] encryptEverify(Context context, byte[] data);

    public static native byte[] decryptEverify(Context context, byte[] encData);

    public static native byte[] decryptEcaf(Context context, byte[] encData);

    public static native byte[] encryptEcaf(Context context, byte[] data);

    public static String encryptToBase64(Context context, String input,
                                         APP_NAME app_name) {
        String returnVal = null;
        byte[] bytes = null;
        // Exceptions from the native calls here are not caught and reach the caller; only the
        // Base64 step below is guarded and yields null if it throws.
        switch (app_name) {
            case SIM_SWAP:
                bytes = encryptSimSwap(context, input.getBytes());
                break;
            case ECAF:
                bytes = encryptEcaf(context, input.getBytes());
                break;
            case EVERIFY:
                bytes = encryptEverify(context, input.getBytes());
                break;
            case MITRA:
                bytes = encryptData(context, input.getBytes());
                break;
            default:
                break;
        }
        CharacterEncoder characterEncoder = new BASE64Encoder();
        try {
            returnVal = characterEncoder.encode(bytes);
        } catch (Exception e) {
        }
        return returnVal;
    }

    public static String decryptToString(Context context, String input,
                                         APP_NAME app_name) {
        CharacterDecoder characterDecoder = new BASE64Decoder();
        byte[] bytes = null;
        String text = null;
        try {
            // Malformed Base64, a native failure or a null decryption result all end in the catch
            // below, leaving text null.
            byte[] bytes2 = characterDecoder.decodeBuffer(input);
            switch (app_name) {
                case SIM_SWAP:
                    bytes = decryptSimSwap(context, bytes2);
                    break;
                case ECAF:
                    bytes = decryptEcaf(context, bytes2);
                    break;
                case EVERIFY:
                    bytes = decryptEverify(context, bytes2);
                    break;
                case MITRA:
                    bytes = decryptData(context, bytes2);
                    break;
                default:
                    break;
            }
            // trim also strips control characters up to U+0020, so decrypted bytes of "abc"
            // followed by two zero bytes come back as "abc".
            text = bytesToString(bytes);

        } catch (Exception e) {
        }
        return text;
    }

    public static native byte[] encryptRecharge(byte[] data);


    /**
     * Unlike the other helpers this takes no Context and has no try block, so any exception from
     * encryption or encoding reaches the caller.
     */
    public static String encryptRechargeToBase64(String input) {
        byte[] bytes = encryptRecharge(input.getBytes());
        CharacterEncoder characterEncoder = new BASE64Encoder();
        return characterEncoder.encode(bytes);
    }
}
