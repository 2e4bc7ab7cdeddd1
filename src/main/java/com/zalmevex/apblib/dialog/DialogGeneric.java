/*
 * Shows a non-cancelable two-button message dialog whose text and colors come from config. config
 * must be called before the view is created, because init reads those fields only once, from
 * onCreateView. onCreateView inflates the layout, drops the window title, fills and styles the
 * views, and wires both buttons to onClick. A click calls the matching GenericDialogCallBack
 * method when a callback was supplied, then dismisses the dialog with state loss allowed.
 */
package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;

public class DialogGeneric extends APBBaseDialogFragment implements View.OnClickListener {

    public static final String TAG_INSURANCE_HISTORY = "INSURANCE_HISTORY";
    private View mView;
    private String title, firstButton, secondButton;
    private int titleTextColor, titleTextBg;
    private boolean isShowNegativeButton;
    private GenericDialogCallBack callback;
    /**
     * Set to this in onCreateView and passed to the callbacks, so it stays null until the view has
     * been created.
     */
    private DialogGeneric mInstance;

    /**
     * Only stores the values and redraws nothing, so a call made after onCreateView has no visible
     * effect.
     */
    public void config(String title, String firstButton, String secondButton,
                       boolean isShowNegativeButton, int titleTextColor, int titleTextBg, GenericDialogCallBack callback) {
        this.title = title;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.isShowNegativeButton = isShowNegativeButton;
        this.titleTextColor = titleTextColor;
        this.titleTextBg = titleTextBg;
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_layout, null);
        // requestFeature must run before the dialog's content is set, which is why it runs here
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mInstance = this;
        init();
        // Back presses and outside taps are ignored, so the buttons are the only way to close the
        // dialog.
        setCancelable(false);
        return mView;
    }

    private void init() {

        TextView errorMessage = mView.findViewById(R.id.tvErrorMessage);
        Button btnFirst = mView.findViewById(R.id.btnFirst);
        Button btnSecond = mView.findViewById(R.id.btnSecond);
        errorMessage.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        btnFirst.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        btnSecond.setTypeface(Util.getTondoRegularTypeFace(getContext()));

        errorMessage.setTextColor(titleTextColor);
        errorMessage.setBackgroundColor(titleTextBg);
        errorMessage.setText(title);
        btnFirst.setText(firstButton);
        // When false, GONE hides the second button and frees the space it would take.
        if (isShowNegativeButton) {
            btnSecond.setText(secondButton);
            btnSecond.setVisibility(View.VISIBLE);
        } else {
            btnSecond.setVisibility(View.GONE);
        }

        btnFirst.setOnClickListener(this);
        btnSecond.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnFirst) {
            if (callback != null) {
                callback.oneFirstButtonClick(mInstance);
            }
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // where plain dismiss would throw.
            dismissAllowingStateLoss();

        } else if (v.getId() == R.id.btnSecond) {
            if (callback != null) {
                callback.onSecondButtonClick(mInstance);
            }
            dismissAllowingStateLoss();
        }
    }

    public interface GenericDialogCallBack {

        void oneFirstButtonClick(DialogGeneric dialog);

        void onSecondButtonClick(DialogGeneric dialog);

    }
}
