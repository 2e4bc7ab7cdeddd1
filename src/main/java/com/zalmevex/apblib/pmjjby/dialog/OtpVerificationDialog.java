/*
 * A dialog collects an OTP and, based on the "whichFragmentToLoad" argument, sends one of three
 * verification requests: PMJJBY customer validation, APY customer validation, or RPMJJBY consent
 * saving. The caller must call setValues before showing it, to supply the callback, the
 * verification token and the customer id. onCreateView registers the dialog on the Otto bus, and
 * onDestroyView unregisters it. The OK button builds a common VerifyOtpRequestDto and routes it to
 * a path method, which shows a loading dialog and starts a task. The matching @Subscribe handler
 * then hides the loader and either passes the event to the callback, marks the OTP field with an
 * error, or closes the dialog with a toast.
 */
package com.zalmevex.apblib.pmjjby.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.dto.ApyValidateCustomerRequestDto;
import com.zalmevex.apblib.apy.response.ApyCustomerValidateResponse;
import com.zalmevex.apblib.apy.task.ApyValidateCustomerTask;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.pmjjby.dto.ConsentContentBean;
import com.zalmevex.apblib.pmjjby.dto.SaveConsentRequestDto;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustRequestDto;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.event.SaveConsentEvent;
import com.zalmevex.apblib.pmjjby.event.ValidateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.ValidateCustResponse;
import com.zalmevex.apblib.pmjjby.task.SaveConsentTask;
import com.zalmevex.apblib.pmjjby.task.ValidateCustomerTask;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * One OnClickListener, this fragment, serves the OK, cancel and regenerate buttons, which onClick
 * tells apart by view id.
 */
public class OtpVerificationDialog extends APBBaseDialogFragment implements View.OnClickListener {
    /**
     * Root of the inflated layout; init finds every child view through it, so it must be set
     * before init runs.
     */
    private View mView;
    private TextInputLayout otpLayout, mpinLayout;
    private AppCompatTextView tvDialogHeader;
    /**
     * Set only through setValues and used without null checks in onClick and in every bus handler,
     * so setValues must run before the user can tap or a response can arrive.
     */
    private FromTransDialogCallback callback;
    /**
     * customerId and verificationCode come from setValues and are copied into each request;
     * customerNumber is not assigned within this class.
     */
    private String customerNumber, customerId, verificationCode;
    /**
     * The aadhaar_msg, authorisation_ms and tnc_ms texts are read from the "aadhaar_consent",
     * "si_consent" and "tnc_consent" arguments and become the texts of the three consent entries
     * in the RPMJJBY request.
     */
    private String aadhaar_msg;
    private String authorisation_ms;
    private String tnc_ms;
    /**
     * comingFrom picks the request path in callOtpVerificationApi; purposeRefNumber is taken from
     * the insurance details and is sent as the insurance id of the consent request.
     */
    private String message, comingFrom, purposeRefNumber, purposeCode;
    /**
     * Argument key whose value becomes the dialog header text.
     */
    public static final String KEY_MESSAGE = "message";
    /**
     * Read from parcelable arguments; only insuranceDetails feeds later logic, through
     * purposeRefNumber and purposeCode.
     */
    private ValidateCustResponseDto.DataBean.CustomerDetailsBean customerDetails;
    private ValidateCustResponseDto.DataBean.InsuranceDetailsBean insuranceDetails;
    private ValidateCustResponseDto.DataBean.EnquiryRenewalBean renewalDetails;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_otp_verification, null);
        // Registration must happen before any request is sent, or the @Subscribe handlers below
        // would miss the response; it is paired with unregister in onDestroyView.
        BusProvider.getInstance().register(this);
        // The dialog cannot be cancelled by back press or by touching outside, so it closes only
        // through its buttons or a handled response.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        init();
        // The no-title feature is requested here, before the fragment's view becomes the dialog's
        // content, because requestFeature must be called before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return mView;
    }
    private void init() {
        Typeface regularFont = Util.getTondoRegularTypeFace(getContext());
        otpLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_otp);
        mpinLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_mpin);
        tvDialogHeader = (AppCompatTextView) mView.findViewById(R.id.tv_dialog_header_msg);
        Util.setInputLayouts(otpLayout, regularFont);
        Util.setInputLayouts(mpinLayout, regularFont);
        tvDialogHeader.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((AppCompatButton) mView.findViewById(R.id.btn_dialog_ok)).setTypeface(regularFont);
        ((AppCompatButton) mView.findViewById(R.id.btn_dialog_cancel)).setTypeface(regularFont);
        ((AppCompatTextView) mView.findViewById(R.id.btn_dialog_regenrate)).setTypeface(regularFont);
        // Regenerate, OK and cancel all route to onClick.
        mView.findViewById(R.id.btn_dialog_ok).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_regenrate).setOnClickListener(this);
        Bundle mArgs = getArguments();
        // With no arguments at all, comingFrom stays null, the header keeps its layout text, and
        // an OK tap then matches no path and sends nothing.
        if (mArgs != null) {
            if (mArgs.containsKey("whichFragmentToLoad"))
                comingFrom = mArgs.getString("whichFragmentToLoad");
            if (mArgs.containsKey(KEY_MESSAGE)) {
                message = mArgs.getString(KEY_MESSAGE);
            }
            authorisation_ms = mArgs.getString("si_consent");
            tnc_ms = mArgs.getString("tnc_consent");
            aadhaar_msg = mArgs.getString("aadhaar_consent");
            customerDetails = getArguments().getParcelable("customer_details");
            insuranceDetails = getArguments().getParcelable("insurance_details");
            renewalDetails = getArguments().getParcelable("enquiry_renewal_details");
            // Without insurance details, purposeRefNumber stays null and the consent request
            // carries a null insurance id.
            if (insuranceDetails != null) {
                purposeRefNumber = insuranceDetails.getInsuranceId();
                purposeCode = insuranceDetails.getPurposeCode();
            }
            // If the KEY_MESSAGE argument is absent, message is still null here and null is passed
            // to setText.
            tvDialogHeader.setText(message);
            otpLayout.setHint(getString(R.string.verification_code));
        }
    }
    @Override
    public void onClick(View view) {
        // OK validates and sends, regenerate closes the dialog and asks the caller for a new OTP,
        // and cancel only closes.
        if (view.getId() == R.id.btn_dialog_ok) {
            callOtpVerificationApi();
        } else if (view.getId() == R.id.btn_dialog_regenrate) {
            // The dialog is dismissed before the callback runs, so the caller must show a fresh
            // dialog once the new OTP is issued.
            dismissAllowingStateLoss();
            callback.doRegenerateOTP();
        } else if (view.getId() == R.id.btn_dialog_cancel) {
            dismissAllowingStateLoss();
        }
    }
    /**
     * The helper gets the field, an empty-field message, a length message and the length 6; when
     * it returns false nothing is sent and no loader is shown.
     */
    private void callOtpVerificationApi() {
        if (!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP", "Enter 6 digits OTP", 6))
            return;
        String otp = otpLayout.getEditText().getText().toString().trim();
        // The version "1.0", the session id and the language "001" are fixed here, and each path
        // method copies these values into its own request type.
        VerifyOtpRequestDto verifyOtpRequestDto = new VerifyOtpRequestDto();
        verifyOtpRequestDto.setVer("1.0");
        verifyOtpRequestDto.setFeSessionId(Util.sessionId());
        verifyOtpRequestDto.setLanguageId("001");
        verifyOtpRequestDto.setCustomerId(customerId);
        verifyOtpRequestDto.setVerificationToken(verificationCode);
        verifyOtpRequestDto.setOtpCode(otp);
        // Comparing from the literal side makes a null comingFrom fall through safely; any value
        // other than the three listed sends nothing.
        if ("PMJJBY".equals(comingFrom)) {
            doVerification(verifyOtpRequestDto);
        } else if ("APY".equals(comingFrom)) {
            doOtpVerificationForApy(verifyOtpRequestDto);
        } else if ("RPMJJBY".equals(comingFrom)) {
            doVerificationForConsent(verifyOtpRequestDto);
        }
    }
    /**
     * The APY request reuses the common fields and adds the fixed source "APY", the channel
     * "RAPP", the library version as a string, and an OTP consent whose description comes from a
     * string resource.
     */
    private void doOtpVerificationForApy(VerifyOtpRequestDto verifyOtpRequestDto) {
        DialogUtil.showLoadingDialog(getContext());
        ApyValidateCustomerRequestDto apyValidateCustomerTask = new ApyValidateCustomerRequestDto();
        apyValidateCustomerTask.setCustomerId(verifyOtpRequestDto.getCustomerId());
        apyValidateCustomerTask.setSourceId("APY");
        apyValidateCustomerTask.setFeSessionId(verifyOtpRequestDto.getFeSessionId());
        apyValidateCustomerTask.setLangId(verifyOtpRequestDto.getLanguageId());
        apyValidateCustomerTask.setOtpCode(verifyOtpRequestDto.getOtpCode());
        apyValidateCustomerTask.setVerToken(verifyOtpRequestDto.getVerificationToken());
        apyValidateCustomerTask.setVer(verifyOtpRequestDto.getVer());
        apyValidateCustomerTask.setChannel("RAPP");
        apyValidateCustomerTask.setAppVersion(String.valueOf(DeviceUtil.getAppLibVersion()));
        ApyValidateCustomerRequestDto.ConsentBean consentBean = new ApyValidateCustomerRequestDto.ConsentBean();
        consentBean.setAuthMode("OTP");
        consentBean.setDescription(getResources().getString(R.string.consent_apy_otp));
        apyValidateCustomerTask.setConsent(consentBean);
        // Without arguments the source becomes an empty string; with arguments but no
        // "callUseCaseLabel" key, getString yields null.
        apyValidateCustomerTask.setSource(getArguments() != null ? getArguments().getString("callUseCaseLabel") : "");
        new ApyValidateCustomerTask(apyValidateCustomerTask).request();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
    @Subscribe
    public void onCustomerValidation(ValidateCustomerEvent validateCustomerEvent) {
        DialogUtil.dismissLoadingDialog();
        ValidateCustResponse validateCustResponse = validateCustomerEvent.getResponse();
        if (validateCustResponse != null) {
            // The chain dereferences getResponseDTO() and getData() directly, so a code-0 reply
            // must carry both.
            if (validateCustResponse.getCode() == 0 && validateCustResponse.getResponseDTO().getData()
                    .getCustomerDetails() != null && validateCustResponse.getResponseDTO().getData().getEnquiryRenewal() == null) {
                dismissAllowingStateLoss();
                callback.onVerificationSuccess(validateCustomerEvent);
            } else if (validateCustResponse.getErrorCode().equalsIgnoreCase("INS_CUS_AGE_001") ||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_CUS_SBA_002") ||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_CUS_BAL_003") ||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_CUS_DUP_004") ||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_CUS_BLK_002") ||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_CUS_ADHR_002") ||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_CUS_GNDR_002") ||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_ERR_102") ||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("002")||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_NON_APB_002")||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_TXN_ALRDY_SUC_001")||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_TXN_ALRDY_INIT_001")||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_CUS_NEG_PIN_002")||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("PMJJY_201")||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("INS_CUS_DUP_1001") ||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("PMJJY_202")||
                    validateCustResponse.getErrorCode().equalsIgnoreCase("PMJJY_200")) {
                // these error codes are handled by the callback as well
                dismissAllowingStateLoss();
                // Each listed code closes the dialog and reaches the caller through the same
                // success method; the caller must inspect the event to tell these apart from a
                // real success.
                callback.onVerificationSuccess(validateCustomerEvent);
            }  else if (validateCustResponse.getErrorCode().equalsIgnoreCase
                    ("001")) {
                // Code "001" keeps the dialog open and shows the server text on the OTP field, so
                // the user can correct the entry and press OK again.
                Util.setInputLayoutError(otpLayout, validateCustResponse.getMessageText());
            } else {
                dismissAllowingStateLoss();
                // An invalid or missing server message falls back to the generic empty-response
                // string before the toast.
                String resultMsg = Util.isValidString(validateCustResponse.getMessageText()) ? validateCustResponse.getMessageText()
                        : getResources().getString(R.string.message_server_reponse_empty);
                Util.showToastS(getContext(), resultMsg);
            }
        }
    }
    @Subscribe
    public void onCustomerValidationForApy(BusEvent<ApyCustomerValidateResponse> customerValidationEvent) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse apyCustomerValidateResponse = customerValidationEvent.getResponse();
        if (apyCustomerValidateResponse != null) {
            // Here getCode() is compared as a string, while the PMJJBY handler compares a numeric
            // code and a separate error code.
            if (apyCustomerValidateResponse.isSuccessful() && apyCustomerValidateResponse.getData() != null) {
                dismissAllowingStateLoss();
                callback.onApyVerificationSuccess(customerValidationEvent);
            } else if (apyCustomerValidateResponse.getCode().equalsIgnoreCase("INS_CUS_AGE_001") ||
                    apyCustomerValidateResponse.getCode().equalsIgnoreCase("INS_CUS_SBA_002") ||
                    apyCustomerValidateResponse.getCode().equalsIgnoreCase("INS_CUS_BAL_003") ||
                    apyCustomerValidateResponse.getCode().equalsIgnoreCase("INS_CUS_DUP_004") ||
                    apyCustomerValidateResponse.getCode().equalsIgnoreCase("INS_CUS_SBA_003")) {
                dismissAllowingStateLoss();
                callback.onApyVerificationSuccess(customerValidationEvent);
            } else if (apyCustomerValidateResponse.getCode().equalsIgnoreCase("001")) {
                Util.setInputLayoutError(otpLayout, apyCustomerValidateResponse.getErrorMessage());
            } else {
                dismissAllowingStateLoss();
                String resultMsg = Util.isValidString(apyCustomerValidateResponse.getErrorMessage()) ? apyCustomerValidateResponse.getErrorMessage()
                        : getResources().getString(R.string.message_server_reponse_empty);
                Util.showToastS(getContext(), resultMsg);
            }
        }
    }
    /**
     * Both buttons of the alert close only the alert when isEnableRetry is true, so the OTP dialog
     * stays open for another try; when false, they also close this dialog.
     */
    private void showErrorMessageDialog(String message, final boolean isEnableRetry) {
        DialogGeneric alert = new DialogGeneric();
        alert.config(message, getString(R.string.btn_ok), getString(R.string.btn_cancel),
                false,
                getResources().getColor(R.color.error_dialog_textcolor),
                getResources().getColor(R.color.error_dialog_bgcolor),
                new DialogGeneric.GenericDialogCallBack() {
                    @Override
                    public void onSecondButtonClick(DialogGeneric dialog) {
                        dialog.dismiss();
                        if (!isEnableRetry) OtpVerificationDialog.this.dismiss();
                    }
                    @Override
                    public void oneFirstButtonClick(DialogGeneric dialog) {
                        dialog.dismiss();
                        if (!isEnableRetry) OtpVerificationDialog.this.dismiss();
                    }
                });
        alert.show(getFragmentManager(), "GenericDialog");
    }
    /**
     * Builds the PMJJBY validation request; the retailer id is the stored "mobileNo" preference,
     * or an empty string when none is stored.
     */
    public void doVerification(VerifyOtpRequestDto verifyOtpRequestDto) {
        DialogUtil.showLoadingDialog(getContext());
        ValidateCustRequestDto validateCustRequestDto = new ValidateCustRequestDto();
        validateCustRequestDto.setCustomerId(verifyOtpRequestDto.getCustomerId());
        validateCustRequestDto.setRetailerId
                (APBSharedPrefrenceUtil.getString("mobileNo", ""));
        validateCustRequestDto.setSourceId("PMJJBY");
        // This empty ConsentBean is replaced further down by the OTP consent bean, because the
        // later setConsent call wins.
        validateCustRequestDto.setConsent(new ValidateCustRequestDto.ConsentBean());
        validateCustRequestDto.setFeSessionId(verifyOtpRequestDto.getFeSessionId());
        validateCustRequestDto.setLangId(verifyOtpRequestDto.getLanguageId());
        validateCustRequestDto.setOtpCode(verifyOtpRequestDto.getOtpCode());
        validateCustRequestDto.setVerToken(verifyOtpRequestDto.getVerificationToken());
        validateCustRequestDto.setVer(verifyOtpRequestDto.getVer());
        ValidateCustRequestDto.ConsentBean consentBean = new ValidateCustRequestDto.ConsentBean();
        consentBean.setAuthMode("OTP");
        consentBean.setDescription(getResources().getString(R.string.msg_pmjjby_otp));
        validateCustRequestDto.setConsent(consentBean);
        // The task runs off the main thread, and its result is handled by the subscriber for
        // ValidateCustomerEvent.
        ThreadUtils.getSingleThreadedExecutor().submit(new ValidateCustomerTask(validateCustRequestDto, 100));
    }
    /**
     * Builds the RPMJJBY consent request with the insurance id taken from the insurance details
     * and three consent entries.
     */
    public void doVerificationForConsent(VerifyOtpRequestDto verifyOtpRequestDto) {
        DialogUtil.showLoadingDialog(getContext());
        SaveConsentRequestDto saveConsentRequestDto = new SaveConsentRequestDto();
        saveConsentRequestDto.setInsuranceId(purposeRefNumber);
        saveConsentRequestDto.setCustomerId(verifyOtpRequestDto.getCustomerId());
        saveConsentRequestDto.setSourceId("PMJJBY");
        saveConsentRequestDto.setFeSessionId(verifyOtpRequestDto.getFeSessionId());
        saveConsentRequestDto.setLangId(verifyOtpRequestDto.getLanguageId());
        saveConsentRequestDto.setOtpCode(verifyOtpRequestDto.getOtpCode());
        saveConsentRequestDto.setVerToken(verifyOtpRequestDto.getVerificationToken());
        saveConsentRequestDto.setVer(verifyOtpRequestDto.getVer());
        // The entries are added in a fixed order, SI, then terms, then Aadhaar, each marked
        // "MPIN"; any text whose argument was absent is sent as null.
        List<ConsentContentBean> consentContent = new ArrayList<>();
        ConsentContentBean consentContentBean = new ConsentContentBean(authorisation_ms,
                "MPIN", "SI_CONSENT");
        consentContent.add(consentContentBean);
        ConsentContentBean consentContentBeanqstn = new ConsentContentBean(tnc_ms, "MPIN",
                "TC_CONSENT");
        consentContent.add(consentContentBeanqstn);
        ConsentContentBean consentAadhaar = new ConsentContentBean(aadhaar_msg, "MPIN",
                "AADHAAR_CONSENT");
        consentContent.add(consentAadhaar);
        saveConsentRequestDto.setConsentData(consentContent);
        ThreadUtils.getSingleThreadedExecutor().submit(new SaveConsentTask(saveConsentRequestDto));
    }
    @Subscribe
    public void onSaveConsentValidation(SaveConsentEvent saveConsentEvent) {
        DialogUtil.dismissLoadingDialog();
        MetaResponse saveConsentResponse = saveConsentEvent.getResponse();
        if (saveConsentResponse != null) {
            if (saveConsentResponse.getCode() == 0) {
                dismissAllowingStateLoss();
                callback.onSaveConsentSuccess(saveConsentEvent);
            } else {
                dismissAllowingStateLoss();
                // The same fallback applies as in the other handlers: an invalid message text is
                // replaced by the generic empty-response string.
                String resultMsg = Util.isValidString(saveConsentResponse.getMessageText()) ? saveConsentResponse.getMessageText()
                        : getResources().getString(R.string.message_server_reponse_empty);
                Util.showToastS(getContext(), resultMsg);
            }
        }
    }
    /**
     * Must be called after construction and before the dialog is shown; the token and customer id
     * are stored as given and sent unchanged with every OK tap.
     */
    public void setValues(FromTransDialogCallback fromTransDialogCallback, String verification_code,
                          String telecom_customer_id) {
        callback = fromTransDialogCallback;
        verificationCode = verification_code;
        customerId = telecom_customer_id;
    }
    /**
     * Receives the outcome of each path and the regenerate request; T only types the BusEvent
     * given to onOTPValidationSuccess.
     */
    public interface FromTransDialogCallback<T> {
        void onOTPValidationSuccess(BusEvent<T> busEvent);
        void onVerificationSuccess(ValidateCustomerEvent busEvent);
        void onApyVerificationSuccess(BusEvent<ApyCustomerValidateResponse> busEvent);
        void onSaveConsentSuccess(SaveConsentEvent saveConsentEvent);
        void doRegenerateOTP();
    }
}
