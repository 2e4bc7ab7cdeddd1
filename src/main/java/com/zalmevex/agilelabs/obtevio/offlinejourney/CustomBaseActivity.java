/*
 * Serves as a base activity that owns a progress dialog and an alert dialog, which package-level
 * helpers read and replace through static accessors. It also creates a DialogUtil in onCreate. On
 * destroy it posts dismissal of both dialogs, clears them and sets isDestroyed, so helpers that
 * run later can see the activity is gone.
 */
package com.zalmevex.agilelabs.obtevio.offlinejourney;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelabs.prepaid.utils.DialogUtil;
import com.zalmevex.agilelabs.prepaid.utils.ProgressDialog;
import com.zalmevex.agilelabs.report.JacocoReportGenerator;

public class CustomBaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;
    public boolean isDestroyed = false;
    public DialogUtil dialogUtil;

    static AlertDialog getAlertDialog(CustomBaseActivity activity) {
        return activity.alertDialog;
    }

    static ProgressDialog getProgressDialog(CustomBaseActivity activity) {
        return activity.progressDialog;
    }

    static void setProgressDialog(CustomBaseActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
    }

    /**
     * Posts the dismissal to the UI thread, so it may be called from any thread; a null or already
     * hidden dialog is ignored.
     */
    void dismissDialog(final Dialog dialogToDismiss) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogToDismiss != null && dialogToDismiss.isShowing()) {
                    dialogToDismiss.dismiss();
                }
            }
        });
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogUtil=new DialogUtil();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JacocoReportGenerator.generateReport();
    }

    @Override
    public void onDestroy() {
        // The dismissals are only queued here while the fields are nulled at once, so the queued
        // tasks keep their own references to the dialogs.
        dismissDialog(progressDialog);
        dismissDialog(alertDialog);
        progressDialog = null;
        alertDialog = null;
        isDestroyed = true;
        super.onDestroy();
    }

}
