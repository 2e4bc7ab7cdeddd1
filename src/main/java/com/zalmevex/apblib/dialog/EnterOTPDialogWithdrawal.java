/*
 * Collects a 6-digit OTP and a 4-digit mPIN in a title-less dialog and turns them into a
 * withdrawal request for the host. onCreateView inflates the layout and calls init, which wires
 * the fields and the OK button. Tapping OK runs doTransWork, which validates both fields, fills a
 * WithdrawalDTO and passes it to the callback registered through setCallback before the dialog
 * dismisses itself.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dto.WithdrawalDTO;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class EnterOTPDialogWithdrawal extends DialogFragment implements View.OnClickListener {

    private View mView;
    private TextInputLayout otpLayout, mpinLayout;
    private FromWithdrawalDialogCallback callback;

    /**
     * Checks run in order: the OTP is checked first and must pass before the mPIN is checked, so a
     * bad OTP stops the request before the mPIN is looked at. The required lengths passed here are
     * 6 and 4.
     */
    private void doTransWork() {
        if (!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP", "Enter 6 digits OTP", 6)) {
            return;
        }
        if (!Util.isValidInputTextFieldValue(mpinLayout, "Enter Retailer Mpin", "Enter 4 digit mPIN", 4)) {
            return;
        }

        String otp = otpLayout.getEditText().getText().toString();
        String mpin = mpinLayout.getEditText().getText().toString();


        // Only otp and mpin come from the user. Version "1.0", channel "RAPP" and language "001"
        // are fixed, and the session id is taken from Util.sessionId() each time a request is
        // built.
        WithdrawalDTO requestDto = new WithdrawalDTO();
        requestDto.setVer("1.0");
        requestDto.setFeSessionId(Util.sessionId());
        requestDto.setChannel("RAPP");
        requestDto.setOtp(otp);
        requestDto.setMpin(mpin);
        requestDto.setLangId("001");
        // callback is used without a null check, so setCallback must be called before the user can
        // tap OK. The dialog closes only after the callback returns.
        callback.doTrancWork(requestDto);
        dismiss();
    }

    private void init() {
        otpLayout = mView.findViewById(R.id.input_layout_dialog_withdraw_otp);
        mpinLayout = mView.findViewById(R.id.input_layout_dialog_withdraw_mpin);
        // Error display is switched on up front so validation messages can appear under each
        // field.
        otpLayout.setErrorEnabled(true);
        mpinLayout.setErrorEnabled(true);

        otpLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in a field clears that field's error by setting it to an empty string, so
                // a failed check stays shown only until the user edits the field.
                otpLayout.setError("");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mpinLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mpinLayout.setError("");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mView.findViewById(R.id.btn_dialog_withdrawal_ok).setOnClickListener(this);
        ((TextView) mView.findViewById(R.id.tv_dialog_trns_header)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((EditText) mView.findViewById(R.id.et_dialog_withdrawal_mpin)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((EditText) mView.findViewById(R.id.et_dialog_withdrawal_otp)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) mView.findViewById(R.id.btn_dialog_withdrawal_ok)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_withdrawal_ok) {
            doTransWork();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against a container.
        mView = inflater.inflate(R.layout.dialog_trans_withdrawal, null);
        // A window feature must be requested before the dialog's content is set. onCreateView runs
        // before DialogFragment installs the view, so the title bar is removed here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        init();
        return mView;
    }

    public void setCallback(FromWithdrawalDialogCallback callback) {
        this.callback = callback;
    }

    public interface FromWithdrawalDialogCallback {
        void doTrancWork(WithdrawalDTO requestDto);
    }


}
