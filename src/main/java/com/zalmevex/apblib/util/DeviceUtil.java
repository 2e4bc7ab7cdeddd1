package com.zalmevex.apblib.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

/**
 * Device facts (app version, airplane mode) and the registered biometric device (BMD) details that
 * the last fingerprint capture reported.
 */
public final class DeviceUtil {

    // Preference keys of the registered device details; the requests read them back (deviceDetails
    // header: provider code / model id).
    public static final String KEY_PROVIDER_CODE = "rdProviderCode";
    public static final String KEY_SERVICE_ID = "rdServiceID";
    public static final String KEY_SERVICE_VERSION = "rdServiceVersion";
    public static final String KEY_DEVICE_CODE = "rdCode";
    public static final String KEY_MODEL_ID = "rdModelID";

    private DeviceUtil() {
    }

    /** The host app's version name, "" when the package cannot be read. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            LogUtils.errorLog("DeviceUtil", "getAppVersionName: " + e.getMessage());
            return "";
        }
    }

    /** The bank library's own version code. */
    public static int getAppLibVersion() {
        return DeviceUtils.getAPBVersionCode();
    }

    public static void saveBMDData(String providerCode, String serviceId, String serviceVersion, String deviceCode,
                                   String modelId) {
        APBSharedPrefrenceUtil.putString(KEY_PROVIDER_CODE, providerCode);
        APBSharedPrefrenceUtil.putString(KEY_SERVICE_ID, serviceId);
        APBSharedPrefrenceUtil.putString(KEY_SERVICE_VERSION, serviceVersion);
        APBSharedPrefrenceUtil.putString(KEY_DEVICE_CODE, deviceCode);
        APBSharedPrefrenceUtil.putString(KEY_MODEL_ID, modelId);
    }

    public static void deleteBMDData() {
        APBSharedPrefrenceUtil.removeKey(KEY_PROVIDER_CODE);
        APBSharedPrefrenceUtil.removeKey(KEY_SERVICE_ID);
        APBSharedPrefrenceUtil.removeKey(KEY_SERVICE_VERSION);
        APBSharedPrefrenceUtil.removeKey(KEY_DEVICE_CODE);
        APBSharedPrefrenceUtil.removeKey(KEY_MODEL_ID);
    }

    /** True when every word of the second text (e.g. an operator name) occurs in the first. */
    public static boolean containsWord(String text, String words) {
        if (text == null || words == null || words.trim().isEmpty()) {
            return false;
        }
        String haystack = " " + text.toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]+", " ") + " ";
        for (String word : words.toLowerCase(Locale.ENGLISH).split("[^a-z0-9]+")) {
            if (!word.isEmpty() && !haystack.contains(" " + word + " ")) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAirplaneModeSync(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * A one-button message. The button is the positive one when isPositive is set, else the negative
     * one, so the listener can tell a flow-ending answer by DialogInterface.BUTTON_NEGATIVE.
     */
    public static void showPopup(Activity activity, String message, boolean isPositive, String buttonText,
                                 DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false);
        if (isPositive) {
            builder.setPositiveButton(buttonText, listener);
        } else {
            builder.setNegativeButton(buttonText, listener);
        }
        builder.show();
    }
}
