/*
 * Single-method callback that implementers supply to handle a back action.
 */
package com.zalmevex.apblib.sba.webviewdialog;

public interface WebviewDialogListener {
    void goBack();
}
