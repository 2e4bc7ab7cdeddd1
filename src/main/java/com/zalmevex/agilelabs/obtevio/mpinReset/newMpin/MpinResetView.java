/*
 * A compound view that runs the OTP step of an MPIN reset. It shows the retailer number, requests
 * an OTP, takes a 6-digit code and verifies it. The constructor inflates the child layout,
 * onFinishInflate binds the children, and init must then supply the listener and number before
 * clicks do anything. In demo mode, both steps go to the OtpListener, which uses the view model.
 * Otherwise they go straight to GatewayNetworkController, and the results come back through
 * sendOtpListener and verifyOtpListener. The otpToken saved by onOtpSent is what the later verify
 * request carries.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.newMpin;

import android.content.Context;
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
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean.MPINSendOtpRequestVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean.MPINVerifyOtpRequestVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean.MPinResetResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.Utils.ObteVioUtils;
import com.google.android.material.textfield.TextInputLayout;

public class MpinResetView extends LinearLayout implements View.OnClickListener {

    /**
     * This stays empty until init or setRetailerNumber sets it, and it is sent as-is in gateway
     * send and verify requests.
     */
    private String retailerNumber = "";
    private EditText retailerNumberField;
    private TextView sendOtpLink;
    private TextInputLayout otpInputLayout;
    private EditText otpField;
    private TextView verifyButton;
    private OtpListener listener;
    /**
     * This is replaced on each successful send, so a resend makes the next verify use the newest
     * token.
     */
    private String otpToken = "";
    private GatewayNetworkController networkController;
    private TextInputLayout titleInputLayout;
    private TextView resendOtpLink;
    private AppCompatButton actionButton;

    public MpinResetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mpin_reset_view, this);
        networkController = new GatewayNetworkController();
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        titleInputLayout = findViewById(R.id.titleInputLayout);
        retailerNumberField = findViewById(R.id.retailerNumberField);
        sendOtpLink = findViewById(R.id.sendOtpLink);
        otpInputLayout = findViewById(R.id.otpInputLayout);
        otpField = findViewById(R.id.otpField);
        verifyButton = findViewById(R.id.verifyOtpButton);
        actionButton = findViewById(R.id.actionButton);
        resendOtpLink = findViewById(R.id.resendOtpLink);
    }

    /**
     * The code is trimmed, then it must be non-blank and exactly 6 characters long. For example,
     * "12345" fails the size check and "123456" passes. Each failure shows its own toast.
     */
    private boolean validateOtp() {
        String otp = otpField.getText().toString().trim();
        if (ObteVioUtils.isBlank(otp)) {
            showToast(getContext().getString(R.string.blank_otp_message));
            return false;
        }
        if (otp.length() != 6) {
            showToast(getContext().getString(R.string.otp_incorrect_size));
            return false;
        }
        return true;
    }


    private void sendOtp() {

        // Progress is shown before the branch because both paths close it. The fragment's
        // observers do this in demo mode, and the gateway listeners' onSuccess and onFailure do it
        // otherwise.
        listener.showProgress("Sending OTP...");

        // In demo mode the OTP is requested through the listener instead of the gateway
        if (BaseApp.getInstance().isDemoMode()) {
            listener.requestOtp();
        } else {
            networkController.sendMpinResetOtp(new MPINSendOtpRequestVO(retailerNumber),
                    sendOtpListener);
        }
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void verifyOtp() {
        // Validation runs before showProgress, so bad input never opens a progress dialog.
        if(!validateOtp()) return;

        listener.showProgress("Verifying OTP...");

        // In demo mode the OTP is verified through the listener instead of the gateway
        if(BaseApp.getInstance().isDemoMode()) {
            listener.verifyOtp(otpField.getText().toString(), otpToken);
        } else {
            // The circle id comes from getCircleId and is null when no retailer record is stored
            // for the user.
            networkController.verifyMpinResetOtp(new MPINVerifyOtpRequestVO(otpField.getText().toString(), retailerNumber, otpToken,getCircleId()), verifyOtpListener);
        }
    }

    /**
     * Until this runs, no click listeners are attached, so the listener field is never used while
     * it is null.
     */
    public void init(OtpListener listener, String retailerNumber) {
        this.listener = listener;
        this.retailerNumber = retailerNumber;

        this.sendOtpLink.setOnClickListener(this);
        this.verifyButton.setOnClickListener(this);
        this.retailerNumberField.setText(retailerNumber);
        this.actionButton.setOnClickListener(this);
        this.resendOtpLink.setOnClickListener(this);
    }

    /**
     * The stored retailer record is looked up by the current user identifier. The result is null
     * when there is no record or the record has no circle id.
     */
    public String getCircleId(){
        String mCircleId = null;
        String key = BaseApp.getInstance().getUserIdentifier();
        RetailerApplicationVo applicationVO = BaseApp.getInstance().getRetailerVo(key);
        mCircleId = applicationVO==null ? null: applicationVO.getmCircleId();
        return mCircleId;
    }

    /**
     * This is reached from the fragment in demo mode and from sendOtpListener otherwise.
     * Relabeling actionButton means its next press takes the verify branch in onClick.
     */
    public void onOtpSent(String otpToken, String message) {
        this.otpToken = otpToken;

        actionButton.setText(getContext().getString(R.string.mpin_verify_otp));

        showToast(message);

        this.otpInputLayout.setVisibility(View.VISIBLE);
        this.resendOtpLink.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Send and resend share sendOtp. Each successful call replaces otpToken through onOtpSent.
        if(view.getId() == R.id.resendOtpLink || view.getId() == R.id.sendOtpLink) {
            sendOtp();
        } else if(view.getId() == R.id.verifyOtpButton) {
            verifyOtp();
        } else if(view.getId() == R.id.actionButton) {
            // While the button's label equals the reset action text, a press sends an OTP. After
            // onOtpSent changes the label, a press verifies.
            if(actionButton.getText().equals(getContext().getString(R.string.mpin_reset_action_text))) {
                sendOtp();
            } else {
                verifyOtp();
            }
        }
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public void setTitle(String title) {
        this.titleInputLayout.setHint(title);
    }

    /**
     * Callbacks the host supplies: progress and dialog display, closing the screen, the demo-mode
     * send and verify requests, and handing on gateway-level responses.
     */
    public interface OtpListener {

        void hideProgress();

        void verifyOtp(String otp, String otpToken);

        void requestOtp();

        void showErrorDialog(String message);

        void showMessageAndClose(String message);

        void onGatewayResponse(Object response);

        void showProgress(String dialog_msg_sending_otp);
    }

    /**
     * A GatewayResponseVO is passed to the host untouched. Any other response is read as
     * MPinResetResponseVO, where status code 0 means the OTP was sent. For example, status 0 with
     * token T calls onOtpSent(T, message). Status 1 with no message shows the
     * server-not-responding text. A failed cast or a missing response object is caught and shows
     * that same text.
     */
    public OnwebServiceListener sendOtpListener = new OnwebServiceListener() {
        @Override
        public void onSuccess(Object response) {
            listener.hideProgress();
            if (response instanceof GatewayResponseVO) {
                listener.onGatewayResponse(response);
            } else {
                try {
                    MPinResetResponseVO webResponse = (MPinResetResponseVO) response;
                    MPinResetResponseVO.Status status = webResponse.getStatus();
                    if (status != null && status.getStatus() == 0) {
                        onOtpSent(webResponse.getResponseObject().getOtpToken(), status.getMessage());
                    } else {
                        listener.showErrorDialog(status != null && status.getMessage()!=null ? status.getMessage() : getContext().getString(R.string.server_not_responding));
                    }
                } catch (Exception e) {
                    listener.showErrorDialog(getContext().getString(R.string.server_not_responding));
                }
            }
        }

        @Override
        public void onFailure(String message) {
            // Progress is closed before the dialog so the error is not shown under the progress
            // indicator.
            listener.hideProgress();
            listener.showErrorDialog(message);
        }
    };


    /**
     * The status message is toasted whatever the code is, then code 0 closes the screen and any
     * other code shows the message in a dialog. A null status throws inside the try, which is
     * caught, so the fallback server-not-responding dialog appears instead.
     */
    public OnwebServiceListener verifyOtpListener = new OnwebServiceListener() {
        @Override
        public void onSuccess(Object response) {
            listener.hideProgress();
            if(response instanceof GatewayResponseVO) {
                listener.onGatewayResponse(response);
            } else {
                try {
                    MPinResetResponseVO webResponse = (MPinResetResponseVO)response;
                    showToast(webResponse.getStatus().getMessage());
                    if (webResponse.getStatus().getStatus() == 0) {
                        listener.showMessageAndClose(webResponse.getStatus().getMessage());
                    } else {
                        listener.showErrorDialog(webResponse.getStatus().getMessage());
                    }
                } catch (Exception e) {
                    listener.showErrorDialog(getContext().getString(R.string.server_not_responding));
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String message) {
            // A transport-level failure carries its own message, which the dialog shows directly
            // without a fallback text.
            listener.hideProgress();
            listener.showErrorDialog(message);
        }
    };
}
