/*
 * Encrypts a string with the RSA public key of an X.509 certificate stored in the app's assets,
 * using OAEP with SHA-256 for both the digest and MGF1, and returns Base64 text. The certificate
 * is read and parsed again on every call. Any failure, from a missing asset to a message too long
 * for the key, is logged and yields null, so callers must check for null.
 */
package com.zalmevex.apblib.security;

import android.content.Context;

import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.apache.commons.codec.binary.Base64;

public class RsaEncDecUtil {

    private static final String LOG_TAG = "RsaEncDecUtil";

    private static final String PUBLIC_KEY_FILENAME = "public_key.der";

    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    private static final String MID_NAME = "SHA-256";
    private static final String MGF_NAME = "MGF1";
    private static final String TYPE = "X.509";
    private static final String ENCODING = "UTF-8";

    public static String rsaEncryptWithOaep(final Context context, final String message) {
        try {
            InputStream publicKeyContent = context.getAssets().open(PUBLIC_KEY_FILENAME);
            final byte[] content = Util.getBytes(publicKeyContent);
            Certificate cert = CertificateFactory
                    .getInstance(TYPE).generateCertificate(new ByteArrayInputStream(content));
            PublicKey publicKey = cert.getPublicKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The explicit OAEPParameterSpec fixes MGF1 to SHA-256, so the padding does not depend
            // on each provider's reading of the transformation name.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, new OAEPParameterSpec(MID_NAME, MGF_NAME, MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            // OAEP with SHA-256 limits the UTF-8 message to the key size in bytes minus 66; a
            // 2048-bit key allows 190 bytes, and longer input throws in doFinal, which ends in
            // null.
            return new String(Base64.encodeBase64(cipher.doFinal(message.getBytes(ENCODING))));
        } catch (Exception e) {
            LogUtils.errorLog(LOG_TAG, "Failed to encrypt", e);
        }
        return null;
    }

}
