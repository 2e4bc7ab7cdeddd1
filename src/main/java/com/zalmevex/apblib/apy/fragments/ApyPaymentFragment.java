/*
 * Shows a review screen of a customer's APY contribution details and runs the payment
 * authorisation through a nested APBPaymentFragment. newInstance packs the inputs into arguments.
 * onCreateView registers on the event bus, binds the views and reads those arguments.
 * onViewCreated then either adds the authorisation child at once (PH flow) or first requests a
 * prId on a background thread, whose result arrives as a PrGeneratorEvent. The proceed button
 * passes control to the child only after the terms checkbox is ticked. The payment outcome
 * callbacks this class implements are relayed to the host's callbacks and logged as analytics
 * events.
 */
package com.zalmevex.apblib.apy.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.apy.callback.ICallBackPaymentHub;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.response.PaymentHubResponse;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.pmjjby.InsuranceCallBack;
import com.zalmevex.apblib.pmjjby.dto.PrIdGeneratorDto;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.event.PrGeneratorEvent;
import com.zalmevex.apblib.pmjjby.fragment.APBPaymentFragment;
import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;
import com.zalmevex.apblib.pmjjby.response.PrGeneratorResponse;
import com.zalmevex.apblib.pmjjby.task.PrIdGeneratorTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

/**
 * Hosts must implement both OnApyPaymentCallback and ICallBackPaymentHub, because onAttach throws
 * otherwise.
 */
public class ApyPaymentFragment extends Fragment implements View.OnClickListener, InsuranceCallBack, ICallBackPaymentHub {

    /**
     * Argument keys written by newInstance and read back by setInitData; the two must use the same
     * constants.
     */
    private static final String KEY_AMOUNT = "KEY_AMOUNT";
    private static final String KEY_CUSTOMER_NO = "KEY_CUSTOMER_NO";
    private static final String KEY_PURPOSE_CODE = "KEY_PURPOSE_CODE";
    private static final String KEY_PURPOSE_REF = "KEY_PURPOSE_REF";
    private static final String KEY_USER_PH_FLOW = "KEY_USER_PH_FLOW";
    private static final String KEY_CUSTOMER_DATA = "KEY_CUSTOMER_DATA";
    private View mView;
    /**
     * prId stays null until onPrIdGenerated stores a successful result, so in the PH flow it is
     * passed on as null to the authorisation request and to the outcome callback.
     */
    private String customerNo, purposeCode, purposeRefNo, prId;
    private double txnAmount;
    /**
     * Boxed, but filled from Bundle.getBoolean, so it is non-null once setInitData has read an
     * arguments bundle; if no arguments were set it stays null and the unboxing in onViewCreated
     * throws.
     */
    private Boolean usePHFlow;
    private OnApyPaymentCallback mApyPaymentCallback;
    private Button proceedButton;
    private RelativeLayout mParentView;
    private TextView errorView;
    private CheckBox termsCondCheckBox;
    private TextView termsCondView;
    /**
     * Assigned only in loadBiometricFragment; onClick calls into it.
     */
    private APBPaymentFragment fingerprintFragment;
    private ApyProfileUpdateRequestDto mCustomerData;

    private TextView accountNoView;
    private TextView customerNameView;
    private TextView customerAgeView;
    private TextView customerMaritalStatusView;
    private TextView spouseNameView;
    private TextView nomineeNameView;
    private TextView nomineeDOBView;
    private TextView nomineeRelationView;
    private TextView guardianNameView;
    private TextView guardianDobView;
    private TextView pensionAmtView;
    private TextView contributionAmtView;
    private TextView contributionFreqView;
    /**
     * Set in onAttach from the same host that supplies mApyPaymentCallback.
     */
    private ICallBackPaymentHub iCallBackPaymentHub;

    public ApyPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Called from onViewCreated in the PH flow, or from onPrIdGenerated once a prId exists. The
     * content container is made visible only after the profile fields are filled; setError hides
     * the same container.
     */
    private void addBiometricView() {
        loadBiometricFragment();
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_LOAD_BIOMETRIC);
        updateUiWithProfileData();
        mParentView.setVisibility(View.VISIBLE);
    }

    /**
     * Non-blocking: it shows the loading dialog and queues PrIdGeneratorTask on the
     * single-threaded executor. The outcome comes back only through the bus handler
     * onPrIdGenerated, which dismisses the dialog. That is why the bus registration in
     * onCreateView has to happen before this runs.
     */
    private void generatePrId(String purposeCode, String purposeRefNo,
                              double txnValue, String retailer, String customerMsisdn) {

        PrIdGeneratorDto dataDto = new PrIdGeneratorDto();

        dataDto.setPurposeCode(purposeCode);
        dataDto.setPurposeRefNumber(purposeRefNo);
        dataDto.setTxnAmount(txnValue);
        dataDto.setSessionId(Util.sessionId());
        PrIdGeneratorDto.Retailer retailerDto = new PrIdGeneratorDto.Retailer();
        retailerDto.setRetId(retailer);
        dataDto.setRetailer(retailerDto);
        PrIdGeneratorDto.Customer customer = new PrIdGeneratorDto.Customer();

        customer.setMsisdn(customerMsisdn);
        dataDto.setCustomer(customer);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new PrIdGeneratorTask(dataDto));
    }

    /**
     * Binds the views first and then copies the arguments into fields; both must be done before
     * onViewCreated uses them.
     */
    private void init() {

        initViews();

        setInitData();
    }

    //Initialize views
    private void initViews() {
        mParentView = mView.findViewById(R.id.rl_parent_layout);
        accountNoView = mView.findViewById(R.id.tv_account_no);
        customerNameView = mView.findViewById(R.id.tv_applicant_name);
        customerAgeView = mView.findViewById(R.id.tv_customer_age);
        customerMaritalStatusView = mView.findViewById(R.id.tv_customer_marital_status);
        spouseNameView = mView.findViewById(R.id.tv_spouse_name);
        nomineeNameView = mView.findViewById(R.id.tv_nominee_name);
        nomineeDOBView = mView.findViewById(R.id.tv_nominee_dob);
        nomineeRelationView = mView.findViewById(R.id.tv_nominee_relation);
        pensionAmtView = mView.findViewById(R.id.tv_pension_amount);
        contributionAmtView = mView.findViewById(R.id.tv_contribution_amount);
        contributionFreqView = mView.findViewById(R.id.tv_contribution_freq);
        guardianNameView = mView.findViewById(R.id.tv_guardian_name);
        guardianDobView = mView.findViewById(R.id.tv_guardian_dob);
        termsCondCheckBox = (CheckBox) mView.findViewById(R.id.cb_term_cond_consent);
        termsCondView = mView.findViewById(R.id.tv_term_cond_consent);
        // Runs after termsCondView is bound; its own null guard would otherwise skip building the
        // text.
        setTermsConditionText();

        proceedButton = (Button) mView.findViewById(R.id.btnSubmit);
        errorView = mView.findViewById(R.id.tv_error);

        // This fragment handles only the submit button's clicks, as onClick filters on btnSubmit.
        proceedButton.setOnClickListener(this);
    }

    private void loadBiometricFragment() {

        // Uses the stored mobileNo preference as the retailer id, or an empty string when
        // Util.isValidString rejects it.
        final String retailerId = Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo", "")) ? APBSharedPrefrenceUtil.getString("mobileNo", "") : "";

        RequestData requestData = new RequestData();
        requestData.setUsePHFlow(usePHFlow);
        requestData.setCustMsisdn(customerNo);
        requestData.setAmount(String.valueOf(txnAmount));
        requestData.setRetailer(retailerId);
        requestData.setPrId(prId);
        requestData.setPurposeRefNumber(purposeRefNo);
        requestData.setPidType(3001);

        fingerprintFragment = new APBPaymentFragment();

        // The child reads these keys. customer_name is added only for a valid applicant name, and
        // mCustomerData must be non-null here.
        Bundle args = new Bundle();
        args.putParcelable("payment_data", requestData);
        if (Util.isValidString(mCustomerData.getApplicantName()))
            args.putString("customer_name", mCustomerData.getApplicantName());
        args.putString("KEY_SOURCE", "APY");
        fingerprintFragment.setArguments(args);

        // Added through the child fragment manager into frag_auth_container, so the child lives
        // and dies with this fragment's view. It is tagged with the simple class name.
        getChildFragmentManager().beginTransaction()
                .add(R.id.frag_auth_container, fingerprintFragment, APBPaymentFragment.class.getSimpleName())
                .commit();
    }

    /**
     * putBoolean unboxes usePHFlow, so passing null throws a NullPointerException here.
     * customerData is stored as a Parcelable and read back in setInitData.
     */
    public static ApyPaymentFragment newInstance(double txnAmount, String customerNo, String
            purposeiCode, String purposeRefNo, Boolean usePHFlow, ApyProfileUpdateRequestDto customerData) {
        ApyPaymentFragment detailFragment = new ApyPaymentFragment();
        Bundle args = new Bundle();

        args.putDouble(KEY_AMOUNT, txnAmount);
        args.putString(KEY_CUSTOMER_NO, customerNo);
        args.putString(KEY_PURPOSE_CODE, purposeiCode);
        args.putString(KEY_PURPOSE_REF, purposeRefNo);
        args.putBoolean(KEY_USER_PH_FLOW, usePHFlow);
        args.putParcelable(KEY_CUSTOMER_DATA, customerData);

        detailFragment.setArguments(args);

        return detailFragment;
    }

    /**
     * Replaces the whole content area with the message; nothing here makes the content visible
     * again.
     */
    private void setError(String errorMsg) {
        mParentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorMsg);
    }

    /**
     * With no arguments bundle, all fields keep their defaults: 0.0, null strings, a null Boolean
     * and null customer data.
     */
    private void setInitData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            txnAmount = bundle.getDouble(KEY_AMOUNT);
            customerNo = bundle.getString(KEY_CUSTOMER_NO);
            purposeCode = bundle.getString(KEY_PURPOSE_CODE);
            purposeRefNo = bundle.getString(KEY_PURPOSE_REF);
            usePHFlow = bundle.getBoolean(KEY_USER_PH_FLOW);
            mCustomerData = bundle.getParcelable(KEY_CUSTOMER_DATA);
        }
    }

    /**
     * Builds the consent line as the first string, then a bold, underlined, tappable middle part,
     * then the second string. Each span covers the whole middle string, from 0 to its length.
     */
    private void setTermsConditionText() {
        if (termsCondView != null) {

            SpannableString termsCondSpan = new SpannableString(Resource.toString(R.string.text_term_cond));

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Uses the callback resolved in onAttach, so taps go to the host.
                    mApyPaymentCallback.onTermsConditionClicked();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The ClickableSpan draws its own underline here, and a separate UnderlineSpan
                    // is also applied to the same range below.
                    ds.setUnderlineText(true);
                }
            };
            termsCondSpan.setSpan(clickableSpan, 0, termsCondSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsCondSpan.setSpan(new UnderlineSpan(), 0, termsCondSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsCondSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, termsCondSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder condText = new SpannableStringBuilder(Resource.toString(R.string.apy_term_cond_1))
                    .append(termsCondSpan)
                    .append(Resource.toString(R.string.apy_term_cond_2));

            termsCondView.setText(condText);
            // Without LinkMovementMethod, a TextView does not pass taps to a ClickableSpan.
            termsCondView.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    /**
     * Copies the parcelled profile into the labels and requires mCustomerData to be non-null.
     */
    private void updateUiWithProfileData() {
        accountNoView.setText(mCustomerData.getBankAccountNumber());
        customerNameView.setText(mCustomerData.getApplicantName());
        customerAgeView.setText(mCustomerData.getAge() + " Years");
        // Only "Y", in any case, counts as married. Any other value, including null, shows single
        // and hides both the spouse label and its value.
        if ("Y".equalsIgnoreCase(mCustomerData.getMaritalStatus())) {
            customerMaritalStatusView.setText(Constants.MARITAL_STATUS.MARRIED.toString());
            spouseNameView.setText(mCustomerData.getSpouseName());
        } else {
            customerMaritalStatusView.setText(Constants.MARITAL_STATUS.SINGLE.toString());
            mView.findViewById(R.id.tv_spouse_label).setVisibility(View.GONE);
            spouseNameView.setVisibility(View.GONE);
        }
        nomineeNameView.setText(mCustomerData.getNomineeName());
        nomineeRelationView.setText(mCustomerData.getNomineeRelation());
        nomineeDOBView.setText(mCustomerData.getNomineeDob());
        pensionAmtView.setText(Resource.toString(R.string.apb_rupee_value, mCustomerData.getPension()));
        contributionAmtView.setText(Resource.toString(R.string.apb_rupee_value, mCustomerData.getAmount()));
        contributionFreqView.setText(mCustomerData.getPlan());
        // The guardian block is shown only when both the guardian name and the date of birth are
        // valid strings. If either one is missing, for example a name with an empty date, the
        // whole container is hidden.
        if (!Util.isValidString(mCustomerData.getGuardianName()) || !Util.isValidString(mCustomerData.getGuardialDob())) {
            mView.findViewById(R.id.ll_guardian_container).setVisibility(View.GONE);
        } else {
            mView.findViewById(R.id.ll_guardian_container).setVisibility(View.VISIBLE);
            guardianNameView.setText(mCustomerData.getGuardianName());
            guardianDobView.setText(mCustomerData.getGuardialDob());
        }
    }

    /**
     * Applies the same checkbox check as the proceed button, including its toast when the box is
     * unticked.
     */
    @Override
    public boolean isPaymentAllowed() {
        return validateTermsCondition();
    }

    /**
     * The outcome callback may come from the parent fragment or, when there is none, from the
     * activity. Either must implement OnApyPaymentCallback or attaching fails. The payment-hub
     * callback is taken from the same host, which must also implement ICallBackPaymentHub or
     * attaching fails.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final Fragment parent = getParentFragment();
        if (parent != null) {
            if (parent instanceof OnApyPaymentCallback) {
                mApyPaymentCallback = (OnApyPaymentCallback) parent;
            } else {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
        } else {
            if (getActivity() instanceof OnApyPaymentCallback) {
                mApyPaymentCallback = (OnApyPaymentCallback) getActivity();
            } else {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
        }

        // Uses the same parent-or-activity choice as above, so one host has to implement both
        // interfaces.
        final Object hubHost = parent != null ? parent : getActivity();
        if (hubHost instanceof ICallBackPaymentHub) {
            iCallBackPaymentHub = (ICallBackPaymentHub) hubHost;
        } else {
            throw new RuntimeException("Parent fragment should implement ICallBackPaymentHub");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            if (validateTermsCondition()) {
                fingerprintFragment.onButtonPressed(true);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before any view is inflated, using the host activity.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_apb_apy_payment, container, false);
        // Paired with the unregister in onDestroyView, so bus events reach this fragment only
        // while its view exists.
        BusProvider.getInstance().register(this);
        // Keeps the soft keyboard hidden on the host window while this screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before onViewCreated, which reads usePHFlow and the other argument fields that
        // init fills.
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Failure path: no response data is passed, and the response's code and message text are
     * forwarded. prId goes into the parameter named purposeRefNumber.
     */
    @Override
    public void onPaymentError(APBPaymentResponse paymentResponse) {

        mApyPaymentCallback.onApyPaymentResponse(usePHFlow, null, prId, paymentResponse.getCode(), paymentResponse.getMessageText());
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_PAYMENT_FAIL);
    }

    /**
     * Payment-hub outcomes skip mApyPaymentCallback and go to the hub host unchanged, with an
     * analytics event added.
     */
    @Override
    public void onPaymentHubFailed(RequestData requestData, @NonNull PaymentHubResponse paymentHubResponse) {
        iCallBackPaymentHub.onPaymentHubFailed(requestData, paymentHubResponse);
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_PAYMENT_FAIL);
    }

    @Override
    public void onPaymentHubSuccess(RequestData requestData, @NonNull PaymentHubResponse paymentHubResponse) {
        iCallBackPaymentHub.onPaymentHubSuccess(requestData, paymentHubResponse);
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_PAYMENT_SUCCESS);
    }

    /**
     * Success path: the data from the response DTO is forwarded together with the code, and the
     * message is null.
     */
    @Override
    public void onPaymentSuccess(APBPaymentResponse paymentResponse) {

        mApyPaymentCallback.onApyPaymentResponse(usePHFlow, paymentResponse.pmjjByPaymentResponceDto().getData(), prId, paymentResponse.getCode(), null);
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_PAYMENT_SUCCESS);
    }

    /**
     * The loading dialog from generatePrId is dismissed first, whatever the outcome. A code of 0
     * counts as success; any other code, or a null response, ends in setError. For example, code 1
     * with an empty message shows the server_error string, while the toast still gets the raw
     * response text.
     */
    @Subscribe
    public void onPrIdGenerated(PrGeneratorEvent generatorEvent) {
        DialogUtil.dismissLoadingDialog();
        if (generatorEvent.getResponse() != null) {
            PrGeneratorResponse prGeneratorResponse = generatorEvent.getResponse();
            if (prGeneratorResponse.getCode() == 0) {
                prId = prGeneratorResponse.prIdGeneratorResponceDto().getData().getPrId();
                addBiometricView();
            } else {
                setError(Util.isValidString(prGeneratorResponse.getMessageText())
                        ? prGeneratorResponse.getMessageText()
                        : getResources().getString(R.string.server_error));
                Util.showToastS(getActivity(), prGeneratorResponse.getMessageText());
            }
        } else {
            setError(getResources().getString(R.string.server_error));
        }
    }

    /**
     * In the PH flow no prId request is made, so authorisation starts straight away. Otherwise the
     * screen waits for onPrIdGenerated before the content becomes visible.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (usePHFlow) {
            addBiometricView();
        } else {
            // The retailer id here is the raw mobileNo preference, without the validity fallback
            // that loadBiometricFragment applies.
            generatePrId(purposeCode, purposeRefNo, txnAmount, APBSharedPrefrenceUtil.getString("mobileNo", ""), customerNo);
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_Payment_Land);
        }
    }

    /**
     * Returns true only when the box is ticked; otherwise it shows a toast and returns false.
     */
    boolean validateTermsCondition() {
        if (!termsCondCheckBox.isChecked()) {
            Util.showToastS(getActivity(), getString(R.string.message_accept_terms_condition));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Package-private contract that the host fragment or activity implements. The outcome method
     * receives the flow flag, the optional response data, the prId, the code and an optional
     * message.
     */
    interface OnApyPaymentCallback {
        void onApyPaymentResponse(Boolean usePHFlow, VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data data, String purposeRefNumber, int code, String message);
        void onTermsConditionClicked();
    }
}
