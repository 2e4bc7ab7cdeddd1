/*
 * Shows and hides a blocking processing dialog tracked in static fields of its own, separate from
 * RetailerDialogUtils, so the two dialogs can be open at once. showProcessingDialog returns early
 * while one is already showing, and dismissDialog closes it and hides its progress bar.
 */
package com.zalmevex.agilelabs.obtevio.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.R;

public class RetailerIdocUtils {

    private static Dialog dialog;
    private static ProgressBar progressBar;

    public static void showProcessingDialog(Activity mActivity, String msg) {

        if ((dialog != null) && dialog.isShowing()) {
            return;
        }
        // mActivity must be a live, non-null activity; unlike RetailerDialogUtils, nothing here
        // catches an exception.
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.iml_processing_dialog_loading);
        progressBar = dialog.findViewById(R.id.pb_base_progress);
        TextView textView = dialog.findViewById(R.id.progress_info);
        textView.setText("Your activation is being processed. Please wait for the confirmation message");

        progressBar.setVisibility(View.VISIBLE);
        // Neither outside taps nor the back key close it, so it stays until dismissDialog runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

    }

    public static void dismissDialog() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }

        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
