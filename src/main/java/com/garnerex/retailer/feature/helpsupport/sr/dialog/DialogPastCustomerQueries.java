/*
 * Checks a customer's mobile number with an OTP before fetching that customer's past service
 * requests for a date range. Proceed checks the number and submits a GenerateOTPTask. The result
 * arrives on the Otto bus in onOTPGenerated, which stores the verification token and switches the
 * dialog to its OTP step. Verify submits a FetchModeCasesTask with the number, OTP, token and the
 * dates from the arguments, and onCaseLogsFetched passes a successful result to the listener and
 * closes the dialog. Both tasks run on a shared executor behind a loading dialog, which each bus
 * handler dismisses.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.cashdeposit.GenerateOTPTask;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;
import com.garnerex.retailer.feature.helpsupport.sr.event.FetchModeCasesEvent;
import com.garnerex.retailer.feature.helpsupport.sr.response.FetchModeCasesResponse;
import com.garnerex.retailer.feature.helpsupport.sr.task.FetchModeCasesTask;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class DialogPastCustomerQueries extends DialogFragment implements View.OnClickListener {
    private View mView;
    private TextInputLayout mobileLayout, otpLayout;
    /**
     * Must be set through setListener before Cancel is pressed or a fetch succeeds, because it is
     * called without a null check.
     */
    private CustomerDialogEventListener listener;
    /**
     * Set only by a successful OTP response, then sent back with the OTP in the fetch request and
     * passed to the listener.
     */
    private String veriCode;
    /**
     * The last OTP request built by Proceed; Resend sends this same object again.
     */
    private GenerateOTPRequestDTO dto;
    /**
     * Filled from the "queryToDate" and "queryFromDate" arguments in init, so the dialog has to be
     * created with an arguments bundle.
     */
    private String mToDate, mFromDate;
    public interface CustomerDialogEventListener {
        void onSuccess(String customerId,String otp,String veriCode,FetchModeCasesEvent event);
        void onCancelClicked();
    }
    public DialogPastCustomerQueries() {

    }
    private void doProceedTask(){
         if (!Util.isValidInputTextFieldValue(mobileLayout,
                "enter customer number", "enter 10 digit customer mobile number", 10)) {
            return;
        }
        String customerMobile = mobileLayout.getEditText().getText().toString();
        // The number must start with 6, 7, 8 or 9; for example, 5123456789 passes the length check
        // but is rejected here.
        if (!customerMobile.startsWith("6") && !customerMobile.startsWith("7")
                && !customerMobile.startsWith("8") && !customerMobile.startsWith("9")) {
            Util.setInputLayoutError(mobileLayout, "invalid mobile number");
            return;
        }
        dto = new GenerateOTPRequestDTO();
        dto.setVer("1.0");
        dto.setFeSessionId(Util.sessionId());
        dto.setReference1("CRM-OTP");
        dto.setChannel("RAPP");
        dto.setCustomerId(customerMobile);
        dto.setPartnerId("RAPP");
        dto.setUcid("SR");
        makeOTPRequest();
    }
    private void doVerifyTask(){
        if (!Util.isValidInputTextFieldValue(otpLayout,
                "enter otp", "enter 6 digit OTP", 6)) {
            return;
        }
        // This local dto shadows the field, so the stored OTP request stays as it was for a later
        // Resend.
        FetchModeCasesRequestDTO dto=new FetchModeCasesRequestDTO();
        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setVer(Constants.DEFAULT_VERSION);

        dto.setEndDate(mToDate);
        dto.setFromDate(mFromDate);

        dto.setOtp(otpLayout.getEditText().getText().toString());
        dto.setVerificationToken(veriCode);
        // The customer id is read back from the mobile field, not taken from the stored OTP
        // request.
        dto.setCustomerId(mobileLayout.getEditText().getText().toString());
        dto.setPartner("RAPP");

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new FetchModeCasesTask(dto, 1));
    }
    /**
     * Must run after mView is inflated, since every lookup goes through it; it leaves the dialog
     * on the mobile step with the OTP section hidden.
     */
    private void init(){
        Typeface mTypeface = Util.getTondoRegularTypeFace(getContext());
        // input layout customer otp
        otpLayout = (TextInputLayout) mView
                .findViewById(R.id.input_layout_dialog_customer_otp);
        Util.setInputLayouts(otpLayout, mTypeface);
        // input layout customer mobile
        mobileLayout = (TextInputLayout) mView
                .findViewById(R.id.input_layout_dialog_customer_mobile);
        Util.setInputNumberOtpChangeLayout(mobileLayout, mTypeface, otpLayout);

        mToDate=getArguments().getString("queryToDate");
        mFromDate=getArguments().getString("queryFromDate");

        TextView tvResend = (TextView) mView.findViewById(R.id.tv_dialog_customer_otp_resend);
        // bold typeface on the resend text
        tvResend.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvResend.setOnClickListener(this);
        // button proceed for OTP
        Button buttonProceed = (Button) mView
                .findViewById(R.id.btn_dialog_customer_proceed);
        buttonProceed.setTypeface(mTypeface);
        buttonProceed.setOnClickListener(this);
        // button cancel
        Button buttonCancel = (Button) mView
                .findViewById(R.id.btn_dialog_customer_cancel);
        buttonCancel.setTypeface(mTypeface);
        buttonCancel.setOnClickListener(this);
        // button verify for OTP
        Button buttonVerify = (Button) mView
                .findViewById(R.id.btn_dialog_customer_verify);
        buttonVerify.setTypeface(mTypeface);
        buttonVerify.setVisibility(View.GONE);
        buttonVerify.setOnClickListener(this);
        // to set visibility of OTP view(hide)
        setOtpLayout(false);


    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_customer_cancel) {
            listener.onCancelClicked();
            dismiss();
        } else if (v.getId() == R.id.btn_dialog_customer_proceed) {
             doProceedTask();
       } else if (v.getId() == R.id.btn_dialog_customer_verify) {
            doVerifyTask();
        } else if (v.getId() == R.id.tv_dialog_customer_otp_resend) {

            // Resends the request from the last Proceed, clears the old OTP and goes back to the
            // mobile step until onOTPGenerated shows the OTP section again.
            makeOTPRequest();
            otpLayout.getEditText().setText("");
            setOtpLayout(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.dialog_past_query_customer,null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and touches outside do not close the dialog; only Cancel or a successful
        // fetch dismisses it.
        setCancelable(false);
        // Paired with the unregister in onDestroyView, so the @Subscribe handlers only run while
        // this view exists.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
    private void makeOTPRequest() {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(
                new GenerateOTPTask(dto));
    }
    /**
     * Switches between the two steps: true shows the OTP section and Verify and hides Proceed, and
     * false does the reverse; the mobile field cannot take focus while an OTP is pending.
     */
    private void setOtpLayout(boolean isOTPSent) {
        mView.findViewById(R.id.rr_dialog_customer_otp).setVisibility(isOTPSent?View.VISIBLE:View.GONE);
        mView.findViewById(R.id.btn_dialog_customer_proceed).setVisibility(isOTPSent?View.GONE:View.VISIBLE);
        mView.findViewById(R.id.btn_dialog_customer_verify).setVisibility(isOTPSent?View.VISIBLE:View.GONE);
        mobileLayout.setFocusable(!isOTPSent);
    }
    @Subscribe
    public void onOTPGenerated(GenerateOTPEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse response = event.getResponse();
        if (response != null) {
            // Code 0 with a body counts as success; any other response puts the server's message
            // on the mobile field, and the dialog stays on the mobile step.
            if (response.getCode() == 0 && response.getResponseDTO()!=null) {
                veriCode = response.getResponseDTO().getVerificationToken();
                // to set visibility of OTP view
                setOtpLayout(true);
            } else {
                Util.setInputLayoutError(mobileLayout, response.getMessageText());
            }
        } else {
            Util.setInputLayoutError(mobileLayout, "Something went wrong, try after some time");
        }
    }

    @Subscribe
    public void onCaseLogsFetched(FetchModeCasesEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchModeCasesResponse response = event.getResponse();
        if (null != response) {
            FetchModeCasesResponseDTO dto = response.getResponseDTO();
            // Success needs code 0 and a non-null entry list; an empty list still counts as
            // success.
            if (response.getCode() == 0 && null != dto
                    && null != dto.getSummary() && dto.getSummary().getEntryList() != null) {
                listener.onSuccess(mobileLayout.getEditText().getText().toString(),otpLayout.getEditText().getText().toString(),veriCode,event);
                dismiss();
            } else if(response.getCode() != 0){
                Util.setInputLayoutError(otpLayout,response.getMessageText());
                otpLayout.getEditText().setText("");
            }else{
                Util.setInputLayoutError(otpLayout, "Error fetching Case logs : " + response.getMessageText());
            }
        } else {
            Util.setInputLayoutError(otpLayout,
                    "Cases logs doesn't fetched. Something went wrong");
        }
    }
    public void setListener(CustomerDialogEventListener listener){
        this.listener=listener;
    }
}
