/*
 * Shows and hides one app-wide loading dialog kept in static fields, so showProgress and
 * dismissProgress act on the same dialog from any caller. Both methods catch and ignore every
 * exception, so callers never see a failure.
 */
package com.zalmevex.agilelabs.obtevio.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.zalmevex.agilelabs.obtevio.R;

public class RetailerDialogUtils {


    private static ProgressBar progressBar;
    /**
     * Only one dialog is tracked at a time; showProgress replaces this reference only when the
     * previous dialog is not showing.
     */
    private static Dialog progressDialog = null;

    public static void showProgress(Activity mActivity) {

        if (mActivity == null)
            return;

        try {
            if ((progressDialog != null) && progressDialog.isShowing()) {
                return;
            }
            progressDialog = new Dialog(mActivity);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.iml_dailog_loading);

            progressBar = progressDialog.findViewById(R.id.pb_base_progress);
            progressBar.setVisibility(View.VISIBLE);
            // Neither outside taps nor the back key close it, so within this class only
            // dismissProgress takes it down.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            // Color 0 is fully transparent, leaving only the layout's contents visible.
            progressDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(0));
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    public static void dismissProgress() {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }


        } catch (Exception e) {

        }
    }


}
