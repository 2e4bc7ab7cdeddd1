/*
 * Lazily created singleton with two helpers: one wraps an HTTP error code for display, and one
 * shows a blocking single-button dialog.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class RetailerUtils {

    private static RetailerUtils instance;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static RetailerUtils getInstance() {
        RetailerUtils result = instance;
        if (result == null) {
            instance = new RetailerUtils();
        }
        return instance;
    }


    /**
     * The format adds a space after "(Http: ", so "404" gives "(Http:  404)" with two spaces.
     */
    public String formatHttpError(String errorCode) {
        return String.format("%s %s%s", "(Http: ", errorCode, ")");
    }

    /**
     * Not cancelable, so Ok is the only way out; clickListener, if given, runs after dismiss with
     * a null View.
     */
    public void showOkDialog(Context context, String message, final View.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onClick(null);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

}
