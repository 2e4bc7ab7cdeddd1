/*
 * Runs the DTH recharge form for a retailer. It checks that the feature is enabled, loads the DTH
 * operators from a day-scoped cache or the network, and validates the depositor mobile, subscriber
 * ID and amount. It then fetches the convenience fee for BBPS operators, requests an OTP and opens
 * EnterOTPDialog with the filled RechargeBlock. Each result arrives as an event on the Otto bus
 * and is handled by a @Subscribe method, so the fragment registers on the bus when its view is
 * created and unregisters when the view is destroyed. The state shared across these steps is the
 * chosen biller and its spinner position, the isCCFFetched flag, and rechargeBlock, which collects
 * every value the OTP dialog receives.
 */
package com.zalmevex.apblib.recharge.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.EnterOTPDialog;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.recharge.dto.FetchBillersResponseDTO;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.recharge.event.DTHRechargeEnableCheckEvent;
import com.zalmevex.apblib.recharge.event.FetchBillerDthEvent;
import com.zalmevex.apblib.recharge.event.GenerateOtpRechargeDthEvent;
import com.zalmevex.apblib.recharge.provider.RechargeNetworkProvider;
import com.zalmevex.apblib.recharge.response.FetchBillerResponse;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.FetchCCFRequestDto;
import com.zalmevex.apblib.utility.dto.FetchCCFResponseDto;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.event.FetchCCFTab1Event;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.zalmevex.apblib.utility.task.FetchCCFTask;
import com.zalmevex.apblib.utility.task.RetPayBillTask;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.cashdeposit.GenerateOTPTask;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FragmentRechargeDthData extends FragmentAPBBase implements View.OnClickListener, EnterOTPDialog.FromTransDialogCallback {

    private View mView;
    /**
     * Operator list from the last successful biller fetch. It stays null until then, which makes
     * onResumed fetch again, and spinner positions index its getBillers() order.
     */
    private FetchBillersResponseDTO responseDto;
    private TextInputLayout depositerLayout, idLayout, amountLayout;
    private SpinnerView operatorSpinner;
    private LinearLayout ccfLayout;
    /**
     * Operator chosen in the spinner; doRechargeTask copies its code, name and BBPS and NPCI flags
     * into rechargeBlock.
     */
    private FetchBillersResponseDTO.Biller biller;
    /**
     * True only after a fee was fetched for the current amount and operator. The amount watcher
     * and every spinner selection event clear it, so a BBPS recharge fetches the fee again before
     * asking for an OTP.
     */
    private boolean isCCFFetched;
    /**
     * Spinner position of the chosen operator, -1 while none is chosen. doRechargeTask stops at
     * -1, and onItemSelected skips reconfiguring the ID field when the same position is reported
     * again.
     */
    private int operatorSelect = -1;
    /**
     * Carries the request values from validation through the fee and OTP steps, and is handed to
     * EnterOTPDialog as a parcelable.
     */
    private RechargeBlock rechargeBlock;
    private TextView mStatusText;
    /**
     * The recharge form group and the feature status group; setRechargeFeatureVisibility shows one
     * of them and hides the other.
     */
    private View mRechargeLayoutGrp;
    private View mStatusLayoutGrp;
    /**
     * Created anew by each checkRechargeEnable call.
     */
    private RechargeNetworkProvider mRechargeNetProvider;

    public FragmentRechargeDthData() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Below code will restrict the screen recording
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.card_recharge_dth_datacard, container, false);
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime, so the @Subscribe handlers, which all touch mView, get events only while the
        // view exists.
        BusProvider.getInstance().register(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init reads views from the inflated mView, so it runs here once the view exists rather
        // than in onCreate.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);

    }

    /**
     * Binds the views and fonts, fixes the recharge category as PREPAID and DTH, and wires the
     * amount watcher. It then starts the enable check last, because that check's handler uses
     * mStatusText and the layout groups bound above.
     */
    private void init() {
        Typeface mRobotoRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface mRobotoBold = Util.getTondoBoldTypeFace(getContext());
        depositerLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_recharge_depositer_mobile);
        idLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_recharge_dth_id);
        amountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_recharge_amount_dth);
        operatorSpinner = (SpinnerView) mView.findViewById(R.id.spinner_operator);
        ccfLayout = (LinearLayout) mView.findViewById(R.id.ll_recharges_dth_convenience);
        Util.setInputNumberLayout(depositerLayout, mRobotoRegular);
        Util.setInputLayouts(idLayout, mRobotoRegular);
        Util.setInputLayouts(amountLayout, mRobotoRegular);
        ((Button) mView.findViewById(R.id.btn_recharge_dth)).setTypeface(mRobotoBold);
        ((TextView) mView.findViewById(R.id.tv_recharge_dth_error)).setTypeface(mRobotoRegular);
        ((TextView) mView.findViewById(R.id.tv_recharge_convenience_text)).setTypeface(mRobotoRegular);
        ((TextView) mView.findViewById(R.id.tv_recharge_dth_convenience_amount)).setTypeface(mRobotoRegular);
        mView.findViewById(R.id.btn_recharge_dth).setOnClickListener(this);
        // The error line starts hidden and is shown only by the fee and OTP handlers when they
        // fail.
        mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
        mStatusText = mView.findViewById(R.id.tv_rechargeFeatureStatus);
        mRechargeLayoutGrp = mView.findViewById(R.id.recharge_layout_group);
        mStatusLayoutGrp = mView.findViewById(R.id.feature_status_group);

        rechargeBlock = new RechargeBlock();
        rechargeBlock.category = "PREPAID";
        rechargeBlock.subcategory = "DTH";
        // An empty adapter keeps the spinner usable until onOperatorsFetched replaces it with the
        // operator names.
        operatorSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));

        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the amount hides the fee already shown and clears isCCFFetched,
                // so a later press fetches the fee again before the OTP.
                isCCFFetched = false;
                ccfLayout.setVisibility(View.GONE);
                mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_recharge_dth_convenience_amount)).setText("");
                // The button is only ever enabled here, for an amount that parses above zero such
                // as "150". onCCFFeesFetched disables it when amount plus fee exceeds the balance,
                // so typing a new valid amount enables it again.
                if (charSequence != null && Util.isValidString(charSequence.toString())) {
                    float amount = Util.getParseFloat(charSequence.toString());
                    if (amount > 0) {
                        mView.findViewById(R.id.btn_recharge_dth).setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        checkRechargeEnable();
    }

    private void checkRechargeEnable() {
        mRechargeNetProvider = new RechargeNetworkProvider();
        // Shows a loading dialog that onRechargeEnableResult dismisses when the
        // DTHRechargeEnableCheckEvent arrives.
        DialogUtil.showLoadingDialog(getActivity());
        mRechargeNetProvider.checkDTHRechargeEnable();
    }

    /**
     * Handles the operator list from either the network or the cached JSON posted by
     * fetchOperators. On code 0 with a body, it fills the spinner and installs the selection
     * listener that sets up the ID field per operator; otherwise it shows a toast.
     */
    @Subscribe
    public void onOperatorsFetched(FetchBillerDthEvent fetchBillerEvent) {
        DialogUtil.dismissLoadingDialog();
        FetchBillerResponse response = fetchBillerEvent.getResponse();
        if (response.getCode() == 0 && response.getResponseDTO() != null) {
            responseDto = response.getResponseDTO();
            if (responseDto.getBillers() != null) {
                // The adapter shows getBillerList() while onItemSelected takes
                // getBillers().get(i), so both lists must be in the same order.
                operatorSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item,
                        responseDto.getBillerList()));
                operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Every selection event clears the fetched-fee flag and the error line,
                        // even when the same position is reported again.
                        isCCFFetched = false;
                        mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
                        // A negative position counts as no choice: the biller is cleared and the
                        // button hidden, so doRechargeTask cannot run until an operator is picked.
                        if (i < 0) {
                            operatorSelect = -1;
                            biller = null;
                            mView.findViewById(R.id.img_recharge_dth_bbps).setVisibility(View.GONE);
                            mView.findViewById(R.id.btn_recharge_dth).setVisibility(View.GONE);
                        } else if (operatorSelect != i && i >= 0) {
                            operatorSelect = i;
                            mView.findViewById(R.id.btn_recharge_dth).setVisibility(View.VISIBLE);
                            biller = (FetchBillersResponseDTO.Biller) responseDto.getBillers().get(i);
                            // BBPS operators need a fee before the recharge. The button therefore
                            // reads fetch_fee for them and btn_recharge_now otherwise, matching
                            // the branch taken in doRechargeTask.
                            if (biller != null && biller.isBbps()) {
                                mView.findViewById(R.id.img_recharge_dth_bbps).setVisibility(View.VISIBLE);
                                ((Button) mView.findViewById(R.id.btn_recharge_dth)).setText(R.string.fetch_fee);
                            } else {
                                ((Button) mView.findViewById(R.id.btn_recharge_dth)).setText(R.string.btn_recharge_now);
                            }
                            // When the operator supplies validation rules, the hint and tag come
                            // from its label, or from hint_dth_id_name when the label is empty.
                            // doRechargeTask later reads the tag into
                            // rechargeBlock.beneficiaryName.
                            if (biller.getReferenceObject() != null && biller.getReferenceObject().getValidation() != null) {
                                int max = Util.getParseInteger(biller.getReferenceObject().getValidation().getMax());
                                final int min = Util.getParseInteger(biller.getReferenceObject().getValidation().getMin());
                                final int fixed = Util.getParseInteger(biller.getReferenceObject().getValidation().getFixed());
                                String label = biller.getReferenceObject().getLabel();
                                if (label != null && label.length() > 0) {
                                    idLayout.setHint(label);
                                    idLayout.setTag(label);
                                } else {
                                    label = getString(R.string.hint_dth_id_name);
                                    idLayout.setHint(label);
                                    idLayout.setTag(label);
                                }
                                final String finalLabel = label;
                                // A fixed length takes precedence over the maximum length
                                int length = fixed != 0 ? fixed : (max > 0 ? max : 0);
                                // With fixed 0 and max 11, input is capped at 11 characters; with
                                // fixed 10, it is capped at 10 whatever max is. With both 0, no
                                // filter is set here and any filter set for an earlier operator
                                // stays.
                                if (length > 0) {
                                    idLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                                }
                                idLayout.getEditText().addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        // The trimmed value is checked against fixed, then min,
                                        // then max, and only the first failure is shown. For
                                        // example, with fixed 10 an entry of 8 characters gets
                                        // "must be of 10 characters". An empty field clears the
                                        // error and restores the hint.
                                        String value = charSequence.toString().trim();
                                        if (value.length() > 0) {
                                            if (fixed != 0 && value.length() != fixed) {
                                                Util.setInputLayoutError(idLayout, finalLabel + " must be of " + fixed + " characters");
                                            } else if (min > 0 && value.length() < min) {
                                                Util.setInputLayoutError(idLayout, finalLabel + " need to be of minimum " + min + " characters");
                                            } else if (max > 0 && value.length() > max) {
                                                Util.setInputLayoutError(idLayout, finalLabel + " need to be of maximum " + max + " characters");
                                            } else {
                                                idLayout.setError("");
                                                idLayout.setErrorEnabled(false);
                                            }
                                        } else {
                                            idLayout.setHint(finalLabel);
                                            idLayout.setError("");
                                            idLayout.setErrorEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });
                                // Type "A" or any unknown type gives a text keyboard, and "N"
                                // gives a number keyboard.
                                if (biller.getReferenceObject().getValidation().getType().equalsIgnoreCase("A")) {
                                    idLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (biller.getReferenceObject().getValidation().getType().equalsIgnoreCase("N")) {
                                    idLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    idLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                            } else {
                                // Without validation rules, the ID field falls back to a
                                // 20-character text input with the default hint and the tag "DTH
                                // Id".
                                idLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                                idLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                idLayout.setHint(getString(R.string.hint_dth_id_name));
                                idLayout.setTag(("DTH Id"));
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                Toast.makeText(getContext(), "Something Went Wrong!!!", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), "Something Went Wrong!! " + response.getMessageText(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A recharge proceeds only when fine-location permission is granted and location is turned on;
     * otherwise initiateLocation(true) from the base class is called. With location available,
     * both LocationUtil checks must return true, or the latlon_not_match alert is shown.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_recharge_dth) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    doRechargeTask();
                else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);

            }
        }
    }

    /**
     * Validates the form top to bottom and stops at the first failure with an error on that field:
     * depositor mobile, operator choice, ID error state, then amount. Only after all of these pass
     * does it copy the values into rechargeBlock and choose between fetching the fee and
     * requesting the OTP.
     */
    private void doRechargeTask() {

        if (!Util.isValidInputTextFieldValue(depositerLayout, "Enter Depositor Mobile Number", "Enter 10 digit Depositor Mobile Number", 10)) {
            return;
        }

        // The depositor may not be the retailer's own mobile number, which is stored under
        // "mobileNo".
        String mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "");
        // The pattern matches numbers to reject: ten identical digits such as 7777777777, or
        // anything that does not start with 6 to 9 and four more digits followed by five digits
        // other than 00000. For example, 9876543210 passes, while 9876500000 and 5876543210 match
        // and are rejected.
        Pattern pattern = Pattern.compile("^([0-9])\\1{9}|^(?!([6-9]\\d{4}(?!00000)[0-9]{5})).*$");
        String dNo = depositerLayout.getEditText().getText().toString();
        if (mobileNo.equalsIgnoreCase(depositerLayout.getEditText().getText().toString())) {
            Util.setInputLayoutError(depositerLayout, getString(R.string.retailer_no_match_customer_no_error));
            return;
        } else if (pattern.matcher(depositerLayout.getEditText().getText().toString()).matches()) {
            Util.setInputLayoutError(depositerLayout, getString(R.string.customer_no_validation));
            return;
        } else if (!(dNo.startsWith("6") || dNo.startsWith("7") || dNo.startsWith("8") || dNo.startsWith("9"))){
            Util.setInputLayoutError(depositerLayout, "invalid mobile number");
            return;
        }
        rechargeBlock.depositorNumber = depositerLayout.getEditText().getText().toString();

        if (operatorSelect == -1) {
            ((SpinnerView) getView().findViewById(R.id.spinner_operator))
                    .setError(getString(R.string.error_recharge_select_operator));
            return;
        }
        // The ID watcher leaves an error on idLayout while the ID breaks the operator's length
        // rules. A non-empty error here blocks the recharge and is replaced by error_invalid_id
        // naming the field's hint.
        if (idLayout.isErrorEnabled() && idLayout.getError().length() > 0) {
            Util.setInputLayoutError(idLayout, getString(R.string.error_invalid_id, idLayout.getHint().toString()));
            return;
        }
        String amount = amountLayout.getEditText().getText().toString();
        try {
            // Checks run in order: zero, then the AIRTELDTH minimum of 50, then the 49999 maximum,
            // then the balance. For example, 40 for AIRTELDTH fails the minimum, while 60000 for
            // any operator fails the maximum.
            float amt = Float.parseFloat(amount);
            if (amt == 0) {
                Util.setInputLayoutError(amountLayout, "Entered Amount Cannot Be Zero");
                return;
            }
            if (biller.getBillerCode().equalsIgnoreCase("AIRTELDTH") && amt < 50) {
                Util.setInputLayoutError(amountLayout, getString(R.string.airtel_dth_minimum, "50"));
                return;
            } else {
                if (amt > 49999) {
                    Util.setInputLayoutError(amountLayout, getString(R.string.error_recharge_mobile_maximum, "49999"));
                    return;
                } else {
                    // The balance is stored as a string under "Retailer Balance", defaulting to
                    // "0", and the comparison is skipped when endChannel is ECAF_OR.
                    final float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                    if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR") && balance < amt) {
                        Util.setInputLayoutError(amountLayout, getString(R.string.err_retailer_balance_low));
                        return;
                    }
                }
            }

        } catch (Exception e) {
            // Text that Float.parseFloat rejects, such as "" or "12a", stops here with an amount
            // error.
            if (e instanceof NumberFormatException) {
                Util.setInputLayoutError(amountLayout, "Entered Amount need to be in Integer format only");
                return;
            }
        }

        // rechargeBlock.amount keeps the text as typed rather than the parsed float, so "100.50"
        // is sent as is.
        rechargeBlock.beneficiaryNumber = idLayout.getEditText().getText().toString();
        rechargeBlock.operatorId = biller.getBillerCode();
        rechargeBlock.operatorName = biller.getBillerName();
        rechargeBlock.isBBPS = biller.isBbps();
        rechargeBlock.isNPCIBillerEnable = biller.isNPCIBillerEnable();
        rechargeBlock.amount = amount;
        rechargeBlock.beneficiaryName = (String) idLayout.getTag();
        // For BBPS, the first press only fetches the fee. onCCFFeesFetched sets isCCFFetched, so
        // the next press with the same amount and operator goes on to the OTP request.
        if (biller.isBbps() && !isCCFFetched) {
            fetchFees();
        } else {
            doGenerateOtpTask();
        }
    }

    @Override
    public void doRegenerateOTP() {
        doGenerateOtpTask();
    }

    @Override
    public void doTrancWork(TransactionDTO transactionDTO) {

    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Builds the OTP request from rechargeBlock: the depositor number becomes the customer ID, the
     * amount fills both amount and reference2, and the subscriber ID goes into reference3. The
     * task runs on the default executor while a loading dialog shows.
     */
    private void doGenerateOtpTask() {
        GenerateOTPRequestDTO generateOTPRequestDTO = new GenerateOTPRequestDTO();
        generateOTPRequestDTO.setVer("1.0");
        generateOTPRequestDTO.setFeSessionId(Util.sessionId());
        generateOTPRequestDTO.setChannel("RAPP");
        generateOTPRequestDTO.setReference2(rechargeBlock.amount);
        generateOTPRequestDTO.setReference1("");
        generateOTPRequestDTO.setCustomerId(rechargeBlock.depositorNumber);
        generateOTPRequestDTO.setReference3(rechargeBlock.beneficiaryNumber);
        generateOTPRequestDTO.setPartnerId("RETAPP");
        generateOTPRequestDTO.setUcid("RECHARGE-DTH");
        generateOTPRequestDTO.setAmount(rechargeBlock.amount);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOTPTask(generateOTPRequestDTO, 201));
    }

    @Subscribe
    public void onOtpGenerated(GenerateOtpRechargeDthEvent generateOtpDthEvent) {
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse response = generateOtpDthEvent.getResponse();
        if (response.getCode() == 0
                && response.getResponseDTO() != null
                && response.getResponseDTO().getVerificationToken() != null) {
            mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
            EnterOTPDialog enterOTPDialog = new EnterOTPDialog();
            // Passing this fragment lets the dialog call back doRegenerateOTP and doTrancWork.
            enterOTPDialog.setValues(this);
            // The token must be stored before rechargeBlock is put in the bundle below so that the
            // dialog receives it.
            rechargeBlock.otpVerificationToken = response.getResponseDTO().getVerificationToken();
            Bundle bundle = new Bundle();
            bundle.putInt("whichFragmentToLoad", 2002);
            bundle.putParcelable("rechargeBlock", rechargeBlock);
            enterOTPDialog.setArguments(bundle);
            enterOTPDialog.show(getActivity().getSupportFragmentManager(), "FragmentDTHRecharge");
        } else {
            ((TextView) mView.findViewById(R.id.tv_recharge_dth_error)).setText(response.getMessageText());
            mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for the convenience fee for the operator and amount already stored in rechargeBlock, so
     * it must run after doRechargeTask fills those fields. The geocode is "lat,long" built from
     * the shop's stored coordinates, and the terminal ID depends on whether the biller has NPCI
     * enabled.
     */
    private void fetchFees() {
        FetchCCFRequestDto requestDto = new FetchCCFRequestDto();
        requestDto.setBiller(rechargeBlock.operatorId);
        requestDto.setPaymentAmt(rechargeBlock.amount);
        requestDto.setChannel("RAPP");
        requestDto.setFeSessionId(Util.sessionId());
        requestDto.setLangId("001");
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setTerminalId(Util.getTerminalId(rechargeBlock.isNPCIBillerEnable));
        requestDto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + ","
                + APBSharedPrefrenceUtil.getString("shopLong", ""));
        requestDto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchCCFTask(requestDto, 2000));
    }

    @Subscribe
    public void onCCFFeesFetched(FetchCCFTab1Event event) {
        DialogUtil.dismissLoadingDialog();
        FetchCCFResponse response = event.getResponse();
        // The flag is cleared first so that any failure below leaves the next press fetching the
        // fee again.
        isCCFFetched = false;
        if (response.getCode() == 0) {
            FetchCCFResponseDto responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getTotalConvFee() != null) {
                float ccf = Util.getParseFloat(responseDTO.getTotalConvFee());
                ccfLayout.setVisibility(View.VISIBLE);
                ((TextView) mView.findViewById(R.id.tv_recharge_dth_convenience_amount))
                        .setText(getString(R.string.convenience_charge, ccf + ""));
                // The total uses the amount field as it reads now plus the fee. For example,
                // amount 500 and fee 5 give 505, which against a balance of 503 shows the
                // low-balance error and disables the button.
                float totalAmount = Util.getParseFloat(amountLayout.getEditText().getText().toString().trim()) + ccf;
                if (totalAmount > Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"))) {
                    Util.setInputLayoutError(amountLayout, getString(R.string.err_retailer_balance_low));
                    mView.findViewById(R.id.btn_recharge_dth).setEnabled(false);
                } else {
                    mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
                    mView.findViewById(R.id.btn_recharge_dth).setEnabled(true);
                    ((Button) mView.findViewById(R.id.btn_recharge_dth)).setText(getString(R.string.btn_recharge_now));
                }

                // The fee is kept as the float's string form, so a fee of 5 becomes "5.0". The
                // flag is set even when the balance check failed, in which case the button stays
                // disabled until a new amount is typed.
                rechargeBlock.ccf = ccf + "";
                isCCFFetched = true;
            } else {
                // A success code without a total fee counts as a failed fetch.
                mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.VISIBLE);
                ((TextView) mView.findViewById(R.id.tv_recharge_dth_error)).setText("Convenience Fees not fetched. " + response.getMessageText());
            }
        } else {
            mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_recharge_dth_error))
                    .setText(Util.isValidString(response.getMessageText()) ? response.getMessageText() : "Something went wrong!!");
        }
    }

    /**
     * Public, and not the lifecycle onResume, so its caller decides when operators load. It
     * fetches only while no operator list has been received successfully.
     */
    public void onResumed() {
        if (responseDto == null)
            fetchOperators();
    }


    private void fetchOperators() {
        // Billers are cached per day of the year; refetch when the cache is from another day
        if (APBSharedPrefrenceUtil.getInteger("rechargeDTHBillerdata", -1) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            // A stored day of 45 on day 46, or the default -1 when nothing is stored, triggers a
            // network fetch.
            fetchDthOperators();
        } else {
            // For a same-day cache, the stored biller JSON is wrapped in a FetchBillerResponse and
            // posted on the bus, so onOperatorsFetched handles it like a network reply. Empty or
            // unparseable JSON falls back to the network.
            String billerResponse = APBSharedPrefrenceUtil.getString("rechargeDTHBiller", "");
            if (billerResponse != null && !billerResponse.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(billerResponse);
                    FetchBillerDthEvent fetchBillerDthEvent = new FetchBillerDthEvent(new FetchBillerResponse(jsonObject, 1007));
                    BusProvider.getInstance().post(fetchBillerDthEvent);
                } catch (Exception e) {
                    fetchDthOperators();
                }
            } else {
                fetchDthOperators();
            }

        }
    }

    /**
     * Requests the billers for the recharge category and subcategory. If init has not yet created
     * rechargeBlock, the same PREPAID and DTH values are used directly.
     */
    private void fetchDthOperators() {

        RetBillRequestDto retBillRequestDto = new RetBillRequestDto();
        retBillRequestDto.setVer(Constants.DEFAULT_VERSION);
        retBillRequestDto.setFeSessionId(Util.sessionId());
        retBillRequestDto.setChannel("RAPP");
        retBillRequestDto.setLanguageId("001");
        if (rechargeBlock != null) {
            retBillRequestDto.setCategory(rechargeBlock.category);
            retBillRequestDto.setSubCategory(rechargeBlock.subcategory);
        } else {
            retBillRequestDto.setCategory("PREPAID");
            retBillRequestDto.setSubCategory("DTH");
        }
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new RetPayBillTask(retBillRequestDto, 1007));
    }
    @Subscribe
    public void onRechargeEnableResult(DTHRechargeEnableCheckEvent event){
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse commonResponse = event.getResponse();
        if(commonResponse.getStatusCode()!=null && commonResponse.getStatusCode()==0){
            setRechargeFeatureVisibility(true);
        }else if(commonResponse.getStatusCode()!=null && commonResponse.getStatusCode()==1) {
            setRechargeFeatureVisibility(true);
            mStatusText.setText(commonResponse.getErrorMessage());
        }else {
            setRechargeFeatureVisibility(true);
            mStatusText.setText(getString(R.string.you_are_not_connected_to));
        }
    }
    /**
     * Shows exactly one of the form group and the status group: true shows the form, false shows
     * the status.
     */
    private void setRechargeFeatureVisibility(boolean enable){
        if(enable){
            mRechargeLayoutGrp.setVisibility(View.VISIBLE);
            mStatusLayoutGrp.setVisibility(View.GONE);
        }else {
            mRechargeLayoutGrp.setVisibility(View.GONE);
            mStatusLayoutGrp.setVisibility(View.VISIBLE);
        }
    }
}
