/*
 * Verifies a user with an OTP, an mPIN, or both, in a dialog that the back key and outside taps
 * cannot close. newInstance stores which inputs are required and an optional title in the
 * arguments. After the view exists, initViews finds the widgets and parseArguments hides any input
 * that is not needed. Verify validates only the visible inputs, disables itself and reports both
 * texts to the listener. The host can then show failures through setError, setOTPError or
 * setMpinError. Editing a field clears both that field's error and the general message.
 */
package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class MpinOtpCommonVerificationDialog extends APBBaseDialogFragment implements View.OnClickListener {
    /**
     * This button is public, and nothing in this class re-enables it after a verify tap disables
     * it.
     */
    public Button btnVerify;
    /**
     * Both inputs are required by default. The flags change only when the arguments carry the
     * matching keys.
     */
    private boolean isMpinRequired = true, isOTPRequired = true;
    private EditText etOTP, etMpin;
    private TextInputLayout inputOTPLayout, inputMpinLayout;
    private TextView tvResendCode;
    private TextView tvErrorMessage;
    private TextView tvTitle;
    private Button btnCancel;
    private MpinOTPCommonDialogListener mpinOTPCommonDialogListener;

    @Override
    public void onClick(View v) {
        // The listener is used without a null check, so setMpinOTPCommonDialogListener must be
        // called before the user can tap resend or verify.
        if (v.getId() == R.id.tvResendCode) {
            mpinOTPCommonDialogListener.onResendOTP();
        } else if (v.getId() == R.id.btnVerify) {
            if (isOTPRequired) {
                if (!Util.isValidInputTextFieldValue(inputOTPLayout, "Enter OTP", "Enter 6 digits OTP", 6)) {
                    return;
                }
            }
            if (isMpinRequired) {
                if (!Util.isValidInputTextFieldValue(inputMpinLayout, "Enter Retailer Mpin", "Enter 4 digit mPIN", 4)) {
                    return;
                }
            }
            // The button is disabled before the listener is notified so that repeated taps cannot
            // send a second verification. The OTP and mPIN texts are read even when their input is
            // hidden.
            btnVerify.setEnabled(false);
            mpinOTPCommonDialogListener.onVerify(etOTP.getText().toString(), etMpin.getText().toString());
        } else if (v.getId() == R.id.btnCancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common_mpinotp_verification, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cancelling by the back key and by touching outside are both disabled, so only the Cancel
        // button or the host can close the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        // getView() returns the view built in onCreateView, which is why this runs from
        // onViewCreated rather than earlier.
        tvTitle = getView().findViewById(R.id.tvTitle);
        inputOTPLayout = getView().findViewById(R.id.inputOTPLayout);
        inputMpinLayout = getView().findViewById(R.id.inputMpinLayout);
        etOTP = getView().findViewById(R.id.etOTP);
        etMpin = getView().findViewById(R.id.etMpin);
        tvResendCode = getView().findViewById(R.id.tvResendCode);
        btnVerify = getView().findViewById(R.id.btnVerify);
        btnCancel = getView().findViewById(R.id.btnCancel);
        tvErrorMessage = getView().findViewById(R.id.tvErrorMessage);

        tvResendCode.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        etOTP.addTextChangedListener(new MpinOTPTextWatcher(inputOTPLayout));
        etMpin.addTextChangedListener(new MpinOTPTextWatcher(inputMpinLayout));

        // Arguments are parsed after every widget is found because parseArguments hides widgets
        // and sets the title.
        parseArguments();
    }

    public static MpinOtpCommonVerificationDialog newInstance(boolean isOTPRequired, boolean isMpinRequired, @Nullable String titleText) {
        MpinOtpCommonVerificationDialog mpinOTPCommonVerificationDialog = new MpinOtpCommonVerificationDialog();

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_otp_required", isOTPRequired);
        bundle.putBoolean("is_mpin_required", isMpinRequired);
        // A null title is still stored under its key. parseArguments then calls setText(null),
        // which shows an empty title instead of keeping the layout's text.
        bundle.putString("title_text", titleText);
        mpinOTPCommonVerificationDialog.setArguments(bundle);
        return mpinOTPCommonVerificationDialog;
    }

    private void parseArguments() {
        if (getArguments() != null) {
            if (getArguments().containsKey("is_otp_required")) {
                isOTPRequired = getArguments().getBoolean("is_otp_required");

                // Hiding the OTP input also hides the resend link, since resending has no purpose
                // without an OTP field.
                if (!isOTPRequired) {
                    inputOTPLayout.setVisibility(View.GONE);
                    etOTP.setVisibility(View.GONE);
                    tvResendCode.setVisibility(View.GONE);
                }

            }

            if (getArguments().containsKey("is_mpin_required")) {
                isMpinRequired = getArguments().getBoolean("is_mpin_required");

                if (!isMpinRequired) {
                    inputMpinLayout.setVisibility(View.GONE);
                    etMpin.setVisibility(View.GONE);
                }
            }


            if (getArguments().containsKey("title_text")) {
                tvTitle.setText(getArguments().getString("title_text"));
            }
        }
    }

    public void setMpinOTPCommonDialogListener(MpinOTPCommonDialogListener mpinOTPCommonDialogListener) {
        this.mpinOTPCommonDialogListener = mpinOTPCommonDialogListener;
    }


    /**
     * The message stays visible until the user edits either field, when MpinOTPTextWatcher hides
     * it again.
     */
    public void setError(@NonNull String errorMessage) {
        tvErrorMessage.setVisibility(View.VISIBLE);
        tvErrorMessage.setText(errorMessage);
    }

    public void setMpinError(@NonNull String errorMessage) {
        // The null check covers calls made before onViewCreated has found the layouts. Turning
        // error display off and then calling setError with a non-empty message switches it back on
        // with the new text.
        if (inputMpinLayout != null) {
            inputMpinLayout.setErrorEnabled(false);
            inputMpinLayout.setError(errorMessage);
        }
    }

    public void setOTPError(@NonNull String errorMessage) {
        if (inputOTPLayout != null) {
            inputOTPLayout.setErrorEnabled(false);
            inputOTPLayout.setError(errorMessage);
        }
    }

    public interface MpinOTPCommonDialogListener {
        void onVerify(String OTP, String mpin);

        void onResendOTP();
    }

    /**
     * This is a non-static inner class so each watcher can hide the dialog-wide tvErrorMessage as
     * well as the error on its own layout.
     */
    private class MpinOTPTextWatcher implements TextWatcher {

        private TextInputLayout textInputLayout;

        public MpinOTPTextWatcher(TextInputLayout textInputLayout) {
            this.textInputLayout = textInputLayout;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The error is cleared and then error display is disabled, which also removes the
            // space the layout reserves below the field for an error.
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
            tvErrorMessage.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
