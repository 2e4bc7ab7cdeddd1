/*
 * Wraps Android runtime permission checks and requests for fragments, activities and plain
 * contexts. Checks read the granted state through ContextCompat. When the system asks for a
 * rationale and the caller supplied one, a request first shows it and calls requestPermissions
 * only after OK. The openAppSetting forms offer the app's system details screen for permissions
 * the user has refused. Answers reach the caller's own callbacks, never this class.
 */
package com.zalmevex.apblib.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission helpers. A request first explains itself (the caller's rationale) when the
 * system says so, and the answer comes back to the caller's onRequestPermissionsResult.
 */
public final class PermissionUtil {

    /** Request code of the forms that take none; the callers' onRequestPermissionsResult expects 105. */
    public static final int DEFAULT_REQUEST_CODE = 105;

    private PermissionUtil() {
    }

    /**
     * A null context counts as not granted.
     */
    public static boolean checkPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A null array gives false, an empty one true; null entries are skipped.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (permission != null && !checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void getPermission(final Fragment fragment, final String permission, String rationale,
                                     final int requestCode) {
        // A null rationale skips the dialog and requests at once, even when the system asks for an
        // explanation.
        if (fragment.shouldShowRequestPermissionRationale(permission) && rationale != null) {
            showRationale(fragment.requireContext(), rationale,
                    () -> fragment.requestPermissions(new String[]{permission}, requestCode));
        } else {
            // Fragment.requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult, not the activity's.
            fragment.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    public static void getPermission(final Activity activity, final String permission, String rationale,
                                     final int requestCode) {
        // ActivityCompat sends the answer to the activity's onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) && rationale != null) {
            showRationale(activity, rationale,
                    () -> ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode));
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public static void getPermission(Fragment fragment, String permission, String rationale) {
        getPermission(fragment, permission, rationale, DEFAULT_REQUEST_CODE);
    }

    /** For a caller that holds only a context: the request goes through its activity. */
    public static void getPermission(Context context, String permission, String rationale) {
        // Unwraps ContextWrapper layers, such as themed wrappers, until an Activity turns up. For
        // an application context none is found, nothing is requested and nothing is reported back.
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            getPermission(activity, permission, rationale, DEFAULT_REQUEST_CODE);
        }
    }

    public static void getSpecifiedPermission(Fragment fragment, String permission, String rationale,
                                              int requestCode) {
        getPermission(fragment, permission, rationale, requestCode);
    }

    public static void getMultiPermission(final Fragment fragment, String rationale, final int requestCode,
                                          final String... permissions) {
        // One rationale dialog covers all the permissions if any one of them wants explaining; all
        // are then requested together under the same code.
        boolean explain = false;
        for (String permission : permissions) {
            explain |= fragment.shouldShowRequestPermissionRationale(permission);
        }
        if (explain && rationale != null) {
            showRationale(fragment.requireContext(), rationale,
                    () -> fragment.requestPermissions(permissions, requestCode));
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /** Tells why and offers the app's settings screen, where a refused permission can be turned on. */
    public static void openAppSetting(Activity activity, String message) {
        openAppSetting(activity, message, (dialog, which) -> dialog.dismiss());
    }

    public static void openAppSetting(final Activity activity, String message,
                                      DialogInterface.OnClickListener cancelListener) {
        // For a null or finishing activity no dialog appears and cancelListener is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    // startActivity returns nothing, so the permission state is known only by
                    // checking again once the user comes back.
                    activity.startActivity(settingsIntent(activity));
                })
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }

    /** As openAppSetting, but the return from settings comes to onActivityResult with requestCode. */
    public static void openAppSettingWithRequestCode(final Activity activity, String message, final int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    // The return from settings arrives in the activity's onActivityResult, not a
                    // fragment's.
                    activity.startActivityForResult(settingsIntent(activity), requestCode);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static Intent settingsIntent(Context context) {
        // The package URI opens this app's own details page rather than the general settings list.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    /**
     * The dialog has only an OK button and cannot be cancelled, so the only way on is to accept,
     * which then runs the request.
     */
    private static void showRationale(Context context, String rationale, final Runnable request) {
        new AlertDialog.Builder(context)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Runs after dismiss, so the system permission dialog does not stack on top of
                    // this one.
                    request.run();
                })
                .show();
    }
}
