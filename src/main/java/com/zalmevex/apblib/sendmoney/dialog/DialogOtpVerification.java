/*
 * Generates a KYC OTP for a customer as soon as the dialog's view is built, lets the user resend
 * it or submit a six-digit code, and on successful verification opens the KYC POI-type screen with
 * the returned auth token. Each request is built on the main thread and handed to a shared
 * executor as a task. The outcome comes back as an Otto bus event to a @Subscribe handler, so the
 * dialog registers with the bus in onCreateView and unregisters in onDestroyView. Every request
 * shows the loading dialog, and both handlers dismiss it on all their paths. The customer id read
 * from the arguments in init is used by both requests and is forwarded to the next screen.
 */
package com.zalmevex.apblib.sendmoney.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.GenerateOtpKycRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycOtpResponseDTO;
import com.zalmevex.apblib.sendmoney.event.GenerateOtpKycEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyOTPKycEvent;
import com.zalmevex.apblib.sendmoney.fragment.FragmentKycPoiType;
import com.zalmevex.apblib.sendmoney.response.VerifyOTPKycResponse;
import com.zalmevex.apblib.sendmoney.task.GenerateOtpKycTask;
import com.zalmevex.apblib.sendmoney.task.VerifyOTPKycTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class DialogOtpVerification extends DialogFragment implements View.OnClickListener {

    private View mView;
    private TextInputLayout otpLayout;
    private TextView tvResendOTP;
    private Button submit;
    /**
     * Read once in init from the "sendMoneyCustomerID" argument, defaulting to an empty string,
     * and sent unchanged in both the generate and the verify request.
     */
    private String customerID;
    /**
     * Filled only by a successful verify response that carries data, then copied into the next
     * fragment's arguments.
     */
    private String authToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.dialog_kyc_otp_verification, null);
        // Has to run before the dialog's content is set, which DialogFragment does after this
        // method returns; requestFeature throws if called after content exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setCancelable(true);
        // Registration comes before init because init sends the first OTP request, and its event
        // can only be delivered to a registered subscriber.
        BusProvider.getInstance().register(this);
        init();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Once unregistered, a response that arrives after the view is gone is no longer delivered
        // to these handlers.
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface boldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface regularTypeFace = Util.getTondoRegularTypeFace(getContext());

        // getArguments() is assumed non-null here and again in openKycFragment.
        customerID = getArguments().getString("sendMoneyCustomerID", "");

        tvResendOTP = mView.findViewById(R.id.tvResendKyc_otp);
        tvResendOTP.setOnClickListener(this);
        tvResendOTP.setTypeface(boldTypeFace);

        submit= (Button) mView.findViewById(R.id.btn_otp_KYC_submit);
        submit.setOnClickListener(this);
        submit.setTypeface(boldTypeFace);

        otpLayout= (TextInputLayout) mView.findViewById(R.id.input_layout_kyc_verify_otp);
        Util.setInputLayouts(otpLayout, regularTypeFace);

        DialogUtil.showLoadingDialog(getContext());

        // The first OTP is requested automatically when the dialog opens; the resend link repeats
        // this same call.
        makeOTPRequest();
    }

    private void makeOTPRequest() {
        DialogUtil.showLoadingDialog(getContext());

        GenerateOtpKycRequestDTO request = new GenerateOtpKycRequestDTO();
        request.setFeSessionId(Util.sessionId());
        request.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        request.setCustomerId(customerID);
        request.setOpMode("C2A");

        // The task runs off the main thread, and its result is delivered as a GenerateOtpKycEvent
        // to onGenerateOtpKycResponse.
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOtpKycTask(request));
    }

    @Override
    public void onClick(View view) {

        // Both views had this dialog set as their click listener in init; a click on any other
        // view does nothing.
        if(view.getId() == R.id.btn_otp_KYC_submit){
            doVerifyOtp();
        }else if(view.getId() == R.id.tvResendKyc_otp){
            makeOTPRequest();
        }
    }

    private void doVerifyOtp() {
        // The prompts and the required length 6 are passed to the helper, which decides validity;
        // when it returns false, no verify request is sent.
        if(!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP", "Enter 6 digit OTP", 6)){
            return;
        }
        verifyOTPRequest();
    }

    private void verifyOTPRequest(){
        DialogUtil.showLoadingDialog(getContext());
        VerifyKycOtpRequestDTO request = new VerifyKycOtpRequestDTO();
        request.setFeSessionId(Util.sessionId());
        request.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        request.setCustomerId(customerID);
        request.setOpMode("C2A");
        // The OTP is sent exactly as typed in the field.
        request.setOtp(otpLayout.getEditText().getText().toString());

        // The result is delivered as a VerifyOTPKycEvent to onVerifyOtpKycResponse.
        ThreadUtils.getDefaultExecutorService().submit(new VerifyOTPKycTask(request));
    }

    @Subscribe
    public void onGenerateOtpKycResponse(GenerateOtpKycEvent event){
        MetaResponse responseDTO = event.getResponse();
        // A null response only removes the loader, with no message to the user.
        if(responseDTO != null) {
            // Success code "000" and any other code both show the server's message text.
            if(responseDTO.getErrorCode().equals("000")) {
                Toast.makeText(getContext(), responseDTO.getMessageText(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), responseDTO.getMessageText(), Toast.LENGTH_SHORT).show();
            }
            DialogUtil.dismissLoadingDialog();
        } else {
            DialogUtil.dismissLoadingDialog();
        }
    }

    @Subscribe
    public void onVerifyOtpKycResponse(VerifyOTPKycEvent event){
        VerifyOTPKycResponse response = event.getResponse();
        if(response != null) {
            if(response.getErrorCode().equals("000")) {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                // The dialog is dismissed before the data is read; the next screen opens only when
                // the response carries a data object.
                dismiss();
                // The response data is cast to the KYC OTP DataDto type.
                VerifyKycOtpResponseDTO.DataDto dataDto = (VerifyKycOtpResponseDTO.DataDto) response.getResponseDTO().getData();
                // Cleared first so that a response without data leaves no earlier token behind.
                authToken = "";
                if (dataDto != null) {
                    authToken = dataDto.getAuthToken();
                    openKycFragment();
                }
            } else {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
            DialogUtil.dismissLoadingDialog();
        } else {
            DialogUtil.dismissLoadingDialog();
        }
    }

    private void openKycFragment() {
        FragmentKycPoiType fragmentKycPoiType = new FragmentKycPoiType();

        // The dialog's own argument Bundle is reused, so the new fragment receives every argument
        // this dialog received plus the auth token under "authTokenKyc".
        Bundle bundle = getArguments();
        bundle.putString("sendMoneyCustomerID", customerID);
        bundle.putString("authTokenKyc", authToken);

        fragmentKycPoiType.setArguments(bundle);

        openFragment(fragmentKycPoiType, "KYC");
    }

    private void openFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        // Added to the back stack under the given tag, so Back returns from the KYC screen.
        fragmentTransaction.addToBackStack(tag);

        // Replaces whatever is in the host activity's frag_container, not anything inside this
        // dialog.
        fragmentTransaction.replace(R.id.frag_container, fragment);

        fragmentTransaction.commit();
    }
}
