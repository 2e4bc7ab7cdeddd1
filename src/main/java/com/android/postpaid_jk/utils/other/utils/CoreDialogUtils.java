/*
 * Builds non-cancellable AlertDialogs for an Activity. Every show method goes through
 * showCustomDialog, which picks a title from dialogType, and then through buildAndShowDialog,
 * which skips finishing activities and leaves out blank titles or messages. The shorter methods
 * take the positive label from string resource j0. A negative button appears only when both its
 * label and its listener are given.
 */
package com.android.postpaid_jk.utils.other.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.postaid_jnk.R;

public class CoreDialogUtils {

    public static void showDialog(Activity activity, int dialogType, String message) {
        // With type 1 or 2, a titled dialog with a single positive button that only closes it.
        showCustomDialog(activity, dialogType, message, activity.getResources().getString(R.string.j0), null, null, null);
    }

    public static void showDialogWithListener(Activity activity, int dialogType, String message, DialogInterface.OnClickListener listener) {
        showCustomDialog(activity, dialogType, message, activity.getResources().getString(R.string.j0), null, listener, null);
    }

    public static void showCustomDialog(Activity activity, int dialogType, String message, String positiveButton, String negativeButton, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener) {
        // dialogType 1 and 2 select the Z and P title resources; any other value, such as the 0
        // that showMessage passes, gives an empty title that buildAndShowDialog leaves out.
        if (1 == dialogType) {
            buildAndShowDialog(activity, activity.getResources().getString(R.string.Z), message, positiveButton, negativeButton, listener, negativeListener);
        } else if (2 == dialogType) {
            buildAndShowDialog(activity, activity.getResources().getString(R.string.P), message, positiveButton, negativeButton, listener, negativeListener);
        } else {
            buildAndShowDialog(activity, "", message, positiveButton, negativeButton, listener, negativeListener);
        }
    }

    public static void showMessage(Activity activity, String message) {
        // Passes type 0, so the dialog has no title, only the message and the positive button.
        showCustomDialog(activity, 0, message, activity.getResources().getString(R.string.j0), null, null, null);
    }

    public static void showMessageWithListener(Activity activity, String message, DialogInterface.OnClickListener listener) {
        showCustomDialog(activity, 0, message, activity.getResources().getString(R.string.j0), null, listener, null);
    }

    /**
     * This method builds the dialog after all the attributes are set and then displays it on screen.
     */
    public static void buildAndShowDialog(Activity activity, String title, String message, String positiveButton, String negativeButton, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activity);
        if (!CoreAppUtils.isBlank(title)) {
            alertDialogBuilder.setTitle(title);
        }
        if (!CoreAppUtils.isBlank(message)) {
            alertDialogBuilder.setMessage(message);
        }
        // With a null listener the positive button still appears and only closes the dialog.
        if (listener != null) {
            alertDialogBuilder.setPositiveButton(positiveButton, listener);
        } else {
            alertDialogBuilder.setPositiveButton(positiveButton, null);
        }

        // A label without a listener, or a listener without a label, shows no negative button.
        if (negativeButton != null && negativeListener != null) {
            alertDialogBuilder.setNegativeButton(negativeButton, negativeListener);
        }

        // The back key can't close the dialog; only its buttons can.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

}
