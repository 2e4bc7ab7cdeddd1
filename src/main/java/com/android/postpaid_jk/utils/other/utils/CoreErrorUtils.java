/*
 * Turns a server status code into a user-facing message from string resources. Codes 1205, 50001
 * and 406 have fixed texts, and any other code is formatted into the W template. The serverMessage
 * argument is never read.
 */
package com.android.postpaid_jk.utils.other.utils;

import android.content.Context;

import com.android.postaid_jnk.R;

/**
 * This class consists of the error formation logic.
 */

public class CoreErrorUtils {

    public static String getErrorMessage(Context context, int serverStatus, String serverMessage) {
        String errorMessage ;
        switch (serverStatus) {
            case 1205:
                errorMessage = context.getResources().getString(R.string.m0);
                break;
            case 50001:
                errorMessage = context.getResources().getString(R.string.y);
                break;
            case 406:
                errorMessage = context.getResources().getString(R.string.u);
                break;
            default:
                // For example, status 500 fills the W template with the text "500".
                errorMessage = String.format(context.getResources().getString(R.string.W), String.valueOf(serverStatus));
        }
        return errorMessage;
    }
}
