package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.network.EcafConstants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

/**
 * Which prepaid service URLs carry an encrypted body (CAF creation: ECAF key; SIM swap: SIM swap
 * key) or a signed response, and the request signature (SHA-256 of the body, in hex).
 */
public class SecurityUtils {

    private static final List<String> ECAF_ENCRYPTED = Arrays.asList(EcafConstants.AADHAR_CREATECAFREQUEST,
            EcafConstants.COMMON_CREATECAFREQUEST_CYN, EcafConstants.COMMON_CREATECAFREQUEST_MNP,
            EcafConstants.COMMON_CREATECAFREQUEST_RECONNECTION, EcafConstants.COMMON_CREATECAFREQUEST_RECREATION,
            EcafConstants.COMMON_CREATECAFREQUEST_SUK, EcafConstants.NON_AADHAAR_ORION_CAF_GEN_URL);
    private static final List<String> SIM_SWAP_ENCRYPTED = Arrays.asList(EcafConstants.SIM_SWAP_CREATE_CAF_URL,
            EcafConstants.AADHAR_SIM_SWAP_KYC);
    private static final List<String> ALTERNATE_SIM_SWAP_ENCRYPTED = Arrays.asList(
            EcafConstants.SIM_SWAP_VALIDATE_MSISDN_MITRA, EcafConstants.SIM_SWAP_VALIDATE_SIM_MITRA);

    public static boolean isEcafEncryptedUrl(String url) {
        return ECAF_ENCRYPTED.contains(url);
    }

    public static boolean isSimSwapEncryptedUrl(String url) {
        return SIM_SWAP_ENCRYPTED.contains(url);
    }

    public static boolean isAlternateSimSwapEncryptedUrl(String url) {
        return ALTERNATE_SIM_SWAP_ENCRYPTED.contains(url);
    }

    /** Responses of the CAF creation calls are signed by the server. */
    public static boolean isSignatureCheckUrl(String url) {
        return isEcafEncryptedUrl(url) || isSimSwapEncryptedUrl(url);
    }

    public static String sign(String body) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
