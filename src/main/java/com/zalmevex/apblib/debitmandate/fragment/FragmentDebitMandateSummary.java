/*
 * Shows a read-only summary of a debit mandate form, requests an OTP when the user confirms, and
 * submits the form with the entered OTP to fetch the mandate HTML. Argument maps are read in init
 * and kept in fields; generateOTP, onVerify and the event bus handlers all use them. Background
 * tasks report back through the shared bus, so the handlers only receive events while the view
 * exists. The OTP response must arrive before onVerify, because it supplies the verification token
 * and creates the dialog that later handlers update.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent;
import com.zalmevex.apblib.cms.event.GetHtmlDebitMandateEvent;
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;
import com.zalmevex.apblib.cms.task.GenerateCmsOtpTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.debitmandate.dto.DebitMandateGetHtmlResponseDto;
import com.zalmevex.apblib.debitmandate.task.GetHtmlDebitMandateTask;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto;
import com.android.volley.VolleyError;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class FragmentDebitMandateSummary extends Fragment implements View.OnClickListener,
        MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener {
    private String TAG = "FragmentDebitMandateSummary";
    private LinearLayout mListLayout;
    /**
     * formData holds the submitted form fields and is sent in onVerify, msgDataMap builds the OTP
     * references, and summaryDataMap supplies the rows shown on screen; all three are also passed
     * on to the next screen.
     */
    private HashMap<String, String> formData, msgDataMap, summaryDataMap;
    /**
     * mVerificationToken stays null until a successful OTP response, and onVerify sends it as
     * verToken.
     */
    private String customerMobileNo, mVerificationToken, formSubmitUrl;
    private String uniqueReference = "";
    /**
     * Null until the first successful OTP response; onResendOTP and onDMWorkComplete call it
     * without a null check.
     */
    private MpinOtpCommonVerificationDialog mpinOTPCommonVerificationDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroyView, so handlers that use
        // getView never run without a view.
        BusProvider.getInstance().register(this);
        View view = inflater.inflate(R.layout.fragment_summary_apbl, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so the fragment must already be attached to an activity for
        // requireActivity to succeed.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    }

    /**
     * Needs getView, so it is only called from onViewCreated; without the EXTRA_SUMMARY_DATA
     * argument the maps stay empty and customerMobileNo stays null.
     */
    private void init() {
        final Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegTypeFace = Util.getTondoRegularTypeFace(getContext());


        ((TextView) getView().findViewById(R.id.tv_frag_cms_summary_title)).setTypeface(tondoBoldTypeFace);
        ((TextView) getView().findViewById(R.id.tv_frag_cms_summary_title)).setText("Summary");

        ((Button) getView().findViewById(R.id.btn_summary_confirm_apb)).setTypeface(tondoBoldTypeFace);
        getView().findViewById(R.id.btn_summary_confirm_apb).setOnClickListener(this);
        getView().findViewById(R.id.btn_summary_edit_apb).setOnClickListener(this);

        mListLayout = (LinearLayout) getView().findViewById(R.id.ll_cms_summary_apb);


        formData = new HashMap<>();
        msgDataMap = new HashMap<>();
        summaryDataMap = new HashMap<>();

        Bundle argumentsBundle = getArguments();
        if (argumentsBundle != null) {
            if (argumentsBundle.containsKey("EXTRA_SUMMARY_DATA")) {
                formData = (HashMap<String, String>) argumentsBundle.getSerializable("EXTRA_SUMMARY_DATA");
                msgDataMap = (HashMap<String, String>) argumentsBundle.getSerializable("EXTRA_MSG_MAP");
                summaryDataMap = (HashMap<String, String>) argumentsBundle.getSerializable("EXTRA_CMS_SUMMARY");
                formSubmitUrl = argumentsBundle.getString("form_submit_url");
                uniqueReference = argumentsBundle.getString("EXTRA_UNIQUE_REFERENCE",  "");
                // The mobile number read here is later masked in the OTP prompt and sent as the
                // customer id.
                customerMobileNo = formData.get("mobile");
                // Drops the submit entry so it is not sent with the other fields in onVerify.
                formData.remove("submit");

                // HashMap iteration order is unspecified, so the rows are not guaranteed to appear
                // in insertion order.
                for (Map.Entry<String, String> entry : summaryDataMap.entrySet()) {
                    addDataView(entry.getKey(), entry.getValue(), tondoRegTypeFace);
                }
            }
        }


    }

    /**
     * Inflates one label and value row per summary entry and appends it to mListLayout, which init
     * must set first.
     */
    private void addDataView(final String label, String value, Typeface tondoRegularTypeFace) {
        final View convertView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_form_editable_2, null);
        TextView labelText = ((TextView) convertView.findViewById(R.id.item_form_input_text_label));
        EditText editTextValue = ((EditText) convertView.findViewById(R.id.item_form_input_text_editText));

        // Only the first "SELECT" is removed before title casing, so a label "SELECT Bank" becomes
        // "Bank".
        labelText.setText(FormBuilderUtils.toTitleCase(label.replaceFirst("SELECT", "").trim()));
        editTextValue.setText(value);
        // These steps make the row's EditText display-only: no background, no focus and no click
        // or long-click handling.
        editTextValue.setBackgroundDrawable(null);
        editTextValue.setFocusableInTouchMode(false);
        editTextValue.setFocusable(false);
        editTextValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));
        editTextValue.setLongClickable(false);
        editTextValue.setClickable(false);
        mListLayout.addView(convertView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_summary_confirm_apb) {
            generateOTP();
        }else if (v.getId() == R.id.btn_summary_edit_apb){
            // Edit uses normal back navigation to return to the previous screen.
            getActivity().onBackPressed();
        }

    }

    /**
     * Builds the OTP request from formData and msgDataMap, shows a loading dialog and runs the
     * task on a single-threaded executor; the result arrives in onGatewayOTPGenerated or in an
     * error handler.
     */
    private void generateOTP() {
        GenerateOtpInsDto generateOtpInsDto = new GenerateOtpInsDto();
        try {
            generateOtpInsDto.setVer("1.0");
            generateOtpInsDto.setFeSessionId(Util.getInsuranceSessionId());
            generateOtpInsDto.setLanguageId("001");
            generateOtpInsDto.setCustomerId(customerMobileNo);
            generateOtpInsDto.setChannel("RAPP");

            if (formData.containsKey("billerName"))
                generateOtpInsDto.setReference2(formData.get("billerName"));

            String reference1 = "";
            // Each message pair becomes key##value, and pairs are joined with #; for example,
            // {Amount=500, Purpose=Rent} gives "Amount##500#Purpose##Rent", with the pair order
            // taken from HashMap iteration.
            for (Map.Entry<String, String> entry : msgDataMap.entrySet()) {
                if (TextUtils.isEmpty(reference1)) {
                    reference1 = getRefValue(entry.getKey(), entry.getValue());
                } else {
                    reference1 = reference1 + "#" + getRefValue(entry.getKey(), entry.getValue());
                }
            }

            generateOtpInsDto.setReference1(reference1);
            // reference3 is the readable form of reference1, for example "Amount - 500, Purpose -
            // Rent".
            generateOtpInsDto.setReference3(getReference3(reference1));
            generateOtpInsDto.setPartner("DEBIT_MANDATE");
            generateOtpInsDto.setRequestType("DEBIT_MANDATE");

            // substring(6) keeps the characters from index 6 onward, so "9876543210" gives "3210";
            // the remaining fields follow, separated by |, and a missing key adds the text "null".
            String tempDataModel = customerMobileNo.substring(6) + "|"
                    + formData.get("amount") + "|"
                    + formData.get("purpose") + "|"
                    + formData.get("billerName") + "|"
                    + formData.get("startDate") + "|"
                    + formData.get("endDate")
                    + "|" + uniqueReference;
            generateOtpInsDto.setTempDataModel(tempDataModel);

        } catch (Exception ex) {
            // Any exception while filling the request is only logged; the request is still sent
            // with the fields set before the failure.
            LogUtils.debugLog(TAG, ex.getMessage());

        }
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateCmsOtpTask(generateOtpInsDto));
    }

    private String getRefValue(String key, String value) {
        return key + "##" + value;
    }

    private String getReference3(String refernce) {
        // "##" has to be replaced before "#"; in the other order "Amount##500" would become
        // "Amount, , 500".
        return refernce.replaceAll("##", " - ").replaceAll("#", ", ");
    }

    @Subscribe
    public void onFormBuilderError(String errorMessage) {
        onFormBuilderShowError(errorMessage);
    }

    public void onFormBuilderShowError(String message) {
        DialogUtil.dismissLoadingDialog();
        Util.showSnackBar(getView(), message);
    }

    @Subscribe
    public void onResponseError(VolleyError error) {
        // Errors without a message are shown as a generic server error.
        if (error != null && error.getMessage() != null) {
            onFormBuilderShowError(error.getMessage());
        } else {
            onFormBuilderShowError(getString(R.string.server_error));
        }
    }

    /**
     * Handles the OTP request result: on code 0 with a response body it opens the verification
     * dialog, and otherwise it shows an error only when an error code is present.
     */
    @Subscribe
    public void onGatewayOTPGenerated(GenerateCmsOtpEvent response) {
        DialogUtil.dismissLoadingDialog();
        GenerateInsOTPResponse gatewayResponse = response.getResponse();
        if (gatewayResponse != null) {
            if (gatewayResponse.getCode() == 0
                    && gatewayResponse.getResponseDTO() != null) {
                // The token has to be stored before the dialog opens, because onVerify sends it
                // back with the OTP.
                mVerificationToken = gatewayResponse.getResponseDTO()
                        .getVerificationToken();

                // The prompt shows the masked first six digits followed by the digits from index 6
                // onward, as in tempDataModel.
                mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(true, true, getString(R.string.we_have_just_sent_you) + getString(R.string.phone_mask_first_six) + customerMobileNo.substring(6) + getString(R.string.please_submit_the_otp));
                mpinOTPCommonVerificationDialog.setMpinOTPCommonDialogListener(this);
                mpinOTPCommonVerificationDialog.show(getActivity().getSupportFragmentManager(), "DebitMandateOTPDialog");

            } else if(gatewayResponse.getErrorCode() != null){
                // A message text of "0" or a null message text is suppressed and no dialog is shown.
                if (gatewayResponse.getMessageText() != null
                        && !gatewayResponse.getMessageText().equals("0")) {
                    // Builds a dialog with OK and Cancel labels, error colours and no listener,
                    // and shows it.
                    showErrorMessageDialog(gatewayResponse.getMessageText());
                }
            }

        }
    }

    private void showErrorMessageDialog(String message) {
        /**
         * Show error message for all cases.
         */
        DialogGeneric popupDialog = new DialogGeneric();
        popupDialog.config(message, getString(R.string.btn_ok), getString(R.string.btn_cancel), false, getResources().getColor(R.color.error_dialog_textcolor),getResources().getColor(R.color.error_dialog_bgcolor), null);
        popupDialog.show(getFragmentManager(), "GenericDialog");

    }

    @Override
    public void onResendOTP() {
        // The current dialog is dismissed first, and generateOTP creates a new dialog once a new
        // OTP response succeeds.
        mpinOTPCommonVerificationDialog.dismiss();
        generateOTP();
    }

    @Override
    public void onVerify(String otpValue, String custAuthValue) {
        // Builds the submission JSON from fixed fields, the token from the OTP step and every
        // non-empty formData entry, then runs GetHtmlDebitMandateTask against formSubmitUrl.
        JsonObject summaryData = new JsonObject();
        try {
            summaryData.addProperty("otpCode", otpValue);
            summaryData.addProperty("ver", Constants.DEFAULT_VERSION);
            summaryData.addProperty("channel", "RAPP");
            summaryData.addProperty("feSessionId", Util.getInsuranceSessionId());
            summaryData.addProperty("verToken", mVerificationToken);
            summaryData.addProperty("requestType", "CMS");
            summaryData.addProperty("partnerId", "CMS");
            summaryData.addProperty("tempDataModel", " ");
            summaryData.addProperty("langId", "001");
            summaryData.addProperty("assistCustId", formData.get("mobile"));
            summaryData.addProperty("custAuthValue",custAuthValue);

            // This loop runs after the fixed fields, so a form key with the same name, such as
            // channel, replaces the fixed value because addProperty overwrites existing members.
            for (Map.Entry<String, String> entry : formData.entrySet()) {
                if (!entry.getValue().isEmpty()){
                    summaryData.addProperty(entry.getKey(), entry.getValue());
                }
            }

        } catch (JsonSyntaxException ex) {
            LogUtils.debugLog(TAG, ex.getMessage());
        } catch (Exception ex) {
            LogUtils.debugLog(TAG, ex.getMessage());
        }

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new GetHtmlDebitMandateTask(summaryData, formSubmitUrl));
    }

    @Subscribe
    public void onDMWorkComplete(GetHtmlDebitMandateEvent response) {
        DialogUtil.dismissLoadingDialog();
        if (response.getResponse() != null) {
            if (response.getResponse().getCode() == -1) {
                mpinOTPCommonVerificationDialog.setError(response.getResponse().getMessageText());
            } else if (response.getResponse().getCode() == 0) {
                Bundle dataBundle = new Bundle();
                // Only the value of the first data element is used as the HTML passed to the next
                // screen.
                dataBundle.putString("htmlData", ((DebitMandateGetHtmlResponseDto.DataBean) response.getResponse().getResponseDTO().getData().get(0)).getValue());
                dataBundle.putSerializable("EXTRA_FORM_DATA", formData);
                dataBundle.putSerializable("EXTRA_MSG_MAP", msgDataMap);
                dataBundle.putSerializable("EXTRA_SUMMARY_DATA", summaryDataMap);
                dataBundle.putString("customer_mobile_no", customerMobileNo);
                dataBundle.putString("EXTRA_UNIQUE_REFERENCE", uniqueReference);
                Fragment fragment = new FragmentDebitMandateFingerprintVerification();
                fragment.setArguments(dataBundle);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back
                // stack, so back from the new screen does not return to this summary or the form.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frag_container, fragment, "CustomerDebitMandate");
                fragmentTransaction.addToBackStack("CustomerDebitMandate");
                fragmentTransaction.commit();
                mpinOTPCommonVerificationDialog.dismiss();
            } else {
                // For other codes with no response body nothing is shown, and the OTP dialog stays
                // open.
                if (response.getResponse().getResponseDTO() != null) {
                    if ("109".equals(response.getResponse().getErrorCode())) {

                        Bundle dataBundle = new Bundle();
                        dataBundle.putString("finalScreenErrorMessage", response.getResponse().getMessageText());
                        dataBundle.putInt("EXTRA_DEBIT_MANDATE_RESULT_STATUS",response.getResponse().getCode());
                        Fragment fragment = new FragmentDebitMandateResult();
                        fragment.setArguments(dataBundle);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frag_container, fragment, "CustomerDebitMandate");
                        fragmentTransaction.addToBackStack("CustomerDebitMandate");
                        fragmentTransaction.commit();
                        mpinOTPCommonVerificationDialog.dismiss();
                    } else {
                        mpinOTPCommonVerificationDialog.setError(response.getResponse().getMessageText());
                    }
                }
            }
        } else {
            // A null response is shown as the generic server error inside the OTP dialog.
            mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
        }
    }
}
