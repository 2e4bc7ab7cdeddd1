/*
 * Keeps one shared progress dialog in static fields. showProgress builds a transparent,
 * non-cancellable dialog unless one is already showing, and dismissProgress closes it and hides
 * its progress bar. Because the state is static, at most one dialog created here is tracked at a
 * time across the app.
 */
package com.android.postpaid_jk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.android.postaid_jnk.R;

public class RetailerDialogUtils {

    /**
     * Static reference to the last dialog created; it stays set after dismissal, and isShowing
     * decides whether a new one is built.
     */
    private static Dialog progressDialog;
    private static ProgressBar progressBar;

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public static void showProgress(Activity context) {
        if (context == null) {
            return;
        }
        try {
            // Returning while a dialog is showing makes repeated calls harmless, so a single
            // dismissProgress closes it.
            if (progressDialog != null && progressDialog.isShowing())
                return;
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.f0);
            progressBar = progressDialog.findViewById(R.id.H5);
            progressBar.setVisibility(View.VISIBLE);
            // Outside taps and back presses can't close it; only dismissProgress does.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
        } catch (Exception ignored) {

        }
    }
}
