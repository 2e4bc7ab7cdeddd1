/*
 * Derives short hashes of the app's package name and signing certificates. Every signature
 * reported by the package manager goes through the same SHA-256, truncation and Base64 steps.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class AppSignatureHelper extends ContextWrapper {
    public static final String LOG_TAG = "AppSignatureHelper";

    public AppSignatureHelper(Context context) {
        super(context);
    }

    // Get all the app signatures for the current package
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();

        try {
            // Get all package signatures for the current package
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            @SuppressLint("PackageManagerGetSignatures") Signature[] signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;

            // For each signature create a compatible hash
            for (Signature signature : signatures) {
                String hash = computeHash(packageName, signature.toCharsString());

                if (hash != null) {
                    // The "%s" format leaves the hash unchanged.
                    appCodes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }

        return appCodes;
    }

    /**
     * Hashes "packageName signature", with a single space between them, using SHA-256. Only the
     * first 9 of the 32 digest bytes are kept; 9 bytes encode to exactly 12 Base64 characters, so
     * no padding arises. The substring then keeps 11 characters, which carry 66 bits. Returns null
     * only when SHA-256 is unavailable, and the caller skips null results.
     */
    private static String computeHash(String packageName, String signature) {
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            base64Hash = base64Hash.substring(0, 11);
            Timber.d(LOG_TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash));

            return base64Hash;

        } catch (NoSuchAlgorithmException e) {
            Timber.e(e);
        }
        return null;
    }

}
