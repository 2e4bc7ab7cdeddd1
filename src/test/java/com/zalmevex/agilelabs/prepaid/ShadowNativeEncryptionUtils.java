package com.zalmevex.agilelabs.prepaid;

import android.content.Context;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * NativeEncryptionUtils for tests: its library (libnativeencryption-utils) is a device binary that can't load
 * under Robolectric (System.loadLibrary fails in the static initializer). Here its cipher keeps the bytes as they
 * are, and each text the program hands over for encryption is kept in {@link #handedOver}; the program's own
 * Base64 framing around it runs unchanged.
 */
@Implements(NativeEncryptionUtils.class)
public class ShadowNativeEncryptionUtils {
    public static final List<String> handedOver = new CopyOnWriteArrayList<>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    private static byte[] keep(byte[] data) {
        handedOver.add(new String(data, StandardCharsets.UTF_8));
        return data;
    }

    @Implementation
    protected static byte[] encryptEcaf(Context context, byte[] data) {
        return keep(data);
    }

    @Implementation
    protected static byte[] encryptSimSwap(Context context, byte[] data) {
        return keep(data);
    }

    @Implementation
    protected static byte[] encryptData(Context context, byte[] data) {
        return keep(data);
    }

    @Implementation
    protected static byte[] encryptRecharge(byte[] data) {
        return keep(data);
    }

    @Implementation
    protected static byte[] decryptData(Context context, byte[] encData) {
        return encData;
    }

    @Implementation
    protected static byte[] decryptEcaf(Context context, byte[] encData) {
        return encData;
    }

    @Implementation
    protected static byte[] decryptSimSwap(Context context, byte[] encData) {
        return encData;
    }
}
