/*
 * Runs a two-step one-time-password check for a bank payment. It first requests an OTP for the
 * mobile number given to setup, then sends the six-digit code the user types, together with the
 * verification token from the first reply. Views are looked up in onFinishInflate, so setup must
 * come after inflation. setup stores the session data, wires the clicks and starts the first OTP
 * request itself. Both web-service listeners map gateway status codes to success, a
 * payment-failure reason or an error, and report each outcome through PaymentBankOtpListener.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.APBUtility;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankSendOtpRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.AirtelBankVerifyOtpRequestVO;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.Utils.ObteVioUtils;

public class AirtelPaymentBankView extends LinearLayout implements View.OnClickListener {

    /**
     * Callbacks to the host. showProgress and hideProgress bracket each request, and
     * onRequestFailed covers transport failures. onPaymentFail carries a CashReason name for the
     * terminal gateway codes, and showError covers other non-zero codes. onCancel and
     * onPaymentBackPress come from the cancel and back views.
     */
    public interface PaymentBankOtpListener {

        void onOtpVerified(String message);

        void showProgress(String message);
        void hideProgress();
        void showError(String message);

        void onCancel();

        void onRequestFailed(String message);
        void onPaymentFail(String message, String code);

        void onPaymentBackPress();
    }

    private GatewayNetworkController networkController;
    private EditText mobileNumberView;
    private TextView sendOtpView;
    private EditText otpInputView;
    private AppCompatButton verifyOtpButton;
    private TextView backView;
    private TextView cancelView;
    private TextView mobileNumberLabel;

    /**
     * These stay empty until setup replaces them with the caller's values, which sendOtp and
     * verifyOtp put into each request.
     */
    private String mobileNumber = "";
    private String sessionId = "";
    private String bankReference;
    private String requestId;
    /**
     * Set only by a send-OTP reply with status 0 and read by verifyOtp; it stays null until such a
     * reply arrives, and a later resend overwrites it with the newest token.
     */
    private String verificationToken;
    /**
     * Must be non-null before sendOtp or verifyOtp run, because they and both response listeners
     * call it without a check.
     */
    private PaymentBankOtpListener listener;

    public AirtelPaymentBankView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the OTP layout with this LinearLayout as its parent, so the child ids can be found
     * through findViewById on this view.
     */
    private void initView(Context context) {
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.payment_bank_otp_layout, this);
        networkController = new GatewayNetworkController();
    }

    /**
     * Reads the retailer's circle id at request time, when each request is built rather than when
     * the view was set up.
     */
    private String getCircleId() {
        return BaseApp.getInstance().getCircleId();
    }


    private void findViews() {
        mobileNumberView = findViewById(R.id.mobile_number);
        sendOtpView = findViewById(R.id.send_otp);
        otpInputView = findViewById(R.id.otp_input);
        verifyOtpButton = findViewById(R.id.verify_otp);
        backView = findViewById(R.id.back);
        cancelView = findViewById(R.id.cancel);
        mobileNumberLabel = findViewById(R.id.mobile_number_label);
    }

    /**
     * Must run after onFinishInflate, because it dereferences the views found there. It must also
     * run on a thread with a Looper, because the no-argument Handler posts to the calling thread.
     * The listener is stored before the delayed click, so the automatic OTP request has somewhere
     * to report.
     */
    public void setup(PaymentBankOtpListener listener, String mobileNumber, String sessionId, String bankReference, String requestId) {

        this.listener = listener;
        this.mobileNumber = mobileNumber;
        this.sessionId = sessionId;
        this.bankReference = bankReference;
        this.requestId = requestId;

        sendOtpView.setOnClickListener(this);
        verifyOtpButton.setOnClickListener(this);
        backView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // The mobile number is the only argument supplied to the apb_otp_message format string.
        mobileNumberLabel.setText(String.format(getContext().getString(R.string.apb_otp_message), mobileNumber));

        mobileNumberView.setText(mobileNumber);

        // Request the OTP automatically shortly after the view is set up
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The click goes through onClick, whose send_otp case calls sendOtp just as a user
                // tap would; the 200 ms delay runs it after setup has returned.
                sendOtpView.performClick();
            }
        }, 200);

    }

    @Override
    public void onClick(View v) {

        // Clicks with no matching id do nothing. cancel and back are guarded against a null
        // listener, while send and verify rely on setup having set one.
        switch (v.getId()) {

            case R.id.send_otp:
                sendOtp();
                break;
            case R.id.verify_otp:
                verifyOtp();
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.back:
                if (listener != null) {
                    listener.onPaymentBackPress();
                }
                break;

        }

    }

    /**
     * Trims the input, then rejects an empty code and any code whose length is not 6, shows a
     * toast and returns false; for example "12345" fails on length, while " 123456 " passes after
     * trimming.
     */
    private boolean validateOtp() {

        String otp = otpInputView.getText().toString().trim();

        if (ObteVioUtils.isNullOrEmpty(otp)) {
            showToast(getContext().getString(R.string.error_name));
            return false;
        } else if (otp.length() != 6) {
            showToast(getContext().getString(R.string.error_otp_length));
            return false;
        }


        return true;
    }

    private void sendOtp() {

        // The analytics event is logged when the request goes out, before any reply is known.
        MitraAnalytics.INSTANCE.logNewGaEvent("Mitra","Mitra_PaymentPageLoad","OTPSent_Success");

        listener.showProgress("Sending OTP...");
        AirtelBankSendOtpRequestVO sendOtpRequestVO = new AirtelBankSendOtpRequestVO(mobileNumber, sessionId, bankReference, requestId,getCircleId());
        networkController.sendApbOtp(sendOtpRequestVO, sendOtpListener);
    }


    public OnwebServiceListener sendOtpListener = new OnwebServiceListener() {
        @Override
        public void onSuccess(Object object) {

            // The cast expects an AirtelBankResponseVO. A null object or a missing status shows a
            // retry error and stops here, after progress has been hidden.
            AirtelBankResponseVO response = (AirtelBankResponseVO) object;
            listener.hideProgress();
            if (response == null || response.getStatus() == null) {
                listener.showError("Unknown error.Please Retry");
                return;
            }


            // Status 4013 and 4014 end the payment with the TECHNICAL_ERROR and OTP_LIMIT_EXCEED
            // reasons. Status 0 means the OTP was sent, so the token is kept for verification and
            // the OTP field is enabled. Any other code shows the server message or a resend
            // prompt.
            switch (response.getStatus().getStatus()) {

                case 4013:
                    listener.onPaymentFail(response.getStatus().getMessage(), APBUtility.CashReason.TECHNICAL_ERROR.name());
                    break;

                case 4014:
                    listener.onPaymentFail(response.getStatus().getMessage(), APBUtility.CashReason.OTP_LIMIT_EXCEED.name());
                    break;

                case 0:
                    verificationToken = response.getResponseObject().getVerificationToken();
                    otpInputView.setEnabled(true);
                    showToast(response.getStatus().getMessage());
                    break;

                default:
                    listener.showError(response != null && response.getStatus() != null && response.getStatus().getMessage() != null ?
                            response.getStatus().getMessage() : "Unknown error.Please Resend");
            }



        }

        @Override
        public void onFailure(String errorMessage) {
            // Progress is cleared first, matching the showProgress call made in sendOtp, and then
            // the transport error is passed on.
            listener.hideProgress();
            listener.onRequestFailed(errorMessage);
        }

    };

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void verifyOtp() {

        // Stops before any network call when validation fails, so no progress is shown for a
        // rejected code. The request carries the input text as typed and whatever token the last
        // successful send stored.
        if (!validateOtp()) {
            return;
        }
        listener.showProgress("Verifying OTP...");
        AirtelBankVerifyOtpRequestVO verifyOtpRequestVO = new AirtelBankVerifyOtpRequestVO(otpInputView.getText().toString(), verificationToken, mobileNumber, sessionId, bankReference,getCircleId());
        networkController.validateApbOtp(verifyOtpRequestVO, verifyOtpListener);
    }

    public OnwebServiceListener verifyOtpListener = new OnwebServiceListener() {
        @Override
        public void onSuccess(Object object) {

            listener.hideProgress();

            AirtelBankResponseVO response = (AirtelBankResponseVO) object;
            if (response == null || response.getStatus() == null) {
                listener.showError("Unknown error.Please Retry");
                return;
            }

            // Status 0 is the only success path and reaches onOtpVerified. 5010 maps to
            // TECHNICAL_ERROR, and 5012 and 5016 both map to OTP_LIMIT_EXCEED. Other codes fall
            // through to showError with the server message or a try-again text.
            switch (response.getStatus().getStatus()) {

                case 0:
                    showToast(response.getStatus().getMessage());
                    MitraAnalytics.INSTANCE.logNewGaEvent("Mitra","Mitra_PaymentPageLoad","OTPValidation_Success");
                    listener.onOtpVerified(response.getStatus().getMessage());
                    break;

                case 5010:
                    listener.onPaymentFail(response.getStatus().getMessage(), APBUtility.CashReason.TECHNICAL_ERROR.name());
                    break;

                case 5012:
                case 5016:
                    listener.onPaymentFail(response.getStatus().getMessage(), APBUtility.CashReason.OTP_LIMIT_EXCEED.name());
                    break;

                default:
                    listener.showError(response != null && response.getStatus() != null && response.getStatus().getMessage() != null
                            ? response.getStatus().getMessage() : "Unknown error.Please try again");
            }



        }

        @Override
        public void onFailure(String errorMessage) {
            listener.hideProgress();
            listener.onRequestFailed(errorMessage);
        }

    };

    @Override
    protected void onFinishInflate() {
        // Looks up the child views once inflation has finished; setup depends on these references
        // being set.
        super.onFinishInflate();
        findViews();
    }
}
