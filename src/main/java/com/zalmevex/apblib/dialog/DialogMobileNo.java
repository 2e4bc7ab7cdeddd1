/*
 * Collects a mobile number in a non-cancelable dialog, optionally prefilled from arguments built
 * by newInstance, and hands it to the listener once Proceed passes validation. onViewCreated runs
 * init, which wires the buttons and calls parseArguments. That method shows the number masked or
 * plain, may lock the field, and adds a watcher that clears errors on edit. When an unmasked
 * length was given, Proceed validates and reports the number stored in the arguments rather than
 * the masked text on screen; otherwise it uses the typed text. The dialog does not dismiss itself
 * after proceeding, and setErrorMessage lets the caller show an error on it.
 */
package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class DialogMobileNo extends DialogFragment implements View.OnClickListener {

    private OnMobileDialogButtonClicked listener;
    /**
     * Empty by default, so init keeps the layout's own hint unless setHint supplied one before the
     * view was created.
     */
    private String hint = "";
    private Button btnProceed;
    private TextInputLayout mobileNoLayout;
    private View mView;

    private void doProceedTask() {

        // The helper receives an empty-field message, a length message and the length 10, and a
        // false result stops here.
        if (!(Util.isValidInputTextFieldValue(mobileNoLayout, "Enter Mobile Number", "Enter 10 digit mobile number", 10))) {
            return;
        }

        // A non-empty unmasked length means the field shows a masked copy, so the real number is
        // read from the arguments instead of the field.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("depositorUnmaskedLength"))) {
            String mobileNo = getArguments().getString("mobile_no");

            // Only numbers beginning with 6, 7, 8 or 9 pass: "9876543210" reaches the listener,
            // while "5876543210" or a missing number gets the error.
            if (TextUtils.isEmpty(mobileNo) || !(mobileNo.startsWith("6") || mobileNo.startsWith("7") || mobileNo.startsWith("8") || mobileNo.startsWith("9"))) {
                Util.setInputLayoutError(mobileNoLayout, "Enter valid phone number");
            } else {
                // listener is called without a null check, so setListener must be called before
                // Proceed can be pressed.
                listener.onProceedClick(mobileNo);
            }
        } else {

            if (!Util.isValidPhoneNumber(mobileNoLayout, "Enter valid phone number")) {
                return;
            }

            listener.onProceedClick(mobileNoLayout.getEditText().getText().toString().trim());
        }
    }

    private void init() {

        mView.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_proceed).setOnClickListener(this);
        mobileNoLayout = mView.findViewById(R.id.input_layout_dialog_mobile);

        if (!TextUtils.isEmpty(hint))
            mobileNoLayout.setHint(hint);

        btnProceed = mView.findViewById(R.id.btn_dialog_proceed);
        btnProceed.setTypeface(Util.getTondoRegularTypeFace(this.getContext()));
        ((Button) mView.findViewById(R.id.btn_dialog_cancel)).setTypeface(Util.getTondoRegularTypeFace(this.getContext()));

        mobileNoLayout.getEditText().requestFocus();

        parseArguments();
    }

    /**
     * Builds the Bundle read by parseArguments and doProceedTask. The unmasked length travels as a
     * String and is later parsed with Integer.parseInt, so when non-empty it must hold only
     * digits.
     */
    public static DialogMobileNo newInstance(String mobileNo, boolean isEnabled, String unMaskedLength) {

        DialogMobileNo fragment = new DialogMobileNo();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_enabled", isEnabled);
        bundle.putString("mobile_no", mobileNo);
        bundle.putString("depositorUnmaskedLength", unMaskedLength);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments() {
        if (getArguments() != null) {
            String bundleMobileNo = getArguments().getString("mobile_no");
            String unmaskedLengthString = getArguments().getString("depositorUnmaskedLength");
            if (!TextUtils.isEmpty(bundleMobileNo)) {
                if (!TextUtils.isEmpty(unmaskedLengthString)) {
                    // A non-numeric string here throws NumberFormatException out of onViewCreated.
                    int unmaskedLength = Integer.parseInt(unmaskedLengthString);
                    mobileNoLayout.getEditText().setText(Util.getMaskedString(bundleMobileNo, unmaskedLength));
                } else {
                    mobileNoLayout.getEditText().setText(bundleMobileNo);
                }


                // Locking clears the input type and key listener so the prefilled number cannot be
                // edited, and hides the keyboard; an empty mobile_no skips both prefill and
                // locking.
                if (!getArguments().getBoolean("is_enabled")) {
                    mobileNoLayout.getEditText().setInputType(InputType.TYPE_NULL);
                    mobileNoLayout.getEditText().setKeyListener(null);
                    Util.hideKeyboard(getView());
                }
            }
        } else {
            // With no arguments there is nothing to prefill, so the soft keyboard is forced up for
            // typing.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }


        // Added in both branches, so any edit clears an error set by validation or by
        // setErrorMessage.
        mobileNoLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mobileNoLayout.setError("");
                mobileNoLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_cancel) {
            dismiss();
        } else {
            if (v.getId() == R.id.btn_dialog_proceed) {
                doProceedTask();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_mobile_no, null);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        setCancelable(false);
    }

    /**
     * mobileNoLayout is assigned in init, so calling this before onViewCreated throws
     * NullPointerException.
     */
    public void setErrorMessage(String errorMessage) {
        mobileNoLayout.setErrorEnabled(true);
        mobileNoLayout.setError(errorMessage);
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setListener(OnMobileDialogButtonClicked listener) {
        this.listener = listener;
    }

    public interface OnMobileDialogButtonClicked {

        void onProceedClick(String mobileNo);
    }
}
