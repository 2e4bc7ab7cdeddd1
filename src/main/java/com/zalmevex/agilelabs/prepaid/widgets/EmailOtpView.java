/*
 * Collects an email address and confirms it with a one-time code through the prepaid network
 * controller. init supplies the OtpListener and CAF number and wires debounced clicks. The send
 * view posts the address, and a success code reveals the code field and the verify view. A
 * matching verification code then locks the email and marks it verified, with both network
 * callbacks reporting loading and errors through the OtpListener. setOptESim resets the widget and
 * attaches or detaches a watcher that shows or hides the send view as the address turns valid or
 * invalid.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpWrapper;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.utils.DebouncedOnClickListener;

public class EmailOtpView extends LinearLayout {

    private EditText emailEditText;
    private TextInputLayout emailLayout;
    private TextView sendOtpView, verifyOtpView, resendView;
    private TextInputLayout otpLayout;
    private EditText otpEditText;
    /**
     * Passed unchanged to onCountdown after a successful verification; set through setType.
     */
    private int otpType;
    private OtpListener listener;
    /**
     * True only from a verified code until resetToEmailEntry or resetOtpState runs.
     */
    private boolean otpVerified;
    /**
     * Sent with both OTP requests. init overwrites it, so setCafNumber after init is the way to
     * change it.
     */
    private String cafNumber = "";

    public interface OtpListener {
        boolean isValidationDone();

        void showLoader(String message);

        void hideLoader();

        void onCountdown(int type);

        void onError(String message);
    }

    public EmailOtpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.prepaid_email_otp_view, this);
    }

    private void bindViews() {
        emailLayout = (TextInputLayout) findViewById(R.id.e1);
        emailEditText = (EditText) findViewById(R.id.i1);
        sendOtpView = (TextView) findViewById(R.id.I4);
        otpLayout = (TextInputLayout) findViewById(R.id.n1);
        otpEditText = (EditText) findViewById(R.id.m1);
        verifyOtpView = (TextView) findViewById(R.id.j6);
        resendView = (TextView) findViewById(R.id.X4);
    }

    /**
     * Trims the code before checking it. An empty entry shows the missing-code toast, and anything
     * other than exactly six characters, e.g. "12345" or "1234567", shows the length toast.
     */
    private boolean validateOtpInput() {
        String otp = otpEditText.getText().toString().trim();

        if (!Utils.hasText(otp)) {
            Utils.showToast(getContext().getString(R.string.v));
            return false;
        }

        if (otp.length() != 6) {
            Utils.showToast(getContext().getString(R.string.C0));
            return false;
        }

        return true;
    }

    /**
     * Returns to blank email entry: clears both fields, the error and the verified flag, restores
     * the default hint, and hides every OTP control including the send view.
     */
    private void resetOtpState() {
        resetEmailInput();
        otpEditText.setText("");
        otpVerified = false;
        setOtpFieldsVisible(false);
    }

    private void resetEmailInput() {
        emailEditText.setEnabled(true);
        emailEditText.setText("");
        emailEditText.setError(null);
        emailLayout.setHint(getContext().getString(R.string.t));
    }

    private void hideSendOtpView() {
        sendOtpView.setVisibility(GONE);
    }

    /**
     * Adds or removes the same watcher instance, so removal detaches exactly what was added.
     */
    private void setTextChangeListener(boolean isAdding) {
        if (isAdding) {
            emailEditText.addTextChangedListener(emailWatcher);
        } else {
            emailEditText.removeTextChangedListener(emailWatcher);
        }
    }

    /**
     * Sends the trimmed email; sendOtpCallback receives the result and hides the loader shown
     * here.
     */
    private void sendOtp() {
        listener.showLoader("Sending OTP...");

        PrepaidNetworkController.createInstance()
                .requestEmailOtp(cafNumber,
                        emailEditText.getText().toString().trim(),
                        sendOtpCallback);
    }

    /**
     * Invalid input stops here, before any loader or request.
     */
    private void verifyOtp() {
        if (!validateOtpInput()) {
            return;
        }

        listener.showLoader("Verifying OTP...");
        PrepaidNetworkController.createInstance()
                .verifyEmailOtp(cafNumber,
                        emailEditText.getText().toString().trim(),
                        otpEditText.getText().toString().trim(),
                        verifyOtpCallback);
    }

    /**
     * Any status code other than "ESim-success003", ignoring case, is passed to onError. On
     * success the code field and verify view appear. A null result or status throws inside the try
     * and is only printed.
     */
    public OnwebServiceListener sendOtpCallback = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onFailure(String message) {
            listener.hideLoader();
            listener.onError(message);
        }

        @Override
        public void onSuccess(OtpWrapper result) {
            try {
                listener.hideLoader();

                if(!"ESim-success003".equalsIgnoreCase(result.getStatus().getCode())) {
                    listener.onError(result.getStatus().getMessage());
                    return;
                }

                Utils.showToast(result.getStatus().getMessage());
                verifyOtpView.setVisibility(VISIBLE);
                otpLayout.setVisibility(VISIBLE);
                // Blocks repeated requests until the delayed task below re-enables the view.
                sendOtpView.setEnabled(false);
                sendOtpView.setText(getContext().getString(R.string.b1));

                // Allow requesting the OTP again after 30 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendOtpView.setEnabled(true);
                    }
                }, 30000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Every response's message is toasted, but only "ValidateOtp-success-001", ignoring case,
     * counts as verified. Any other code leaves the code field open for another try.
     */
    public OnwebServiceListener verifyOtpCallback = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onFailure(String message) {
            listener.hideLoader();
            listener.onError(message);
        }

        @Override
        public void onSuccess(OtpWrapper result) {
            try {
                listener.hideLoader();
                Utils.showToast(result.getStatus().getMessage());

                if(!"ValidateOtp-success-001".equalsIgnoreCase(result.getStatus().getCode())) {
                    return;
                }

                // Marks the address verified, passes otpType to the listener and locks the email
                // field. The resend view becomes a green status label while all code-entry
                // controls are hidden.
                otpVerified = true;
                listener.onCountdown(otpType);
                resendView.setVisibility(VISIBLE);
                emailEditText.setEnabled(false);
                resendView.setText(getContext().getString(R.string.v1));
                resendView.setTextColor(Color.GREEN);
                verifyOtpView.setVisibility(GONE);
                otpLayout.setVisibility(GONE);
                sendOtpView.setEnabled(false);
                sendOtpView.setVisibility(GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public EditText getEmailEditText() {
        return emailEditText;
    }

    public TextInputLayout getEmailLayout() {
        return emailLayout;
    }

    /**
     * Shows or hides all four OTP controls together, and enables the send view only when showing
     * them.
     */
    public void setOtpFieldsVisible(boolean visible) {
        sendOtpView.setEnabled(visible);
        sendOtpView.setVisibility(visible ? VISIBLE : GONE);
        verifyOtpView.setVisibility(visible ? VISIBLE : GONE);
        otpLayout.setVisibility(visible ? VISIBLE : GONE);
        resendView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public boolean isOtpVerified() {
        return otpVerified;
    }

    /**
     * Sending is refused when the listener reports validation already done or the email field
     * fails validation. Clicks on any other view are ignored.
     */
    public void handleClick(View view) {
         if  (view.getId() == R.id.I4) {
             if (listener.isValidationDone()) {
                 Utils.showToast("Email validation already completed");
                 return;
             }
             if (!Utils.validateEmailField(emailLayout)) {
                 return;
             }
             sendOtp();
         } else if (view.getId() == R.id.j6) {
            verifyOtp();
        }
    }

    public void setCafNumber(String value) {
        cafNumber = value;
    }

    public void setEmail(String value) {
        emailEditText.setText(value);
    }

    public void setEmailEnable(boolean isEnabled) {
        emailEditText.setEnabled(isEnabled);
    }

    public void setEmailVisibility(int visibility) {
        emailLayout.setVisibility(visibility);
    }

    /**
     * Always resets to blank email entry first; true attaches the email watcher and false detaches
     * it.
     */
    public void setOptESim(boolean value) {
        resetOtpState();
        setTextChangeListener(value);
    }

    public void setTitle(String value) {
        emailLayout.setHint(value);
    }

    public void setType(int type) {
        otpType = type;
    }

    /**
     * Must run after inflation, since it sets listeners on bound views, and before any click,
     * since the callbacks use the listener.
     */
    public void init(OtpListener listener, String cafNumber) {
        this.listener = listener;
        this.cafNumber = cafNumber;

        sendOtpView.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                handleClick(v);
            }
        });

        verifyOtpView.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                handleClick(v);
            }
        });
    }

    /**
     * A valid address restores the send view and clears the verified state, while an invalid one
     * hides the send view.
     */
    private SimpleTextWatcher emailWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (Utils.validateEmailField(emailLayout)) {
                resetToEmailEntry();
            } else {
                hideSendOtpView();
            }
        }
    };

    /**
     * Clears the verified state and restores the send view with its initial label; the code field
     * and verify view keep their current visibility.
     */
    public void resetToEmailEntry() {
        sendOtpView.setEnabled(true);
        emailEditText.setEnabled(true);
        otpVerified = false;
        sendOtpView.setVisibility(VISIBLE);
        sendOtpView.setText(getContext().getString(R.string.i1));
        resendView.setVisibility(GONE);
        otpEditText.setText("");
    }
}
