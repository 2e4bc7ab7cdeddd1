/*
 * Gathers static helpers for plan screens: null and blank checks, a default for blank text, a
 * status check on responses, and alert, error-dialog and toast display that return quietly when
 * their inputs or the current activity are missing.
 */
package com.android.postpaid_jk.plan.other.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.library.applicationcontroller.validateUtils.CommonUtilities;
import com.library.applicationcontroller.validateUtils.CoreDialogUtils;

public class CommonUtils {
    private static boolean toastEnabled = true;

    /**
     * Show alert
     *
     * @param activity where we have to show alert dialog
     * @param msg      alert message
     * @param listener listener for alert dialog
     */
    public static void showAlert(Activity activity, String msg,
                                 DialogInterface.OnClickListener listener) {
        // Returns without showing anything for a null activity or a message that is empty after
        // trimming.
        if (isEmpty(activity)) {
            return;
        }
        if (isEmpty(msg) || msg.trim().length() == 0) {
            return;
        }

        Dialog alertDialog;
        AlertDialog.Builder alertBox = new AlertDialog.Builder(activity).setMessage(
                msg).setCancelable(false).setPositiveButton("Ok", listener);
        alertDialog = alertBox.create();

        if (!isEmpty(alertDialog)) {
            alertDialog.show();
        }
    }

    /**
     * Example: valueOrDefault(0, "  ") returns "0", while "5" is returned unchanged.
     */
    public static String valueOrDefault(int defaultVal, String value) {
        return CommonUtilities.isNotBlank(value) ? value : String.valueOf(defaultVal);
    }

    public static boolean isEmpty(Object object) {
        // Also treats as empty any object whose own equals reports equality with null.
        return object == null || object.equals(null);
    }

    public static boolean hasStatus(BaseESLResponse response) {
        // Checks each link of response, status and code in turn, so callers can read the code
        // without their own null checks.
        return response != null && response.getStatus() != null && response.getStatus().getCode() != null;
    }

    public static boolean isNotBlank(String string) {
        return string != null && string.trim().length() > 0;
    }

    public static void showErrorDialog(Activity activity, String errorCode, String errorMsg) {
        // The format puts a space before the closing bracket: message Failed and code E1 give
        // "Failed (E1 )".
        CoreDialogUtils.showErrorDialog(activity, String.format("%s%s%s %s", errorMsg, " (", errorCode, ")"));
    }

    public static void showToast(String text) {
        // Toasts go to the application's current activity, not one the caller supplies, and are
        // dropped when none is set.
        if(toastEnabled && MyApplication.getInstance().getActivity()!=null){
            Toast.makeText(MyApplication.getInstance().getActivity(),text, Toast.LENGTH_SHORT).show();
        }
    }

}
