/*
 * Runs a two-step OTP exchange on one screen. The button's label decides whether a tap requests a
 * code or verifies the typed one, and onSuccess changes that label and the field's enabled state
 * as replies arrive. sendOtp and init both post through GatewayNetworkController with this
 * fragment as listener, so every reply comes back through onSuccess or onFailure, which also
 * dismiss the progress dialog shown before each request. The otpToken kept from a successful send
 * goes out again with the typed code. A successful verification replaces this screen with the
 * question list, passing msisdn as its flow type.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo;
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerVerifyOTPVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;

/**
 * RetailermPinOTPPassword Fragment loads to help user verify there otp via password.
 */
public class RetailermPinOTPPasswordFragment extends Fragment implements View.OnClickListener, OnwebServiceListener {


    /**
     * Tapping this label requests a fresh code. onSuccess makes it visible when a send succeeds,
     * and the lockout countdown hides it again when it finishes.
     */
    private TextView timerView;
    private Button otpButton;
    private EditText otpEditText;
    private String msisdn;
    /**
     * Stays null until a send reply with status "0" arrives. init sends it back alongside the
     * typed code.
     */
    private String otpToken;
    /**
     * The single lockout dialog that showOtpDialog reuses. onDestroy dismisses it if it is still
     * showing.
     */
    private Dialog otpDialog;
    /**
     * The 30-second lockout timer. onDestroy cancels it so onFinish cannot touch this fragment's
     * views after teardown.
     */
    private CountDownTimer countDowntimer;






    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Re-attaches the button's click listener after state restore. getView() is non-null here
        // because this callback runs after onCreateView.
        bindActionButton();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                        Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.retailermpin_password_otp_fragment, container, false);

        otpEditText = (EditText) rootView.findViewById(R.id.activate_otp);

        timerView = (TextView) rootView.findViewById(R.id.otptimer);

        otpButton = (Button) rootView.findViewById(R.id.otpBtn);

        otpButton.setOnClickListener(this);

        timerView.setOnClickListener(this);

        rootView.findViewById(R.id.textOtpMessage).setOnClickListener(this);

        // The field stays disabled until a send reply with status "0" enables it.
        otpEditText.setEnabled(false);


        // This is the same action code 6 that the editor listener below checks, so pressing that
        // keyboard action runs the same logic as tapping the button.
        otpEditText.setImeOptions(6);



        otpEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == 6) {
                    handleButtonClick();
                    handled = true;
                }
                // Only that action is reported as consumed; any other action keeps its default
                // handling.
                return handled;
            }
        });

        setHasOptionsMenu(true);

        return rootView;

    }

    @Override
    public void onDestroy() {
        // Cancelling first stops a pending onFinish from resetting views that are going away.
        if (countDowntimer != null) {
            countDowntimer.cancel();
        }
        if (otpDialog != null && otpDialog.isShowing()) {
            otpDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hideKeyboard hides the soft keyboard for whichever view currently holds focus in the
        // activity.
        hideKeyboard(otpEditText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity)getActivity()).setToolbarTitle(getString(R.string.retailer_password));

    }


    @Override
    public void onClick(View view) {
        // The timer label always requests a new code and clears the field, whatever the button
        // says. The button instead goes through handleButtonClick.
        switch (view.getId()) {
            case R.id.otptimer:
                otpEditText.setText("");
                RetailerDialogUtils.showProgress(getActivity());
                sendOtp();
                break;
            case R.id.otpBtn:
                handleButtonClick();
                break;
        }
    }

    private void handleButtonClick() {
        // The connectivity check comes first, so no request is sent and no progress dialog is
        // opened while offline.
        if (!NetworkReceiver.isConnected()) {
            CommonUtilities.showNoNetworkMessage(getActivity());
            return;
        }
        // The label is the state: "Create OTP" requests a code and "Verify OTP" submits the typed
        // one, compared case-insensitively. These are the exact strings onSuccess writes, and any
        // other label does nothing.
        if ("Create OTP".equalsIgnoreCase(otpButton.getText().toString())) {
            otpEditText.setText("");
            RetailerDialogUtils.showProgress(getActivity());
            sendOtp();
        } else if ("Verify OTP".equalsIgnoreCase(otpButton.getText().toString())) {
            RetailerDialogUtils.showProgress(getActivity());
            init();
        }
    }


    public void sendOtp() {
        final BaseApp appState = ((BaseApp) getActivity().getApplicationContext());

        GatewayNetworkController controller = new GatewayNetworkController();
        // The reply to this request arrives in onSuccess as a RetailerSendOTPVo.
        controller.sendOtp(appState.getUserIdentifier(), null, "RetailerMPIN", this);
    }

    @Override
    public void onSuccess(Object response) {
        // Progress is dismissed before branching, so it closes for either reply type.
        RetailerDialogUtils.dismissProgress();
        if (response instanceof RetailerSendOTPVo) {

            try {
                RetailerSendOTPVo otpResponse = (RetailerSendOTPVo) response;
                RetailerSendOTPVo.Status status = otpResponse.getStatus();
                // Status "0" enables the field, switches the button to "Verify OTP", shows the
                // resend label and keeps the token. Any other status only shows the server's
                // message and leaves the form unchanged.
                if (status.getStatus().equals("0")) {
                    otpEditText.setEnabled(true);
                    otpEditText.setFocusableInTouchMode(true);
                    otpEditText.requestFocus();
                    otpButton.setText("Verify OTP");
                    this.timerView.setVisibility(View.VISIBLE);

                    otpToken = otpResponse.getResult().getOtpToken();

                } else {
                    Toast.makeText(BaseApp.getInstance(), status.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (final ApplicationException ae) {
                // The exception message is shown joined to the generic server-error string.
                Toast.makeText(BaseApp.getInstance().getApplicationContext(), ae.getMessage() + getActivity().getResources()
                        .getString(R.string.mitra_server_error), Toast.LENGTH_SHORT).show();

            }

        } else if (response instanceof RetailerVerifyOTPVo) {
            RetailerDialogUtils.dismissProgress();
            try {
                RetailerVerifyOTPVo verifyOTPVo = (RetailerVerifyOTPVo) response;

                RetailerVerifyOTPVo.Status status = verifyOTPVo.getStatus();
                // Status "0" means the typed code was accepted, so the flow moves on to the
                // question list.
                if (status.getStatus().equals("0")) {

                    // opening Questions Fragment
                    RetailermPinQuestionListFragment retailermPinQuestionListFragment = new RetailermPinQuestionListFragment();
                    // The question list uses this value to choose its submit flag, so it needs a
                    // value set through setMsisdn.
                    retailermPinQuestionListFragment.setFlowType(msisdn);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, retailermPinQuestionListFragment);
                    // popBackStack is queued before the commit, so the current top entry is popped
                    // first. The question list then goes in as a new back-stack entry.
                    fragmentManager.popBackStack();
                    fragmentTransaction.addToBackStack(null).commit();

                } else if (status.getStatus().equals("645")) {
                    // show a 30 second countdown dialog, then reset the OTP form
                    otpDialog = showOtpDialog(getActivity());
                    // This must be called after showOtpDialog, because setContentView replaces the
                    // dialog's views and an earlier reference would point at a detached TextView.
                    final TextView countDownTextView = getDialogTimerText();
                    countDowntimer = new CountDownTimer(30 * 1000L, 1000L) {

                        @Override
                        public void onTick(long diff) {
                            // The integer division truncates, so 29,999 ms remaining shows as "29
                            // seconds".
                            countDownTextView.setText(String.valueOf(diff / 1000L) + " seconds");
                        }

                        @Override
                        public void onFinish() {
                            // Finishing returns the form to its starting state, with the field
                            // cleared and disabled, the label hidden and the button back at
                            // "Create OTP". The user must then request a new code.
                            otpDialog.dismiss();
                            otpEditText.setText("");
                            otpEditText.setEnabled(false);
                            timerView.setVisibility(View.GONE);
                            otpButton.setText("Create OTP");
                            otpEditText.setFocusable(false);
                        }
                    };
                    countDowntimer.start();
                } else {
                    Toast.makeText(BaseApp.getInstance(), status.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (final ApplicationException ae) {
                // A verification error also forces a new code request, but unlike onFinish it
                // leaves the resend label as it was.
                otpEditText.setText("");
                otpEditText.setEnabled(false);
                otpButton.setText("Create OTP");


                Toast.makeText(BaseApp.getInstance().getApplicationContext(), ae.getMessage() + getActivity().getResources()
                        .getString(R.string.mitra_server_error), Toast.LENGTH_SHORT).show();
            }
        }
    }



    @Override
    public void onFailure(String response) {
        // A transport failure on either request only closes progress and shows a message. The
        // button label is untouched, so the same action can be retried.
        RetailerDialogUtils.dismissProgress();
        Toast.makeText(BaseApp.getInstance().getApplicationContext(), BaseApp.getInstance().getApplicationContext()
                .getString(R.string.mitra_server_error), Toast.LENGTH_SHORT).show();
    }

    public void init() {
        BaseApp appState = ((BaseApp) getActivity().getApplicationContext());
        GatewayNetworkController controller = new GatewayNetworkController();
        // This posts the typed text together with the token from the last successful send. The
        // reply arrives in onSuccess as a RetailerVerifyOTPVo.
        controller.verifyOtp(appState.getUserIdentifier(), otpEditText.getText().toString(), otpToken, null, "RetailerMPIN", this);
    }


    public void hideKeyboard(View view) {
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    public void bindActionButton() {
        // This depends on getView(), so it is only valid after onCreateView has returned a view.
        Button actionBtn = (Button) getView().findViewById(R.id.otpBtn);
        actionBtn.setOnClickListener(this);
    }

    public TextView getDialogTimerText() {
        // When no dialog exists yet, one is created and shown so that findViewById has a content
        // view to search.
        if (otpDialog == null) {
            showOtpDialog(getActivity());
        }
        return (TextView) otpDialog.findViewById(R.id.contentId);
    }


    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }


    /**
     * Reuses a single Dialog instance and resets its content view on each call. The dialog is not
     * cancelable, so only the countdown's onFinish or the fragment's onDestroy dismisses it. It is shown only if it is not
     * already showing.
     */
    public Dialog showOtpDialog(Context context) {
        // Create custom dialog object
        if (otpDialog == null) {
            otpDialog = new Dialog(context);
            // Remove the dialog's title
            otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // The content view is reset on every call, which gives each lockout fresh views.
        otpDialog.setContentView(R.layout.retailer_otp_dialog);
        otpDialog.setCancelable(false);
        if (otpDialog.isShowing()) {
            return otpDialog;
        } else {
            otpDialog.show();
        }
        return otpDialog;
    }


}
