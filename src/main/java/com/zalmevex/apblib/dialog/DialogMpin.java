/*
 * Asks for an mPIN in a non-cancelable dialog and reports either the entered value or a
 * forgotten-mPIN request to the listener, then dismisses. onCreateView inflates the layout and
 * runs init at once. init wires the three click targets, sets fonts, and shows any error passed in
 * the arguments under "utilityMpinError". Proceed requires a 4-character value checked by
 * Util.isValidInputTextFieldValue, then passes the trimmed text to onProceedClick.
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
import com.google.android.material.textfield.TextInputLayout;

public class DialogMpin extends APBBaseDialogFragment implements View.OnClickListener {

    private OnMpinDialogButtonClicked listener;
    private TextInputLayout mpinLayout;
    private View mView;

    public interface OnMpinDialogButtonClicked {

        /**
         * Receives the trimmed text typed into the mPIN field.
         */
        void onProceedClick(String subVendorId);

        void onForgetMPinClick();
    }

    private void doProceedTask() {

        // On failure this returns early and leaves the dialog open, showing whatever error the
        // helper set.
        if (!(Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4))) {
            return;
        }

        listener.onProceedClick(mpinLayout.getEditText().getText().toString().trim());
        dismiss();
    }

    private void init() {

        mView.findViewById(R.id.btn_dialog_mpin_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_mpin_proceed).setOnClickListener(this);
        mView.findViewById(R.id.tv_dialog_mpin_forget_mpin).setOnClickListener(this);
        mpinLayout = mView.findViewById(R.id.input_layout_dialog_mpin);

        ((Button) mView.findViewById(R.id.btn_dialog_mpin_cancel))
                .setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) mView.findViewById(R.id.btn_dialog_mpin_proceed))
                .setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_dialog_mpin_forget_mpin))
                .setTypeface(Util.getTondoBoldTypeFace(getContext()));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The empty default means a missing key shows no error; only a non-empty string turns
            // the error on.
            String mPinError = bundle.getString("utilityMpinError", "");
            if (mPinError.length() > 0){
                mpinLayout.setErrorEnabled(true);
                mpinLayout.setError(mPinError);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_dialog_mpin_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_dialog_mpin_proceed) {
            doProceedTask();
        } else if (v.getId() == R.id.tv_dialog_mpin_forget_mpin) {
            // The forgotten-mPIN request is reported and the dialog closes without validating the
            // field; listener must already be set.
            listener.onForgetMPinClick();
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_mpin, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        // init runs before the view is attached to the fragment, so it finds views through mView
        // rather than getView().
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setListener(OnMpinDialogButtonClicked listener) {
        this.listener = listener;
    }
}
