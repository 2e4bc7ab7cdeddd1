package com.android.postpaid_jk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;

/**
 * Text checks and the plain message dialog of the postpaid SDK.
 */
public final class CommonUtilities {

    private CommonUtilities() {
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /** Non-blank and not the text "null" in any letter case. */
    public static boolean isValidString(String value) {
        return isNotBlank(value) && !"null".equalsIgnoreCase(value.trim());
    }

    /** The message to show when no front photo of the company ID is saved yet, else null. */
    public static String getFrontImageError(String idType) {
        BaseImageDetailsBean front = TempDetailsBean.getInstance().getImageDetailsMap().get("coip_front_image");
        if (!(front instanceof ImageDetailsBean) || isBlank(((ImageDetailsBean) front).getImageUri())) {
            return "Please capture front image of " + idType;
        }
        return null;
    }

    /** Keeps the first letter of each word of a name and hides the rest with '*'. */
    public static String maskName(String name) {
        if (name == null) return null;
        StringBuilder masked = new StringBuilder(name.length());
        boolean wordStart = true;
        for (char c : name.toCharArray()) {
            if (Character.isWhitespace(c)) {
                masked.append(c);
                wordStart = true;
            } else {
                masked.append(wordStart ? c : '*');
                wordStart = false;
            }
        }
        return masked.toString();
    }

    /** A dialog with the message and one OK button, which runs the listener (if any) and closes it. */
    public static void showMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.onClick(dialog, which);
                })
                .show();
    }

    public static void showAlert(Context context, String message, DialogInterface.OnClickListener listener) {
        showMessageDialog(context, message, listener);
    }

    public static void showMessage(Context context, String message, DialogInterface.OnClickListener listener) {
        showMessageDialog(context, message, listener);
    }
}
