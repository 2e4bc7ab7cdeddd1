/*
 * Shows a summary of a policy renewal from the customer, insurance and renewal details passed in
 * the fragment arguments, and requires three consent checkboxes before it requests an OTP. The
 * layout is inflated and filled in onCreateView through initViews and updateUiWithProfileData, and
 * onViewCreated then turns the terms text into a link that opens a web view. Proceed runs
 * generateOTP, which submits a GenerateOtpTask on a background executor. The task's result arrives
 * on the Otto bus at onOTPGenerated, which opens OtpVerificationDialog with this fragment as its
 * callback. onSaveConsentSuccess then hands the collected data to the callback found in onAttach,
 * and the bus registration made in onCreateView is undone in onDestroyView.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.response.ApyCustomerValidateResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.pmjjby.dialog.OtpVerificationDialog;
import com.zalmevex.apblib.pmjjby.dto.GenerateOtpDto;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.pmjjby.event.GenerateOtpEvent;
import com.zalmevex.apblib.pmjjby.event.SaveConsentEvent;
import com.zalmevex.apblib.pmjjby.event.ValidateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.GenerateOTPResponse;
import com.zalmevex.apblib.pmjjby.task.GenerateOtpTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class FragmentRenewalSummary extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, OtpVerificationDialog.FromTransDialogCallback<ApyCustomerValidateResponse> {
    /**
     * Last checkbox state passed to onButtonPressed; each consent box and each failed Proceed
     * check overwrites it.
     */
    private boolean previousCondChecked;
    /**
     * Set in onAttach from the parent fragment or, failing that, the activity;
     * onSaveConsentSuccess sends the next-step bundle through it.
     */
    private saveConsentCallback mOtpCallback;
    private View mView;
    private String customerNumber;
    /**
     * Policy type from the "whichFragmentToLoad" argument, defaulting to ""; it selects both the
     * OTP request type and the dialog message.
     */
    private String which;
    private String TAG = FragmentRenewalSummary.class.getSimpleName();
    private ValidateCustResponseDto.DataBean.CustomerDetailsBean customerDetails;
    private ValidateCustResponseDto.DataBean.InsuranceDetailsBean insuranceDetails;
    private ValidateCustResponseDto.DataBean.EnquiryRenewalBean renewalDetails;
    /**
     * Consent views whose trimmed text is sent to the OTP dialog as the consent wording, so their
     * text must be set before Proceed.
     */
    private TextView consentSI;
    private TextView consentTNC;
    private TextView consentAaddaar;

    /**
     * Derived from insuranceDetails in initViews; they stay null when no insurance details were
     * passed and are forwarded as null.
     */
    private String purposeCode, purposeRefNumber, amount;

    /**
     * Raw lists read with getSerializable and passed on unchanged in onSaveConsentSuccess.
     */
    private ArrayList insuranceConfigArray;
    private ArrayList paymentConfigArray;

    @Override
    public void onApyVerificationSuccess(BusEvent<ApyCustomerValidateResponse> busEvent) {

    }

    @Override
    public void onOTPValidationSuccess(BusEvent<ApyCustomerValidateResponse> busEvent) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so screen recording is blocked for the hosting activity for
        // as long as this screen can be shown.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pmjjby_renew_summary_auth, container, false);
        // Registering here means onOTPGenerated only receives events between onCreateView and
        // onDestroyView.
        BusProvider.getInstance().register(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The summary stays hidden until initViews has wired and filled it; initViews makes it
        // visible again at its end.
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.GONE);
        initViews();
        // Passing null still marks the root clickable, so taps on empty areas are consumed here
        // rather than reaching views underneath this fragment.
        mView.setOnClickListener(null);
        return mView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs mView from onCreateView, since the terms link is built on the view inflated there.
        setTermsCondition();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Builds the OTP request for customerNumber with fixed version, language, request type and
     * channel values. A failing setter is only logged and the request is still sent. The loading
     * dialog shown here is dismissed in onOTPGenerated.
     */
    private void generateOTP() {

        GenerateOtpDto generateOtpDto = new GenerateOtpDto();
        try {
            generateOtpDto.setVer("1.0");
            generateOtpDto.setFeSessionId(Util.sessionId());
            generateOtpDto.setLanguageId("001");
            generateOtpDto.setCustomerId(customerNumber);
            generateOtpDto.setRequestType("PMJJBY");
            generateOtpDto.setChannelId("RAPP");
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }

        DialogUtil.showLoadingDialog(getContext());
        // OTP request type: 100 for PMJJBY (new and renewal), 101 for APY
        int type = -1;
        // Comparing with the literal first is null-safe; a value matching none of the three leaves
        // type at -1, and the task is still submitted.
        if ("PMJJBY".equals(which)) {
            type = 100;
        } else if ("APY".equals(which)) {
            type = 101;
        } else if ("RPMJJBY".equals(which)) {
            type = 100;
        }

        // The task's result comes back as a GenerateOtpEvent on the bus, not as a return value.
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateOtpTask(generateOtpDto, type));
    }


    /**
     * Must run after mView is inflated. It reads all state from the arguments, attaches listeners
     * and fonts, then fills the labels.
     */
    private void initViews() {

        if (getArguments() != null) {
            which = getArguments().getString("whichFragmentToLoad", "");
            customerNumber = getArguments().getString("mobile_no");
            customerDetails = getArguments().getParcelable("customer_details");
            insuranceDetails = getArguments().getParcelable("insurance_details");
            renewalDetails = getArguments().getParcelable("enquiry_renewal_details");
            insuranceConfigArray = (ArrayList) getArguments().getSerializable("insurance_enquiry_config");
            paymentConfigArray = (ArrayList) getArguments().getSerializable("payment_enquiry_config");
            // Premium amount is turned into text here with String.valueOf, so amount is e.g.
            // "330.0" for a double of 330.
            if (insuranceDetails != null) {
                purposeRefNumber = insuranceDetails.getInsuranceId();
                purposeCode = insuranceDetails.getPurposeCode();
                amount = String.valueOf(insuranceDetails.getAmount());
            }
        }

        // This fragment is the single click listener for Proceed and the single change listener
        // for all three consent boxes.
        mView.findViewById(R.id.btnProceed).setOnClickListener(this);
        ((CheckBox) mView.findViewById(R.id.cbTermCondConsent)).setOnCheckedChangeListener(this);
        ((CheckBox) mView.findViewById(R.id.cbPaymentConsent)).setOnCheckedChangeListener(this);
        ((CheckBox) mView.findViewById(R.id.cbBiometricConsent)).setOnCheckedChangeListener(this);
        consentSI = (TextView) mView.findViewById(R.id.tvPaymentDescription);
        consentTNC = (TextView) mView.findViewById(R.id.tvTermCondDescription);
        consentAaddaar = (TextView) mView.findViewById(R.id.tvBioConDescription);

        Typeface tondoTypeFaceReg = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tvLabelName)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelCoiNumber)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelInsCover)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelRequiredPremium)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelCustMobile)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeName)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeDob)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeRel)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeAddr)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianName)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianDob)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianRel)).setTypeface(tondoTypeFaceReg);
        ((Button) mView.findViewById(R.id.btnProceed)).setTypeface(tondoTypeFaceReg);
        ((TextView) mView.findViewById(R.id.tvError)).setTypeface(tondoTypeFaceReg);

        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.VISIBLE);
        // Called last so the labels are filled only after the views and fonts are set up.
        updateUiWithProfileData();
    }


    /**
     * Adds the policy type to the caller's own bundle and uses that bundle as the arguments, so
     * the caller must already have put in the keys initViews reads.
     */
    public static FragmentRenewalSummary newInstance(Bundle bundle, String which) {
        FragmentRenewalSummary fragment = new FragmentRenewalSummary();
        bundle.putString("whichFragmentToLoad", which);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The id must name a LinearLayout, or the cast throws ClassCastException.
     */
    private void setVisibility(@IdRes int id, boolean visible) {
        if (visible) {
            ((LinearLayout) mView.findViewById(id)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) mView.findViewById(id)).setVisibility(View.GONE);
        }
    }

    private void setTermsCondition() {
        String message = getString(R.string.label_pmjjby_terms_conditions);

        SpannableString ss = new SpannableString(message);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {

                // Opens the terms page in a web view, passing its URL under "url".
                Fragment fragObj = new FragmentWebView();
                Bundle b = new Bundle();
                b.putString("url", getString(R.string.term_condition_url));
                fragObj.setArguments(b);
                pushFragment(fragObj, FragmentWebView.class.getSimpleName());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link underlined when the clickable span draws, on top of the separate
                // UnderlineSpan.
                ds.setUnderlineText(true);
            }
        }, message.indexOf("Terms"), message.indexOf("Terms") + "Terms and Conditions".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new UnderlineSpan(), message.indexOf("Terms"), message.indexOf("Terms") + "Terms and Conditions".length(), 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf("Terms"), message.indexOf("Terms") + "Terms and Conditions".length(), 0);

        TextView tv = (TextView) mView.findViewById(R.id.tvTermCondDescription);
        tv.setText(ss);
        // Without LinkMovementMethod the ClickableSpan gets no taps; a transparent highlight
        // removes the tinted background on press.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Adds rather than replaces in frag_container and records the tag on the back stack, so Back
     * removes the web view and shows this screen again.
     */
    private void pushFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frag_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    private void setText(@IdRes int id, String text, Typeface tondoTypeFaceReg) {
        ((TextView) mView.findViewById(id)).setText(text);
        ((TextView) mView.findViewById(id)).setTypeface(tondoTypeFaceReg);
    }

    /**
     * Runs only when renewal details were passed. customerDetails and insuranceDetails are then
     * used without null checks, so both must be present too.
     */
    private void updateUiWithProfileData() {

        if (renewalDetails != null) {

            Typeface tondoTypeFaceReg = Util.getTondoRegularTypeFace(getContext());

            String personalDetails = Util.isValidData(renewalDetails.getCustomerName()) ? renewalDetails.getCustomerName() : "";

            setText(R.id.tvName, personalDetails, tondoTypeFaceReg);

            // Each valid address line is prefixed with a space, so line1 "12 Main St" alone gives
            // " 12 Main St".
            String address = "";
            if (Util.isValidData(customerDetails.getAddress().getLine1())) {
                address += " " + customerDetails.getAddress().getLine1();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine2())) {
                address += " " + customerDetails.getAddress().getLine2();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine3())) {
                address += " " + customerDetails.getAddress().getLine3();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine4())) {
                address += " " + customerDetails.getAddress().getLine4();
            }

            // City starts a new line when an earlier part is valid, e.g. " 12 Main St\nPune", and
            // otherwise replaces the address outright.
            if (Util.isValidData(customerDetails.getAddress().getCity())) {
                if (Util.isValidString(address)) {
                    address = address + "\n" + customerDetails.getAddress().getCity();
                } else {
                    address = customerDetails.getAddress().getCity();
                }
            }
            if (Util.isValidData(customerDetails.getAddress().getState())) {
                address += " " + customerDetails.getAddress().getState();
            }
            if (Util.isValidData(customerDetails.getAddress().getZip())) {
                String zip = customerDetails.getAddress().getZip();
            }

            if (Util.isValidString(renewalDetails.getCoiNumber())) {
                setText(R.id.tvCoiNumber, renewalDetails.getCoiNumber(), tondoTypeFaceReg);
            }

            if (Util.isValidString(insuranceDetails.getSumAssured())) {
                setText(R.id.tvInsCover, insuranceDetails.getSumAssured(), tondoTypeFaceReg);
            }

            // With a valid premium it shows the rupee symbol, the premium and the commission line.
            // Otherwise only the commission line is hidden and the premium view keeps its layout
            // text.
            if (Util.isValidDouble(insuranceDetails.getPremiumAmount())) {
                setText(R.id.tvRequiredPremium, Resource.toString(R.string.rupee_symbol) + String.valueOf(insuranceDetails.getPremiumAmount()), tondoTypeFaceReg);
                String message = getString(R.string.label_commission_1)+insuranceDetails.getCommission()+getString(R.string.label_commission_2);
                setText(R.id.tvPremiumCommission, message, tondoTypeFaceReg);
                mView.findViewById(R.id.tvPremiumCommission).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.tvPremiumCommission).setVisibility(View.GONE);
            }

            if (Util.isValidString(renewalDetails.getAirtelMobileNo())) {
                setText(R.id.tvCustomerMobile, renewalDetails.getAirtelMobileNo(), tondoTypeFaceReg);
            }

            if (Util.isValidData(renewalDetails.getNomineName())) {
                setText(R.id.tvNomineeName, renewalDetails.getNomineName(), tondoTypeFaceReg);
            }

            if (Util.isValidData(renewalDetails.getNomineDOB())) {
                // Converts the nominee date of birth from the date_format_8 pattern to the
                // date_format_2 pattern held in string resources.
                setText(R.id.tvNomineeDob, Util.convertDate(Resource.toString(R.string.date_format_8), Resource.toString(R.string.date_format_2), (renewalDetails.getNomineDOB())), tondoTypeFaceReg);
            }

            if (Util.isValidData(renewalDetails.getNomineRelationship())) {
                setText(R.id.tvNomineeRelation, renewalDetails.getNomineRelationship(), tondoTypeFaceReg);
            }


            String nomineeAddress = Util.isValidData(renewalDetails.getNomineeAddress()) ? renewalDetails.getNomineeAddress().trim() : "";
            setText(R.id.tvNomineeAddress, nomineeAddress, tondoTypeFaceReg);

            // The guardian block appears only for a non-null, non-empty appointee name. The name
            // row inside it is also gated by isValidString.
            if (renewalDetails.getAppointeeName()==null || renewalDetails.getAppointeeName().equalsIgnoreCase("")) {
                setVisibility(R.id.llGuardianConstainer, false);
            } else {
                setVisibility(R.id.llGuardianConstainer, true);

                if (Util.isValidString(renewalDetails.getAppointeeName())) {
                    setText(R.id.tvGuardianName, renewalDetails.getAppointeeName(), tondoTypeFaceReg);
                    setVisibility(R.id.llGuardianName, true);
                } else {
                    setVisibility(R.id.llGuardianName, false);
                }
            }

            // Built from the premium and SI amounts; this text is later sent to the OTP dialog as
            // si_consent.
            String message1 = getString(R.string.label_payment_authorisation_1) + insuranceDetails.getPremiumAmount() + getString(R.string.label_payment_authorisation_2) + String.valueOf(insuranceDetails.getSiAmount()) + getString(R.string.label_payment_authorisation_3);
            setText(R.id.tvPaymentDescription, message1, tondoTypeFaceReg);

            // Later sent to the OTP dialog as aadhaar_consent.
            String message2 = getString(R.string.label_i) + renewalDetails.getCustomerName() + getString(R.string.pmjjby_aadhaar_declaration);
            setText(R.id.tvBioConDescription, message2, tondoTypeFaceReg);
        }
    }


    /**
     * A resend from the dialog repeats the whole request, including a new loading dialog and a new
     * bus event.
     */
    @Override
    public void doRegenerateOTP() {
        generateOTP();
    }

    /**
     * Forwards only when the response is non-null. The actual policy type goes into the bundle
     * under "PPJJBY_POLICY_TYPE", and that key name is what is passed as the callback's second
     * argument.
     */
    @Override
    public void onSaveConsentSuccess(SaveConsentEvent generateOTPEvent) {
        if (generateOTPEvent.getResponse() != null) {
            Bundle args = new Bundle();
            args.putString("custMsisdn", customerNumber);
            args.putString("purposeCode", purposeCode);
            args.putString("purposeRefNumber", purposeRefNumber);
            args.putString("amount", amount);
            args.putString("PPJJBY_POLICY_TYPE", which);
            args.putParcelable("customer_details", customerDetails);
            args.putParcelable("insurance_details", insuranceDetails);
            args.putParcelable("enquiry_renewal_details", renewalDetails);
            args.putSerializable("insurance_enquiry_config", insuranceConfigArray);
            args.putSerializable("payment_enquiry_config", paymentConfigArray);
            mOtpCallback.saveConsentSuccess(args, "PPJJBY_POLICY_TYPE");
        }
    }

    /**
     * Otto calls this on the bus for each GenerateOtpEvent while registered. The loading dialog is
     * dismissed first, whatever the outcome.
     */
    @Subscribe
    public void onOTPGenerated(GenerateOtpEvent generateOTPEvent) {
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse goTPResponse = generateOTPEvent.getResponse();
        // Success needs both a response DTO and code 0. The dialog then gets the verification
        // token, the customer number and the three consent texts.
        if (goTPResponse.getResponseDTO() != null && goTPResponse.getCode() == 0) {
            OtpVerificationDialog otpVerificationDialog = new OtpVerificationDialog();
            otpVerificationDialog.setValues(FragmentRenewalSummary.this, goTPResponse.getResponseDTO().getData().getVerificationToken(), customerNumber);
            Bundle bundle = new Bundle();
            bundle.putParcelable("customer_details", customerDetails);
            bundle.putParcelable("insurance_details", insuranceDetails);
            bundle.putParcelable("enquiry_renewal_details", renewalDetails);
            bundle.putString("whichFragmentToLoad", which);
            bundle.putString("si_consent", consentSI.getText().toString().trim());
            bundle.putString("tnc_consent", consentTNC.getText().toString().trim());
            bundle.putString("aadhaar_consent", consentAaddaar.getText().toString().trim());

            // Both "PMJJBY" and "RPMJJBY" use the PMJJBY message; any other type gets "".
            String message = "PMJJBY".equals(which) ? getString(R.string.message_pmjjby_code) :
                    "APY".equals(which) ? getString(R.string.message_apy_code) :
                            "RPMJJBY".equals(which) ? getString(R.string.message_pmjjby_code) : "";

            bundle.putString("message", message);
            otpVerificationDialog.setArguments(bundle);
            otpVerificationDialog.show(getActivity().getSupportFragmentManager(), "PMJJBYOTPDialog");
        } else if (goTPResponse.getResponseDTO() == null || goTPResponse.getCode() != 0) {
            // Shows the server text when it is non-empty. Otherwise it shows the fallback text
            // followed by the error code, a space and the message text.
            Util.showToastS(getContext(), goTPResponse.getMessageText() != null && goTPResponse.getMessageText().length() > 0 ? goTPResponse.getMessageText() : getString(R.string.message_server_reponse_empty) + goTPResponse.getErrorCode() + " " + goTPResponse.getMessageText());
        }
    }

    @Override
    public void onVerificationSuccess(ValidateCustomerEvent validateCustomerEvent) {
    }

    private void showDeclarationError() {
        Util.showToastS(getActivity(), getString(R.string.message_declaration));
    }


    /**
     * Records the state, and unchecking any consent box shows the declaration toast at once.
     */
    public void onButtonPressed(boolean mCondContents) {
        previousCondChecked = mCondContents;
        if (!mCondContents) {
            showDeclarationError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Prefers a parent fragment as the callback and falls back to the activity. Whichever is
     * chosen must implement saveConsentCallback, or attaching throws RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (!(parentFragment instanceof saveConsentCallback)) {
                throw new RuntimeException("Parent fragment should implement OtpCallback");
            }

            mOtpCallback = (saveConsentCallback) parentFragment;

        } else {
            if (!(getActivity() instanceof saveConsentCallback)) {
                throw new RuntimeException("Parent fragment should implement OtpCallback");
            }

            mOtpCallback = (saveConsentCallback) getActivity();
        }
    }

    /**
     * All three consent boxes share the same handling; other buttons are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cbPaymentConsent) {
            onButtonPressed(isChecked);
        } else if (buttonView.getId() == R.id.cbTermCondConsent) {
            onButtonPressed(isChecked);
        } else if (buttonView.getId() == R.id.cbBiometricConsent) {
            onButtonPressed(isChecked);
        }
    }

    /**
     * Checks payment, then terms, then biometric consent, and stops at the first one unchecked.
     * Its specific toast is shown after the declaration toast that onButtonPressed(false) shows,
     * so two toasts appear. The OTP is requested only when all three are checked.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnProceed) {

            CheckBox cbPaymentConsent = (CheckBox) mView.findViewById(R.id.cbPaymentConsent);
            if (!cbPaymentConsent.isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(), getString(R.string.message_payment_consent));
                return;
            }

            CheckBox cbTermCondConsent = (CheckBox) mView.findViewById(R.id.cbTermCondConsent);
            if (!cbTermCondConsent.isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(), getString(R.string.message_accept_terms_condition));
                return;
            }

            CheckBox cbBiometricConsent = (CheckBox) mView.findViewById(R.id.cbBiometricConsent);
            if (!cbBiometricConsent.isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(), getString(R.string.message_consent));
                return;
            }

            generateOTP();
        }
    }

    /**
     * Receives the bundle of customer, insurance, renewal, config and purpose data once consent is
     * saved.
     */
    public interface saveConsentCallback {
        void saveConsentSuccess(Bundle bundle, String which);
    }
}
