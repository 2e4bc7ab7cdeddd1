/*
 * Shows a custom dialog built from the mpin_reset_dialog_view layout. Every public show method
 * passes its arguments to present. Present closes the dialog this instance still shows, colours
 * the message area from the two resource ids, sets the button words and listeners, and keeps the
 * new dialog in the field so dismiss and getDialog act on it. A button given no listener just
 * closes the dialog; a given listener replaces that behaviour, so the listener must call dismiss
 * itself to close it. dismissProgress only forwards to RetailerDialogUtils and leaves this
 * instance's dialog alone.
 */
package com.zalmevex.agilelabs.obtevio.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalmevex.agilelabs.obtevio.R;

/**
 * The shell's message dialog (one button, or two when {@code twoButtons}), as BaseFragment shows it:
 * the two resource arguments may name a colour or a background drawable; a drawable becomes the
 * background and the colour then the text colour. One dialog per instance: a new one replaces it.
 */
public class DialogUtil {

    /**
     * The last dialog present built; null until the first one is shown, and not cleared when it
     * closes.
     */
    private Dialog dialog;

    /**
     * May return a dialog that is already closed, because dismiss does not reset the field.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /** Both buttons call the listener, which tells them apart by id (btnFirst, btnSecond). */
    public void showDialog(Context context, String message, String positiveWord, String negativeWord,
                           boolean twoButtons, int firstRes, int secondRes, View.OnClickListener listener) {
        present(context, message, positiveWord, negativeWord, twoButtons, firstRes, secondRes, listener, listener);
    }

    /**
     * Same behaviour as showDialog: one listener serves both buttons.
     */
    public void showAlertDialog(Context context, String message, String positiveWord, String negativeWord,
                                boolean twoButtons, int firstRes, int secondRes, View.OnClickListener listener) {
        present(context, message, positiveWord, negativeWord, twoButtons, firstRes, secondRes, listener, listener);
    }

    public void showMessageDialog(Context context, String message, String positiveWord, String negativeWord,
                                  boolean twoButtons, int firstRes, int secondRes, View.OnClickListener listener) {
        present(context, message, positiveWord, negativeWord, twoButtons, firstRes, secondRes, listener, listener);
    }

    public void show(Context context, String message, String positiveWord, String negativeWord,
                     boolean twoButtons, int firstRes, int secondRes, View.OnClickListener listener) {
        present(context, message, positiveWord, negativeWord, twoButtons, firstRes, secondRes, listener, listener);
    }

    /** Each button has its own listener. */
    public void showTwoActionDialog(Context context, String message, String positiveWord, String negativeWord,
                                    boolean twoButtons, int firstRes, int secondRes,
                                    View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        present(context, message, positiveWord, negativeWord, twoButtons, firstRes, secondRes, positiveListener,
                negativeListener);
    }

    /**
     * Checks isShowing, so a call with no dialog yet, or after the dialog has closed, does
     * nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    /** Closes the shell's progress dialog. */
    public void dismissProgress() {
        RetailerDialogUtils.dismissProgress();
    }

    private void present(Context context, String message, String positiveWord, String negativeWord, boolean twoButtons,
                      int firstRes, int secondRes, View.OnClickListener positiveListener,
                      View.OnClickListener negativeListener) {
        // Nothing is shown for a null context or a finishing activity, and the earlier dialog
        // stays in the field.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Closes the previous dialog before the field is overwritten; otherwise it would stay on
        // screen with no reference left to close it.
        dismiss();
        Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(R.layout.mpin_reset_dialog_view);
        View container = newDialog.findViewById(R.id.containerMessage);
        TextView messageView = newDialog.findViewById(R.id.tvErrorMessage);
        TextView tncView = newDialog.findViewById(R.id.tvTermNCondition);
        Button first = newDialog.findViewById(R.id.btnFirst);
        Button second = newDialog.findViewById(R.id.btnSecond);
        // Whichever id is a drawable becomes the background. Example: firstRes a drawable and
        // secondRes a colour give text colour secondRes and background firstRes; two colours give
        // text firstRes and background secondRes; two drawables give background firstRes and no
        // text colour.
        boolean firstIsDrawable = isDrawable(context, firstRes);
        int textRes = firstIsDrawable ? secondRes : firstRes;
        int backgroundRes = firstIsDrawable ? firstRes : secondRes;
        // A zero or drawable id leaves the layout's own text colour.
        if (textRes != 0 && !isDrawable(context, textRes) && messageView != null) {
            messageView.setTextColor(ContextCompat.getColor(context, textRes));
        }
        // A colour id fills the container with that colour; a zero id keeps the layout's
        // background.
        if (backgroundRes != 0 && container != null) {
            if (isDrawable(context, backgroundRes)) {
                container.setBackgroundResource(backgroundRes);
            } else {
                container.setBackgroundColor(ContextCompat.getColor(context, backgroundRes));
            }
        }
        if (messageView != null) {
            messageView.setText(message);
        }
        // The terms line of the shared layout is hidden in every dialog shown here.
        if (tncView != null) {
            tncView.setVisibility(View.GONE);
        }
        // Dismisses this dialog only, through the local reference, not whatever the field holds
        // later.
        View.OnClickListener close = v -> newDialog.dismiss();
        if (first != null) {
            first.setText(positiveWord);
            first.setOnClickListener(positiveListener != null ? positiveListener : close);
        }
        if (second != null) {
            second.setText(negativeWord);
            // With twoButtons false the second button is hidden, but it still gets its text and
            // listener.
            second.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
            second.setOnClickListener(negativeListener != null ? negativeListener : close);
        }
        // Stored before show, so getDialog and dismiss reach it as soon as it is on screen.
        dialog = newDialog;
        newDialog.show();
    }

    /**
     * False for id 0 and for any id the resources cannot name, because the lookup's exception is
     * caught.
     */
    private static boolean isDrawable(Context context, int resId) {
        try {
            return resId != 0 && "drawable".equals(context.getResources().getResourceTypeName(resId));
        } catch (Exception e) {
            return false;
        }
    }
}
