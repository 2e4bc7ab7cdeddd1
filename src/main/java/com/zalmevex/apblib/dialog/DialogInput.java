/*
 * Asks for one line of text in a non-cancelable dialog and checks it against a regular expression
 * before passing it on. Callers set the hint, regex and listener before showing it. onViewCreated
 * fills in a default hint if none was set, then runs init, which wires both buttons and clears any
 * error as the text changes. Proceed trims the text and tests it with Util.matchString. It then
 * either reports the text to the listener and dismisses, or shows an "invalid <hint>" error and
 * stays open.
 */
package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class DialogInput extends DialogFragment implements View.OnClickListener {

    private OnInputDialogButtonClicked mListener;
    private String mInputHint;
    private TextInputLayout mInputTextLayout;
    private String mRegex;

    private void doProceedTask() {

        // Because of the trim, leading and trailing spaces neither affect the match nor reach the
        // listener.
        String mInputText = mInputTextLayout.getEditText().getText().toString().trim();
        // The third argument is fixed at false, and how mRegex is applied, including when it was
        // never set, is decided by Util.matchString.
        if (Util.matchString(mInputText, mRegex, false)) {

            if (mListener != null) {
                mListener.onProceedClick(mInputText);
            }
            dismiss();
        } else {
            mInputTextLayout.setErrorEnabled(true);
            // For a hint of "Account No", the error is the R.string.invalid text followed by a
            // space and "Account No".
            mInputTextLayout.setError(getString(R.string.invalid) + " " + mInputHint);
        }
    }

    private void init() {

        // getView() is non-null only once onViewCreated has started, so init must not be called
        // earlier.
        getView().findViewById(R.id.btn_dialog_input_cancel).setOnClickListener(this);
        getView().findViewById(R.id.btn_dialog_input_proceed).setOnClickListener(this);

        mInputTextLayout = getView().findViewById(R.id.input_layout_dialog_input);
        mInputTextLayout.setHint(mInputHint);

        ((Button) getView().findViewById(R.id.btn_dialog_input_cancel)).setTypeface(Util.getTondoRegularTypeFace(this.getContext()));
        ((Button) getView().findViewById(R.id.btn_dialog_input_proceed)).setTypeface(Util.getTondoRegularTypeFace(this.getContext()));

        ((EditText) getView().findViewById(R.id.et_dialog_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the error from a failed proceed, so the error shows only until
                // the user starts correcting.
                mInputTextLayout.setError("");
                mInputTextLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_dialog_input_cancel) {

            dismiss();
        } else if (v.getId() == R.id.btn_dialog_input_proceed) {
            doProceedTask();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to come before the content view is attached, so it runs before the
        // layout is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_input, null);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default is applied here, after setInputHint has had its chance, so the hint and the
        // error text always have a value.
        if (mInputHint == null) {
            mInputHint = getString(R.string.hint_default);
        }
        init();
    }

    public void setInputHint(String hint) {
        mInputHint = hint;
    }

    public void setListener(OnInputDialogButtonClicked listener) {

        mListener = listener;
    }

    public void setRegex(String regex) {
        mRegex = regex;
    }

    public interface OnInputDialogButtonClicked {

        void onProceedClick(String inputText);
    }

}
