/*
 * Shows one reusable message dialog with a confirm button and an optional deny button. The Dialog
 * is created on the first showDialog and kept in a field, so later calls reuse it, and a call made
 * while it is showing does nothing. The caller closes it through dismissDialog.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.R;

public class DialogUtil {
    private Dialog dialog;

    public void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    @SuppressWarnings({"deprecation", "ResourceType"})
    public void showDialog(Context context,
                           String dialogTextMessage,
                           String dialogPositiveBtnText,
                           String dialogNegativeBtnText,
                           boolean showDialogNegativeBtnText,
                           int dialogTextColor,
                           int dialogAreaColor,
                           View.OnClickListener onClickListener) {
        // The context must be an Activity, since it is cast without a check. Nothing is shown for
        // a null context or a finishing activity.
        if (context == null || ((Activity) context).isFinishing()) return;
        // The dialog is bound to the context of the first call, and later calls reuse it even if
        // they pass a different context.
        if (dialog == null) {
            dialog = new Dialog(context);
        }

        if (dialog.isShowing()) return;

        // requestWindowFeature throws once content has been set, which happens on every reuse of
        // the dialog, so the exception is swallowed.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignored) {

        }
        dialog.setContentView(R.layout.x);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ScrollView dialogParent = (ScrollView) dialog.findViewById(R.id.d0);
        TextView dialogText = (TextView) dialog.findViewById(R.id.l5);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.q5);
        Button button_i_confirm = (Button) dialog.findViewById(R.id.C);
        Button button_i_deny = (Button) dialog.findViewById(R.id.D);

        dialogText.setTextColor(Utils.getColorCompat(dialogTextColor));
        dialogParent.setBackgroundColor(Utils.getColorCompat(dialogAreaColor));
        dialogTitle.setVisibility(View.GONE);
        dialogTitle.setTextColor(Utils.getColorCompat(dialogTextColor));
        dialogText.setText(dialogTextMessage);

        button_i_confirm.setText(dialogPositiveBtnText);
        if (showDialogNegativeBtnText) {
            button_i_deny.setText(dialogNegativeBtnText);
            button_i_deny.setVisibility(View.VISIBLE);
        } else {
            button_i_deny.setVisibility(View.GONE);
        }
        // One listener serves both buttons, so it must tell them apart by view id. Because the
        // dialog cannot be cancelled, it has to close it through dismissDialog.
        button_i_confirm.setOnClickListener(onClickListener);
        button_i_deny.setOnClickListener(onClickListener);

        // Finishing is checked again just before show.
        if (!((Activity) context).isFinishing()) dialog.show();
    }

}
