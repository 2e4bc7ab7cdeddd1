/*
 * One static ProgressDialog is shared by every caller of the SDK. The show methods reuse it when
 * it is already open for the same context and only change its message. For another context, they
 * close the old dialog and build a new one. Every dismiss and hide method clears the reference, so
 * the next show always builds a fresh dialog.
 */
package com.android.postpaid_jk.utils.other.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The postpaid SDK's one modal progress dialog: the show calls open it (once) over the given
 * activity, the dismiss and hide calls close it. Callers use several names for the two actions.
 */
public final class CoreProgressDialogUtils {

    /**
     * The open dialog, or null when none is tracked; being static, it keeps a reference to its
     * context until it is dismissed.
     */
    private static ProgressDialog progressDialog;

    private CoreProgressDialogUtils() {
    }

    public static void showProgressDialogWithMessage(Context context, String message) {
        // A finishing activity cannot take a new window, so a null or finishing context shows
        // nothing.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            // Checking the owner activity as well lets a repeated show from the same activity
            // match even when the dialog's own context is not that activity object.
            if (progressDialog.getContext() == context || progressDialog.getOwnerActivity() == context) {
                progressDialog.setMessage(message);
                return;
            }
            // Closing the dialog of the other context first keeps at most one dialog tracked.
            dismissProgressDialog(context);
        }
        progressDialog = new ProgressDialog(context);
        // Only an activity becomes the owner, which the check above compares on later calls.
        if (context instanceof Activity) progressDialog.setOwnerActivity((Activity) context);
        progressDialog.setMessage(message);
        // The back key cannot close it; only a dismiss call does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void showProgressDialog(Context context, String message) {
        showProgressDialogWithMessage(context, message);
    }

    public static void showProgressDialog(Context context) {
        showProgressDialogWithMessage(context, "Please wait...");
    }

    public static void showProgress(Context context) {
        showProgressDialog(context);
    }

    public static void show(Context context) {
        showProgressDialog(context);
    }

    public static void dismissProgressDialog(Context context) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // the window of a finished activity is gone already
        }
        // Cleared even when the dialog was not showing or dismiss threw.
        progressDialog = null;
    }

    public static void dismissProgress(Context context) {
        dismissProgressDialog(context);
    }

    public static void dismiss(Context context) {
        dismissProgressDialog(context);
    }

    public static void hideProgress(Context context) {
        dismissProgressDialog(context);
    }

    public static void hideProgressDialog(Context context) {
        dismissProgressDialog(context);
    }
}
