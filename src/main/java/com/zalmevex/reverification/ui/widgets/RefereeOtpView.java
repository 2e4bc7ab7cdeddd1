/*
 * A compound layout that takes a referee mobile number, checks the referee through the view model,
 * then sends or resends an OTP and verifies a six-digit code. Clicks reach onButtonClick only
 * after setListener has wired them. A send click first passes the guards, then either validates
 * the referee or, for the same already-validated number, resends at once. A validation that
 * returns "200" leads to SEND or RESEND depending on resendCount. A successful verify records the
 * time, calls back with the stored type and locks the field. Any edit of the number resets this
 * state, and views are bound in onFinishInflate, which the setters need.
 */
package com.zalmevex.reverification.ui.widgets;

import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.data.bean.MessageTemplateFillers;
import com.zalmevex.reverification.data.bean.OtpRequest;
import com.zalmevex.reverification.data.bean.OtpRequestId;
import com.zalmevex.reverification.ui.base.BaseFragment;
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModel;
import com.zalmevex.reverification.util.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.model.ValidateRefreeRequest;
import com.library.applicationcontroller.utils.DebouncedOnClickListener;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.Locale;

public class RefereeOtpView extends LinearLayout {

    private TextInputLayout mobileNumberLayout;
    private EditText mobileNumberInput;
    private TextView sendOtpButton;
    private TextInputLayout otpLayout;
    private EditText otpInput;
    private TextView verifyOtpButton;
    private TextView validatedLabel;

    private OtpListener listener;

    /**
     * Counts send and resend callbacks that reached the UI update. While it is zero, a validated
     * referee gets a SEND request. Once it is nonzero, the request is RESEND. Editing the number
     * and initialize both set it back to zero.
     */
    private int resendCount;
    private int type;
    /**
     * Stay "__" until a send or verify callback stores a timestamp, and are read back through
     * getSentTime and getVerifyTime.
     */
    private String sentTime = "__", verifyTime = "__";
    private boolean verified;
    private String customerName;
    /**
     * The number sent for referee validation. Together with validated, it lets a repeated send
     * click for the same text skip validation and go straight to resend.
     */
    private String lastMobileNumber = null;
    /**
     * Set true only on a "200" validation response and cleared by the mobile-number text watcher.
     */
    private Boolean validated = false;


    /**
     * Inflates the children into this layout but does not look them up, since binding happens in
     * onFinishInflate.
     */
    public RefereeOtpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /* ========================= INFLATE ========================= */

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        inflater.inflate(R.layout.reverification_referee_otp_view, this);
    }

    /* ========================= BIND VIEWS ========================= */

    private void bindViews() {
        mobileNumberLayout = findViewById(R.id.J0);
        mobileNumberInput = findViewById(R.id.I0);
        sendOtpButton = findViewById(R.id.d4);

        otpLayout = findViewById(R.id.L0);
        otpInput = findViewById(R.id.K0);
        verifyOtpButton = findViewById(R.id.k5);

        validatedLabel = findViewById(R.id.n4);

    }


    /**
     * Builds a RESEND request from the current mobile text. The observer is tied to the fragment's
     * view lifecycle, so it stops when that view is destroyed. The callback hides the loader and
     * updates the UI the same way for any emitted status.
     */
    private void resendOtp() {
        listener.showLoader("Re-sending OTP...");


        listener.getViewModel().otpCommons(buildResendRequest(mobileNumberLayout.getEditText().getText().toString(),DeclarationOtpView.OTP_TYPE.REFEREE.name()))
                .observe(listener.getFragment().getViewLifecycleOwner(), status -> {
                    listener.hideLoader();

                    try {

                        otpLayout.setVisibility(VISIBLE);
                        verifyOtpButton.setVisibility(VISIBLE);
                        sendOtpButton.setEnabled(false);
                        // Counting here means a later validation of the same flow chooses RESEND
                        // over SEND.
                        resendCount++;

                        sentTime = Utils.getCurrentTimestamp();

                        sendOtpButton.setText("Resend OTP");

                        // 30 * 1000 = 30000 ms, so the send button comes back 30 seconds after
                        // each send. The no-argument Handler posts to the looper of the thread
                        // running this callback.
                        new Handler().postDelayed(() -> sendOtpButton.setEnabled(true), 30 * 1000);

                    } catch (Exception e) {

                    }

                });
    }

    /**
     * Same UI effect as resendOtp but with a SEND request. validateReferee only reaches it while
     * resendCount is zero.
     */
    private void sendOtp() {

        listener.showLoader("Sending OTP...");

        listener.getViewModel().otpCommons(buildSendRequest(mobileNumberLayout.getEditText().getText().toString(), DeclarationOtpView.OTP_TYPE.REFEREE.name()))
                .observe(listener.getFragment().getViewLifecycleOwner(), status -> {
                    listener.hideLoader();

                    try {


                        otpLayout.setVisibility(VISIBLE);
                        verifyOtpButton.setVisibility(VISIBLE);
                        sendOtpButton.setEnabled(false);
                        resendCount++;

                        sentTime = Utils.getCurrentTimestamp();

                        sendOtpButton.setText("Resend OTP");

                        new Handler().postDelayed(() -> sendOtpButton.setEnabled(true), 30 * 1000);

                    } catch (Exception e) {

                    }

                });
    }

    private void validateReferee() {


        listener.showLoader(getContext().getString(R.string.A1));

        listener.getViewModel().validateReferee(getValidateRefereeRequest()).observe(listener.getFragment().getViewLifecycleOwner(), consumerResponse -> {
            listener.hideLoader();

            // The code is compared as the string "200". Any other value shows the server message
            // instead.
            if (consumerResponse.getStatus().getCode().equals("200")) {

                validated = true;
                if (resendCount == 0) {
                    sendOtp();
                } else {
                    // Reached when an OTP was already sent in this flow, for example after the
                    // number was validated again.
                    resendOtp();
                }

            } else {
                listener.showError(consumerResponse.getStatus().getMessage());
                // Clearing the field also fires the text watcher, which resets validated,
                // lastMobileNumber and the send button.
                mobileNumberLayout.getEditText().setText(null);
            }
        });

    }

    /**
     * Stops before any request if the OTP text fails validateOtpInput, so no loader is shown for
     * bad input.
     */
    private void verifyOtp() {

        if (!validateOtpInput()) {
            return;
        }



        listener.showLoader("Verifying OTP...");



        // The OTP is trimmed but the mobile number is sent as typed.
        listener.getViewModel().otpCommons(buildVerifyRequest(otpLayout.getEditText().getText().toString().trim(), mobileNumberLayout.getEditText().getText().toString(), DeclarationOtpView.OTP_TYPE.REFEREE.name()))
                .observe(listener.getFragment().getViewLifecycleOwner(), status -> {
                    listener.hideLoader();

                    try {
                        // The loader is hidden for any result, and a false status shows an error.
                        if (status) {

                            verified = true;
                            verifyTime = Utils.getCurrentTimestamp();

                            // Passes back whatever setType last stored, or 0 if it was never
                            // called.
                            listener.onOtpVerified(type);


                            validatedLabel.setVisibility(VISIBLE);
                            // Locks the number and hides every OTP control, so the field cannot be
                            // edited after success.
                            mobileNumberInput.setEnabled(false);
                            validatedLabel.setText("Validated successfully");
                            validatedLabel.setTextColor(Color.GREEN);
                            verifyOtpButton.setVisibility(GONE);
                            otpLayout.setVisibility(GONE);
                            sendOtpButton.setEnabled(false);
                            sendOtpButton.setVisibility(GONE);

                        } else {
                            listener.showError("Please enter a valid OTP");
                        }
                    } catch (Exception e) {

                    }
                });

    }

    /**
     * Positional OtpRequest arguments. The location is read from the SDK on each call, the mobile
     * text fills two slots, and the message fillers carry customerName and the reverification
     * number.
     */
    private OtpRequest buildSendRequest(String mobEmailAdd,String type) {
        return new OtpRequest(new OtpRequestId(KycReverificationSDK.interactionId, type), String.valueOf(KycReverificationSDK.Companion.getLocation().getLatitude()),
                String.valueOf(KycReverificationSDK.Companion.getLocation().getLongitude()), mobEmailAdd, "SEND", null,
                null, null, null, null, mobileNumberLayout.getEditText().getText().toString(), null, null, null, KycReverificationSDK.lineOfBusiness,new MessageTemplateFillers(customerName,null,KycReverificationSDK.Companion.getReverificationNumber()),null,null);

    }

    /**
     * Differs from the SEND request only in the action "RESEND" and the circle, which is
     * upper-cased with Locale.ROOT so the result does not depend on the device locale.
     */
    private OtpRequest buildResendRequest(String mobEmailAdd,String type) {
        return new OtpRequest(new OtpRequestId(KycReverificationSDK.interactionId, type), String.valueOf(KycReverificationSDK.Companion.getLocation().getLatitude()),
                String.valueOf(KycReverificationSDK.Companion.getLocation().getLongitude()), mobEmailAdd, "RESEND", null,
                KycReverificationSDK.Companion.getCircle().toUpperCase(Locale.ROOT), null, null, null, mobileNumberLayout.getEditText().getText().toString(), null, null, null, KycReverificationSDK.lineOfBusiness,new MessageTemplateFillers(customerName,null,KycReverificationSDK.Companion.getReverificationNumber()),null,null);

    }

    /**
     * Action "VERIFY" with the OTP in the sixth slot. The circle and the second mobile slot stay
     * null.
     */
    private OtpRequest buildVerifyRequest(String otp, String mobile,String type) {
        return new OtpRequest(new OtpRequestId(KycReverificationSDK.interactionId, type), String.valueOf(KycReverificationSDK.Companion.getLocation().getLatitude()),
                String.valueOf(KycReverificationSDK.Companion.getLocation().getLongitude()), mobile, "VERIFY", otp,
                null, null, null, null, null, null, null, null, KycReverificationSDK.lineOfBusiness,new MessageTemplateFillers(customerName,null,KycReverificationSDK.Companion.getReverificationNumber()),null,null);

    }

    /* ========================= VALIDATION ========================= */

    private boolean validateOtpInput() {
        String otp = otpLayout.getEditText().getText().toString().trim();

        // Checks digits before length. "" and "12a456" fail here, "12345" fails the length check,
        // and "123456" passes both.
        if (!otp.matches("\\d+")) {
            Utils.showToast("Please enter a valid OTP");
            return false;
        }

        if (otp.length() != 6) {
            Utils.showToast("Please enter a OTP of valid length");
            return false;
        }

        return true;
    }

    private ValidateRefreeRequest getValidateRefereeRequest() {

        // Stored before the request, so the next click with identical text and validated true
        // resends without validating again.
        lastMobileNumber = mobileNumberLayout.getEditText().getText().toString();

        // Ends with the customer identifier supplied by the listener.
        return new ValidateRefreeRequest(getContext().getString(R.string.M0), KycReverificationSDK.Companion.getCircle(), lastMobileNumber, KycReverificationSDK.Companion.getAgentLapuNumber(), listener.getCustomerIdentifier());
    }

    /* ========================= CLICK HANDLING ========================= */

    public void onButtonClick(View view) {

        // This is the id bound to sendOtpButton. The guards run in order: already validated, blank
        // customer name, invalid mobile field.
        if (view.getId() == R.id.d4) {

            if (listener.isRefereeValidated()) {
                Utils.showToast("Referee validation already completed");
                return;
            }
            if (!CommonUtilities.isNotBlank(customerName)) {
                Utils.showToast("Please enter valid customer Name");
                return;
            }
            if (!Utils.validateMobileField(mobileNumberLayout)) {
                return;
            }

            // equals returns false while lastMobileNumber is null, so after any edit the referee
            // is validated again.
            if (mobileNumberLayout.getEditText().getText().toString().equals(lastMobileNumber) && validated) {
                resendOtp();

            } else {
                validateReferee();

            }

        } else if (view.getId() == R.id.k5) {
            // This is the id bound to verifyOtpButton.
            verifyOtp();
        }


    }

    /**
     * Stores the name that the send guard and the message fillers use, and restores the send UI.
     * It needs the views bound in onFinishInflate.
     */
    public void initialize(String customerName) {

        this.customerName = customerName;

        sendOtpButton.setEnabled(true);
        mobileNumberInput.setEnabled(true);
        verified = false;
        sendOtpButton.setVisibility(VISIBLE);
        resendCount = 0;
        sendOtpButton.setText("Send OTP");
        validatedLabel.setVisibility(GONE);

        otpInput.setText("");
    }


    /**
     * Returns the mobile-number input itself, so callers' changes also trigger the reset watcher.
     */
    public EditText getEditText() {
        return mobileNumberInput;
    }

    public TextInputLayout getEnterMobileNumberContainer() {

        return mobileNumberLayout;
    }

    public String getSentTime() {
        return sentTime;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    /* ========================= LIFECYCLE ========================= */

    @Override
    protected void onFinishInflate() {
        // Binding here runs after the constructor has inflated the children, so every view field
        // is set from this point.
        super.onFinishInflate();

        bindViews();

        // Fires on every change, including programmatic ones. It returns the flow to its initial
        // send state and forgets the validated number.
        mobileNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendOtpButton.setEnabled(true);
                verified = false;
                sendOtpButton.setVisibility(VISIBLE);
                resendCount = 0;
                sendOtpButton.setText("Send OTP");
                validatedLabel.setVisibility(GONE);

                otpInput.setText("");
                validated = false;
                lastMobileNumber = null;
            }
        });


    }

    /* ========================= PUBLIC API ========================= */

    public void setEnabledState(boolean enabled) {

        sendOtpButton.setEnabled(enabled);

        verifyOtpButton.setVisibility(enabled ? VISIBLE : GONE);
        otpLayout.setVisibility(enabled ? VISIBLE : GONE);
        validatedLabel.setVisibility(enabled ? VISIBLE : GONE);
    }


    /**
     * Clicks are only handled from here on, so the listener is always present when onButtonClick
     * runs. Both buttons share onButtonClick, which dispatches on the view id.
     */
    public void setListener(OtpListener listener) {
        this.listener = listener;

        sendOtpButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                onButtonClick(view);
            }
        });

        verifyOtpButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                onButtonClick(view);
            }
        });

    }

    public void setTitle(String title) {

        // The hint is shown on the mobile-number container.
        mobileNumberLayout.setHint(title);
    }

    public boolean isVerified() {

        return verified;
    }

    /**
     * The value is only used as the argument to onOtpVerified.
     */
    public void setType(int type) {

        this.type = type;
    }

    /**
     * Callbacks supplied by the screen hosting this view for loaders,
     * errors and the referee OTP flow state.
     */
    public interface OtpListener {

        /* ========== CORE ACTIONS ========== */

        ReverificationViewModel getViewModel();

        /**
         * Called once per successful verify, before the view hides its OTP controls.
         */
        void onOtpVerified(int type);

        /* ========== STATE HELPERS ========== */

        boolean isRefereeValidated();

        /* ========== COMMON ACTIONS ========== */

        void showLoader(String message);

        /**
         * Its view lifecycle owner scopes every observer in this view, so its view must exist when
         * a request starts.
         */
        BaseFragment getFragment();

        /**
         * Becomes the last argument of the referee validation request.
         */
        String getCustomerIdentifier();

        /* ========== FEEDBACK ========== */

        void showError(String message);

        /**
         * Called first in every response callback, before success or failure is handled.
         */
        void hideLoader();

    }


}
