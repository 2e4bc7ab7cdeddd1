/*
 * Collects a 6-digit OTP and a 4-digit retailer mPIN, then submits one of four requests, chosen by
 * the integer stored under "whichFragmentToLoad" in the arguments: a CMS payment, a mobile
 * recharge, a DTH recharge, or a cash-in transaction. init reads the arguments and sets the mode,
 * and onClick checks location and input before handing the request to a background task or the
 * recharge provider. Results come back asynchronously as Otto events, which reach this dialog only
 * between the bus registration in onCreateView and the unregistration in onDestroyView. Each
 * handler either shows an inline error and keeps the dialog open, or dismisses it and replaces the
 * whole back stack with a result screen. A CMS payment flagged as pending starts a Timer that
 * polls the transaction status, and recharge results that arrive after state is saved are parked
 * and replayed in onResume.
 */
package com.zalmevex.apblib.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.cms.event.SendMoneyCmsEvent;
import com.zalmevex.apblib.cms.fragment.FragmentCMSResult;
import com.zalmevex.apblib.cms.task.CmsTransactionEnquiryTask;
import com.zalmevex.apblib.cms.task.SendMoneyCMSTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.CashDepositDetailsDTO;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.DenominationData;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.dto.TransactionResponseDTO;
import com.zalmevex.apblib.event.TransactionEvent;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.recharge.dto.DTHRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.recharge.event.DTHRechargeEvent;
import com.zalmevex.apblib.recharge.event.MobileRechargeEvent;
import com.zalmevex.apblib.recharge.fragment.FragmentRechargesResult;
import com.zalmevex.apblib.recharge.provider.RechargeNetworkProvider;
import com.zalmevex.apblib.recharge.response.DTHRechargeResponse;
import com.zalmevex.apblib.recharge.response.MobileRechargeResponse;
import com.zalmevex.apblib.response.TransactionResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.cashdeposit.CashDepositDetailsTask;
import com.garnerex.retailer.feature.cashdeposit.TransactionTask;
import com.garnerex.retailer.feature.transaction.FragmentTransactionHistory;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Dialog that collects the OTP and retailer mPIN to confirm CMS payments, recharges and cash deposits.
 */

public class EnterOTPDialog extends APBBaseDialogFragment implements View.OnClickListener {

    private String TAG = "EnterOTPDialog";
    private View mView;
    private FromTransDialogCallback callback;
    private TextInputLayout otpLayout;
    private TextInputLayout mpinLayout;
    private String amount;
    private String customerID;
    /**
     * Form pairs read from EXTRA_FORM_DATA in mode 1003; doCMSWork copies them into the request
     * body, skipping empty values and the customerId key.
     */
    private HashMap<String, String> cmsFormData;
    private HashMap<String, String> formData;
    /**
     * Label/value pairs that doCMSWork joins into the reference1 and reference3 strings of the CMS
     * request.
     */
    private HashMap<String, String> msgDataMap;
    private HashMap<String, String> summaryDataMap;
    private String customerMobileNo;
    /**
     * Endpoint handed to SendMoneyCMSTask together with the JSON body built in doCMSWork.
     */
    private String formPostURL;
    /**
     * Mode chosen from the arguments. If the key is absent it stays 0, and the OK button then
     * falls through to doTransWork.
     */
    private int which;
    /**
     * Parcelable read in modes 2001 and 2002. The recharge handlers mutate it in place and pass it
     * to the result screen.
     */
    private RechargeBlock mRechargeBlock;
    private RechargeNetworkProvider mRechargeNetProvider;
    private String sessionId;
    private String mCMSSessionID = Util.sessionIdCMS();
    private String uniqueReference = "";
    /**
     * Result bundle parked by either recharge handler when isStateSaved() is true. onResume
     * replays it once and then clears it.
     */
    private Bundle dTHRechargeDone = null;
    /**
     * Sent as the 2000-note count in the cash deposit details after a successful cash-in; every
     * other denomination is sent as zero.
     */
    private int denomination_count = 0;
    private String depositor_number = "";
    /**
     * When true, a successful cash-in also queues a CashDepositDetailsTask.
     */
    private Boolean deposit_fragment = false;
    private LinearLayout ll_transaction_success;
    private Button btn_move_to_history;
    private TextView tvTranStausMsg;

    private RelativeLayout rl_tran_pending_view;
    Button btnSubmit;
    /**
     * Token taken from a successful status enquiry. It is stored in preferences only when it is
     * non-empty.
     */
    private String mVerificationToken, responseToken = "";
    private TextView tvErrorMessage;

    /**
     * Number of status enquiries already started. The timer task compares it with 20 before each
     * poll.
     */
    int phApiCount = 0;
    /**
     * Drives the pending-payment polling. A cancelled java.util.Timer cannot schedule again, so
     * each dialog instance supports a single polling run.
     */
    Timer timer = new Timer();
    /**
     * Poll period in milliseconds for the pending-payment timer.
     */
    final int delay = 3000;
    private boolean mIsRetry;
    private String denominationJson = "";
    /**
     * Created at construction, so it posts to that thread's Looper. The TimerTask and the enquiry
     * callback use it to run fragment transactions off the timer thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRechargeNetProvider = new RechargeNetworkProvider();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bus registration sits here, together with onDestroyView, so events are delivered
        // only while views such as otpLayout exist for the handlers to touch.
        mView = inflater.inflate(R.layout.dialog_trans_deposit, null);
        BusProvider.getInstance().register(this);
        // With cancel disabled, back presses and outside taps cannot close the dialog. Only the
        // buttons and the result handlers dismiss it.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        init();
        // btnSubmit is looked up after init. It is only used later, from onClick and doCMSWork.
        btnSubmit = mView.findViewById(R.id.btn_dialog_trans_ok);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. Results posted after this point do not
        // reach this instance.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * The callback must be set before the regenerate button is pressed, because onClick calls it
     * without a null check.
     */
    public void setValues(FromTransDialogCallback callback) {
        this.callback = callback;
    }

    public void setValues(FromTransDialogCallback callback, String amount, String customerID) {
        this.callback = callback;
        this.amount = amount;
        this.customerID = customerID;
    }

    /**
     * Unboxing denomination_count into the int field means a null Integer throws here.
     */
    public void setValues(FromTransDialogCallback callback, String amount, String customerID, Integer denomination_count, String depositor_number, Boolean deposit_fragment) {
        this.callback = callback;
        this.amount = amount;
        this.customerID = customerID;
        this.denomination_count = denomination_count;
        this.depositor_number = depositor_number;
        this.deposit_fragment = deposit_fragment;
    }

    /**
     * Binds the views and input watchers, then reads the arguments to set the mode and the fields
     * that mode needs. It must run after mView is inflated.
     */
    private void init() {
        Typeface typ = Util.getTondoRegularTypeFace(getContext());
        otpLayout = mView.findViewById(R.id.input_layout_dialog_deposit_otp);
        mpinLayout = mView.findViewById(R.id.input_layout_dialog_deposit_mpin);
        tvErrorMessage = mView.findViewById(R.id.tvErrorMessage);
        Util.setInputLayouts(otpLayout, typ);
        Util.setInputLayouts(mpinLayout, typ);
        otpLayout.getEditText().addTextChangedListener(new OTPMPINTextWatcher());
        mpinLayout.getEditText().addTextChangedListener(new OTPMPINTextWatcher());
        mView.findViewById(R.id.btn_dialog_trans_ok).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_trans_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_trans_regenrate).setOnClickListener(this);
        ((TextView) mView.findViewById(R.id.tv_dialog_trns_header)).setTypeface(typ);
        ((TextView) mView.findViewById(R.id.btn_dialog_trans_regenrate)).setTypeface(typ);
        ((Button) mView.findViewById(R.id.btn_dialog_trans_ok)).setTypeface(typ);
        ((Button) mView.findViewById(R.id.btn_dialog_trans_cancel)).setTypeface(typ);
        ll_transaction_success = mView.findViewById(R.id.ll_transaction_success);
        rl_tran_pending_view = mView.findViewById(R.id.rl_tran_pending_view);
        btn_move_to_history = mView.findViewById(R.id.btn_move_to_history);
        tvTranStausMsg = mView.findViewById(R.id.tvTranStausMsg);
        btn_move_to_history.setOnClickListener(this);

        Bundle arg = getArguments();
        // Starts empty, so the size checks in doCMSWork are false when no "ccmCharges" argument
        // was passed.
        ccmChargesResponse = new HashMap<>();
        if (arg != null) {
            if (arg.containsKey("whichFragmentToLoad")) {
                which = arg.getInt("whichFragmentToLoad");
            }
            if (arg.containsKey("ccmCharges")) {
                ccmChargesResponse = (HashMap<String, String>) arg.getSerializable("ccmCharges");
            }
        }
        // Mode 1003 reads the CMS form, message and summary maps, the denomination JSON, the
        // submit URL and the verification token that doCMSWork later sends.
        if (which == 1003) {
            cmsFormData = new HashMap<>();
            cmsFormData = (HashMap<String, String>) arg.getSerializable("EXTRA_FORM_DATA");
            msgDataMap = (HashMap<String, String>) arg.getSerializable("EXTRA_MSG_MAP");
            summaryDataMap = (HashMap<String, String>) arg.getSerializable("EXTRA_SUMMARY_DATA");
            denominationJson = arg.getString("denominationJson");
            customerMobileNo = arg.getString("customer_mobile_no", "").trim();
            formPostURL = arg.getString("form_submit_url", "").trim();
            sessionId = arg.getString("sessionId", "").trim();
            mVerificationToken = arg.getString("CMS.verificationToken", "").trim();
            uniqueReference = arg.getString("EXTRA_UNIQUE_REFERENCE");

            // Masks all but the tail of the number. For "9876543210", substring(6) gives "3210",
            // which is appended after the phone_mask_first_six text. Numbers of six characters or
            // fewer keep the default header.
            if (customerMobileNo != null && customerMobileNo.length() > 6) {
                String headerText = getString(R.string.we_have_just_sent_you) +
                        getString(R.string.phone_mask_first_six) +
                        customerMobileNo.substring(6, customerMobileNo.length()) +
                        getString(R.string.please_submit_the_otp);
                TextView tv_header = mView.findViewById(R.id.tv_dialog_trns_header);
                tv_header.setText(headerText);
            }
            // The OTP field hint is changed only in the CMS-style modes 1003 and 1004.
            otpLayout.setHint(getString(R.string.verification_code));
        } else if (which == 2001) {
            // Mode 2001 and the 2002 branch below differ only in the word placed into the header;
            // both read the same rechargeBlock argument.
            mRechargeBlock = arg.getParcelable("rechargeBlock");
            TextView tv_header = mView.findViewById(R.id.tv_dialog_trns_header);
            tv_header.setText(getString(
                    R.string.text_otp_dialog_header_recharge,
                    getString(R.string.mobile)
                    )
            );
        } else if (which == 2002) {
            mRechargeBlock = arg.getParcelable("rechargeBlock");
            TextView tv_header = mView.findViewById(R.id.tv_dialog_trns_header);
            tv_header.setText(getString(
                    R.string.text_otp_dialog_header_recharge,
                    getString(R.string.dth)
                    )
            );
        } else if (which == 1004) {
            // Fills the same fields as 1003, but into formData and without denominationJson. On OK
            // this mode takes the doTransWork path.
            formData = new HashMap<>();
            formData = (HashMap<String, String>) arg.getSerializable("EXTRA_FORM_DATA");
            msgDataMap = (HashMap<String, String>) arg.getSerializable("EXTRA_MSG_MAP");
            summaryDataMap = (HashMap<String, String>) arg.getSerializable("EXTRA_SUMMARY_DATA");
            customerMobileNo = arg.getString("customer_mobile_no", "").trim();
            formPostURL = arg.getString("form_submit_url", "").trim();
            sessionId = arg.getString("sessionId", "").trim();
            mVerificationToken = arg.getString("CMS.verificationToken", "").trim();
            uniqueReference = arg.getString("EXTRA_UNIQUE_REFERENCE");
            if (customerMobileNo != null && customerMobileNo.length() > 6) {
                String headerText = getString(R.string.we_have_just_sent_you) +
                        getString(R.string.phone_mask_first_six) +
                        customerMobileNo.substring(6, customerMobileNo.length()) +
                        getString(R.string.please_submit_the_otp);
                TextView tv_header = mView.findViewById(R.id.tv_dialog_trns_header);
                tv_header.setText(headerText);
            }
            otpLayout.setHint(getString(R.string.verification_code));
        }
    }

    @Override
    public void onClick(View v) {
        // Submission requires the fine-location permission and enabled location services. After
        // that, both LocationUtil checks must return true before the OTP and mPIN are validated.
        if (v.getId() == R.id.btn_dialog_trans_ok) {
            if (PermissionUtil.checkPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    if (!Util.isValidInputTextFieldValue(otpLayout,
                            "Enter OTP",
                            "Enter 6 digits OTP", 6))
                        return;
                    if (!Util.isValidInputTextFieldValue(mpinLayout,
                            "Enter Retailer Mpin",
                            "Enter 4 digit mPIN", 4))
                        return;
                    // Routes by mode. Only the CMS path disables the submit button while its
                    // request is being built.
                    if (which == 1003) {
                        btnSubmit.setEnabled(false);
                        doCMSWork();
                    } else if (which == 2001) {
                        doMobileRechargeTask();
                    } else if (which == 2002) {
                        doDTHRechargeTask();
                    } else {
                        doTransWork();
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                try {
                    // Without location access, the target fragment receives result code 101 along
                    // with the activity's intent. Any exception, such as a missing target
                    // fragment, is only logged.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 101,
                            getActivity().getIntent());
                } catch (Exception e) {
                    LogUtils.debugLog(TAG, e.getMessage());
                }
            }
        } else if (v.getId() == R.id.btn_dialog_trans_regenrate) {
            // The host regenerates the OTP, and this dialog closes rather than waiting for a new
            // code.
            callback.doRegenerateOTP();
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.btn_dialog_trans_cancel) {
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.btn_move_to_history) {
            // Stops any pending-status polling before leaving, then opens transaction history on a
            // cleared back stack.
            dismissAllowingStateLoss();
            timer.cancel();
            FragmentTransactionHistory fragment = new FragmentTransactionHistory();
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so history becomes the
            // only entry, under the tag "CMS".
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.addToBackStack("CMS");
            fragmentTransaction.replace(R.id.frag_container, fragment, "CMS");
            fragmentTransaction.commit();
        }
    }

    /**
     * Sends the raw field text to the provider after onClick has already validated the lengths.
     * The outcome arrives as a DTHRechargeEvent in onDTHRechargeDone.
     */
    private void doDTHRechargeTask() {
        String otp = otpLayout.getEditText().getText().toString();
        String mpin = mpinLayout.getEditText().getText().toString();
        DialogUtil.showLoadingDialog(getActivity());
        mRechargeNetProvider.doDTHRechargeTask(otp, mpin, mRechargeBlock);
    }

    /**
     * Same as the DTH path, but the outcome arrives as a MobileRechargeEvent in
     * onMobileRechargeDone.
     */
    private void doMobileRechargeTask() {
        String otp = otpLayout.getEditText().getText().toString();
        String mpin = mpinLayout.getEditText().getText().toString();
        DialogUtil.showLoadingDialog(getActivity());
        mRechargeNetProvider.doMobileRechargeTask(otp, mpin, mRechargeBlock);
    }

    /**
     * Joins key and value with "##". For example, ("bill", "42") gives "bill##42".
     */
    private String getRefValue(String key, String value) {
        StringBuilder refValue = new StringBuilder();
        refValue.append(key);
        refValue.append("##");
        refValue.append(value);
        return refValue.toString();
    }

    private HashMap<String, String> ccmChargesResponse;

    /**
     * Builds the CMS payment JSON from fixed base values, the entered OTP and mPIN, the argument
     * fields and the form map. It then shows a loading dialog and queues SendMoneyCMSTask; the
     * reply arrives as a SendMoneyCmsEvent.
     */
    private void doCMSWork() {

        String otp = otpLayout.getEditText().getText().toString();
        String mpin = mpinLayout.getEditText().getText().toString();

        if (!Util.isValidInputTextFieldValue(otpLayout,
                "Enter OTP",
                "Enter 6 digits OTP", 6)) {
            return;
        }
        if (!Util.isValidInputTextFieldValue(mpinLayout,
                "Enter Retailer Mpin",
                "Enter 4 digit mPIN", 4)) {
            return;
        }


        StringBuilder reference1 = new StringBuilder();
        JsonObject jsonObject = new JsonObject();
        String refValue;

        // This local shadows the field. customerId gets the mobile number stored in preferences,
        // while assistCustId below reads the argument value through this.customerMobileNo.
        String customerMobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "");
        try {
            // adding base values
            jsonObject.addProperty("ver", Constants.DEFAULT_VERSION);
            jsonObject.addProperty("channel", "RAPP");
            // The form's own session id is used when present; otherwise a new one comes from Util.
            if (cmsFormData.containsKey("feSessionId")) {
                jsonObject.addProperty("feSessionId",
                        cmsFormData.get("feSessionId"));
            } else {
                jsonObject.addProperty("feSessionId",
                        Util.getInsuranceSessionId());
            }
            jsonObject.addProperty("langId", "001");
            jsonObject.addProperty("apiMode", "REAL");

            // adding form data
            jsonObject.addProperty("customerId", customerMobileNo);
            jsonObject.addProperty("custAuthValue", mpin);

            jsonObject.addProperty("otpCode", otp);
            jsonObject.addProperty("denomination", denominationJson);
            jsonObject.addProperty("assistCustId", this.customerMobileNo);
            jsonObject.addProperty("verToken", mVerificationToken);
            jsonObject.addProperty("paymentRefNo", uniqueReference);

            // sessionId is added only when the charges argument carries a "ccmEnabled" key. The
            // value is then taken from the form map.
            if (ccmChargesResponse.size() > 0 && ccmChargesResponse.containsKey("ccmEnabled")) {
                jsonObject.addProperty("sessionId",
                        cmsFormData.get("sessionId"));
            }

            if (cmsFormData.containsKey("billerName")) {
                jsonObject.addProperty("reference2",
                        cmsFormData.get("billerName"));
            }

            // The first pair is added bare and later pairs get a "#" prefix. For example, {a:1,
            // b:2} gives "a##1#b##2". HashMap iteration order is unspecified, so the pair order is
            // not fixed.
            for (Map.Entry<String, String> entry : msgDataMap.entrySet()) {
                refValue = getRefValue(entry.getKey(), entry.getValue());
                reference1.append(TextUtils.isEmpty(reference1.toString()) ? refValue : "#" + refValue);
            }
            jsonObject.addProperty("reference1", reference1.toString());
            // Made readable from reference1; see getReference3.
            jsonObject.addProperty("reference3", getReference3(reference1.toString()));
            // adding data from CMS form response
            for (Map.Entry<String, String> entry : cmsFormData.entrySet()) {
                if (!entry.getValue().isEmpty() && !entry.getKey().equalsIgnoreCase(
                        "customerId")) {
                    // With charges present, the form's amount is replaced by the "totalAmount"
                    // charge value, which is null if that key is missing.
                    if (entry.getKey().equalsIgnoreCase("amount") &&
                            ccmChargesResponse.size() > 0) {
                        jsonObject.addProperty(
                                entry.getKey(),
                                ccmChargesResponse.get("totalAmount")
                        );
                    } else {
                        jsonObject.addProperty(
                                entry.getKey(),
                                entry.getValue()
                        );
                    }

                }
            }
        } catch (JsonSyntaxException jSyEx) {
            // Exceptions are only logged. The request below is still queued with whatever
            // properties were added before the failure.
            LogUtils.debugLog(TAG, jSyEx.getMessage());
        } catch (Exception ex) {
            LogUtils.debugLog(TAG, ex.getMessage());
        }
        DialogUtil.showLoadingDialog(getActivity());
        // The button is re-enabled before the task is queued, so it stays disabled only while the
        // body is being built.
        btnSubmit.setEnabled(true);
        ThreadUtils.getDefaultExecutorService().submit(new SendMoneyCMSTask(jsonObject, formPostURL));
    }

    /**
     * Replaces "##" first so its characters are not caught by the single-"#" pass. For example,
     * "a##1#b##2" becomes "a - 1, b - 2".
     */
    private String getReference3(String reference1) {

        return reference1.replaceAll("##", " - ").replaceAll("#", ", ");

    }

    /**
     * Sends a CASHIN transaction for the amount given to setValues. The result comes back as a
     * TransactionEvent in onTransactionComplete.
     */
    private void doTransWork() {
        if (!Util.isValidInputTextFieldValue(otpLayout,
                "Enter OTP",
                "OTP should be  6 digits", 6))
            return;
        if (!Util.isValidInputTextFieldValue(mpinLayout,
                "Enter Retailer Mpin",
                "MPin should be 4 digits", 4))
            return;

        String otp = otpLayout.getEditText().getText().toString();
        String mpin = mpinLayout.getEditText().getText().toString();

        TransactionDTO dto = new TransactionDTO();
        dto.setVer("1.0");
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setOtp(otp);
        dto.setmPIN(mpin);
        // The verification token comes from the "otpToken" preference, not from the arguments.
        dto.setVerificationToken(APBSharedPrefrenceUtil.getString("otpToken", ""));
        dto.setAmount(amount);
        dto.setTranType("CASHIN");
        dto.setPartnerId("RETAPP");
        DialogUtil.showLoadingDialog(getActivity());
        TransactionTask transactionTask = new TransactionTask(dto);
        ThreadUtils.getDefaultExecutorService().submit(transactionTask);
    }

    /**
     * Handles the cash-in result. It builds the arguments for FragmentResult, and on success it
     * may also report deposit details. OTP errors keep the dialog open for another try.
     */
    @Subscribe
    public void onTransactionComplete(TransactionEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (event == null || event.getResponse() == null ||
                (!(event.getResponse() instanceof TransactionResponse))) {
            Toast.makeText(requireContext(), requireContext().getResources()
                    .getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        final TransactionResponse response = event.getResponse();
        Fragment fragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 1);
        if (response != null) {
            final TransactionResponseDTO responseDTO = response.getResponseDTO();
            // Success requires code 0 and a response DTO. Anything else is handled as an error
            // below.
            if (response.getCode() == 0 && responseDTO != null) {
                if (deposit_fragment) {
                    CashDepositDetailsDTO cashDepositDetailsDTO = new CashDepositDetailsDTO();
                    cashDepositDetailsDTO.setTransactionStatus("SUCCESS");
                    cashDepositDetailsDTO.setTxnId(responseDTO.getTranId());
                    cashDepositDetailsDTO.setTxnType("CASHIN");
                    cashDepositDetailsDTO.setFeSessionId(responseDTO.getFeSessionId());
                    // amount must be an integer string here, because parseInt throws on anything
                    // else and the exception is not caught.
                    cashDepositDetailsDTO.setAmountDeposited(Integer.parseInt(amount));
                    DenominationData denominationData = new DenominationData();
                    // The whole deposit is reported as 2000-denomination notes, using the count
                    // given to setValues.
                    denominationData.setNoteCount2000(denomination_count);
                    denominationData.setNoteCount500(0);
                    denominationData.setNoteCount100(0);
                    denominationData.setNoteCount50(0);
                    denominationData.setNoteCount20(0);
                    denominationData.setNoteCount10(0);
                    cashDepositDetailsDTO.setDenominationData(denominationData);

                    cashDepositDetailsDTO.setRetailerNumber(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                    cashDepositDetailsDTO.setDepositorNumber(depositor_number);
                    cashDepositDetailsDTO.setBeneficiaryNumber(customerID);

                    cashDepositDetailsDTO.setCustomField("");

                    CashDepositDetailsTask cashDepositDetailsTask = new CashDepositDetailsTask(cashDepositDetailsDTO);
                    ThreadUtils.getDefaultExecutorService().submit(cashDepositDetailsTask);

                }
                bundle.putString("depositamount", amount);
                bundle.putString("depositCustomerID", customerID);
                bundle.putString("depositTxID", responseDTO.getTranId());
                bundle.putInt("code", response.getCode());
            } else {
                // Error codes 2222 and 2223 clear the OTP field, show the message on it and
                // return, leaving the dialog open without navigating.
                if (response.getErrorCode() != null && (response.getErrorCode().equalsIgnoreCase("2223") || response.getErrorCode().equalsIgnoreCase("2222"))) {
                    otpLayout.getEditText().setText("");
                    otpLayout.getEditText().setSelection(0);
                    Util.setInputLayoutError(otpLayout, response.getMessageText());
                    return;
                }
                // Any other failure still navigates, with code -1 and the server's message.
                bundle.putInt("code", -1);
                bundle.putString("depositErrMsg", response.getMessageText());
            }
        } else {
            bundle.putInt("code", -1);
            bundle.putString("depositErrMsg", "Something Went Wrong.");
        }
        try {
            //invoking fragment in activity
            if (getActivity() != null && isAdded() && !getActivity().isFinishing() && isVisible()) {
                dismissAllowingStateLoss();
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager()
                        .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .addToBackStack("Result")
                        .replace(R.id.frag_container, fragment)
                        .commit();
            }
        } catch (IllegalStateException ex) {
            LogUtils.debugLog(TAG, ex.getMessage());
        }
    }

    @Subscribe
    public void onCmsWorkComplete(final SendMoneyCmsEvent cmsEvent) {
        DialogUtil.dismissLoadingDialog();
        if (cmsEvent.getResponse() != null) {
            if (cmsEvent.getResponse().getCode() == -1) {
                tvErrorMessage.setText(cmsEvent.getResponse().getMessageText());
                tvErrorMessage.setVisibility(View.VISIBLE);
            } else if (cmsEvent.getResponse().getPhEnabledFlag().equalsIgnoreCase("true")) {
                ll_transaction_success.setVisibility(View.GONE);
                rl_tran_pending_view.setVisibility(View.VISIBLE);
                // The task runs on the Timer's own thread, first at once and then every delay ms,
                // until a call to cancel stops it.
                timer.schedule(new TimerTask() { // polls the transaction status every 3 seconds
                                   @Override
                                   public void run() {
                                       // transactionEnquiry increments the counter, so polls run
                                       // while it is 0 through 20. That makes 21 enquiries, from 0
                                       // ms to 60000 ms. The tick at 63000 ms gives up, unless an
                                       // enquiry already cancelled the timer.
                                       if (phApiCount <= 20) {
                                           transactionEnquiry(cmsEvent);
                                       } else {
                                           timer.cancel();
                                           if (getActivity() != null && !getActivity().isFinishing()) {
                                               if (isVisible()) {
                                                   // Fragment transactions must not run on the timer
                                                   // thread, so the result screen is built on the
                                                   // handler's Looper.
                                                   handler.post(() -> {
                                                           Bundle bundle = new Bundle();
                                                           // On giveup, FragmentCMSResult receives only the
                                                           // original payment response and code, without the
                                                           // enquiry fields that the success path adds.
                                                           bundle.putParcelable("EXTRA_CMS_RESULT_FORM", cmsEvent.getResponse().getResponseDTO());
                                                           bundle.putInt("EXTRA_CMS_RESULT_STATUS", cmsEvent.getResponse().getCode());
                                                           Fragment fragment = new FragmentCMSResult();
                                                           fragment.setArguments(bundle);
                                                           FragmentManager fm = getActivity().getSupportFragmentManager();
                                                           fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                                           FragmentTransaction ft = fm.beginTransaction();
                                                           ft.replace(R.id.frag_container, fragment, "CmsResultFragment");
                                                           ft.addToBackStack("CmsResultFragment");
                                                           ft.commitAllowingStateLoss();
                                                       }
                                                   );
                                               }

                                           }
                                           // Dismisses the dialog after polling gives up, even
                                           // when the result screen was skipped because the dialog
                                           // was not visible.
                                           dismissAllowingStateLoss();
                                       }
                                   }
                               }
                        , 0, delay);
                // The pending view's message is taken from the data entry labelled "Success!". If
                // several match, the last one wins.
                if (cmsEvent.getResponse().getResponseDTO().getData() != null) {
                    for (int i = 0; i < cmsEvent.getResponse().getResponseDTO().getData().size(); i++) {
                        if (cmsEvent.getResponse().getResponseDTO().getData().get(i).getLabel().equalsIgnoreCase("Success!")) {
                            tvTranStausMsg.setText(cmsEvent.getResponse().getResponseDTO().getData().get(i).getValue());
                        }
                    }
                }
            } else if (cmsEvent.getResponse().getCode() == 0) {
                // Non-pending code 0 goes straight to FragmentCMSResult on a cleared back stack.
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_CMS_RESULT_FORM", cmsEvent.getResponse().getResponseDTO());
                bundle.putInt("EXTRA_CMS_RESULT_STATUS", cmsEvent.getResponse().getCode());
                Fragment fragment = new FragmentCMSResult();
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.frag_container, fragment, "CmsResultFragment");
                ft.addToBackStack("CmsResultFragment");
                ft.commit();
                dismissAllowingStateLoss();
            } else if (cmsEvent.getResponse().getResponseDTO() != null) {
                // For other codes, the event's own success flag decides between the result screen
                // and the inline message.
                if (cmsEvent.isSuccess()) {
                    dismissAllowingStateLoss();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EXTRA_CMS_RESULT_FORM", cmsEvent.getResponse().getResponseDTO());
                    bundle.putInt("EXTRA_CMS_RESULT_STATUS", cmsEvent.getResponse().getCode());
                    Fragment fragment = new FragmentCMSResult();
                    fragment.setArguments(bundle);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.frag_container, fragment, "CmsResultFragment");
                    ft.addToBackStack("CmsResultFragment");
                    ft.commit();
                } else {
                    tvErrorMessage.setText(cmsEvent.getResponse().getMessageText());
                    tvErrorMessage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null response shows a generic server error and keeps the dialog open for retry.
            tvErrorMessage.setText(getString(R.string.server_error));
            tvErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onMobileRechargeDone(MobileRechargeEvent event) {
        DialogUtil.dismissLoadingDialog();
        MobileRechargeResponse res = event.getResponse();
        Bundle bundle = new Bundle();

        // On success, missing or invalid reference and time values become "NA", and the previous
        // error text is cleared.
        if (res.isSuccessful()) {
            MobileRechargeResponseDTO rechargeResponseDTO = res.getResponseDTO();
            mRechargeBlock.errMsg = "";
            mRechargeBlock.txnRefId = Util.isValidString(rechargeResponseDTO.getVoltTxnId()) ? rechargeResponseDTO.getVoltTxnId() : "NA";
            mRechargeBlock.billDateAndTime = Util.isValidString(rechargeResponseDTO.getTxnDateTime()) ? rechargeResponseDTO.getTxnDateTime() : "NA";
            mRechargeBlock.isSuccess = true;
            // The balance after the transaction is saved, and the toolbar refresh needs the
            // activity to be an APBActivity. A failed cast shows a toast instead.
            APBSharedPrefrenceUtil.putString("Retailer Balance", rechargeResponseDTO.getBalAfterTxn());
            try {
                ((APBActivity) getActivity()).setToolBarBalance();
            } catch (Exception ex) {
                Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }
        } else {
            boolean hasError = false;
            if (res.getErrorCode() != null) {
                // Codes 2222 and 2223 clear the OTP field, and 99105 clears the mPIN field. Each
                // puts the message on that field.
                switch (res.getErrorCode()) {
                    case "2222":
                    case "2223":
                        otpLayout.getEditText().setText("");
                        otpLayout.getEditText().setSelection(0);
                        Util.setInputLayoutError(otpLayout, res.getMessageText());
                        hasError = true;
                        break;
                    case "99105":
                        mpinLayout.getEditText().setText("");
                        mpinLayout.getEditText().setSelection(0);
                        Util.setInputLayoutError(mpinLayout, res.getMessageText());
                        hasError = true;
                        break;
                }
            }
            // Field errors stop here, so the dialog stays open for the user to correct the input.
            if (hasError) {
                return;
            }
            // On failure only null values become "NA", so an empty transaction id stays empty.
            if (res.getResponseDTO() != null) {
                mRechargeBlock.txnRefId = res.getResponseDTO().getVoltTxnId() == null ? "NA" : res.getResponseDTO().getVoltTxnId();
                mRechargeBlock.billDateAndTime = res.getResponseDTO().getTxnDateTime() == null ? "NA" : res.getResponseDTO().getTxnDateTime();
            } else {
                mRechargeBlock.txnRefId = mRechargeBlock.billDateAndTime = "NA";
            }
            // A missing reference counts as a timeout. For example, a null response DTO makes
            // txnRefId "NA", which sets isTimeOut even with both timeout flags false.
            if (res.isRequestTimeOut() || res.isNetworkTimeout() || "NA".equalsIgnoreCase(mRechargeBlock.txnRefId)) {
                mRechargeBlock.isTimeOut = true;
                mRechargeBlock.errMsg = getString(R.string.recharge_payment_timeout_msg);
            } else {
                mRechargeBlock.errMsg = res.getMessageText();
            }
            mRechargeBlock.isSuccess = false;
        }
        // Like the DTH handler, a result that arrives after the state is saved is held and
        // replayed in onResume.
        if (isStateSaved()) {
            // The block goes into the bundle now, and onResume uses dismissAndNavigateToResult to
            // finish the navigation.
            bundle.putParcelable("rechargeBlock", mRechargeBlock);
            dTHRechargeDone = bundle;
            return;
        }
        // This path dismisses without checking visibility, unlike dismissAndNavigateToResult.
        dismissAllowingStateLoss();
        bundle.putParcelable("rechargeBlock", mRechargeBlock);
        Fragment fragment = new FragmentRechargesResult();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("Recharge - Confirmation")
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    @Subscribe
    public void onDTHRechargeDone(DTHRechargeEvent event) {
        DialogUtil.dismissLoadingDialog();
        DTHRechargeResponse res = event.getResponse();
        Bundle bundle = new Bundle();

        if (res.isSuccessful()) {
            DTHRechargeResponseDTO rechargeResponseDTO = res.getResponseDTO();
            mRechargeBlock.errMsg = "";
            mRechargeBlock.txnRefId = Util.isValidString(rechargeResponseDTO.getVoltTxnId()) ? rechargeResponseDTO.getVoltTxnId() : "NA";
            mRechargeBlock.billDateAndTime = Util.isValidString(rechargeResponseDTO.getTxnDateTime()) ? rechargeResponseDTO.getTxnDateTime() : "NA";
            mRechargeBlock.isSuccess = true;
            APBSharedPrefrenceUtil.putString("Retailer Balance", rechargeResponseDTO.getBalAfterTxn());
            try {
                ((APBActivity) getActivity()).setToolBarBalance();
            } catch (Exception ex) {
                Toast.makeText(getContext(), getContext().getString(R.string.error_ret_balance_not_updated), Toast.LENGTH_SHORT).show();
            }
        } else {
            boolean hasError = false;
            if (res.getErrorCode() != null) {
                switch (res.getErrorCode()) {
                    case "2222":
                    case "2223":
                        otpLayout.getEditText().setText("");
                        otpLayout.getEditText().setSelection(0);
                        Util.setInputLayoutError(otpLayout, res.getMessageText());
                        hasError = true;
                        break;
                    case "99105":
                        mpinLayout.getEditText().setText("");
                        mpinLayout.getEditText().setSelection(0);
                        Util.setInputLayoutError(mpinLayout, res.getMessageText());
                        hasError = true;
                        break;
                }
            }
            if (hasError) {
                return;
            }
            if (res.getResponseDTO() != null) {
                mRechargeBlock.txnRefId = res.getResponseDTO().getVoltTxnId() == null ? "NA" : res.getResponseDTO().getVoltTxnId();
                mRechargeBlock.billDateAndTime = res.getResponseDTO().getTxnDateTime() == null ? "NA" : res.getResponseDTO().getTxnDateTime();
            } else {
                mRechargeBlock.txnRefId = mRechargeBlock.billDateAndTime = "NA";
            }
            if (res.isRequestTimeOut() || res.isNetworkTimeout() || "NA".equalsIgnoreCase(mRechargeBlock.txnRefId)) {
                mRechargeBlock.isTimeOut = true;
                mRechargeBlock.errMsg = getString(R.string.recharge_payment_timeout_msg);
            } else {
                mRechargeBlock.errMsg = res.getMessageText();
            }
            mRechargeBlock.isSuccess = false;
        }
        // The bundle is built before the state check, so both the immediate and the replayed path
        // get the same block.
        bundle.putParcelable("rechargeBlock", mRechargeBlock);
        if (!isStateSaved()) {
            dismissAndNavigateToResult(bundle);
        } else {
            dTHRechargeDone = bundle;
        }
    }

    /**
     * Dismisses only when visible, then replaces the whole back stack with
     * FragmentRechargesResult. onResume uses it to replay a parked bundle.
     */
    private void dismissAndNavigateToResult(Bundle bundle) {
        if (isVisible()) {
            dismissAllowingStateLoss();
        }
        Fragment fragment = new FragmentRechargesResult();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("Recharge - Confirmation")
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a recharge result that arrived while the state was saved. It is cleared afterwards so
        // it runs only once.
        if (dTHRechargeDone != null) {
            dismissAndNavigateToResult(dTHRechargeDone);
            dTHRechargeDone = null;
        }
    }

    /**
     * Host hooks. doRegenerateOTP is called by the regenerate button, just before this dialog
     * dismisses itself.
     */
    public interface FromTransDialogCallback {

        public void doTrancWork(TransactionDTO dto);

        public void doRegenerateOTP();

    }

    /**
     * Both buttons of the generic dialog act the same way: they close it, and when retry is not
     * enabled they also close this OTP dialog.
     */
    private void showErrorMessageDialog(final String msg, final boolean isEnableRetry) {
        DialogGeneric dialogGeneric = new DialogGeneric();
        dialogGeneric.config(msg,
                getString(R.string.btn_ok),
                getString(R.string.btn_cancel),
                false,
                getResources().getColor(R.color.error_dialog_textcolor),
                getResources().getColor(R.color.error_dialog_bgcolor),
                new DialogGeneric.GenericDialogCallBack() {
                    @Override
                    public void onSecondButtonClick(DialogGeneric dialog) {
                        dialog.dismiss();
                        if (!isEnableRetry) {
                            EnterOTPDialog.this.dismiss();
                        }
                    }

                    @Override
                    public void oneFirstButtonClick(DialogGeneric dialog) {
                        dialog.dismiss();
                        if (!isEnableRetry) {
                            EnterOTPDialog.this.dismiss();
                        }
                    }
                });


        dialogGeneric.show(getFragmentManager(), "GenericDialog");
    }

    /**
     * Attached to both the OTP and mPIN fields.
     */
    private class OTPMPINTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit hides the inline server error that the CMS handler shows.
            tvErrorMessage.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    /**
     * Runs one status enquiry for the payment's order id. It is called from the timer thread, and
     * the counter rises before the request, so failed or slow replies still count toward the
     * limit.
     */
    void transactionEnquiry(SendMoneyCmsEvent cmsEvent) {
        phApiCount++;
        CmsTransactionEnquiryTask task = new CmsTransactionEnquiryTask(cmsEvent.getResponse().getOrderId());
        task.requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonResponseDTO milesResponseDTO) {
                // Only a successful reply with meta status 0 completes the payment. Other
                // successful replies leave the timer polling.
                if (milesResponseDTO.isSuccessful()) {
                    if (milesResponseDTO.getMeta() != null && milesResponseDTO.getMeta().getStatus() == 0) {
                        // A null token in the reply keeps the previously held value, which is
                        // stored again if non-empty.
                        if (milesResponseDTO.getMeta().getToken() != null) {
                            responseToken = milesResponseDTO.getMeta().getToken();
                        }
                        if (responseToken != null && !responseToken.equals("")) {
                            APBSharedPrefrenceUtil.putToken(responseToken);
                        }

                        ll_transaction_success.setVisibility(View.VISIBLE);
                        rl_tran_pending_view.setVisibility(View.GONE);
                        tvTranStausMsg.setText(milesResponseDTO.getMeta().getDescription());
                        // Polling stops before navigation, so later ticks do not start another
                        // enquiry.
                        timer.cancel();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("EXTRA_CMS_RESULT_FORM", cmsEvent.getResponse().getResponseDTO());
                        bundle.putInt("EXTRA_CMS_RESULT_STATUS", cmsEvent.getResponse().getCode());
                        bundle.putString("EXTRA_CMS_PH_RESULT_MESSAGE", milesResponseDTO.getMeta().getDescription());
                        bundle.putString("EXTRA_CMS_PH_ENABLED_FLAG", cmsEvent.getResponse().getPhEnabledFlag());
                        bundle.putString("EXTRA_CMS_PH_TRAN_ID_FLAG", milesResponseDTO.getMeta().getTransactionID());
                        Activity activity = getActivity();
                        // The result screen carries the enquiry's description and transaction id
                        // as well as the original response. It is shown only while the dialog is
                        // attached and visible.
                        if (isAdded() && activity != null && !activity.isFinishing() && isVisible()) {
                            handler.post(() -> {
                                    Fragment fragment = new FragmentCMSResult();
                                    fragment.setArguments(bundle);
                                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.frag_container, fragment, "CmsResultFragment");
                                    ft.addToBackStack("CmsResultFragment");
                                    ft.commitAllowingStateLoss();
                                }
                            );
                        }
                        // Dismisses the dialog even when the visibility guard skipped the result
                        // screen.
                        dismissAllowingStateLoss();
                    }
                } else {
                    // An unsuccessful reply with meta status 1 stops polling and shows the
                    // description, leaving the dialog open in the success layout.
                    if (milesResponseDTO.getMeta().getStatus() == 1) {
                        Util.showSnackBar(getView(), milesResponseDTO.getMeta().getDescription());
                        ll_transaction_success.setVisibility(View.VISIBLE);
                        rl_tran_pending_view.setVisibility(View.GONE);
                        timer.cancel();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
