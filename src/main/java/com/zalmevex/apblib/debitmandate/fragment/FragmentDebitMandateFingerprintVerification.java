/*
 * Collects the customer's fingerprint consent for a debit mandate, submits it and routes the
 * reply. onCreateView registers the fragment on the Otto bus, and initView renders the declaration
 * HTML and opens fingerprint capture in a child container. A captured PID block reaches
 * onFingerprintResult, which builds a SubmitConsentMandateRequestDto from the form and summary
 * maps and runs SubmitConsentMandateTask on a background executor against "/auasubmit". The reply
 * arrives as a SubmitConsentMandateEvent: timeout and mismatch error codes reopen capture with a
 * message, other replies open FragmentDebitMandateResult, and missing responses show an inline
 * error. Bus registration lasts from onCreateView to onDestroyView, so events posted outside that
 * window are not delivered here.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.event.SubmitConsentMandateEvent;
import com.zalmevex.apblib.debitmandate.dto.SubmitConsentMandateRequestDto;
import com.zalmevex.apblib.debitmandate.task.SubmitConsentMandateTask;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class FragmentDebitMandateFingerprintVerification extends Fragment
        implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener, FragmentFingerprintGeneric.OnFingerPrintClickListener, View.OnClickListener {
    protected View mView;
    SubmitConsentMandateRequestDto submitConsentMandateRequestDto;
    private FingerprintHandler fingerprintHandler;
    private TextView mHtmlLoader;
    private String mHtml;
    private String formPostURL;
    private PIDDataClass mFingerPrintResult;
    private String uniqueReference = "";
    private HashMap<String, String> formData;
    /**
     * Last submit response, kept so a later fingerprint error can still open the result screen.
     */
    private SubmitConsentMandateEvent submitConsentMandateEvent;
    private HashMap<String, String> summaryDataMap;
    private TextView tvErrorMessage;
    private String customerMobileNo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mView = layoutInflater.inflate(R.layout.fragment_debit_mandate_fingerprint_verification, viewGroup, false);
        // Registered here and unregistered in onDestroyView, so the subscription matches the
        // view's lifetime rather than the fragment's.
        BusProvider.getInstance().register(this);

        initView();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void initView() {
        fingerprintHandler = new FingerprintHandler(R.id.fragment_fingerprint_container, getChildFragmentManager());
        mHtmlLoader = (TextView) mView.findViewById(R.id.tv_frag_verify_declaration);
        tvErrorMessage = ((TextView) mView.findViewById(R.id.tvErrorMessage));

        Bundle extraData = getArguments();
        if (extraData != null) {
            mHtml = extraData.getString("htmlData");
            formData = new HashMap<>();
            formData = (HashMap<String, String>) extraData.getSerializable("EXTRA_FORM_DATA");
            summaryDataMap = (HashMap<String, String>) extraData.getSerializable("EXTRA_SUMMARY_DATA");
            // uniqueReference keeps its "" default when EXTRA_UNIQUE_REFERENCE is missing.
            uniqueReference = extraData.getString("EXTRA_UNIQUE_REFERENCE", "");
            // Whenever arguments are passed they must include EXTRA_FORM_DATA, because a null form
            // map makes this lookup throw NullPointerException.
            customerMobileNo = formData.get("mobile");
        }

        if (!Util.isEmpty(mHtml)) {
            // API 24 and later need the flags overload, where FROM_HTML_MODE_COMPACT separates
            // block elements with single line breaks; older releases fall back to the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mHtmlLoader.setText(Html.fromHtml(mHtml, Html.FROM_HTML_MODE_COMPACT));
            } else {
                mHtmlLoader.setText(Html.fromHtml(mHtml));
            }
        }

        fingerprintHandler.openFingerprintScreen("I hereby declare that whatever has been stated above is true and correct and no information has been concealed therefrom", true, this);
        // Relative path handed to SubmitConsentMandateTask with each request.
        formPostURL = "/auasubmit";
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onFingerPrintViewClicked() {
        return false;
    }

    @Override
    public void onFingerprintError(String message) {
        // A fingerprint error that follows a submit response with a body still leads to the result
        // screen; otherwise only the generic server error is shown.
        if (submitConsentMandateEvent != null && submitConsentMandateEvent.getResponse() != null
                && submitConsentMandateEvent.getResponse().getResponseDTO() != null) {
            showResult(submitConsentMandateEvent);
        } else {
            tvErrorMessage.setText(getString(R.string.server_error));
            tvErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFingerprintResult(PIDDataClass pid) {
        mFingerPrintResult = pid;
        // Each successful scan starts a new submission, so a retry after a biometric error
        // resubmits with fresh PID data.
        startSubmitConsentTask(mFingerPrintResult);
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the fragment stops, the host window's soft input mode is set to adjust nothing, so
        // the keyboard no longer resizes or pans the layout.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Subscribe
    public void onSubmitConsentTaskComplete(SubmitConsentMandateEvent event) {
        // Done before any branch so the loading dialog from startSubmitConsentTask is cleared on
        // every outcome, including the early returns.
        DialogUtil.dismissLoadingDialog();
        DeviceUtil.deleteBMDData();
        // Stored before branching so onFingerprintError can reuse it.
        submitConsentMandateEvent = event;

        if (event.getResponse() == null) {
            tvErrorMessage.setText(getString(R.string.server_error));
            tvErrorMessage.setVisibility(View.VISIBLE);
            return;
        }

        // A response without a DTO shows the server's message text instead of opening the result
        // screen.
        if (event.getResponse().getResponseDTO() == null) {
            tvErrorMessage.setText(event.getResponse().getMessageText());
            tvErrorMessage.setVisibility(View.VISIBLE);
            return;
        }

        // Meta codes "0" and "-1" go straight to the result screen, and any other code is examined
        // by errorCode. For example, code "1" with errorCode "3503-E" shows the mismatch message
        // and leaves capture open for another scan, while code "0" ignores errorCode entirely.
        if (!event.getResponse().getResponseDTO().getMeta().getCode().equalsIgnoreCase("0") && !event.getResponse().getResponseDTO().getMeta().getCode().equalsIgnoreCase("-1")) {
            if (!TextUtils.isEmpty(event.getResponse().getErrorCode())) {
                String errorCode = event.getResponse().getErrorCode();
                // These three codes and "110" below all show the timeout message, and each reopens
                // capture with the declaration text instead of leaving the screen.
                if (errorCode.equalsIgnoreCase("4501-V") || errorCode.equalsIgnoreCase("2502-F") || errorCode.equalsIgnoreCase("2501-F")) {
                    fingerprintHandler.biometricError("Request has been timed out. Please try again.",
                            "I hereby declare that whatever has been stated above is true and correct and no information has been concealed therefrom", this);
                    return;
                } else if (errorCode.equalsIgnoreCase("3501-E") || errorCode.equalsIgnoreCase("3503-E") || errorCode.equalsIgnoreCase("3504-E")) {
                    fingerprintHandler.biometricError("Aadhaar number and biometric scan did not match. Please Try again. Please clean device surface. Inform customer to clean hands or try different finger.",
                            "I hereby declare that whatever has been stated above is true and correct and no information has been concealed therefrom", this);
                    return;
                } else if (errorCode.equalsIgnoreCase("110")) {
                    fingerprintHandler.biometricError("Request has been timed out. Please try again.",
                            "I hereby declare that whatever has been stated above is true and correct and no information has been concealed therefrom", this);
                    return;
                } else {
                    // Unrecognised error codes, and failures without an errorCode, open the result
                    // screen the same way successes do.
                    showResult(event);
                    return;
                }
            } else {
                showResult(event);
                return;
            }
        } else {
            showResult(event);
            return;
        }
    }

    private void showResult(SubmitConsentMandateEvent event) {
        Bundle resultData = new Bundle();
        resultData.putParcelable("EXTRA_DEBIT_MANDATE_RESULT_FORM", event.getResponse().getResponseDTO());
        // The meta status must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException before navigation.
        resultData.putInt("EXTRA_DEBIT_MANDATE_RESULT_STATUS", Integer.parseInt(event.getResponse().getResponseDTO().getMeta().getStatus()));
        Fragment fragment = new FragmentDebitMandateResult();
        fragment.setArguments(resultData);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Pops the whole back stack, this screen and the menu included, so back from the result
        // does not return to the form or the capture.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frag_container, fragment, "DebitMandateResultFragment");
        transaction.addToBackStack("DebitMandateResultFragment");
        transaction.commit();
    }


    private void startSubmitConsentTask(PIDDataClass mFingerPrintResult) {
        try {
            // A fresh DTO per scan avoids carrying fields over from an earlier attempt.
            submitConsentMandateRequestDto = new SubmitConsentMandateRequestDto();
            // PID data, session id and channel go into the BiometricRequestDTO parent; the rest
            // are this class's own fields.
            submitConsentMandateRequestDto.setPIDData(mFingerPrintResult);

            submitConsentMandateRequestDto.setAuthMode("MPIN");
            submitConsentMandateRequestDto.setFeSessionId(Util.sessionId());
            submitConsentMandateRequestDto.setChannel("RAPP");
            submitConsentMandateRequestDto.setSourceId("WUReceive");
            submitConsentMandateRequestDto.setCustomerId(customerMobileNo);
            // The form's "endDate" becomes expiryDate, and frequency comes from the summary map
            // rather than the form.
            submitConsentMandateRequestDto.setExpiryDate(formData.get("endDate"));
            submitConsentMandateRequestDto.setFrequency(summaryDataMap.get("FREQUENCY"));
            submitConsentMandateRequestDto.setAmount(formData.get("amount"));
            submitConsentMandateRequestDto.setStartDate(formData.get("startDate"));
            submitConsentMandateRequestDto.setUniqueId(uniqueReference);
            submitConsentMandateRequestDto.setPurpose(formData.get("purpose"));
            submitConsentMandateRequestDto.setPurposeCode(formData.get("purposeCode"));
            submitConsentMandateRequestDto.setBillerName(formData.get("billerName"));
            submitConsentMandateRequestDto.setDisplayFormat(formData.get("displayFormat"));
            submitConsentMandateRequestDto.setMaxAmount(formData.get("maxAmount"));


        } catch (Exception e) {

        }

        // The dialog is dismissed in onSubmitConsentTaskComplete when the result event arrives.
        DialogUtil.showLoadingDialog(getActivity());
        SubmitConsentMandateTask submitConsentMandateTask = new SubmitConsentMandateTask(submitConsentMandateRequestDto, formPostURL);
        // Runs the submission off the main thread, and its outcome is expected back on the bus as
        // a SubmitConsentMandateEvent.
        ThreadUtils.getDefaultExecutorService().submit(submitConsentMandateTask);
    }
}
