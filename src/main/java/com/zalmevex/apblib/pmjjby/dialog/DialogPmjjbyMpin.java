/*
 * Dialog that collects an mPIN and submits a payment. Before it is shown, the caller must set the
 * request data, the PID bean and the listener that matches the flow. On submit,
 * requestData.getUsePHFlow() selects either a payment-hub initiate request or a direct PMJJBY
 * payment request. Either way a loading dialog is shown and a task is started. Results come back
 * as Otto bus events: each subscriber hides the loading dialog, routes the response to its
 * callback and dismisses the dialog. The dialog is registered on the bus in onCreateView and
 * unregistered in onDestroyView.
 */
package com.zalmevex.apblib.pmjjby.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.callback.ICallBackPaymentHub;
import com.zalmevex.apblib.apy.dto.ApyInitiatePaymentDto;
import com.zalmevex.apblib.apy.event.InitiatePaymentEvent;
import com.zalmevex.apblib.apy.response.PaymentHubResponse;
import com.zalmevex.apblib.apy.task.ApyInitiatePaymentTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.pmjjby.InsuranceCallBack;
import com.zalmevex.apblib.pmjjby.dto.PmjjByPaymentRequestDTO;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.event.PmjjByPaymentEvent;
import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;
import com.zalmevex.apblib.pmjjby.task.PmjjbyPaymentTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.Objects;

public class DialogPmjjbyMpin extends DialogFragment implements View.OnClickListener {
    private View mView;
    private RequestData requestData;
    /**
     * Used only by the cancel button and not null-checked, so it must be set before cancel can be
     * clicked.
     */
    private OnPmjjByRegistrationResponseReceived listener;
    /**
     * Biometric capture data: serialized to JSON in the hub flow, and passed with the PID type
     * from requestData in the direct flow.
     */
    private PIDDataClass mPidBean;
    private TextInputLayout mpinLayout;
    /**
     * Receives results of the direct flow, from PmjjByPaymentEvent.
     */
    private InsuranceCallBack insuranceCallBack;


    /**
     * Receives results of the hub flow, from InitiatePaymentEvent.
     */
    private ICallBackPaymentHub iCallBackPaymentHub;

    public interface OnPmjjByRegistrationResponseReceived {
        void onCancel();
    }

    private void doAuthentication() {
        // No request is sent when the field fails validation; the messages and the length argument
        // are handled inside Util.
        if (!Util.isValidInputTextFieldValue(
                mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4))
            return;
        // requestData must be set before submit, because this read is not null-checked.
        if (requestData.getUsePHFlow()) {
            String piddata = new Gson().toJson(mPidBean, PIDDataClass.class);
            String msisdn = requestData.getCustMsisdn();
            EditText editText = mpinLayout.getEditText();
            // Fails with a NullPointerException before the loading dialog appears if the layout
            // has no EditText.
            Objects.requireNonNull(editText);
            String authenticator = editText.getText().toString();
            String biometricType = "FMR,FIR";
            String purposeRefNumber = requestData.getPurposeRefNumber();

            ApyInitiatePaymentDto mApyInitiatePaymentDto = new ApyInitiatePaymentDto(piddata, msisdn, authenticator, biometricType, purposeRefNumber);
            DialogUtil.showLoadingDialog(getActivity());
            // The hub request is started from the calling thread, while the direct flow below goes
            // through an executor; both answer through the bus.
            new ApyInitiatePaymentTask(mApyInitiatePaymentDto).request();
        } else {


            PmjjByPaymentRequestDTO req = new PmjjByPaymentRequestDTO();
            req.setCustomerAuthValue(mpinLayout.getEditText().getText().toString());
            req.setFeSessionId(Util.sessionId());
            req.setVer(Constants.DEFAULT_VERSION);
            req.setLangId("001");
            req.setChannel("RAPP");
            req.setTxnType("Aadhaar");
            req.setCustMsisdn(requestData.getCustMsisdn());
            req.setAmount(requestData.getAmount());
            req.setPIDData(mPidBean, requestData.getPidType());
            req.setBiometricType("FMR,FIR");
            req.setPrId(requestData.getPrId());
            req.setPaymentMode("ACCOUNT");
            // Timestamp in epoch milliseconds, sent as a string.
            req.setTs("" + System.currentTimeMillis());

            // The matching @Subscribe handler dismisses this loading dialog when the response
            // event arrives.
            DialogUtil.showLoadingDialog(getActivity());

            ThreadUtils.getDefaultExecutorService().submit(new PmjjbyPaymentTask(req));
        }

    }

    private void init() {

        Typeface tf = Util.getTondoRegularTypeFace(getContext());

        mpinLayout = mView.findViewById(R.id.input_layout_dialog_onboardmpin);
        Util.setInputLayouts(mpinLayout, tf);

        TextView desc = mView.findViewById(R.id.tvPromptMessage);
        desc.setTypeface(tf);


        Button btn = mView.findViewById(R.id.btn_dialog_onboardmpin_submit);
        btn.setTypeface(tf);
        btn.setOnClickListener(this);

        Button btnCancel = mView.findViewById(R.id.btn_dialog_onboard_mpin_cancel);
        btnCancel.setTypeface(tf);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_onboardmpin_submit) {
            doAuthentication();

        } else if (v.getId() == R.id.btn_dialog_onboard_mpin_cancel) {
            // onCancel runs before dismiss, while the dialog is still attached.
            listener.onCancel();
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_pmjjby_mpin, null);
        // The title feature must be requested before the dialog's content is shown, which is why
        // it is done during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches cannot close the dialog; it closes only through the
        // cancel button or a result event.
        setCancelable(false);
        // Registering before any request is sent ensures the result event reaches this dialog.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onFinalRequestComplete(PmjjByPaymentEvent event) {

        DialogUtil.dismissLoadingDialog();
        APBPaymentResponse mAPBPaymentResponse = event.getResponse();
        // Success requires a non-null response, a non-null payment DTO and code 0; any other
        // outcome, including a null response, goes to onPaymentError with that possibly null
        // response.
        if (mAPBPaymentResponse != null && mAPBPaymentResponse.pmjjByPaymentResponceDto() != null &&
                mAPBPaymentResponse.getCode() == 0) {
            insuranceCallBack.onPaymentSuccess(mAPBPaymentResponse);
        } else {
            insuranceCallBack.onPaymentError(mAPBPaymentResponse);
        }
        // dismissAllowingStateLoss lets the dialog close even when the event arrives after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    public void setListener(OnPmjjByRegistrationResponseReceived listener) {
        this.listener = listener;
    }

    public void setRequestData(RequestData request) {
        this.requestData = request;
    }

    public void setPidBean(PIDDataClass mPidBean) {
        this.mPidBean = mPidBean;
    }


    @Subscribe
    public void onPaymentHubResponse(InitiatePaymentEvent event) {

        DialogUtil.dismissLoadingDialog();

        PaymentHubResponse paymentHubResponse = event.getPaymentHubResponse();

        // Success requires a non-null response, non-null data and status code 0; otherwise
        // onPaymentHubFailed receives the response, which may be null.
        if (paymentHubResponse != null
                && paymentHubResponse.getData() != null
                && paymentHubResponse.getStatusCode() == 0) {

            iCallBackPaymentHub.onPaymentHubSuccess(requestData, paymentHubResponse);

        } else {

            iCallBackPaymentHub.onPaymentHubFailed(requestData, paymentHubResponse);

        }

        dismissAllowingStateLoss();
    }

    public void setPaymentHubListener(ICallBackPaymentHub iCallBackPaymentHub) {
        this.iCallBackPaymentHub = iCallBackPaymentHub;
    }


    public void setInsuranceListener(InsuranceCallBack insuranceCallBack) {
        this.insuranceCallBack = insuranceCallBack;
    }
}
