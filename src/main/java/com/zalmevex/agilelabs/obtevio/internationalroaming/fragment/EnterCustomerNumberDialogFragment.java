/*
 * Translucent dialog that asks for a customer's mobile number and hands it back to the fragment
 * that opened it. On submit, the entry must be ten digits starting with 6 to 9. It is then sent to
 * the target fragment's onActivityResult with the target request code, under the extra
 * "customer_number", and the dialog closes. Cancel either only closes the dialog or, unless
 * setDismissOnly(true) was called, also resets the host's toolbar and pops the back stack. Back
 * press and outside touches do not close it.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.utils.customview.MobileNumberTextWatcher;
import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

public class EnterCustomerNumberDialogFragment extends DialogFragment {

    private TextInputEditText mobileNumberInput;
    private boolean dismissOnly = false;

    private boolean isValidMobileNumber(String number) {
        // Example: 9876543210 matches; 5876543210 fails on the first digit; 98765432101 fails by
        // having eleven digits.
        String VALID_MOBILE_NUMBER_REGEX = "^[6-9]\\d{9}$";
        return Pattern.compile(VALID_MOBILE_NUMBER_REGEX).matcher(number).matches();
    }

    private void onSubmitClicked(View view) {
        // A caller that set no target fragment gets no result, and the dialog stays open.
        if (getActivity() == null || getTargetFragment() == null) {
            return;
        }
        // The regex alone already needs exactly ten digits; the length test only rejects short
        // input before the regex runs.
        if (mobileNumberInput.getText().toString().length() < 10
                || !isValidMobileNumber(mobileNumberInput.getText().toString())) {
            Utils.showToast("Please enter valid mobile number");
            return;
        }
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                new Intent().putExtra("customer_number", mobileNumberInput.getText().toString()));
        dismiss();
    }

    private void onCancelClicked(View view) {
        if (getActivity() != null) {
            if (dismissOnly) {
                dismiss();
            } else {
                ((BaseActivity) getActivity()).resetToolbarLayout();
                getActivity().getSupportFragmentManager().popBackStack();
                dismiss();
            }
        }
    }

    public static EnterCustomerNumberDialogFragment newInstance() {
        return new EnterCustomerNumberDialogFragment();
    }

    public void setDismissOnly(boolean dismissOnly) {
        this.dismissOnly = dismissOnly;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists, so its window takes an always-visible keyboard and the
        // entry animation.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.XpinsDialogAnimationDown_up;
        getDialog().setCancelable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, because the style must be set before
        // then to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ir_enter_customer_mobile, container, false);
        getDialog().setCanceledOnTouchOutside(false);
        mobileNumberInput = view.findViewById(R.id.edittext_number);
        AppCompatButton submitButton = view.findViewById(R.id.button_submit);
        TextView cancelButton = view.findViewById(R.id.text_cancel);
        mobileNumberInput.addTextChangedListener(
                new MobileNumberTextWatcher(getContext(), mobileNumberInput));
        submitButton.setOnClickListener(this::onSubmitClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        return view;
    }
}
