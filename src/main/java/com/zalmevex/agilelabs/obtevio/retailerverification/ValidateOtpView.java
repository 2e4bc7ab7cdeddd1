/*
 * Compound LinearLayout that takes a mobile number, requests an OTP for it and verifies the
 * six-digit code through GatewayNetworkController. The layout is inflated in the constructor, and
 * child views are looked up in onFinishInflate, so they stay null until XML inflation completes.
 * Click and text listeners are attached only in setOtpListener. It must therefore be called before
 * any interaction, and with a non-null listener, because both network callbacks call it
 * unconditionally. A successful send stores the returned token and reveals the verify button, and
 * verification passes that token back. A successful verification locks the entry fields.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerVerifyOTPVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.Utils.ObteVioUtils;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

public class ValidateOtpView extends LinearLayout implements View.OnClickListener {

    /**
     * Host callbacks for progress, errors, success and gateway responses; set through
     * setOtpListener.
     */
    private OtpListener listener;
    private TextInputLayout inputLayout;
    private EditText mobileInput;
    private TextView sendButton;
    private EditText otpInput;
    private TextView verifyButton;
    private GatewayNetworkController networkController;
    /**
     * Starts empty and is replaced on each successful send; verifyOtp passes whatever value it
     * currently holds.
     */
    private String otpToken = "";
    private TextView resultText;

    public ValidateOtpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * Runs after a successful verification. resetOtpForm undoes all of this except the hidden
     * verify button, which reappears only after another successful send.
     */
    private void disableOtpEntry() {
        sendButton.setEnabled(false);
        sendButton.setVisibility(GONE);
        verifyButton.setVisibility(GONE);
        otpInput.setEnabled(false);
        mobileInput.setEnabled(false);
    }

    private void inflateLayout(Context context) {
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_validate_otp, this);
        // One controller is created per view and reused for every send and verify call.
        networkController = new GatewayNetworkController();
    }

    private void hideSendButton() {
        sendButton.setVisibility(GONE);
    }

    private void bindViews() {
        inputLayout = findViewById(R.id.otp_layout);
        mobileInput = findViewById(R.id.et_mobile);
        sendButton = findViewById(R.id.send);
        otpInput = findViewById(R.id.et_otp);
        verifyButton = findViewById(R.id.tv_verify);
        resultText = findViewById(R.id.tv_otp_result);
    }

    /**
     * Example: "12345" fails the length check and "123456" passes. Surrounding spaces are trimmed
     * before both checks.
     */
    private boolean validateOtpInput() {

        String otp = otpInput.getText().toString().trim();

        if (ObteVioUtils.isNullOrEmpty(otp)) {
            showToast(getContext().getString(R.string.otp_enter_otp_first));
            return false;

        } else if (otp.length() != 6) {
            showToast(getContext().getString(R.string.invalid_otp_length_message));
            return false;
        }

        return true;
    }

    /**
     * The typed mobile number is sent as userIdentifier, while the logged-in user's identifier is
     * sent as retailerNumber. The reply arrives in sendOtpListener.
     */
    private void sendOtp() {
        listener.showProgress("Sending OTP...");
        BaseApp baseApplication = ((BaseApp) getContext().getApplicationContext());
        // The circle code is sent as null if no application record exists for the current user.
        RetailerApplicationVo retailerApplicationVo = baseApplication.getRetailerVo(baseApplication.getUserIdentifier());
        Map<String, Object> params = new HashMap<>();
        params.put("isUserAgent", false);
        params.put("userIdentifier", mobileInput.getText().toString().trim());
        params.put("retailerNumber", baseApplication.getUserIdentifier());
        params.put("circleCode", retailerApplicationVo == null ? null : retailerApplicationVo.getmCircleId());
        params.put("action", "AGENT_REGISTRATION");

        networkController.sendOtp(baseApplication.getUserIdentifier(), params, null, sendOtpListener);
    }

    private void showToast(String message) {
        Utils.showToast(message);
    }

    /**
     * A failed validation only shows a toast, with no progress shown and no request made.
     */
    private void verifyOtp() {
        if (!validateOtpInput()) {
            return;
        }

        listener.showProgress("Verifying OTP...");
        networkController.verifyOtp(
                mobileInput.getText().toString().trim(),
                otpInput.getText().toString(),
                otpToken,
                null,
                null,
                verifyOtpListener);
    }

    /**
     * Uses the same application-record lookup as sendOtp and returns null when no record exists.
     */
    public String getCircleId() {
        RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        return retailerApplicationVo == null ? null : retailerApplicationVo.getmCircleId();
    }

    public String getMobileNumber() {
        return mobileInput.getText().toString();
    }

    /**
     * Each call adds another text watcher to the mobile field, because addTextChangedListener
     * accumulates watchers rather than replacing them.
     */
    public void setOtpListener(OtpListener listener) {
        this.listener = listener;
        sendButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        mobileInput.addTextChangedListener(otpTextWatcher);
    }

    /**
     * Progress is hidden before anything else, and a GatewayResponseVO is passed to the host
     * without further handling.
     */
    public OnwebServiceListener sendOtpListener = new OnwebServiceListener() {
        @Override
        public void onSuccess(Object result) {
            listener.hideProgress();

            if (result instanceof GatewayResponseVO) {
                listener.handleGatewayResponse(((GatewayResponseVO) result));
                return;
            }

            try {
                RetailerSendOTPVo retailerSendOTPVo = (RetailerSendOTPVo) result;
                RetailerSendOTPVo.Status status = retailerSendOTPVo.getStatus();
                // Status "0", "200" and "403" all count as sent. For example, a "403" still stores
                // the token, turns the send button into "resend" and locks the mobile field.
                if (status.getStatus().equalsIgnoreCase("0") ||
                        status.getStatus().equalsIgnoreCase("200") ||
                        status.getStatus().equalsIgnoreCase("403")) {

                    otpToken=retailerSendOTPVo.getResult().getOtpToken();
                    sendButton.setText(getContext().getString(R.string.resend));
                    mobileInput.setEnabled(false);
                    verifyButton.setVisibility(VISIBLE);

                } else {
                    listener.showError(status.getMessage() == null ? getContext()
                            .getString(R.string.retailer_sendotp_response_error)
                            : status.getMessage());
                }
            } catch (Exception e) {
                // Any exception lands here and shows the generic error, such as a failed cast or a
                // null status value.
                listener.showError(getContext()
                        .getString(R.string.retailer_sendotp_response_error));
            }
        }

        @Override
        public void onFailure(String error) {
            listener.hideProgress();
            listener.showError(error);
        }
    };

    public OnwebServiceListener verifyOtpListener = new OnwebServiceListener() {
        @Override
        public void onSuccess(Object result) {
            listener.hideProgress();

            if (result instanceof GatewayResponseVO) {
                listener.handleGatewayResponse(((GatewayResponseVO) result));
                return;
            }

            try {
                RetailerVerifyOTPVo retailerVerifyOTPVo = (RetailerVerifyOTPVo) result;
                // Only status "0" counts as verified; any other value shows the server message as
                // an error.
                if(retailerVerifyOTPVo.getStatus().getStatus().equals("0")){

                    resultText.setVisibility(VISIBLE);
                    disableOtpEntry();
                    listener.showSuccess(retailerVerifyOTPVo.getStatus().getMessage());

                } else {

                    listener.showError(retailerVerifyOTPVo.getStatus().getMessage());
                }

            } catch (ApplicationException e) {
                listener.showError(getContext().getString(R.string.retailer_sendotp_response_error));
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String error) {
            listener.hideProgress();
            listener.showError(error);
        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, so only the send and verify views trigger requests.
        if(v.getId() == R.id.send){
            sendOtp();
        } else if(v.getId() == R.id.tv_verify){
            verifyOtp();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Clears the entered OTP but keeps otpToken and leaves the verify button's visibility
     * unchanged.
     */
    public void resetOtpForm() {
        sendButton.setEnabled(true);
        mobileInput.setEnabled(true);
        otpInput.setEnabled(true);
        sendButton.setVisibility(VISIBLE);
        sendButton.setText(getContext().getString(R.string.send_otp));
        resultText.setVisibility(GONE);
        otpInput.setText("");
    }

    public void setTitle(String title) {
        inputLayout.setHint(title);
    }

    public interface OtpListener {
        void showError(String error);
        void showProgress(String message);
        void handleGatewayResponse(GatewayResponseVO result);
        void showSuccess(String successMessage);
        void hideProgress();
    }

    private SimpleTextWatcher otpTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit of the mobile field. A valid number restores the full form
            // with the "send OTP" label, and any invalid edit hides the send button.
            if(RetailerUtils.isValidPhoneNumber(mobileInput.getText().toString())){
                resetOtpForm();
            } else {
                hideSendButton();
            }
        }
    };
}
