package com.android.postpaid_jk.utils.other.utils;

import com.android.postpaid_jk.other.SecurityCrypt;

/**
 * Request signing of the postpaid network calls. Each request carries a securityField (the
 * per-request random key, encrypted under the shared key) and a request_signature (the hash code
 * of its body, encrypted under the shared key). A response carries its own signature: the hash
 * code of the body encrypted under the per-request key, which isSignatureMismatch checks.
 * Callers use several names for the same two header values.
 */
public final class CoreSecurityUtils {

    /** The key this SDK shares with its server (the one AppDatabase and the ecaf hand-off use). */
    private static final String SHARED_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    private CoreSecurityUtils() {
    }

    public static String generateSecurityField(String requestKey) {
        return SecurityCrypt.encrypt(requestKey, SHARED_KEY);
    }

    public static String getSecurityField(String requestKey) {
        return generateSecurityField(requestKey);
    }

    public static String encryptSecurityField(String requestKey) {
        return generateSecurityField(requestKey);
    }

    public static String generateRequestSignature(Object body) {
        return SecurityCrypt.encrypt(String.valueOf(String.valueOf(body).hashCode()), SHARED_KEY);
    }

    public static String createRequestSignature(Object body) {
        return generateRequestSignature(body);
    }

    public static String generateSignature(Object body) {
        return generateRequestSignature(body);
    }

    public static String getRequestSignature(Object body) {
        return generateRequestSignature(body);
    }

    /**
     * True when the response signature is not the body's hash code under the request's key. The hash code is the
     * body's already (PlanProcessResponseVO.parseResponse); SecurityUtils.verifyHashResponse takes the body itself.
     */
    public static boolean isSignatureMismatch(String requestKey, String signature, String hashcode) {
        try {
            return !String.valueOf(hashcode).equalsIgnoreCase(SecurityCrypt.decrypt(signature, requestKey));
        } catch (RuntimeException e) {
            return true;
        }
    }
}
