/*
 * Collects a retailer's mPIN in a non-cancelable dialog. Once the mPIN passes validation, it
 * builds and sends a payment request for the use case stored in the fragment arguments. Request
 * fields come from the RequestData and PIDDataClass given through setRequestData and setPidBean,
 * so both must be set before the retailer taps submit, and setListener before cancel. Each payment
 * path shows a loading dialog and then starts a request task. The listener methods handle
 * outcomes: errors clear the field and keep the dialog open for another try, while success and
 * failure close it.
 */
package com.zalmevex.apblib.payments.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.payments.Callbacks.CustomerPaymentListener;
import com.zalmevex.apblib.payments.Callbacks.InsurancePaymentCallBack;
import com.zalmevex.apblib.payments.dto.InsurancePaymentRequestDto;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.payments.task.InsurancePaymentTask;
import com.zalmevex.apblib.payments.task.PaymentPlatformPaymentTask;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmsby.callback.PmsbyPaymentCallBack;
import com.zalmevex.apblib.pmsby.dto.PmsbyPayHubRequestDto;
import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse;
import com.zalmevex.apblib.pmsby.task.FSCommonInitiatePaymentTask;
import com.zalmevex.apblib.pmsby.task.PMSBYInitiatePaymentAPITask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

public class DialogRetailerMpin extends DialogFragment implements View.OnClickListener, CustomerPaymentListener, PmsbyPaymentCallBack {

    /**
     * Argument key holding the use-case code that doAuthentication switches on.
     */
    private static final String USE_CASE = "use_case";

    /**
     * Use-case codes passed to newInstance. 100 and 101 go to initiatePayment, 102 to
     * initiateFTPayment and 103 to initiateCommonPaymentHub; any other stored value falls to
     * initiatePayment(0).
     */
    public static final int PAY_FOR_CUSTOMER = 100;
    public static final int PAY_FOR_RETAILER = 101;
    public static final int PAY_FOR_FT = 102;
    public static final int INS_COMMON_PAY_FOR_FT = 103;

    /**
     * Root view inflated in onCreateView; init looks up the input and buttons inside it.
     */
    private View mView;
    private TextInputLayout mpinLayout;

    private OnRetailerDialogCancelled listener;
    private InsurancePaymentCallBack insuranceCallBack;

    private PIDDataClass mPidBean;
    /**
     * Supplies customer number, amount, ids, payment type and consent to every request builder; it
     * is read without checks.
     */
    private RequestData requestData;

    /**
     * Stores useCase in the arguments only when it is non-zero. Example: newInstance(PAY_FOR_FT)
     * stores 102 under USE_CASE, so a valid submit reaches initiateFTPayment.
     */
    public static DialogRetailerMpin newInstance(@Nullable int useCase) {
        DialogRetailerMpin fragment = new DialogRetailerMpin();
        if (useCase != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(USE_CASE, useCase);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_ins_pay_submit) {
            doAuthentication();
        } else if (v.getId() == R.id.btn_dialog_ins_pay_cancel) {
            // The listener hears about the cancel before the dialog dismisses itself.
            listener.onCancel();
            dismissAllowingStateLoss();
        }
    }

    /**
     * Sends nothing when Util reports the mPIN field invalid; the two messages and 4 as the length
     * go to that check. Otherwise it routes by the stored use case.
     */
    private void doAuthentication() {
        if (Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN",
                "Enter correct length mPIN", 4) == false) {
            return;
        }
        switch (getArguments().getInt(USE_CASE)) {
            case PAY_FOR_CUSTOMER:
                initiatePayment(PAY_FOR_CUSTOMER);
                break;
            case PAY_FOR_RETAILER:
                initiatePayment(PAY_FOR_RETAILER);
                break;
            case PAY_FOR_FT:
                initiateFTPayment(PAY_FOR_FT);
                break;
            case INS_COMMON_PAY_FOR_FT:
                initiateCommonPaymentHub();
                break;
            default:
                initiatePayment(0);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout root's own layout params are not applied.
        mView = inflater.inflate(R.layout.dialog_retailer_mpin, null);
        // requestFeature has to run before the window's content is set, which is why it is called
        // here during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touch do not close the dialog; only the cancel button or a
        // payment outcome dismisses it.
        setCancelable(false);
        // Paired with the unregister in onDestroyView, so the fragment leaves the bus when its
        // view is torn down.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCustomerPaymentError(InsurancePaymentResponse response) {
        // Clears the rejected mPIN and shows the response's error message on the field. The dialog
        // stays open so the retailer can try again.
        mpinLayout.getEditText().setText("");
        mpinLayout.setFocusable(true);
        Util.setInputLayoutError(mpinLayout, response.getErrorMessage());
    }

    @Override
    public void onCustomerPaymentSuccess(InsurancePaymentResponse response) {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCustomerPaymentFailed(InsurancePaymentResponse response) {
        // The toast and the dismissal go through runOnUiThread, so they run on the UI thread
        // whichever thread calls this method.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), "Response received, payment failed", Toast.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            }
        });
    }

    private void init() {
        // One typeface is applied to the input, the prompt and both buttons, and both buttons send
        // their clicks to onClick.
        Typeface tondoTypeFace = Util.getTondoRegularTypeFace(getContext());

        mpinLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_ins_pay);
        Util.setInputLayouts(mpinLayout, tondoTypeFace);

        TextView textView = (TextView) mView.findViewById(R.id.tvPromptMessage);
        textView.setTypeface(tondoTypeFace);


        Button ins_pay_btn_submit = (Button) mView.findViewById(R.id.btn_dialog_ins_pay_submit);
        ins_pay_btn_submit.setTypeface(tondoTypeFace);
        ins_pay_btn_submit.setOnClickListener(this);

        Button ins_pay_btn_cancel = (Button) mView.findViewById(R.id.btn_dialog_ins_pay_cancel);
        ins_pay_btn_cancel.setTypeface(tondoTypeFace);
        ins_pay_btn_cancel.setOnClickListener(this);
    }

    /**
     * Uses the mPIN as the retailer auth value, a fresh session id, the customer mobile as
     * from-details and Aadhaar details built from mPidBean. It then shows the loading dialog and
     * sends the request through InsurancePaymentTask. Payment mode is fixed to ACCOUNT and
     * biometrics are always marked required. Both timestamps are the current epoch milliseconds as
     * decimal strings.
     */
    private void initiatePayment(int useCase) {
        final InsurancePaymentRequestDto request = new InsurancePaymentRequestDto();
        request.setRetailerAuthValue(mpinLayout.getEditText().getText().toString());
        request.setFeSessionId(Util.sessionId());
        request.setVer(Constants.DEFAULT_VERSION);
        request.setLangId("001");
        request.setChannel("RAPP");
        request.setBiometricRequired(true);
        request.setInsuranceId(requestData.getPrId());
        request.setSourceId(requestData.getPurposeCode());
        request.setAmount(requestData.getAmount());
        final InsurancePaymentRequestDto.FromDetailsBean fromDetailsBean = new InsurancePaymentRequestDto.FromDetailsBean();
        fromDetailsBean.setMobileNo(requestData.getCustMsisdn());
        request.setFromDetails(fromDetailsBean);
        final InsurancePaymentRequestDto.AadhaarDetailsBean aadhaarDetailsBean = new InsurancePaymentRequestDto.AadhaarDetailsBean();
        aadhaarDetailsBean.setBiometricDData(mPidBean, requestData.getPidType());
        aadhaarDetailsBean.setTs(System.currentTimeMillis() + "");
        request.setAadhaarDetails(aadhaarDetailsBean);
        request.setAmount(requestData.getAmount());
        request.setPaymentMode("ACCOUNT");
        request.setTs(System.currentTimeMillis() + "");
        DialogUtil.showLoadingDialog(getActivity());
        new InsurancePaymentTask(request).request();
    }

    /**
     * Builds the same hub request as initiateCommonPaymentHub but sends it through
     * PMSBYInitiatePaymentAPITask.
     */
    private void initiatePMSBYPaymentHub() {
        String biometricDData = new Gson().toJson(mPidBean, PIDDataClass.class);
        String custMsisdn = requestData.getCustMsisdn();
        String prId = requestData.getPrId();
        String insuranceProductId = requestData.getInsuranceProductId();
        String retailerAuthValue = mpinLayout.getEditText().getText().toString();
        String pidType = "FMR,FIR";
        String consentStr = requestData.getConsentStr();
        PmsbyPayHubRequestDto pmsbyPayHubRequestDto = new PmsbyPayHubRequestDto(biometricDData, pidType, custMsisdn, prId,
                insuranceProductId, retailerAuthValue, consentStr);
        DialogUtil.showLoadingDialog(getActivity());
        new PMSBYInitiatePaymentAPITask(pmsbyPayHubRequestDto).request();
    }

    /**
     * Sends the mPIN, customer number, ids, consent and PID data as a PmsbyPayHubRequestDto
     * through FSCommonInitiatePaymentTask.
     */
    private void initiateCommonPaymentHub() {
        // PID data travels as a Gson JSON string rather than as Aadhaar details, and the pid type
        // is fixed instead of taken from requestData.
        String biometricDData = new Gson().toJson(mPidBean, PIDDataClass.class);
        String custMsisdn = requestData.getCustMsisdn();
        String prId = requestData.getPrId();
        String insuranceProductId = requestData.getInsuranceProductId();
        String retailerAuthValue = mpinLayout.getEditText().getText().toString();
        String pidType = "FMR,FIR";
        String consentStr = requestData.getConsentStr();
        PmsbyPayHubRequestDto pmsbyPayHubRequestDto = new PmsbyPayHubRequestDto(biometricDData, pidType, custMsisdn, prId,
                insuranceProductId, retailerAuthValue, consentStr);
        DialogUtil.showLoadingDialog(getActivity());
        new FSCommonInitiatePaymentTask(pmsbyPayHubRequestDto).request();
    }

    /**
     * Like initiatePayment, except that payment type and mode come from requestData and the
     * request also carries customer number, product id and consent. It is sent through
     * PaymentPlatformPaymentTask.
     */
    private void initiateFTPayment(int useCase) {
        final InsurancePaymentRequestDto request = new InsurancePaymentRequestDto();
        request.setRetailerAuthValue(mpinLayout.getEditText().getText().toString());
        request.setFeSessionId(Util.sessionId());
        request.setVer(Constants.DEFAULT_VERSION);
        request.setLangId("001");
        request.setChannel("RAPP");
        request.setInsuranceId(requestData.getPrId());
        request.setSourceId(requestData.getPurposeCode());
        request.setAmount(requestData.getAmount());
        request.setCustNumber(requestData.getCustMsisdn());
        request.setPaymentType(requestData.getPaymentType());
        request.setPaymentMode(requestData.getPaymentMode());
        request.setInsuranceProductId(requestData.getInsuranceProductId());
        request.setBiometricConsent(requestData.getConsentStr());
        // mCash payments go without biometric details
        if (!"ret_mcash".equalsIgnoreCase(requestData.getPaymentType())) {
            // Reached for every payment type except ret_mcash in any letter case, and also for a
            // null type. For example, RET_MCASH skips this block, so no Aadhaar details are
            // attached and biometricRequired is left unset.
            request.setBiometricRequired(true);
            final InsurancePaymentRequestDto.AadhaarDetailsBean aadhaarDetailsBean = new InsurancePaymentRequestDto.AadhaarDetailsBean();
            aadhaarDetailsBean.setBiometricDData(mPidBean, requestData.getPidType());
            aadhaarDetailsBean.setTs(System.currentTimeMillis() + "");
            request.setAadhaarDetails(aadhaarDetailsBean);
        }
        request.setAmount(requestData.getAmount());
        request.setTs(System.currentTimeMillis() + "");
        DialogUtil.showLoadingDialog(getActivity());
        new PaymentPlatformPaymentTask(request).request();
    }

    //region Retailer Mpin Cancel Click Listener
    public interface OnRetailerDialogCancelled {
        void onCancel();
    }

    public void setListener(OnRetailerDialogCancelled l) {
        listener = l;
    }

    public void setInsuranceListener(InsurancePaymentCallBack l) {
        insuranceCallBack = l;
    }
    //endregion

    //region Setters
    public void setPidBean(PIDDataClass pb) {
        mPidBean = pb;
    }

    public void setRequestData(RequestData rd) {
        requestData = rd;
    }
    //endregion


    @Override
    public void onCustomerPaymentError(@Nullable PmsbyPayHubResponse response) {
        // PmsbyPaymentCallBack error path for the hub requests. It resets the field in the same
        // way as the InsurancePaymentResponse overload.
        mpinLayout.getEditText().setText("");
        mpinLayout.setFocusable(true);
        Util.setInputLayoutError(mpinLayout, response.getErrorMessage());
    }
}
