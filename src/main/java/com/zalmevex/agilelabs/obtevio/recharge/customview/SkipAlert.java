/*
 * Shows a themed yes/no dialog; No only closes it, while Yes closes it and then calls the
 * SkipListener's onSkip.
 */
package com.zalmevex.agilelabs.obtevio.recharge.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.R;

public class SkipAlert extends Dialog {

    public SkipAlert(Context context, SkipListener skipListener) {
        super(context, R.style.MyTheme);

        // Inflated without a parent, so the view is attached only by setContentView below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_skip_commission, null);
        TextView buttonNo = dialogView.findViewById(R.id.button_no);
        TextView buttonYes = dialogView.findViewById(R.id.button_yes);

        buttonNo.setOnClickListener(v -> dismiss());

        buttonYes.setOnClickListener(v -> {
            // Dismissed before the callback; a null listener means Yes just closes the dialog.
            dismiss();
            if (skipListener != null) {
                skipListener.onSkip();
            }
        });

        setContentView(dialogView);
    }

    public interface SkipListener {
        void onSkip();
    }

}
