/*
 * Shows a read-only summary of a collection form, then drives the confirm flow: depositor mobile
 * number, a validation call, optional PAN or denomination screens, OTP generation and OTP entry.
 * Form, message and summary maps come from the arguments in init and are shared by every later
 * step and forwarded to each next screen. Confirm leads to getUserMobileNoDialog, then
 * validatePan, which either opens a child screen or calls generateOTP directly. Child screens
 * report back through fragment results registered in onCreate, and those results also call
 * generateOTP. The OTP reply arrives as a bus event, and the multiple-transaction path then
 * authenticates the OTP here and replaces the stack with a result screen.
 */
package com.garnerex.cms.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto;
import com.zalmevex.apblib.cms.dto.CmsTransactionData;
import com.zalmevex.apblib.cms.dto.DenominationItem;
import com.zalmevex.apblib.cms.dto.DenominationResponseDTO;
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent;
import com.zalmevex.apblib.cms.fragment.AddDenominationFragment;
import com.zalmevex.apblib.cms.fragment.FragmentCMSResult;
import com.zalmevex.apblib.cms.fragment.FragmentCMSTransactionsResult;
import com.zalmevex.apblib.cms.fragment.FragmentPanValidation;
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;
import com.zalmevex.apblib.cms.task.CmsAuthenticateTask;
import com.zalmevex.apblib.cms.task.CmsValidatePanTask;
import com.zalmevex.apblib.cms.task.GenerateCashPicupOtpTaskK;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.DialogMobileNo;
import com.zalmevex.apblib.dialog.EnterOTPDialog;
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto;
import com.android.volley.VolleyError;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Handles its two buttons and the callbacks of two OTP dialogs. The single-transaction path passes
 * everything to EnterOTPDialog, while the multiple path keeps this fragment as the listener that
 * sends the OTP for authentication.
 */
public class FragmentCmsSummary extends Fragment implements View.OnClickListener, EnterOTPDialog.FromTransDialogCallback, MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener {

    /**
     * Log tag used by the catch blocks in generateOTP and onVerify.
     */
    private String TAG = "FragmentCmsSummary";
    private LinearLayout mListLayout;

    /**
     * Form values keyed by field name: txnType, billerName, email, feSessionId, depositorNo,
     * amount and others. init replaces this with the argument map, and the "from_denomination"
     * result writes cmsTxnData into it.
     */
    private HashMap<String, String> formData;
    /**
     * Label-to-value rows shown on screen. init may add charge rows to it, and in multiple mode
     * generateOTP reads the amount from it.
     */
    private HashMap<String, String> summaryDataMap;

    /**
     * Key/value pairs joined into the OTP reference strings in generateOTP, and forwarded to the
     * OTP and result screens.
     */
    private HashMap<String, String> msgDataMap;
    /**
     * Defaults to empty when the argument is absent, so the value forwarded to later screens is
     * never null.
     */
    private String uniqueReference = "";
    /**
     * Stays an empty map when no charges are passed in. generateOTP checks its size to choose
     * between totalAmount and the form amount.
     */
    private HashMap<String, String> ccmChargesResponse;
    /**
     * Filled only when the validation reply says denominations are configured. Otherwise it stays
     * null and an empty list is forwarded instead.
     */
    List<DenominationItem> denominationItems;
    private String formSubmitUrl;
    private String customerMobileNo;
    /**
     * Reset to null for each confirmed mobile number, so generateOTP builds a new "CMS-" + UUID
     * id. Regenerate and resend keep it, so retries reuse the same id.
     */
    private String partnerId;

    /**
     * Set only by the "denominationRequestKey" result and passed to the single-transaction OTP
     * dialog. It stays null if that result never arrived.
     */
    private String denominationJson;
    /**
     * Boxed flags that stay null until validatePan succeeds. They are unboxed by putBoolean when
     * the child screens open, which happens only after both are assigned.
     */
    private Boolean isPanValidate;
    private Boolean isDenominationCapture;
    private MpinOtpCommonVerificationDialog mpinOTPCommonVerificationDialog;
    /**
     * Set only on the multiple-transaction OTP path, and sent as verToken in onVerify.
     */
    private String mVerificationToken;
    private String mSessionId;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers receive
        // bus events only while the view exists.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.fragment_summary_apbl, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here because it reads views through getView, which is only available after
        // inflation.
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disables screen recording on the host activity before any summary data is shown.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // With this fragment as lifecycle owner, results are delivered once it is started again
        // after the child screen is popped. A denomination result stores its JSON, then requests
        // the OTP.
        getParentFragmentManager().setFragmentResultListener(
                "denominationRequestKey",
                this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        if ("denominationRequestKey".equals(requestKey)) {
                            denominationJson = result.getString("denominationJson");
                            generateOTP();
                        }
                    }
                }
        );
        // The denomination screen's result carries the transaction list. When it is missing or
        // empty, the OTP is still requested with the current form data.
        getParentFragmentManager().setFragmentResultListener(
                "from_denomination",
                this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        if ("from_denomination".equals(requestKey)) {
                            String jsonStr = result.getString("cmsTxnData");
                            if (jsonStr != null && !jsonStr.isEmpty()) {
                                Type listType = new TypeToken<List<CmsTransactionData>>() {
                                }.getType();
                                // Parsing into CmsTransactionData and serialising again keeps only
                                // the fields that class maps. The normalised JSON is what goes out
                                // under cmsTxnData.
                                List<CmsTransactionData> cmsTxnDataList = new Gson().fromJson(jsonStr, listType);
                                String updatedJsonStr = new Gson().toJson(cmsTxnDataList);
                                formData.put("cmsTxnData", updatedJsonStr);
                            }
                            generateOTP();
                        }
                    }
                });
    }

    private void init() {
        Util.getTondoBoldTypeFace(getContext());
        Typeface tf_regular = Util.getTondoRegularTypeFace(getContext());


        ((TextView) getView().findViewById(R.id.tv_frag_cms_summary_title)).setText("Summary");

        getView().findViewById(R.id.btn_summary_confirm_apb).setOnClickListener(this);
        getView().findViewById(R.id.btn_summary_edit_apb).setOnClickListener(this);

        mListLayout = getView().findViewById(R.id.ll_cms_summary_apb);
        // Defaults so the maps are never null when the arguments lack summary data. In that case
        // no rows are drawn.
        formData = new HashMap<>();
        msgDataMap = new HashMap<>();
        summaryDataMap = new HashMap<>();
        partnerId = null;
        ccmChargesResponse = new HashMap<>();

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("EXTRA_SUMMARY_DATA")) {
            // Only EXTRA_SUMMARY_DATA is checked, so the message map and summary map are expected
            // to arrive together with it.
            formData = (HashMap<String, String>) bundle.getSerializable("EXTRA_SUMMARY_DATA");
            msgDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_MSG_MAP");
            summaryDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_CMS_SUMMARY");
            formSubmitUrl = bundle.getString("form_submit_url");
            uniqueReference = bundle.getString("EXTRA_UNIQUE_REFERENCE", "");
            // Drops the form's submit entry so it is not forwarded with the field values.
            formData.remove("submit");


            /**
             * Calculate charges
             * */
            if (bundle.containsKey("ccmCharges")) {
                ccmChargesResponse = (HashMap<String, String>) bundle.getSerializable("ccmCharges");

                // Boolean.valueOf is true only for "true" in any case. A null or any other text
                // skips the charge rows.
                if (Boolean.valueOf(ccmChargesResponse.get("ccmEnabled"))) {
                    String serviceCharge = ccmChargesResponse.get("serviceCharge");
                    String totalAmount = ccmChargesResponse.get("totalAmount");
                    if (serviceCharge != null && totalAmount != null) {
                        // Rows are added unless both values are the literal text "null".
                        if (!serviceCharge.equalsIgnoreCase("null") || !totalAmount.equalsIgnoreCase("null")) {
                            String label = "";
                            // Each non-matching value sets the generic label, and the first value
                            // containing the fixed text sets the inclusive-GST label and stops the
                            // loop. So a match anywhere wins, and an empty form leaves the label
                            // as "".
                            for (Map.Entry<String, String> entry : formData.entrySet()) {
                                if (entry.getValue().contains("DMI Finance")) {
                                    label = "Charges (inclusive GST) collected on behalf of the Company";
                                    break;
                                } else {
                                    label = "SERVICE CHARGE";
                                }
                            }


                            summaryDataMap.put(label, serviceCharge);
                           summaryDataMap.put("TOTAL AMOUNT", totalAmount);
                        }
                    }
                }
            }

            // HashMap iteration order is unspecified, so rows are not drawn in the order they were
            // put.
            for (Map.Entry<String, String> entry : summaryDataMap.entrySet()) {
                String label = entry.getKey();
                String value = entry.getValue();
                addDataView(label, value, tf_regular);
            }
        }
    }

    /**
     * Reuses an editable form row as a display-only row and appends it to the summary list.
     */
    private void addDataView(String label, String value, Typeface tf_regular) {
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the row's own root layout parameters are not applied
        // from a parent.
        View editableView = inflater.inflate(R.layout.item_form_editable_2, null);
        TextView labelTextView = (TextView) editableView.findViewById(R.id.item_form_input_text_label);
        EditText editText = (EditText) editableView.findViewById(R.id.item_form_input_text_editText);
        // Removes only the first "SELECT" and trims before title-casing. For example, "SELECT
        // BANK" becomes "BANK" before conversion.
        labelTextView.setText(FormBuilderUtils.toTitleCase(label.replaceFirst("SELECT", "").trim()));
        editText.setText(value);
        // Show the value as read-only text
        editText.setBackgroundDrawable(null);

        // Turning off focus, clicks and long clicks stops editing and the text selection menu, so
        // the value can only be read.
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);

        editText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));

        editText.setLongClickable(false);

        editText.setClickable(false);

        mListLayout.addView(editableView);
    }

    @Override
    public void onClick(View v) {
        // Confirm starts the chain of mobile number dialog, then validatePan, then a child screen
        // or generateOTP. Edit simply goes back.
        if (v.getId() == R.id.btn_summary_confirm_apb) {
            getUserMobileNoDialog();
        } else if (v.getId() == R.id.btn_summary_edit_apb) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Asks the server whether this biller needs PAN validation or denomination capture, keyed by
     * billerName and the session id.
     */
    private void validatePan() {
        JsonObject validatePanJson = new JsonObject();
        validatePanJson.addProperty("merchantName", formData.get("billerName"));
        validatePanJson.addProperty("feSessionId", Util.getFeSessionId());
        CmsValidatePanTask cmsValidatePanTask = new CmsValidatePanTask("", validatePanJson, "");
        cmsValidatePanTask.requestRx().subscribe(new SingleObserver<DenominationResponseDTO>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onSuccess(DenominationResponseDTO denominationResponseDTO) {
                // Closes any loading dialog before acting on the reply.
                DialogUtil.dismissLoadingDialog();
                // Status "0" means success, "FAIL" shows the server's description, and any other
                // reply, including null, shows the generic error.
                if (denominationResponseDTO != null && denominationResponseDTO.getMeta().getStatus().equalsIgnoreCase("0")) {
                    isPanValidate = denominationResponseDTO.getData().getPanValidationRequired();
                    isDenominationCapture = denominationResponseDTO.getData().getDenominationsConfigured();
                    // If either flag is set, the next screen depends on txnType, and that screen
                    // later returns through a fragment result. If neither is set, the OTP is
                    // requested at once.
                    if (denominationResponseDTO.getData().getPanValidationRequired() || denominationResponseDTO.getData().getDenominationsConfigured()) {
                        if (denominationResponseDTO.getData().getDenominationsConfigured()) {
                            denominationItems = DenominationResponseDTO.buildDenominationItems(denominationResponseDTO);
                        }
                        // Here "multiple" must match exactly, whereas generateOTP and the OTP
                        // event compare it ignoring case.
                        if ("multiple".equals(formData.get("txnType"))) {
                            openMultiDenominationScreen();
                        } else {
                            openPanValidationScreen();
                        }
                    } else {
                        generateOTP();

                    }
                } else if (denominationResponseDTO != null && denominationResponseDTO.getMeta().getStatus().equalsIgnoreCase("FAIL")) {
                    Util.showSnackBar(getView(), denominationResponseDTO.getMeta().getDescription());
                } else {
                    Util.showSnackBar(getView(), getString(R.string.something_went_wrong));
                }
            }
            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissLoadingDialog();
                Util.showSnackBar(getView(), getString(R.string.something_went_wrong));
            }
        });
    }



    /**
     * Added rather than replaced, so this fragment stays underneath with its result listeners and
     * gets the denomination result when the new screen finishes.
     */
    private void openMultiDenominationScreen() {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_FORM_DATA", formData);
        args.putSerializable("EXTRA_CMS_SUMMARY", (HashMap<String, String>) summaryDataMap);
        // Copied into an ArrayList so it can be stored with putSerializable. An empty list is sent
        // when denominations are not configured.
        args.putSerializable("denomination_items", denominationItems != null ? new ArrayList<DenominationItem>(denominationItems) : new ArrayList<DenominationItem>());
        args.putBoolean("isPanValidate", isPanValidate);
        args.putBoolean("isMultipleTran", true);
        args.putBoolean("isDenominationCapture", isDenominationCapture);
        Fragment fragment = new AddDenominationFragment();
        fragment.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frag_container, fragment, "CmsAddDenominationFragment")
                .addToBackStack("CmsAddDenominationFragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Opens the PAN validation screen on top of this one with the same form, summary and flag
     * arguments as the denomination screen.
     */
    private void openPanValidationScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FORM_DATA", formData);
        bundle.putSerializable("EXTRA_CMS_SUMMARY", summaryDataMap);
        bundle.getBoolean("isMultipleTran", false);
        bundle.putSerializable("denomination_items", denominationItems != null ? new ArrayList<DenominationItem>(denominationItems) : new ArrayList<DenominationItem>());
        bundle.putBoolean("isPanValidate", isPanValidate);
        bundle.putBoolean("isDenominationCapture", isDenominationCapture);

        Fragment fragment = new FragmentPanValidation();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frag_container, fragment, "CmsPanValidationFragment")
                .addToBackStack("CmsPanValidationFragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Builds the OTP request and submits it to a single-thread executor. The reply comes back as a
     * GenerateCmsOtpEvent handled by onGatewayOTPGenerated. If building fails, the error is logged
     * and the request is still sent with whatever fields were set.
     */
    private void generateOTP() {
        GenerateOtpInsDto generateOtpDto = new GenerateOtpInsDto();
        try {
            generateOtpDto.setVer(Constants.DEFAULT_VERSION);
            // The form's session id wins when present, otherwise the insurance session id is used.
            // onVerify follows the same rule.
            if (formData.containsKey("feSessionId")) {
                generateOtpDto.setFeSessionId(formData.get("feSessionId"));
            } else {
                generateOtpDto.setFeSessionId(Util.getInsuranceSessionId());
            }

            generateOtpDto.setLanguageId("001");
            generateOtpDto.setCustomerId(customerMobileNo);
            generateOtpDto.setChannel("RAPP");

            if (formData.containsKey("billerName")) {
                generateOtpDto.setReference2(formData.get("billerName"));
            }


            // When the form has an email, the OTP is sent to it as well as to the mobile number.
            if (formData.containsKey("email")) {
                generateOtpDto.setEmailId(formData.get("email"));
                generateOtpDto.setSendOnBoth("true");
            }
            // Joins message pairs as key##value separated by #. For example, {A:1, B:2} gives
            // "A##1#B##2", in HashMap order, and an empty map gives "".
            String reference1 = "";
            for (Map.Entry<String, String> entry : msgDataMap.entrySet()) {
                if (TextUtils.isEmpty(reference1)) {
                    reference1 = getRefValue(entry.getKey(), entry.getValue());
                } else {
                    reference1 = reference1 + "#" + getRefValue(entry.getKey(), entry.getValue());
                }
            }

            generateOtpDto.setReference1(reference1);
            String reference3 = getReference3(reference1);

            generateOtpDto.setReference3(reference3);
            // Created only when missing, so regenerate and resend within one confirmation send the
            // same partner id.
            if (partnerId == null) {
                partnerId = "CMS-" + UUID.randomUUID().toString();
            }
            generateOtpDto.setPartner(partnerId);
            generateOtpDto.setRequestType("CMS");
            // The temp data is amount|biller|reference3. Multiple mode takes the amount from the
            // summary row, otherwise totalAmount is used when charges exist, otherwise the form
            // amount. For example, "500|X|A - 1". A missing value appears as "null" through string
            // concatenation.
            if ("multiple".equalsIgnoreCase(formData.get("txnType"))) {
                String tempData = summaryDataMap.get(getString(R.string.apb_cms_amount_to_be_paid)) + "|" + formData.get("billerName") + "|" + reference3;
                generateOtpDto.setTempDataModel(tempData);
            } else {
                if (ccmChargesResponse.size() > 0) {
                    String tempData = ccmChargesResponse.get("totalAmount") + "|" + formData.get("billerName") + "|" + reference3;
                    generateOtpDto.setTempDataModel(tempData);
                } else {
                    String tempData = formData.get("amount") + "|" + formData.get("billerName") + "|" + reference3;
                    generateOtpDto.setTempDataModel(tempData);
                }
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }

        // The loading dialog shown here is closed by onGatewayOTPGenerated or by the bus error
        // handlers.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateCashPicupOtpTaskK(generateOtpDto));
    }

    private String getRefValue(String Key, String Value) {
        // Uses "##" between key and value so that getReference3 can tell pair separators apart
        // from key/value separators.
        return Key + "##" + Value;
    }

    private String getReference3(String reference1) {
        // Order matters: "##" is replaced first. "A##1#B##2" becomes "A - 1#B - 2" and then "A -
        // 1, B - 2". Any "#" inside a key or value is also turned into ", ".
        return reference1
                .replaceAll("##", " - ")
                .replaceAll("#", ", ");

    }

    /**
     * Shows the mobile number dialog, prefilled with the depositor number when the form has one,
     * and validates the entered number before continuing.
     */
    private void getUserMobileNoDialog() {
        String depositorNo = getDepositorNoFromData();
        // Holds the prefilled number until Proceed replaces it with what was entered.
        customerMobileNo = depositorNo;
        DialogMobileNo mobileNoDialog;
        if (depositorNo != null) {
            mobileNoDialog = DialogMobileNo.newInstance(customerMobileNo, false, formData.get("depUnmask"));
        } else {
            mobileNoDialog = new DialogMobileNo();
        }
        final DialogMobileNo dialogMobileNo = mobileNoDialog;
        dialogMobileNo.setListener(new DialogMobileNo.OnMobileDialogButtonClicked() {
            @Override
            public void onProceedClick(String enteredMobileNo) {
                customerMobileNo = enteredMobileNo;
                String accountHolderMobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "");
                // The depositor number must differ from the logged-in account holder's stored
                // number. A match keeps the dialog open with an error.
                if (accountHolderMobileNo.equalsIgnoreCase(customerMobileNo)) {
                    dialogMobileNo.setErrorMessage(getString(R.string.depositor_number_cannot_be_same));
                } else {
                    dialogMobileNo.dismiss();
                    // Clearing the partner id gives the new number a fresh id when generateOTP
                    // runs.
                    partnerId = null;
                    validatePan();
                }
            }
        });
        dialogMobileNo.show(getActivity().getSupportFragmentManager(), "DialogMobile");
    }

    @Override
    public void doTrancWork(TransactionDTO aTransaction) {

    }

    /**
     * Called by EnterOTPDialog to request a new OTP. partnerId and the form values are unchanged,
     * so the new request carries the same references.
     */
    @Override
    public void doRegenerateOTP() {
        generateOTP();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Plain string errors posted on the bus close the loading dialog and show as a snackbar.
     */
    @Subscribe
    public void onFormBuilderError(String error) {
        onFormBuilderShowError(error);
    }

    public void onFormBuilderShowError(String error) {
        DialogUtil.dismissLoadingDialog();
        Util.showSnackBar(getView(), error);
    }

    @Subscribe
    public void onResponseError(VolleyError error) {
        // Only errors that carry a message are shown, and only those close the loading dialog.
        if (error != null) {
            if (error.getMessage() != null) {
                onFormBuilderShowError(error.getMessage());
            }
        }
    }

    /**
     * On success, multiple mode keeps the token and opens the MPIN/OTP dialog with this fragment
     * as listener. Otherwise EnterOTPDialog gets the token and all the state in its arguments.
     */
    @Subscribe
    public void onGatewayOTPGenerated(GenerateCmsOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateInsOTPResponse response = event.getResponse();

        if (response != null) {
            if (response.getCode() == 0 && response.getResponseDTO() != null) {
                if (formData.get("txnType") != null && formData.get("txnType").equalsIgnoreCase("multiple")) {

                    mVerificationToken = response.getResponseDTO().getVerificationToken();



                    // substring(6) needs a number of at least six characters. For "9876543210",
                    // the masked-prefix string is followed by "3210".
                    mpinOTPCommonVerificationDialog =
                            MpinOtpCommonVerificationDialog.newInstance(true, true, getString(R.string.we_have_just_sent_you)
                                    + getString(R.string.phone_mask_first_six)
                                    + customerMobileNo.substring(6)
                                    + getString(R.string.please_submit_the_otp));

                    mpinOTPCommonVerificationDialog.setMpinOTPCommonDialogListener(this);
                    mpinOTPCommonVerificationDialog.show(getActivity().getSupportFragmentManager(), "CmsOTPDialog");
                } else {
                    EnterOTPDialog dialog = new EnterOTPDialog();
                    dialog.setValues(this, "", "");
                    Bundle args = new Bundle();
                    args.putInt("whichFragmentToLoad", 1003);
                    args.putString("CMS.verificationToken", response.getResponseDTO().getVerificationToken());
                    args.putSerializable("EXTRA_FORM_DATA", formData);
                    args.putSerializable("EXTRA_MSG_MAP", msgDataMap);
                    // The same denomination JSON is passed under both "channel" and
                    // "denominationJson", and it is null when no denomination result came back.
                    args.putString("channel", denominationJson);
                    args.putString("denominationJson", denominationJson);
                    args.putSerializable("ccmCharges", ccmChargesResponse);
                    args.putString("customer_mobile_no", customerMobileNo);
                    args.putString("sessionId", Util.getInsuranceSessionId());
                    args.putString("form_submit_url", formSubmitUrl);
                    args.putInt("ins_payment_type", 200);
                    args.putString("EXTRA_UNIQUE_REFERENCE", uniqueReference);
                    dialog.setArguments(args);
                    dialog.show(getActivity().getSupportFragmentManager(), "FragmentCmsSummary");
                    Util.showToastS(getContext(), response.getMessageText());
                }
            } else {
                // A failure shows a dialog only when an error code is present and the message text
                // is not "0".
                if (response.getErrorCode() != null && !response.getMessageText().equals("0")) {
                    showErrorMessageDialog(response.getMessageText());
                }
            }
        }
    }

    /**
     * Shows a message in the error colours with OK and Cancel buttons and no listener.
     */
    private void showErrorMessageDialog(String errorMessage) {
        DialogGeneric dialogGeneric = new DialogGeneric();
        dialogGeneric.config(errorMessage, getString(R.string.btn_ok), getString(R.string.btn_cancel),
                false, getResources().getColor(R.color.error_dialog_textcolor),
                getResources().getColor(R.color.error_dialog_bgcolor), null);
        dialogGeneric.show(getFragmentManager(), "GenericDialog");
    }

    /**
     * Builds the authentication request from the dialog's input. customerId is the account
     * holder's stored number, assistCustId is the depositor, and verToken comes from the OTP
     * event. partnerId here is the fixed "CMS" rather than the generated id.
     */
    @Override
    public void onVerify(String otp, String vpaId) {
        String accountHolderMobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "");

        JsonObject object = new JsonObject();
        try {
            object.addProperty("otpCode", otp);
            object.addProperty("ver", Constants.DEFAULT_VERSION);
            object.addProperty("channel", "RAPP");

            if (formData.containsKey("feSessionId")) {
                object.addProperty("feSessionId", formData.get("feSessionId"));
            } else {
                object.addProperty("feSessionId", Util.getInsuranceSessionId());
            }

            object.addProperty("verToken", mVerificationToken);

            object.addProperty("requestType", "CMS");
            object.addProperty("partnerId", "CMS");
            object.addProperty("tempDataModel", " ");
            object.addProperty("langId", "001");
            object.addProperty("customerId", accountHolderMobileNo);
            object.addProperty("assistCustId", customerMobileNo);
            object.addProperty("authValue", vpaId);
            object.addProperty("userSegment", "SCM");
        } catch (JsonSyntaxException e) {
            LogUtils.debugLog(TAG, e.getMessage());
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
        // The loading dialog is closed in either callback of doCmsAuthenticate.
        DialogUtil.showLoadingDialog(getActivity());

        doCmsAuthenticate(object);


    }

    @Override
    public void onResendOTP() {
        // The old dialog is dismissed, and onGatewayOTPGenerated creates a new instance when the
        // new OTP arrives.
        mpinOTPCommonVerificationDialog.dismiss();
        generateOTP();
    }

    /**
     * Sends the OTP for authentication. Success replies are acted on only when txnType is
     * multiple, the only path that opens this dialog.
     */
    private void doCmsAuthenticate(JsonObject object) {
        CmsAuthenticateTask authenticateTask = new CmsAuthenticateTask(object);
        authenticateTask.requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonResponseDTO response) {
                // Re-enables the verify button so the user can retry after an error reply.
                mpinOTPCommonVerificationDialog.btnVerify.setEnabled(true);

                if (formData.get("txnType").equalsIgnoreCase("multiple")) {
                    DialogUtil.dismissLoadingDialog();
                    if (response != null) {
                        // Meta code "-1" keeps the dialog open with the server's error text.
                        if (response.getMetaCode().equalsIgnoreCase("-1")) {
                            mpinOTPCommonVerificationDialog.setError(response.getErrorMessage());
                        } else {
                            if (response.isSuccessful()) {
                                if (response.getMeta() != null && response.getMeta().getToken() != null) {
                                    // Saves a session token from the reply when one is present.
                                    APBSharedPrefrenceUtil.putToken(response.getMeta().getToken());
                                }

                                Bundle args = new Bundle();
                                args.putInt("EXTRA_CMS_RESULT_STATUS", response.getMetaStatus());
                                args.putSerializable("EXTRA_FORM_DATA", formData);
                                args.putSerializable("EXTRA_MSG_MAP", msgDataMap);
                                args.putString("customer_mobile_no", customerMobileNo);
                                args.putInt("ins_payment_type", 200);
                                args.putString("EXTRA_UNIQUE_REFERENCE", uniqueReference);
                                args.putBoolean("CASHPICKUP", false);
                                FragmentCMSTransactionsResult fragment = new FragmentCMSTransactionsResult();
                                fragment.setArguments(args);
                                FragmentManager frgMnger = getActivity().getSupportFragmentManager();
                                // Popping with a null name and INCLUSIVE clears the whole back
                                // stack, so Back from the result screen does not return to this
                                // summary.
                                frgMnger.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                FragmentTransaction fragmentTransaction = frgMnger.beginTransaction();
                                fragmentTransaction.replace(R.id.frag_container, fragment, "CmsResultFragment");
                                fragmentTransaction.addToBackStack("CmsResultFragment");
                                fragmentTransaction.commit();
                                mpinOTPCommonVerificationDialog.dismiss();
                            } else if (response.getData() == null && response.getMetaCode().equalsIgnoreCase("MPIN_9019")) {
                                Bundle args = new Bundle();
                                args.putInt("EXTRA_CMS_RESULT_STATUS", response.getMetaStatus());
                                CmsSendMoneyResponseDto formDto = new CmsSendMoneyResponseDto();
                                List<CmsSendMoneyResponseDto.DataBean> list = new ArrayList<>();
                                CmsSendMoneyResponseDto.DataBean dataBean = new CmsSendMoneyResponseDto.DataBean();
                                dataBean.setLabel("Oops!");
                                dataBean.setValue(response.getErrorMessage());
                                list.add(dataBean);
                                formDto.setData(list);

                                args.putParcelable("EXTRA_CMS_RESULT_FORM", formDto);
                                FragmentCMSResult fragment = new FragmentCMSResult();
                                fragment.setArguments(args);
                                FragmentManager frgMnger = getActivity().getSupportFragmentManager();
                                frgMnger.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                FragmentTransaction fragmentTransaction = frgMnger.beginTransaction();
                                fragmentTransaction.replace(R.id.frag_container, fragment, "CmsResultFragment");
                                fragmentTransaction.addToBackStack("CmsResultFragment");
                                fragmentTransaction.commit();
                                mpinOTPCommonVerificationDialog.dismiss();
                            } else {
                                mpinOTPCommonVerificationDialog.setError(response.getErrorMessage());
                            }
                        }
                    } else {
                        mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                    }

                }
            }

            // Volley errors are parsed for a server message, and any other failure shows the
            // generic server error in the dialog.
            @Override
            public void onError(Throwable error) {

                DialogUtil.dismissLoadingDialog();
                if (error instanceof VolleyError) {
                    APBCommonRestResponse apbCommonRestResponse = new APBCommonRestResponse((VolleyError) error);
                    mpinOTPCommonVerificationDialog.setError(apbCommonRestResponse.getErrorMessage());
                } else {
                    mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * Returns the last ten characters of depositorNo. For example, "919876543210" gives
     * "9876543210". A value shorter than ten characters, an empty value or no arguments gives
     * null, and the dialog then opens blank.
     */
    private String getDepositorNoFromData() {
        if (getArguments() != null && formData != null && formData.containsKey("depositorNo")) {
            String accountNo = formData.get("depositorNo");
            if (!TextUtils.isEmpty(accountNo) && accountNo.length() >= 10) {
                return accountNo.substring(accountNo.length() - 10);
            }
        }
        return null;
    }
}
