/*
 * Shows an email field with send-OTP, resend, OTP and timer controls, all inflated in the
 * constructor and bound in onFinishInflate, so setters need inflation to have finished. When
 * setOptESim(true) attaches emailWatcher, each edit is validated through Utils.validateEmailField:
 * a valid address runs onEmailValid, which marks otpVerified and hides the send, timer and OTP
 * inputs, and an invalid one hides the send button. setOtpListener wires the send and resend taps
 * to handleClick, which only validates the email again.
 */
package com.zalmevex.reverification.ui.widgets;

import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.util.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.utils.DebouncedOnClickListener;

public class EmailOtpView extends LinearLayout {
    private TextInputLayout emailLayout, otpLayout;
    private EditText emailEditText, otpEditText;
    private int type;
    private String cafNumber="";
    private TextView timerText;
    private boolean otpVerified;
    private TextView sendOtpText;
    private TextView resendText;
    private OtpListener listener;
    /**
     * A single instance is used so that setTextChangeListener can remove the same watcher it
     * added.
     */
    private final SimpleTextWatcher emailWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (Utils.validateEmailField(emailLayout)) {
                onEmailValid();
            } else {
                hideSendButton();
            }
        }
    };

    private void hideSendButton() {

        sendOtpText.setVisibility(GONE);
    }

    public EmailOtpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    private void inflateView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_email_otp, this);
    }

    private void bindViews() {
        emailLayout = (TextInputLayout) findViewById(R.id.til_email);
        emailEditText = (EditText) findViewById(R.id.et_email);
        sendOtpText = (TextView) findViewById(R.id.tv_send_otp);
        otpLayout = (TextInputLayout) findViewById(R.id.til_otp);
        otpEditText = (EditText) findViewById(R.id.et_otp);
        resendText = (TextView) findViewById(R.id.tv_resend);
        timerText = (TextView) findViewById(R.id.tv_timer);
    }

    /**
     * Clears the email and OTP, resets otpVerified and hides every OTP control.
     */
    private void resetForm() {
        resetEmailField();
        otpEditText.setText("");
        otpVerified = false;
        setOtpViewVisible(false);
    }

    private void resetEmailField() {
        emailEditText.setEnabled(true);
        emailEditText.setText("");
        emailEditText.setError(null);
        // Restores the default hint, which undoes a title set through setTitle.
        emailLayout.setHint(getContext().getString(R.string.email_hint));
    }

    /**
     * Passing true twice adds the watcher twice, so each edit then runs it twice.
     */
    private void setTextChangeListener(boolean flag) {
        if (flag) {
            emailEditText.addTextChangedListener(emailWatcher);
        } else {
            emailEditText.removeTextChangedListener(emailWatcher);
        }
    }

    /**
     * Shows or hides the send, resend, OTP and timer views together, and enables the send button
     * only when they are shown.
     */
    public void setOtpViewVisible(boolean isVisible) {
        sendOtpText.setEnabled(isVisible);
        sendOtpText.setVisibility(isVisible?VISIBLE:GONE);
        resendText.setVisibility(isVisible?VISIBLE:GONE);
        otpLayout.setVisibility(isVisible?VISIBLE:GONE);
        timerText.setVisibility(isVisible?VISIBLE:GONE);
    }

    /**
     * Only the send button's id triggers validation, so a resend tap reaches this method and does
     * nothing further.
     */
    public void handleClick(View v) {
        if (v.getId() == R.id.tv_send_otp) {
            Utils.validateEmailField(emailLayout);
        }
    }

    public EditText getEmailEditText() {
        return emailEditText;
    }

    public TextInputLayout getEmailLayout() {
        return emailLayout;
    }

    public void setOtpListener(OtpListener listener, String cafNumber) {

        this.listener = listener;
        this.cafNumber = cafNumber;
        // Clicks on send and resend have no handler until this method runs.
        sendOtpText.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                handleClick(v);
            }
        });
        resendText.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                handleClick(v);
            }
        });
    }

    /**
     * Sets otpVerified to true without any OTP being entered. It hides the OTP text field itself
     * but leaves otpLayout visible, and keeps the email editable.
     */
    public void onEmailValid() {
        sendOtpText.setEnabled(false);
        emailEditText.setEnabled(true);
        otpVerified = true;
        sendOtpText.setVisibility(GONE);
        sendOtpText.setText(getContext().getString(R.string.send_otp));
        timerText.setVisibility(GONE);
        otpEditText.setText("");

        otpEditText.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setEmail(String email) {
        emailEditText.setText(email);
    }

    public void setEmailEnable(boolean enabled) {
        emailEditText.setEnabled(enabled);
    }

    public void setEmailVisibility(int visibility) {
        emailLayout.setVisibility(visibility);
    }

    /**
     * The form is reset before the watcher is attached, so clearing the email does not fire a
     * newly attached watcher.
     */
    public void setOptESim(boolean flag) {
        resetForm();
        setTextChangeListener(flag);
    }

    public void setTitle(String title) {
        emailLayout.setHint(title);
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OtpListener {
    }
}
