/*
 * Dialog that closes on any click and reports false for the d6 view or true for the f view to its
 * listener.
 */
package com.android.postpaid_jk.utils;

import android.app.Dialog;
import android.view.View;

import com.android.postaid_jnk.R;

public class ShowPreviewDialogBtr extends Dialog implements View.OnClickListener {

    interface ShowPreviewListener {
        void onConfirmChoice(boolean proceed);
    }

    private ShowPreviewListener listener;

    @Override
    public void onClick(View v) {
        // Dismisses before checking the id, so clicks on any other view still close the dialog
        // without a callback.
        dismiss();
        if (v.getId() == R.id.d6) {
            listener.onConfirmChoice(false);
        } else if (v.getId() == R.id.f) {
            listener.onConfirmChoice(true);
        }
    }

    protected ShowPreviewDialogBtr() {
        super(null);
    }
}
