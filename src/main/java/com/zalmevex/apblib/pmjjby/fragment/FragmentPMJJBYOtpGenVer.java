/*
 * Collects a customer mobile number and a consent tick for either the PMJJBY or the APY flow,
 * requests an OTP on a background executor, and then opens an OtpVerificationDialog that calls
 * back into this fragment to validate the customer. The "whichFragmentToLoad" argument set in
 * newInstance is copied into which during init, and it decides the banner, consent text, consent
 * value, OTP task type and error strings. The OTP reply arrives through the event bus registered
 * in onCreateView and unregistered in onDestroyView. Validation replies arrive through the dialog
 * callback methods, because the fragment passes itself to the dialog through setValues. On success
 * the mobile number and customer details are packed into a Bundle for the OtpCallback resolved in
 * onAttach, and failures show a toast or a blocking error dialog.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.apy.fragments.ApyFragmentContainer;
import com.zalmevex.apblib.apy.response.ApyCustomerValidateResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.pmjjby.dialog.OtpVerificationDialog;
import com.zalmevex.apblib.pmjjby.dto.GenerateOtpDto;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustRequestDto;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.event.GenerateOtpEvent;
import com.zalmevex.apblib.pmjjby.event.SaveConsentEvent;
import com.zalmevex.apblib.pmjjby.event.ValidateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.GenerateOTPResponse;
import com.zalmevex.apblib.pmjjby.response.ValidateCustResponse;
import com.zalmevex.apblib.pmjjby.task.GenerateOtpTask;
import com.zalmevex.apblib.pmjjby.task.ValidateCustomerTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.ProportionalImageView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.cashdeposit.FragmentDeposit;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

/**
 * Acts as the dialog's callback typed to ApyCustomerValidateResponse, so APY replies reach
 * onApyVerificationSuccess with a typed BusEvent, while PMJJBY replies reach
 * onVerificationSuccess.
 */
public class FragmentPMJJBYOtpGenVer extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        OtpVerificationDialog.FromTransDialogCallback<ApyCustomerValidateResponse> {
    public static final int TAG_APY = 5;
    /**
     * These values are stored in consent when the checkbox is ticked, and generateOTP sends them
     * as the OTP request type.
     */
    private static final String CONSENT_PMJJBY = "PMJJBY", CONSENT_APY = "APY";
    private View mView;
    private CheckBox cbShareDetails;
    private TextView tvGetCode, tvSaleBrochure;
    private TextInputLayout custMobileLayout;
    private ProportionalImageView ivInsuranceBanner;
    private String TAG = "FragmentPMJJBYOtpGenVer";
    /**
     * Captured in generateOTP and later handed to the verification dialog; doValidateCustomer
     * reads the edit text again instead of this field.
     */
    private String customerMobileNo;
    /**
     * Written by onCheckedChanged and cleared by reSetView; generateOTP checks it with
     * Util.isValidString before it sends anything.
     */
    private String consent;
    private LinearLayout pmjjbyBannerContainer;
    private EditText etCustomerMobile;
    private TextView tvConsentDescription;
    /**
     * Only "PMJJBY" and "APY" are acted on; any other value leaves the default layout text and
     * gives an OTP task type of -1.
     */
    private String which;
    private OtpCallback mOtpCallback;

    /**
     * Stores the flow name under the same key that init reads back into which.
     */
    public static FragmentPMJJBYOtpGenVer newInstance(String fragmentName) {

        FragmentPMJJBYOtpGenVer fragment = new FragmentPMJJBYOtpGenVer();
        Bundle args = new Bundle();
        args.putString("whichFragmentToLoad", fragmentName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the fragment on top of the activity's frag_container rather than replacing it, and
     * pushes the step on the back stack so Back returns here; the activity's fragment manager is
     * used even when this fragment is nested.
     */
    private void addFragment(Fragment fragment, String tag) {
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frag_container, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    /**
     * Receives a Bundle that always holds "mobile_no" and "customer_details", plus other keys on
     * some paths; policyType is "" for a normal success and "PPJJBY_POLICY_TYPE" for the renewal
     * path.
     */
    public interface OtpCallback {
        void onOtpSuccess(Bundle bundle, String policyType);
    }

    private void createHyperLink() {
        String term = getString(R.string.label_more_details);
        SpannableString spanTerm = new SpannableString(term);
        // Tapping the link opens FragmentWebView with the brochure URL from resources, added over
        // this screen through addFragment.
        ClickableSpan termsLink = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FragmentWebView();
                Bundle bundle = new Bundle();
                bundle.putString("url", getString(R.string.sale_brochure_url));
                fragment.setArguments(bundle);
                addFragment(fragment, FragmentWebView.class.getSimpleName());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the theme's link colour, and the underline is then forced on
                // explicitly.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // All three spans cover the whole label, from index 0 to its length.
        spanTerm.setSpan(termsLink, 0, String.valueOf(term).length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTerm.setSpan(new UnderlineSpan(), 0, String.valueOf(term).length(), 0);
        spanTerm.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, String.valueOf(term).length(), 0);
        tvSaleBrochure.setText(spanTerm);
        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // stops a coloured box from showing on press.
        tvSaleBrochure.setMovementMethod(LinkMovementMethod.getInstance());
        tvSaleBrochure.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Checks the number with the strict focus mode first and consent second, so an invalid number
     * is reported before a missing consent; it is also rerun through doRegenerateOTP, so a resend
     * checks the current field again.
     */
    private void generateOTP() {
        if (!validateMobileNumber(true)) {
            return;
        }
        if (!Util.isValidString(consent)) {
            showConsentErrorToast();
            return;
        }
        customerMobileNo = this.custMobileLayout.getEditText().getText().toString().trim();
        GenerateOtpDto otpReq = new GenerateOtpDto();
        // If a setter throws, the error is only logged and the request is still sent with the
        // fields set so far.
        try {
            otpReq.setVer("1.0");
            otpReq.setFeSessionId(Util.sessionId());
            otpReq.setLanguageId("001");
            otpReq.setCustomerId(customerMobileNo);
            otpReq.setRequestType(consent);
            otpReq.setChannelId("RAPP");
            otpReq.setTempDataModel(customerMobileNo);
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
        // This loading dialog is dismissed in onOTPGenerated when the GenerateOtpEvent is
        // received.
        DialogUtil.showLoadingDialog(getContext());
        // The task type follows the flow: for example, which = "APY" gives 101, "PMJJBY" gives
        // 100, and anything else keeps -1.
        int taskType = -1;
        if ("PMJJBY".equals(which)) {
            taskType = 100;
        } else if ("APY".equals(which)) {
            taskType = 101;
        }
        // The single-threaded executor runs requests one after another off the UI thread, so a
        // resend is queued behind a request already in progress.
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateOtpTask(otpReq, taskType));
    }

    /**
     * Binds the views, pre-fills the mobile number, sets typefaces and listeners, and then applies
     * the flow-specific banner and consent text.
     */
    private void init() {
        Typeface typefaceTondoBold = Util.getTondoBoldTypeFace(getContext());
        Typeface typefaceTondoRegular = Util.getTondoRegularTypeFace(getContext());
        cbShareDetails = (CheckBox) mView.findViewById(R.id.cbShareDetails);
        tvGetCode = (TextView) mView.findViewById(R.id.tvGetCode);
        tvSaleBrochure = (TextView) mView.findViewById(R.id.tvSaleBrochure);
        custMobileLayout = (TextInputLayout) mView.findViewById(R.id.il_customer_mobile_no);
        tvConsentDescription = (TextView) mView.findViewById(R.id.tvConsentDescription);
        pmjjbyBannerContainer = (LinearLayout) mView.findViewById(R.id.ll_pmjjby_banner_container);
        etCustomerMobile = (EditText) mView.findViewById(R.id.et_customer_mobile);
        // When hosted in ApyFragmentContainer with a non-empty mobileNumberFromBharosa, the number
        // is pre-filled and the field is made non-focusable so it cannot be typed into.
        if(getParentFragment() != null && getParentFragment() instanceof ApyFragmentContainer) {
            String mobileNumberFromBharosa = ((ApyFragmentContainer) getParentFragment()).mobileNumberFromBharosa;
            if(mobileNumberFromBharosa != null && !mobileNumberFromBharosa.isEmpty()) {
                // The text is set before the watcher is attached below, so this pre-fill does not
                // trigger validateMobileNumber.
                etCustomerMobile.setText(mobileNumberFromBharosa);
                etCustomerMobile.setFocusable(false);
            }
        }

        ivInsuranceBanner = (ProportionalImageView) mView.findViewById(R.id.ivInsuranceBanner);
        // measure(0, 0) uses an UNSPECIFIED spec, which gives the brochure text's natural height
        // before layout; the banner reserves that height as its bottom margin.
        tvSaleBrochure.measure(0, 0);
        ivInsuranceBanner.setBottomMargin(tvSaleBrochure.getMeasuredHeight());
        etCustomerMobile.addTextChangedListener(new GenericTextWatcher(etCustomerMobile));
        tvGetCode.setOnClickListener(this);
        tvGetCode.setTypeface(typefaceTondoBold);
        tvConsentDescription.setTypeface(typefaceTondoRegular);
        tvSaleBrochure.setTypeface(typefaceTondoRegular);
        cbShareDetails.setOnCheckedChangeListener(this);
        Util.setInputLayouts(custMobileLayout, typefaceTondoRegular);
        if (getArguments() != null) {
            // With arguments present, the default "" keeps which non-null, so the switch is safe;
            // without arguments which stays null and every equals test on it is false.
            which = getArguments().getString("whichFragmentToLoad", "");
            switch (which) {
                case "PMJJBY":
                    pmjjbyBannerContainer.setVisibility(View.VISIBLE);
                    tvConsentDescription.setText(Resource.toString(R.string.msg_pmjjby_otp));
                    break;
                case "APY":
                    pmjjbyBannerContainer.setVisibility(View.GONE);
                    tvConsentDescription.setText(Resource.toString(R.string.consent_apy_otp));
                    break;
            }
        }
    }

    /**
     * Called only after a successful verification, so going back to this screen shows an empty
     * form; unchecking the box also runs onCheckedChanged, and consent is cleared here as well.
     */
    private void reSetView() {
        etCustomerMobile.setText("");
        cbShareDetails.setChecked(false);
        etCustomerMobile.clearFocus();
        consent = "";
    }

    /**
     * The message resource depends on the flow: PMJJBY and APY each have their own consent error
     * text.
     */
    private void showConsentErrorToast() {
        int errorId = 0;
        if ("PMJJBY".equals(which)) {
            errorId = R.string.error_message_provide_otp_consent;
        } else if ("APY".equals(which)) {
            errorId = R.string.apy_error_otp_consent;
        }
        Util.showToastS(getActivity(), getString(errorId));
    }

    /**
     * With isFocusNeeded true (Get Code or resend), the empty and 10-digit length check runs
     * before the phone-number check; with false (typing), only the phone-number check runs. The
     * layout error is cleared only when every check that ran passes.
     */
    private boolean validateMobileNumber(boolean isFocusNeeded) {
        if (isFocusNeeded) {
            if (!Util.isValidInputTextFieldValue(custMobileLayout, "Enter Customer Mobile Number", "Enter 10 digit Customer Mobile Number", 10)) {
                return false;
            }
        }
        if (!Util.isValidPhoneNumber(custMobileLayout, "Enter valid Customer Mobile Number")) {
            return false;
        }
        custMobileLayout.setError(null);
        return true;
    }

    /**
     * Called by the OTP dialog for a resend; it reruns the full generateOTP, so a new token leads
     * to a new dialog being shown from onOTPGenerated.
     */
    @Override
    public void doRegenerateOTP() {
        generateOTP();
    }

    /**
     * Called by the dialog with the entered OTP. It combines the OTP, token, language and version
     * from the dialog request with the current field text, the retailer id saved under "mobileNo"
     * in shared preferences, and the shown consent text as the consent description. Source id
     * "PMJJBY" and task type 100 are sent whatever the flow.
     */
    public void doValidateCustomer(VerifyOtpRequestDto otpRequest) {
        ValidateCustRequestDto validateReq = new ValidateCustRequestDto();
        validateReq.setCustomerId(etCustomerMobile.getText().toString().trim());
        validateReq.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
        validateReq.setSourceId("PMJJBY");
        validateReq.setConsent(new ValidateCustRequestDto.ConsentBean());
        validateReq.setFeSessionId(Util.sessionId());
        validateReq.setLangId(otpRequest.getLanguageId());
        validateReq.setOtpCode(otpRequest.getOtpCode());
        validateReq.setVerToken(otpRequest.getVerificationToken());
        validateReq.setVer(otpRequest.getVer());
        ValidateCustRequestDto.ConsentBean consentBean = new ValidateCustRequestDto.ConsentBean();
        consentBean.setAuthMode("OTP");
        consentBean.setDescription(tvConsentDescription.getText().toString().trim());
        validateReq.setConsent(consentBean);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new ValidateCustomerTask(validateReq, 100));
    }

    @Override
    public void onOTPValidationSuccess(BusEvent otpEvent) {

    }

    @Override
    public void onSaveConsentSuccess(SaveConsentEvent saveConsentEvent) {

    }

    /**
     * Success needs both isSuccessful and non-null data, and the data is cast to Parcelable for
     * the bundle. Four listed error codes show a plain error dialog, "INS_CUS_BAL_003" shows the
     * dialog with the cash deposit button, and any other code shows a toast. A null response only
     * logs the failure event.
     */
    @Override
    public void onApyVerificationSuccess(BusEvent<ApyCustomerValidateResponse> event) {
        ApyCustomerValidateResponse response = event.getResponse();
        if (response != null) {
            if (response.isSuccessful() && response.getData() != null) {
                // Analytics - API Pass
                String mobileNo = etCustomerMobile.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("mobile_no", mobileNo);
                bundle.putParcelable("customer_details", (Parcelable) response.getData());
                mOtpCallback.onOtpSuccess(bundle, "");
                // The pass event is logged after the callback has run.
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_REG_API_PASS);
            } else {
                String errorCode = response.getCode();
                if ("INS_CUS_AGE_001".equalsIgnoreCase(errorCode) ||
                        "INS_CUS_SBA_002".equalsIgnoreCase(errorCode) ||
                        "INS_CUS_DUP_004".equalsIgnoreCase(errorCode) ||
                        "INS_CUS_SBA_003".equalsIgnoreCase(errorCode)) {
                    showErrorDialog(response.getErrorMessage(), "");
                } else if ("INS_CUS_BAL_003".equalsIgnoreCase(errorCode)) {
                    showErrorDialog(response.getErrorMessage(), "low_bal_error");
                } else {
                    // An empty or null server message falls back to the fixed text.
                    String errorMessage = response.getErrorMessage() != null && response.getErrorMessage().length() > 0
                            ? response.getErrorMessage()
                            : "Something Went Wrong!!";
                    Util.showToastS(getContext(), errorMessage);
                    mView.findViewById(R.id.cardViewParent).setFocusable(true);
                }
            }
        } else {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_REG_API_FAIL);
        }
    }

    /**
     * Resolves the callback from the parent fragment when one exists, and from the activity
     * otherwise; the activity is never consulted for a nested fragment. Attaching fails with
     * RuntimeException if the chosen host does not implement OtpCallback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (!(parentFragment instanceof OtpCallback)) {
                throw new RuntimeException("Parent fragment should implement OtpCallback");
            }
            mOtpCallback = (OtpCallback) parentFragment;
        } else {
            if (!(getActivity() instanceof OtpCallback)) {
                throw new RuntimeException("Parent fragment should implement OtpCallback");
            }
            mOtpCallback = (OtpCallback) getActivity();
        }

    }

    /**
     * Ticking sets the consent value for the current flow; with an unknown flow, ticking leaves
     * consent as it was, and unticking always clears it.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == R.id.cbShareDetails) {
            if (compoundButton.isChecked()) {
                if ("PMJJBY".equals(which)) {
                    consent = CONSENT_PMJJBY;
                } else if ("APY".equals(which)) {
                    consent = CONSENT_APY;
                }
            } else {
                consent = "";
            }
        }
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvGetCode) {
            this.generateOTP();
            return;
        }

    }

    /**
     * ScreenRecordingDisable is called on the host activity as soon as the fragment is created,
     * before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    /**
     * Registers with the bus before init, and onDestroyView unregisters it, so each created view
     * matches exactly one registration. ADJUST_RESIZE applies to the whole activity window, so the
     * layout shrinks when the keyboard opens.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        mView = layoutInflater.inflate(R.layout.frag_pmjjby_otp_gen_ver, viewGroup, false);
        BusProvider.getInstance().register(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Success needs a non-null responseDTO and code 0. The dialog then gets the verification
     * token, the number captured in generateOTP, the flow, a use-case label (only from
     * ApyFragmentContainer, otherwise "") and a flow-specific message.
     */
    @Subscribe
    public void onOTPGenerated(GenerateOtpEvent otpEvent) {
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse otpRes = otpEvent.getResponse();
        if (otpRes.getResponseDTO() != null && otpRes.getCode() == 0) {
            OtpVerificationDialog otpVerificationDialog = new OtpVerificationDialog();
            otpVerificationDialog.setValues(this,
                    otpRes.getResponseDTO().getData().getVerificationToken(),
                    customerMobileNo);
            Bundle args = new Bundle();
            args.putString("whichFragmentToLoad", which);
            args.putString("callUseCaseLabel",
                    getParentFragment() instanceof ApyFragmentContainer ? ((ApyFragmentContainer) getParentFragment()).fromUseCase : "");
            String code = "";
            if ("PMJJBY".equals(which)) {
                code = getString(R.string.message_pmjjby_code);
            } else if ("APY".equals(which)) {
                code = getString(R.string.message_apy_code);
            }
            args.putString("message", code);
            otpVerificationDialog.setArguments(args);
            // The same dialog tag is used for both flows.
            otpVerificationDialog.show(getActivity().getSupportFragmentManager(), "PMJJBYOTPDialog");
        } else {
            // A non-empty server message is shown as it is; otherwise the fallback string is
            // followed by the error code and the message text.
            String msg = otpRes.getMessageText() != null && otpRes.getMessageText().length() > 0
                    ? otpRes.getMessageText()
                    : getString(R.string.message_server_reponse_empty) + otpRes.getErrorCode() + " " + otpRes.getMessageText();
            Util.showToastS(getContext(), msg);
        }
    }

    /**
     * Plain success needs code 0, customer details, and no enquiry-renewal data. Otherwise the
     * error code picks the branch: "INS_CUS_SBA_002" and "INS_CUS_BAL_003" open the dialog with
     * its extra button, the other listed codes open the plain dialog, and anything unlisted shows
     * a toast.
     */
    @Override
    public void onVerificationSuccess(ValidateCustomerEvent otpEvent) {
        ValidateCustResponse res = otpEvent.getResponse();
        if (res != null) {
            if (res.getCode() == 0 && res.getResponseDTO().getData().getCustomerDetails() != null
                    && res.getResponseDTO().getData().getEnquiryRenewal() == null) {
                String mobileNo = etCustomerMobile.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("mobile_no", mobileNo);
                bundle.putParcelable("customer_details", res.getResponseDTO().getData().getCustomerDetails());
                bundle.putParcelable("insurance_details", res.getResponseDTO().getData().getInsuranceDetails());
                // The form is reset before the callback so that it is already empty if the host
                // navigates away.
                reSetView();
                mOtpCallback.onOtpSuccess(bundle, "");

            } else if (res.getErrorCode().equalsIgnoreCase("INS_CUS_AGE_001")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_CUS_SBA_002")) {
                showErrorDialog(res.getMessageText(), "non_sba_error");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_CUS_BAL_003")) {
                showErrorDialog(res.getMessageText(), "low_bal_error");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_CUS_DUP_004")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_CUS_BLK_002")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_CUS_ADHR_002")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_CUS_GNDR_002")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_ERR_102")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("002")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_NON_APB_002")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_TXN_ALRDY_SUC_001")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_TXN_ALRDY_INIT_001")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_CUS_NEG_PIN_002")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("PMJJY_201")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("INS_CUS_DUP_1001")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("PMJJY_200")) {
                showErrorDialog(res.getMessageText(), "");
            } else if (res.getErrorCode().equalsIgnoreCase("PMJJY_202")) {
                String mobileNo = etCustomerMobile.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("mobile_no", mobileNo);
                bundle.putParcelable("customer_details", res.getResponseDTO().getData().getCustomerDetails());
                bundle.putParcelable("insurance_details", res.getResponseDTO().getData().getInsuranceDetails());
                bundle.putParcelable("enquiry_renewal_details", res.getResponseDTO().getData().getEnquiryRenewal());
                // App Configuration
                if (res.getResponseDTO().getData().getAppConfig() != null) {
                    bundle.putSerializable("insurance_enquiry_config", res.getResponseDTO().getData().getAppConfig().getInsuranceEnquiryDurations());
                    bundle.putSerializable("payment_enquiry_config", res.getResponseDTO().getData().getAppConfig().getPaymentEnquiryDurations());
                }
                reSetView();
                mOtpCallback.onOtpSuccess(bundle, "PPJJBY_POLICY_TYPE");
            } else {
                String msg = res.getMessageText() != null && res.getMessageText().length() > 0
                        ? res.getMessageText()
                        : getString(R.string.server_error);
                Util.showToastS(getContext(), msg);
                mView.findViewById(R.id.cardViewParent).setFocusable(true);
            }
        }
    }

    /**
     * Runs after onCreateView, which has already bound tvSaleBrochure through init.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createHyperLink();
    }

    /**
     * Shows a dialog that cannot be cancelled, so the user must pick a button. Types
     * "low_bal_error" and "non_sba_error" show the extra button with their own label and a grey
     * home button; any other type hides it and gives the home button the primary colour. The
     * message is rendered as HTML only when Util.isValidString accepts it.
     */
    public void showErrorDialog(String data, final String type) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_bal_error);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Typeface typefaceRegular = Util.getTondoRegularTypeFace(getContext());
        final TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);

        Button btnDepositCash = (Button) dialog.findViewById(R.id.btnLoadCash);
        Button btnHome = (Button) dialog.findViewById(R.id.btnHome);

        tvMessage.setTypeface(typefaceRegular);
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        btnDepositCash.setTypeface(typefaceRegular);
        btnHome.setTypeface(typefaceRegular);

        if (Util.isValidString(data)) {
            tvMessage.setText(Html.fromHtml(data));
        }

        if (type.equalsIgnoreCase("low_bal_error")) {
            btnDepositCash.setVisibility(View.VISIBLE);
            btnDepositCash.setText(getString(R.string.label_cash_deposit));
            btnHome.setBackgroundColor(getResources().getColor(R.color.tv_color_grey3));
        } else if (type.equalsIgnoreCase("non_sba_error")) {
            btnDepositCash.setVisibility(View.VISIBLE);
            btnDepositCash.setText(R.string.label_pmjjby_open_account);
            btnHome.setBackgroundColor(getResources().getColor(R.color.tv_color_grey3));
        } else {
            btnDepositCash.setVisibility(View.GONE);
            btnHome.setBackgroundColor(getResources().getColor(R.color.primary_color));
        }

        // The dialog is dismissed before navigating: a low balance opens FragmentDeposit, and
        // non_sba opens the "SBA" onboarding fragment, both added over this screen.
        btnDepositCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type.equalsIgnoreCase("low_bal_error")) {
                    FragmentDeposit fragmentDeposit = new FragmentDeposit();
                    addFragment(fragmentDeposit, "Cash Deposit");
                } else if (type.equalsIgnoreCase("non_sba_error")) {
                    Bundle bundle = new Bundle();
                    Fragment fragment = Util.instantiateOnboardingFragment("SBA", bundle);
                    fragment.setArguments(bundle);
                    addFragment(fragment, "ONBOARD CUSTOMER");
                }
            }
        });

        // Home closes the whole host activity, not just this fragment.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        // After the dialog is shown, the button bar has been measured, and its height becomes the
        // message's bottom margin so that scrolling text is not hidden behind the buttons. The
        // margins are applied only when that height is positive.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final LinearLayout llBottomButton = (LinearLayout) dialog.findViewById(R.id.llBottomButton);
                if (dialog.getWindow() != null) {
                    int height = llBottomButton.getMeasuredHeight();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMessage.getLayoutParams();
                    params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.progress_bar_margin_small), 0, height);
                    if (height > 0) {
                        tvMessage.setLayoutParams(params);
                    }
                }
            }
        });
        dialog.show();
    }

    //--- INNER CLASS ------
    private class GenericTextWatcher implements TextWatcher {

        /**
         * Its id selects the behaviour: only the customer mobile field triggers validation.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Validates while the user types, using the lighter non-focus check, so an error appears
         * or clears on every edit.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (view.getId() == R.id.et_customer_mobile) {
                FragmentPMJJBYOtpGenVer.this.validateMobileNumber(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
