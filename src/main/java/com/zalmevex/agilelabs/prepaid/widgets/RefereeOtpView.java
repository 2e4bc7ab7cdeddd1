/*
 * A compound view that takes a referee mobile number, checks it with the server, sends or resends
 * a one-time password (OTP) and then verifies the six-digit code the user types in. Both buttons
 * route to onViewClicked. The send button runs validateReferee unless this same number is already
 * validated, and that request's success callback picks sendOtp or resendOtp from attemptCount. The
 * verify button checks the code's length and then calls verifyOtp. Each request gets one of two
 * callback sets, ekyc or commons, chosen by PrepaidModule's device-locked flag. setListener must
 * run before any click, because it attaches the click handlers and supplies the host used by every
 * request and callback.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.CommonsOtpWrapper;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpWrapper;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.model.ValidateRefreeResponse;
import com.library.applicationcontroller.utils.DebouncedOnClickListener;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

public class RefereeOtpView extends LinearLayout {

    private TextInputLayout enterMobileNumberContainer;
    private EditText mobileEditText;
    private TextView sendOtpButton, verifyOtpButton;
    private TextInputLayout otpContainer;
    private EditText otpEditText;
    private OtpListener listener;
    private TextView statusText;
    /**
     * Counts successful OTP sends since the last reset or number edit. Zero makes
     * validateRefereeListener call sendOtp, and anything higher makes it call resendOtp.
     */
    private int attemptCount;
    /**
     * Both timestamps stay "__" until a send or a verify succeeds, and are then overwritten with
     * Utils.getCurrentDateTime().
     */
    private String sentTime = "__";
    private String verifyTime = "__";
    /**
     * Passed back unchanged through onVerified so the host can tell which instance finished
     * verifying.
     */
    private int type;
    /**
     * The trimmed number last submitted by validateReferee. The text watcher sets it back to null,
     * so after any edit the equality check in onViewClicked fails and the number is validated
     * again.
     */
    private String sentNumber = null;
    private String customerName;
    private boolean verified;
    /**
     * Set to true only when validateRefereeListener receives status code "200".
     */
    private Boolean validated = false;

    /**
     * Only inflates here. Child views are looked up later, in onFinishInflate, which Android calls
     * when this view is itself inflated from XML.
     */
    public RefereeOtpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * sentNumber is recorded before the request goes out, so a later send click can compare the
     * field against it.
     */
    private void validateReferee() {
        listener.showLoader(getContext().getString(R.string.t1));
        sentNumber = enterMobileNumberContainer.getEditText().getText().toString().trim();
        PrepaidNetworkController.createInstance().validateReferee(
                getContext().getString(R.string.K0),
                getContext().getString(R.string.U0),
                sentNumber, PrepaidModule.getInstance().getSourceCode(),
                listener.getCircleId(),validateRefereeListener);
    }

    /**
     * Returns without sending anything when isOtpValid has rejected the code. The response handler
     * comes from getVerifyOtpListener.
     */
    private void verifyOtp() {
        if (!isOtpValid()){
            return;
        }
        listener.showLoader("Verifying OTP...");
        PrepaidNetworkController.createInstance().verifyRefereeOtp(listener.getInteractionId(),
                listener.getLocation(),
                listener.getSessionId(),listener.getOperatorId(),
                otpContainer.getEditText().getText().toString().trim(),
                enterMobileNumberContainer.getEditText().getText().toString().trim(),
                getVerifyOtpListener(),
                PrepaidModule.getInstance().isCustomerVerified(),
                listener.getDeviceId(),
                listener.getChannelCode(),
                listener.getCustomerToken());
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root adds the layout's children directly to this
        // LinearLayout, which is what bindViews' findViewById calls rely on.
        inflater.inflate(R.layout.prepaid_referee_otp_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // Any change to the number, including the setText(null) in validateRefereeListener's
        // failure branch, restores the send state. It zeroes attemptCount, clears validated and
        // sentNumber and empties the OTP field, so the next send click starts again with
        // validation.
        mobileEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendOtpButton.setEnabled(true);
                verified = false;
                sendOtpButton.setVisibility(VISIBLE);
                attemptCount = 0;
                sendOtpButton.setText("Send OTP");
                statusText.setVisibility(GONE);
                otpEditText.setText("");
                validated = false;
                sentNumber = null;
            }
        });
    }

    /**
     * The ids bound here for the send and verify buttons are the same ones onViewClicked compares
     * against, so they must change together.
     */
    private void bindViews() {
        enterMobileNumberContainer = findViewById(R.id.l1);
        mobileEditText = findViewById(R.id.k1);
        sendOtpButton = findViewById(R.id.I4);
        otpContainer = findViewById(R.id.n1);
        otpEditText = findViewById(R.id.m1);
        verifyOtpButton = findViewById(R.id.j6);
        statusText = findViewById(R.id.X4);
    }

    /**
     * Restores the send state the same way the text watcher does and also re-enables the number
     * field, which a successful verify disables. validated and sentNumber are left as they are.
     */
    public void reset(String customerName) {
        this.customerName = customerName;
        sendOtpButton.setEnabled(true);
        mobileEditText.setEnabled(true);
        verified = false;
        sendOtpButton.setVisibility(VISIBLE);
        attemptCount = 0;
        sendOtpButton.setText("Send OTP");
        statusText.setVisibility(GONE);
        otpEditText.setText("");
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public EditText getEditText() {
        return mobileEditText;
    }

    public TextInputLayout getEnterMobileNumberContainer() {
        return enterMobileNumberContainer;
    }

    /**
     * Only the OTP field, the verify button and the status text are shown or hidden here. The send
     * button stays visible and only its enabled state changes.
     */
    public void setSectionEnabled(boolean isEnabled) {
        if (isEnabled) {
            sendOtpButton.setEnabled(true);
            verifyOtpButton.setVisibility(VISIBLE);
            otpContainer.setVisibility(VISIBLE);
            statusText.setVisibility(VISIBLE);
        } else {
            sendOtpButton.setEnabled(false);
            verifyOtpButton.setVisibility(GONE);
            otpContainer.setVisibility(GONE);
            statusText.setVisibility(GONE);
        }
    }

    /**
     * Click handlers are attached here rather than in onFinishInflate, so the buttons react only
     * once a host exists. Both buttons share onViewClicked, which tells them apart by id.
     */
    public void setListener(OtpListener listener) {
        this.listener = listener;
        sendOtpButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onViewClicked(v);
            }
        });
        verifyOtpButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onViewClicked(v);
            }
        });
    }

    public void setTitle(String title) {
        this.enterMobileNumberContainer.setHint(title);
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Commons send callback. On success it reveals the OTP controls, increments attemptCount,
     * stamps sentTime, relabels the button "Resend OTP" and locks it for 30000 ms (30 s).
     */
    public OnwebServiceListener sendOtpListener = new OnwebServiceListener<CommonsOtpWrapper>() {
        @Override
        public void onFailure(String message) {
            listener.hideLoader();
            listener.onError(message);
        }

        @Override
        public void onSuccess(CommonsOtpWrapper cuOtpResponse) {
            try {
                listener.hideLoader();
                // Both the status code "200" and the result "otp-success001" are required. For
                // example, code "200" with any other result goes to onError and leaves
                // attemptCount unchanged, so the next validation still calls sendOtp.
                if (!"200".equalsIgnoreCase(cuOtpResponse.getStatus().getCode()) || !"otp-success001".equalsIgnoreCase(cuOtpResponse.getResult().toString())) {
                    listener.onError(cuOtpResponse.getStatus().getMessage());
                    return;
                }
                Utils.showToast(cuOtpResponse.getStatus().getMessage());
                otpContainer.setVisibility(VISIBLE);
                verifyOtpButton.setVisibility(VISIBLE);
                sendOtpButton.setEnabled(false);
                attemptCount++;
                sentTime = Utils.getCurrentDateTime();
                sendOtpButton.setText("Resend OTP");
                // new Handler() binds to the looper of the thread running this callback. After 30
                // s the send button is re-enabled, whatever has happened in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendOtpButton.setEnabled(true);
                    }
                }, 30000);
            } catch (Exception e) {
                // ignored
            }
        }
    };


    /**
     * Same flow as sendOtpListener, except that success is judged only by the status code
     * equalling "otp-success001", with no separate result check.
     */
    public OnwebServiceListener ekycSendOtpListener = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onFailure(String message) {
            listener.hideLoader();
            listener.onError(message);
        }

        @Override
        public void onSuccess(OtpWrapper cuOtpResponse) {
            try {
                listener.hideLoader();
                if (!"otp-success001".equalsIgnoreCase(cuOtpResponse.getStatus().getCode())) {
                    listener.onError(cuOtpResponse.getStatus().getMessage());
                    return;
                }
                Utils.showToast(cuOtpResponse.getStatus().getMessage());
                otpContainer.setVisibility(VISIBLE);
                verifyOtpButton.setVisibility(VISIBLE);
                sendOtpButton.setEnabled(false);
                attemptCount++;
                sentTime = Utils.getCurrentDateTime();
                sendOtpButton.setText("Resend OTP");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendOtpButton.setEnabled(true);
                    }
                }, 30000);
            } catch (Exception e) {
                // ignored
            }
        }
    };

    /**
     * After a "200" response, attemptCount picks the request. With 0 (the first send) it calls
     * sendOtp. After one successful send, attemptCount is 1, so it calls resendOtp.
     */
    public OnwebServiceListener validateRefereeListener = new OnwebServiceListener<ValidateRefreeResponse>() {
        @Override
        public void onFailure(String message) {
            listener.hideLoader();
            listener.onError(message);
        }

        @Override
        public void onSuccess(ValidateRefreeResponse validateRefreeResponse) {
            listener.hideLoader();
            if (validateRefreeResponse.getStatus().getCode().equals("200")) {
                validated = true;
                if (attemptCount == 0) {
                    sendOtp();
                } else {
                    resendOtp();
                }
            } else {
                listener.onError(validateRefreeResponse.getStatus().getMessage());
                // Clearing the field fires the text watcher, which resets sentNumber, validated
                // and attemptCount.
                enterMobileNumberContainer.getEditText().setText(null);
            }
        }
    };

    /**
     * Ekyc verify callback. The server message is shown as a toast before the success check, so
     * failures are reported without calling onError.
     */
    public OnwebServiceListener ekycVerifyOtpListener = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onFailure(String message) {
            listener.hideLoader();
            Utils.showToast(message);
        }

        @Override
        public void onSuccess(OtpWrapper otpWrapper) {
            try {
                listener.hideLoader();
                Utils.showToast(otpWrapper.getStatus().getMessage());
                // Only the status code "otp-success002" counts as verified. Any other code leaves
                // the OTP controls in place so the user can try again.
                if(!"otp-success002".equalsIgnoreCase(otpWrapper.getStatus().getCode())){
                    return;
                }
                // After success the number field is disabled, so the user cannot trigger the text
                // watcher. Only reset makes the number editable again.
                verified = true;
                verifyTime = Utils.getCurrentDateTime();
                listener.onVerified(type);
                statusText.setVisibility(VISIBLE);
                mobileEditText.setEnabled(false);
                statusText.setText("Validated successfully");
                statusText.setTextColor(Color.GREEN);
                verifyOtpButton.setVisibility(GONE);
                otpContainer.setVisibility(GONE);
                sendOtpButton.setEnabled(false);
                sendOtpButton.setVisibility(GONE);
            }catch (Exception e){
                // ignored
            }
        }
    };
    /**
     * Commons verify callback. It needs status code "200" and result "otp-success002". Apart from
     * that it matches ekycVerifyOtpListener.
     */
    public OnwebServiceListener verifyOtpListener = new OnwebServiceListener<CommonsOtpWrapper>() {
        @Override
        public void onFailure(String message) {
            listener.hideLoader();
            Utils.showToast(message);
        }

        @Override
        public void onSuccess(CommonsOtpWrapper cuOtpResponse) {
            try {
                listener.hideLoader();
                Utils.showToast(cuOtpResponse.getStatus().getMessage());
                if (!"200".equalsIgnoreCase(cuOtpResponse.getStatus().getCode()) || !"otp-success002".equalsIgnoreCase(cuOtpResponse.getResult().toString())) {
                    return;
                }
                verified = true;
                verifyTime = Utils.getCurrentDateTime();
                listener.onVerified(type);
                statusText.setVisibility(VISIBLE);
                mobileEditText.setEnabled(false);
                statusText.setText("Validated successfully");
                statusText.setTextColor(Color.GREEN);
                verifyOtpButton.setVisibility(GONE);
                otpContainer.setVisibility(GONE);
                sendOtpButton.setEnabled(false);
                sendOtpButton.setVisibility(GONE);
            } catch (Exception e) {
                // ignored
            }
        }
    };



    /**
     * Send-click guards run in this order: the host reports validation already done, the customer
     * name is blank, the mobile field fails Utils.validateMobileField. The first guard that fails
     * stops the click.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.I4) {
            if (listener.isAlreadyValidated()){
                Utils.showToast("Referee validation already completed");
                return;
            }
            if(!CommonUtilities.isNotBlank(customerName)){
                Utils.showToast("Please enter valid customer Name");
                return;
            }
            if (!Utils.validateMobileField(enterMobileNumberContainer)) {
                return;
            }
            // If the field still holds the number that was last validated successfully, validation
            // is skipped and the OTP is resent directly.
            if (enterMobileNumberContainer.getEditText().getText().toString().equals(sentNumber) && validated) {
                resendOtp();
            } else {
                validateReferee();
            }
        } else if (view.getId() == R.id.j6) {
            verifyOtp();
        }
    }

    /**
     * The trimmed code must contain text and be exactly 6 characters. For example, "12345" fails
     * the length check and "1234567" fails it too.
     */
    private boolean isOtpValid() {
        String optStr = otpContainer.getEditText().getText().toString().trim();
        if(!Utils.hasText(optStr)){
            Utils.showToast("Please enter a valid OTP");
            return false;
        }
        if(optStr.length()!=6){
            Utils.showToast("Please enter a OTP of valid length");
            return false;
        }
        return true;
    }

    /**
     * Uses the send callback, so a successful resend also increments attemptCount and restarts the
     * 30-second button lock.
     */
    private void resendOtp() {
        listener.showLoader("Re-sending OTP...");
        PrepaidNetworkController.createInstance().resendRefereeOtp(listener.getInteractionId(), listener.getLocation(),
                listener.getSessionId(), listener.getOperatorId(),
                enterMobileNumberContainer.getEditText().getText().toString().trim(), getSendOtpListener(),customerName,listener.getCustomerToken());
    }

    /**
     * Unlike resendOtp, this call also passes the module's source code and address line.
     */
    private void sendOtp() {
        listener.showLoader("Sending OTP...");
        PrepaidNetworkController.createInstance().sendRefereeOtpAuto(listener.getInteractionId(), listener.getLocation(),
                listener.getSessionId(), listener.getOperatorId(),
                enterMobileNumberContainer.getEditText().getText().toString().trim(),
                PrepaidModule.getInstance().getSourceCode(), PrepaidModule.getInstance().getAddressLine(), getSendOtpListener(),customerName,listener.getCustomerToken());
    }

    /**
     * A locked device selects the ekyc callback, which checks status codes only. Otherwise the
     * commons callback is used, which also checks the result.
     */
    private OnwebServiceListener getVerifyOtpListener(){
        return PrepaidModule.getInstance().isDeviceLocked()?ekycVerifyOtpListener:verifyOtpListener;
    }

    private OnwebServiceListener getSendOtpListener(){
        return PrepaidModule.getInstance().isDeviceLocked()?ekycSendOtpListener:sendOtpListener;
    }


    /**
     * Returns "__" until the first successful send. verifyTime does the same until the first
     * successful verify.
     */
    public String getSentTime() {
        return sentTime;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    /**
     * Implemented by the host. It supplies the identifiers, location and token that each request
     * needs, and it shows loaders and errors for this view.
     */
    public interface OtpListener {
        void onVerified(int type);

        void onError(String message);

        void showLoader(String message);

        void hideLoader();

        String getSessionId();

        String getInteractionId();

        Location getLocation();

        String getOperatorId();

        String getDeviceId();

        String getChannelCode();

        String getCircleId();

        String getCustomerToken();

        boolean isAlreadyValidated();
    }
}
