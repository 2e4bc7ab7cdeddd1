/*
 * Builds non-cancelable AlertDialogs from strings and listeners. Every public show method ends in
 * showDialogWithButtons, which omits a blank title or message, always sets a positive button, and
 * adds a negative one only when both its label and listener are given. showErrorDialog is the
 * fixed-form case: type 0, a resource label and no listeners.
 */
package com.library.applicationcontroller.validateUtils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.library.applicationcontroller.R;

public class CoreDialogUtils {


    public static void showDialog(Context activityContext, String dialogTitle, String dialogMessage, String ok, DialogInterface.OnClickListener onClickListener) {
        // With a null negative label and listener, this dialog has exactly one button.
        showDialogWithButtons(activityContext, dialogTitle, dialogMessage, ok, null, onClickListener, null);
    }

    public static void showDialogWithButtons(Context activityContext,
                                             String dialog_title,
                                             String dialog_message,
                                             String pos_button,
                                             String neg_button,
                                             DialogInterface.OnClickListener onPositiveClickListener,
                                             DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        // The empty title passed for other dialog types is treated as blank here, so no title is
        // set.
        if (!isNullOrBlank(dialog_title)) {
            builder.setTitle(dialog_title);
        }

        if (!isNullOrBlank(dialog_message)) {
            builder.setMessage(dialog_message);
        }

        // Both branches set the positive button, so it appears even with a null listener; a tap
        // then only dismisses the dialog.
        if (onPositiveClickListener != null) {
            builder.setPositiveButton(pos_button, onPositiveClickListener);
        } else {
            builder.setPositiveButton(pos_button, null);
        }

        // Both the label and the listener are needed; a label without a listener adds no negative
        // button.
        if (neg_button != null && onNegativeClickListener != null) {
            builder.setNegativeButton(neg_button, onNegativeClickListener);
        }

        // Because the dialog is non-cancelable, the back key and outside taps do not close it, and
        // only the buttons dismiss it.
        builder.setCancelable(false);
        builder.show();
    }

    public static boolean isNullOrBlank(String value) {

        // Whitespace-only text counts as blank, so "  " returns true.
        return value == null || value.trim().equals("");
    }


    // dialog types 1 and 2 take their title from string resources, any other type has none
    public static void showDialogByType(Context context, int dialogType, String dialogMessage,
                                        String positiveButton, String negativeButton, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        if (1 == dialogType) {
            showDialogWithButtons(context, context.getResources().getString(R.string.n),
                    dialogMessage, positiveButton, negativeButton, onClickListener, onNegativeClickListener);

        } else if (2 == dialogType) {
            showDialogWithButtons(context, context.getResources().getString(R.string.i), dialogMessage, positiveButton, negativeButton, onClickListener, onNegativeClickListener);

        } else {
            showDialogWithButtons(context, "", dialogMessage, positiveButton, negativeButton, onClickListener, onNegativeClickListener);
        }
    }

    public static void showErrorDialog(Context activityContext, String dialogMessage) {
        // Type 0 falls into the last branch, giving no title and a positive label from R.string.p.
        // The null listener means the button only dismisses.
        showDialogByType(activityContext, 0,
                dialogMessage, activityContext.getResources().getString(R.string.p), null, null, null);
    }

}
