/*
 * Shows a modal progress dialog with ProgressDialogStyle, built from the progress_dialog layout,
 * with an optional message. Back presses and outside touches do not close it, so the caller must
 * dismiss it.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context, String message) {
        super(context, R.style.ProgressDialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        // A null message keeps the layout's own text.
        if (message != null) {
            TextView textView = (TextView) view.findViewById(R.id.progress_message);
            textView.setText(message);
        }
        setContentView(view);
        configureDialog();
    }

    private void configureDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
