/*
 * Runs the prepaid mobile recharge screen: the retailer enters a number and an amount, picks an
 * operator and a circle, and submits. Background tasks post their results to the event bus, and
 * the @Subscribe methods here handle them. These results cover the UI config, the biller list, the
 * operator-circle lookup, the enable check and the recharge itself. The handlers share
 * responseDto, the operatorSelect and circleSelect indices into it, packArrayList from
 * RechargeViewModel, and rechargeBlock, which collects the request fields. doRecharge validates
 * the input, then either sends a payment-channel "2.1" request directly or opens an mPIN dialog
 * whose onVerify sends it. The result opens a web view or the result screen.
 */
package com.zalmevex.apblib.recharge.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.EnterOTPDialog;
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog;
import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.recharge.dto.FetchRechargeBillersResponseDTO;
import com.zalmevex.apblib.recharge.dto.GetNumberOperatorCircleRequestDTO;
import com.zalmevex.apblib.recharge.dto.GetOperatorCircleResponseDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.PackResultsDTO;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.recharge.dto.UiConfigDetails;
import com.zalmevex.apblib.recharge.dto.UiConfigRequestDto;
import com.zalmevex.apblib.recharge.event.MobileRechargeEnableCheckEvent;
import com.zalmevex.apblib.recharge.event.MobileRechargeEvent;
import com.zalmevex.apblib.recharge.interfaces.PackSelectListener;
import com.zalmevex.apblib.recharge.provider.RechargeNetworkProvider;
import com.zalmevex.apblib.recharge.response.FetchRechargeBillerResponse;
import com.zalmevex.apblib.recharge.response.GetOperatorCircleResponse;
import com.zalmevex.apblib.recharge.response.MobileRechargeResponse;
import com.zalmevex.apblib.recharge.task.GetOperatorCircleTask;
import com.zalmevex.apblib.recharge.task.UiConfigTask;
import com.zalmevex.apblib.recharge.viewmodel.RechargeViewModel;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.task.RetPayBillTask;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class FragmentMobileRecharge extends FragmentAPBBase
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, EnterOTPDialog.FromTransDialogCallback, MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener, PackSelectListener {

    /**
     * True when the "self" radio is checked. The depositer field is then the number to recharge
     * and drives lookups; otherwise the beneficiary field does.
     */
    private boolean isSelf = false;
    /**
     * Index into responseDto.getData().getBillers(), which is the full list and not the spinner
     * row; -1 means no operator is chosen.
     */
    private int operatorSelect = -1;
    /**
     * Index into the chosen biller's circle list; -1 means no circle is chosen.
     */
    private int circleSelect = -1;
    /**
     * Latest biller list, from the API or the daily cache; null until onBillersFetched stores a
     * response.
     */
    private FetchRechargeBillersResponseDTO responseDto;
    private TextInputLayout depositerLayout;
    private TextInputLayout amountLayout;
    private RechargeViewModel rechargeViewModel=null;

    private MpinOtpCommonVerificationDialog mpinOTPCommonVerificationDialog;

    /**
     * Request built up step by step: category fields in init, operator and circle from the lookup
     * or the spinners, and amount and channel fields in doRecharge.
     */
    private RechargeBlock rechargeBlock;
    private TextInputLayout beneficiaryLayout;
    private TextView mStatusText;
    private View mRechargeLayoutGrp;
    private View mStatusLayoutGrp;
    private RechargeNetworkProvider mRechargeNetProvider;
    /**
     * Set by isAmountValidated to the pack whose amount matched; sent as packId only on the "2.1"
     * channel path.
     */
    private String PackId;
    /**
     * Plans for the chosen operator and circle. It starts as an empty list, becomes null after a
     * plan error, and is shared with the browse dialog through setPacks.
     */
    private ArrayList<PackResultsDTO.Packs> packArrayList = new ArrayList<>();
    private FragmentBrowsePlans fragmentBrowsePlans;
    /**
     * Result bundle held back when the result arrives after state was saved; onResume navigates
     * with it and clears it.
     */
    private Bundle rechargeDone = null;
    /**
     * Passed to the "2.1" recharge call; true when the chosen operator's biller code is in
     * BBPS_BILLERS.
     */
    private Boolean showBBPSLogo = false;
    private View mView;
    /**
     * Biller codes read from the UI config or set to defaults in getUiConfig; null until that
     * event arrives, which disables BBPS filtering and the logo switch.
     */
    private ArrayList<String> BBPS_BILLERS;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.apb_card_recharge_mobile, container, false);
        // Registered before init sends any request, so every task result posted to the bus reaches
        // the @Subscribe handlers; onDestroyView unregisters.
        BusProvider.getInstance().register(this);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void doRegenerateOTP() {

    }

    @Override
    public void doTrancWork(TransactionDTO transactionDTO) {

    }

    @Override
    public void onVerify(String transactionOtp, String encryptedMPIN) {
        DialogUtil.showLoadingDialog(getActivity());
        // Only the mPIN is sent, with an empty OTP; the outcome comes back as a
        // MobileRechargeEvent to onMobileRechargeDone.
        mRechargeNetProvider.doMobileRechargeTask("", encryptedMPIN, rechargeBlock);
    }

    @Override
    public void onResendOTP() {

    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());


        depositerLayout = mView.findViewById(R.id.input_layout_recharge_depositer_mobile);
        beneficiaryLayout = mView.findViewById(R.id.input_layout_recharge_beneficiary_mobile);
        amountLayout = mView.findViewById(R.id.input_layout_recharge_amount_mobile);
        Util.setInputNumberLayout(depositerLayout, tondoRegularTypeFace);
        Util.setInputNumberLayout(beneficiaryLayout, tondoRegularTypeFace);
        Util.setInputLayouts(amountLayout, tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_recharge_mobile_error)).setTypeface(tondoRegularTypeFace);
       mView.findViewById(R.id.btn_card_recharge).setOnClickListener(this);
        ((RadioGroup) mView.findViewById(R.id.recharge_radio_group)).setOnCheckedChangeListener(this);
        ((RadioButton) mView.findViewById(R.id.radio_self)).setTypeface(tondoRegularTypeFace);
        ((RadioButton) mView.findViewById(R.id.radio_others)).setTypeface(tondoRegularTypeFace);
        ((Button) mView.findViewById(R.id.btn_card_recharge)).setTypeface(tondoBoldTypeFace);
        mView.findViewById(R.id.tv_browse_plans).setOnClickListener(this);
        mView.findViewById(R.id.tv_recharge_mobile_error).setVisibility(View.GONE);
        mStatusText = mView.findViewById(R.id.tv_rechargeFeatureStatus);
        mRechargeLayoutGrp = mView.findViewById(R.id.recharge_layout_group);
        mStatusLayoutGrp = mView.findViewById(R.id.feature_status_group);


        // A new block per view with fixed category and subcategory; every other field is filled
        // later.
        rechargeBlock = new RechargeBlock();
        rechargeBlock.category = "PREPAID";
        rechargeBlock.subcategory = "MOBILE";


        // The two keys asked for here are the same strings getUiConfig matches on; the loading
        // dialog shown next is dismissed there.
        ArrayList<String> select = new ArrayList<String>(Arrays.asList("BBPS Prepaid", "BBPS_CONNECT_LOGO"));
        DialogUtil.showLoadingDialog(getContext());
        UiConfigRequestDto config = new UiConfigRequestDto("RAPP", select, "BBPS_RECHARGES");
        ThreadUtils.getSingleThreadedExecutor().submit(new UiConfigTask(config));


        // Acts only in self mode. Under 10 characters it clears the operator and circle and
        // disables both spinners. At exactly 10 it starts a lookup. For example, typing the 10th
        // digit gives length 10 and fetchOperatorCircle runs; deleting one gives length 9 and
        // disables the spinners again.
        depositerLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isSelf) {
                    return;
                }
                if (s.length() < 10) {
                    disableOperatorAndCircle();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isSelf) {
                    return;
                }
                if (s.toString().length() == 10) {
                    fetchOperatorCircle(s.toString());
                }
            }
        });


        // Watches the beneficiary number. Any edit resets the operator list, but a lookup starts
        // only in others mode once the text is 10 characters.
        beneficiaryLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (responseDto == null) {
                    return;
                }
                ((SpinnerView) getView().findViewById(R.id.spinner_operator)).setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, responseDto.getData().getBillerList()));
                // The reset above uses the full biller list even when onBillersFetched had shown
                // the BBPS-filtered one; clearing the index and the amount forces a fresh choice.
                operatorSelect = -1;
                amountLayout.getEditText().setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isSelf) {
                    return;
                }
                if (s.toString().length() == 10) {
                    fetchOperatorCircle(s.toString());
                }
            }
        });


        ((SpinnerView) getView().findViewById(R.id.spinner_circle)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A negative position clears the circle; any other position is stored, and an
                // unchanged one is kept as is.
                if (position < 0) {
                    circleSelect = -1;
                } else if (circleSelect != position && position >= 0) {
                    circleSelect = position;
                }

                // Plans are fetched only once both an operator and a circle are chosen; the view
                // model delivers them to the observer in observeBrowsePlans.
                if (circleSelect != -1 && operatorSelect != -1) {
                    if (responseDto != null && responseDto.getData() != null) {
                        FetchRechargeBillersResponseDTO.Data.Biller selectedOperatorId = null;
                        if (responseDto.getData().getBillers() != null && responseDto.getData().getBillers().size() > 0) {
                            // operatorSelect indexes the full billers list, which the operator
                            // spinner listener keeps in step by matching names.
                            selectedOperatorId = responseDto.getData().getBillers().get(operatorSelect);
                        }

                        if (selectedOperatorId != null && selectedOperatorId.getCircles() != null && selectedOperatorId.getCircles().get(circleSelect) != null && selectedOperatorId.getCircles().get(circleSelect).getCircle() != null) {

                            rechargeViewModel.getPacks(selectedOperatorId.getCircles().get(circleSelect).getCircle(), selectedOperatorId.getBiller());

                        }

                    }
                }

                // Clears the amount on every circle change so an amount typed for one plan set is
                // not kept for another.
                amountLayout.getEditText().setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The biller list is cached once per day: the stored day-of-year is compared with today's,
        // and -1 (never stored) or any other day calls the API. For example, stored 45 and today
        // 46 means a fetch.
        if (APBSharedPrefrenceUtil.getInteger("rechargeMobileBillerdata", -1) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            /**
             * Call API
             */
            fetchMobileOperators();
        } else {
            String biller = APBSharedPrefrenceUtil.getString("rechargeMobileBiller", "");
            if (biller != null && !biller.isEmpty()) {
                try {
                    JSONObject billerObj = new JSONObject(biller);
                    // Replays the cached JSON as the same event and code, 1006, that
                    // fetchMobileOperators' task uses, so onBillersFetched handles both paths.
                    BusProvider.getInstance().post(new FetchRechargeBillerResponse(billerObj, 1006));
                } catch (Exception e) {
                    // Unparseable cached JSON falls back to a fresh fetch.
                    fetchMobileOperators();

                }
            } else {
                fetchMobileOperators();
            }
        }

        // Also creates mRechargeNetProvider, which doRecharge and onVerify use to send the
        // recharge.
        checkRechargeEnable();


        // Created once per view and reused by onClick, setPacks and onPackSelected; this fragment
        // receives its pack choices.
        fragmentBrowsePlans = FragmentBrowsePlans.Companion.newInstance();
        fragmentBrowsePlans.setPackSeletedListener(this);

        // Scoped to this fragment; the circle listener calls getPacks on it when both choices are
        // set.
        rechargeViewModel = new ViewModelProvider(this).get(RechargeViewModel.class);
        observeBrowsePlans();


    }

    private void observeBrowsePlans() {
        // Each new plan list replaces packArrayList and the dialog's copy; the payment channel
        // call's return value is unused here.
        rechargeViewModel.getPlanData().observe(getViewLifecycleOwner(), new Observer<ArrayList<PackResultsDTO.Packs>>() {
            @Override
            public void onChanged(@Nullable ArrayList<PackResultsDTO.Packs> packs) {
                setPacks(packs);
                rechargeViewModel.getPaymentChannel();
            }
        });

        // Any plan error sets the plans to null. Browse then shows "no plan", and
        // isAmountValidated accepts any amount.
        rechargeViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                setPacks(null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_card_recharge) {

            // Recharge needs fine-location permission and location turned on; otherwise
            // initiateLocation(true) from the base class runs. Both LocationUtil checks must then
            // return true, or an error alert is shown instead.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doRecharge();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }

        } else if (v.getId() == R.id.tv_browse_plans) {
            // Both choices must be set. An empty list still opens the dialog; only null shows the
            // "no plan" toast.
            if (operatorSelect!=-1&&circleSelect!=-1) {

                if (this.packArrayList != null) {
                    fragmentBrowsePlans.show(this.getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_plan_applicable), Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(getContext(), getString(R.string.select_operator_and_circle), Toast.LENGTH_SHORT).show();
            }


        }
    }

    private void doRecharge() {

        // Self mode validates the depositer field, others mode the beneficiary field.
        TextInputLayout numberLayout = isSelf ? depositerLayout : beneficiaryLayout;
        if (!Util.isValidInputTextFieldValue(numberLayout, "Enter Recharge Mobile Number", "Enter 10 digits Beneficiary Mobile Number", 10)) {
            return;
        } else {
            String beneficiaryMobile = numberLayout.getEditText().getText().toString();

            // The number must start with 6, 7, 8 or 9; for example, "5123456789" is rejected with
            // a field error.
            if (!beneficiaryMobile.startsWith("6") &&
                    !beneficiaryMobile.startsWith("7") &&
                    !beneficiaryMobile.startsWith("8") &&
                    !beneficiaryMobile.startsWith("9")) {
                Util.setInputLayoutError(numberLayout, "invalid mobile number");
                return;

            } else {
                rechargeBlock.beneficiaryNumber = beneficiaryMobile;
            }
        }

        if (operatorSelect == -1) {
            ((SpinnerView) getView().findViewById(R.id.spinner_operator)).setError(getString(R.string.error_recharge_select_operator));
            return;
        }

        if (circleSelect == -1) {
            ((SpinnerView) getView().findViewById(R.id.spinner_circle)).setError(getString(R.string.error_recharge_select_circle));
            return;
        }

        if (!Util.isValidInputTextFieldValue(amountLayout, "Enter Amount")) {
            return;
        }
        String amount = amountLayout.getEditText().getText().toString();
        // Amount rules in order: zero is rejected, and anything above 49999 is rejected (49999
        // passes, 49999.5 fails). Then the stored retailer balance must cover the amount unless
        // endChannel is ECAF_OR.
        try {
            float num = Float.parseFloat(amount);

            if (num == 0) {
                Util.setInputLayoutError(amountLayout, "Entered Amount Cannot Be Zero");
                return;
            }



            if (num>49999) {
                Util.setInputLayoutError(amountLayout, getString(R.string.error_recharge_mobile_maximum, "49999"));
                return;
            }
            // Balance is the stored "Retailer Balance" string, default "0"; a successful recharge
            // overwrites it with the balance after the transaction. For example, a balance of 100
            // and an amount of 149 gives the low-balance error.
            float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
            if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR")) {
                if (balance < num) {
                    Util.setInputLayoutError(amountLayout, getString(R.string.err_retailer_balance_low));
                    return;
                }
            }
        } catch (Exception e) {
            // Non-numeric text such as "12a" gives a format error and stops here.
            if (e instanceof NumberFormatException) {

                Util.setInputLayoutError(amountLayout, "Entered Amount need to be in Integer format only");
                return;
            }
        }
        // The amount must equal, as text, some pack's amount; the match also sets PackId. For
        // example, "199" matches only a pack whose amount prints as "199".
        if(isAmountValidated()) {
            // Operator and circle details come from responseDto through the indices, so they
            // follow the spinners or the lookup result.
            FetchRechargeBillersResponseDTO.Data.Biller operatorId = responseDto.getData().getBillers().get(operatorSelect);
            rechargeBlock.operatorName = operatorId.getBillerName();
            rechargeBlock.operatorId = operatorId.getBiller();

            rechargeBlock.circleName = operatorId.getCircles().get(circleSelect).getCircleName();
            rechargeBlock.circleId = operatorId.getCircles().get(circleSelect).getCircle();
            rechargeBlock.amount = amount;
            rechargeBlock.beneficiaryName = "Recharge No.";

            // Channel "2.1" sends the recharge at once with packId and the BBPS flag, with no mPIN
            // step. Any other value opens the mPIN dialog, and its onVerify sends the request.
            if (rechargeViewModel.getPaymentChannel().equalsIgnoreCase("2.1")) {

                rechargeBlock.OS = "ANDROID";
                rechargeBlock.isInitiatedFromBank = true;
                rechargeBlock.paymentAmt = amount;
                rechargeBlock.benefitAmount = amount;
                rechargeBlock.channel = "RAPP";
                rechargeBlock.lob = "prepaid";
                rechargeBlock.packId = PackId;
                DialogUtil.showLoadingDialog(getActivity());
                mRechargeNetProvider.doMobileRechargeWithPaymentChannel2point1(rechargeBlock,showBBPSLogo);


            } else {
                mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(false, true, "Enter mPIN");
                mpinOTPCommonVerificationDialog.setMpinOTPCommonDialogListener(this);
                mpinOTPCommonVerificationDialog.show(getActivity().getSupportFragmentManager(), "DebitMandateOTPDialog");

            }
        }
        else
        {
            Util.setInputLayoutError(amountLayout, getString(R.string.invalid_pack_error_message));
        }
    }

    /**
     * Scans every pack in every plan group and stops at the first amount match, storing its packId
     * as a side effect. A null list returns true, so any amount passes; an empty list returns
     * false.
     */
    private boolean isAmountValidated() {

        if(packArrayList!=null) {

            for (int i = 0; i < packArrayList.size(); i++) {
                ArrayList<PackResultsDTO.Pack> subResults = packArrayList.get(i).getPack();
                if (subResults != null) {
                    for (int j = 0; j < subResults.size(); j++) {
                        if (subResults.get(j).getAmount() != null) {
                            String amount = amountLayout.getEditText().getText().toString();
                            if (amount.equals(subResults.get(j).getAmount().toString())) {
                                PackId = subResults.get(j).getPackId().toString();
                                return true;
                            }
                        }
                    }
                }

            }

            return false;
        }
        else
        {
            return true;
        }

    }

    /**
     * The result arrives as MobileRechargeEnableCheckEvent in onRechargeEnableResult, which
     * dismisses this loading dialog.
     */
    private void checkRechargeEnable() {
        mRechargeNetProvider = new RechargeNetworkProvider();

        DialogUtil.showLoadingDialog(getActivity());
        mRechargeNetProvider.checkMobileRechargeEnable();

    }

    private void fetchOperatorCircle(String mobileNumber) {
        // The lookup result is posted as GetOperatorCircleResponse and handled by
        // onNumberOperatorCircleFetched, which also re-enables the spinners.
        GetNumberOperatorCircleRequestDTO getNumberOperatorCircleRequestDTO = new GetNumberOperatorCircleRequestDTO();
        getNumberOperatorCircleRequestDTO.setFeSessionId(Util.sessionId());
        getNumberOperatorCircleRequestDTO.setChannel("RAPP");
        getNumberOperatorCircleRequestDTO.setMobNumber(mobileNumber);
        getNumberOperatorCircleRequestDTO.setVer(Constants.DEFAULT_VERSION);
        getNumberOperatorCircleRequestDTO.setLanguageId("001");
        // Retailer id is the stored mobile number with the country code in front
        getNumberOperatorCircleRequestDTO.setRetailerId("91" + APBSharedPrefrenceUtil.getString("mobileNo", ""));

        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new GetOperatorCircleTask(getNumberOperatorCircleRequestDTO));
    }

    private void fetchMobileOperators() {

        RetBillRequestDto retBillRequestDto = new RetBillRequestDto();
        retBillRequestDto.setVer(Constants.DEFAULT_VERSION);
        retBillRequestDto.setFeSessionId(Util.sessionId());
        retBillRequestDto.setChannel("RAPP");
        retBillRequestDto.setCategory("PREPAID");
        retBillRequestDto.setLanguageId("001");
        retBillRequestDto.setSubCategory("MOBILE");
        DialogUtil.showLoadingDialog(getActivity());

        // Code 1006 must match the code used for the cache replay in init, since both results
        // reach onBillersFetched.
        ThreadUtils.getDefaultExecutorService().submit(new RetPayBillTask(retBillRequestDto, 1006));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Self mode hides the beneficiary field; switching modes does not start a lookup by
        // itself.
        if (checkedId == R.id.radio_self) {
            isSelf = true;
           mView.findViewById(R.id.input_layout_recharge_beneficiary_mobile).setVisibility(View.GONE);
        } else if (checkedId == R.id.radio_others) {
            isSelf = false;
            mView.findViewById(R.id.input_layout_recharge_beneficiary_mobile).setVisibility(View.VISIBLE);
        }
        mView.findViewById(R.id.et_depositer_mobile_number).requestFocus();
    }

    @Subscribe
    public void onNumberOperatorCircleFetched(GetOperatorCircleResponse event) {

        // If the lookup fails, a valid biller list resets the operator spinner to the full list
        // and asks for a manual choice. If it succeeds, rechargeBlock gets the operator and
        // circle, and the matching spinner rows are selected. Either way the spinners are
        // re-enabled, undoing disableOperatorAndCircle.
        DialogUtil.dismissLoadingDialog();
        GetOperatorCircleResponseDTO responseDTO = event.getResponseDTO();
        if (responseDTO == null || responseDTO.getMeta() == null || responseDTO.getMeta().getStatus() != 0 || responseDTO.getData() == null || responseDTO.getData().getBillerName() == null) {
            if (responseDto != null && responseDto.getMeta() != null && responseDto.getMeta().getStatus() == 0 && responseDto.getData() != null) {

                ((SpinnerView) getView().findViewById(R.id.spinner_operator)).setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, responseDto.getData().getBillerList()));
                operatorSelect = -1;
                Toast.makeText(getContext(), event.getMessageText() != null ? event.getMessageText() + ". Kindly select operator and circle manually" : "Something went wrong in fetching operator and respective circle. Kindly select operator and circle manually", Toast.LENGTH_SHORT).show();
            }
        } else {
            rechargeBlock.circleName = responseDTO.getData().getCircleName();
            rechargeBlock.circleId = responseDTO.getData().getCircle();
            rechargeBlock.operatorName = responseDTO.getData().getBillerName();
            rechargeBlock.operatorId = responseDTO.getData().getBiller();
            setViewWithRechargeValue();
        }
        enableOperatorAndCircle();
    }


    @Subscribe
    public void getUiConfig(UiConfigDetails uiConfigResponse) {
        DialogUtil.dismissLoadingDialog();
       // The logo image is filled here, but only the operator selection logic shows or hides it.
       ImageView bbpsLogo=mView.findViewById(R.id.img_bbps_fields);

        if (uiConfigResponse.getResponseDTO()!=null&&
                uiConfigResponse.getResponseDTO().getMeta()!=null&&
                uiConfigResponse.getResponseDTO().getMeta().getStatus()==0 &&
                uiConfigResponse.getResponseDTO().getData()!=null)
        {
            for (int i=0;i<uiConfigResponse.getResponseDTO().getData().size();i++)
            {
                // The "BBPS Prepaid" value is a comma-separated list of biller codes; for example,
                // "A,B" becomes [A, B].
                if(uiConfigResponse.getResponseDTO().getData().get(i).getKey().equals("BBPS Prepaid"))
                {
                    BBPS_BILLERS= new ArrayList<String>(Arrays.asList(uiConfigResponse.getResponseDTO().getData().get(i).getValue().split(",")));
                }
                if (uiConfigResponse.getResponseDTO().getData().get(i).getKey().equals("BBPS_CONNECT_LOGO"))
                {
                    String logoUrl =uiConfigResponse.getResponseDTO().getData().get(i).getValue();
                    Picasso.get().load(logoUrl).into(bbpsLogo);
                }
        }
    }
    else
        {
            // A failed or empty config response falls back to two built-in biller codes and a
            // default logo.
            BBPS_BILLERS=new ArrayList<String>(Arrays.asList("MTNLPREPAID","BSNLPREPAID"));
            String logoUrl = "https://assets.example/bank/bankoffers/BBPS-COU/Bharat_Connect_Logo.png";
            Picasso.get().load(logoUrl).into(bbpsLogo);
        }}

    @Subscribe
    public void onBillersFetched(FetchRechargeBillerResponse event) {
        DialogUtil.dismissLoadingDialog();
        GenericResponseDTO msgStatus;
        // A null response DTO goes to the else branch, whose message comes from the previously
        // held responseDto, if any.
        if (event.getResponseDTO() != null) {



            responseDto = event.getResponseDTO();

            // Any invalid list (null parts or a non-zero status) shows an error and leaves the
            // screen.
            if (responseDto == null || responseDto.getMeta() == null || responseDto.getData() == null || responseDto.getData().getBillers() == null || responseDto.getMeta().getStatus() != 0) {
                Toast.makeText(getContext(), "Something Went Wrong!!", Toast.LENGTH_LONG).show();
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return;
            }


            final SpinnerView operatorSpinner = (SpinnerView) getView().findViewById(R.id.spinner_operator);
            final SpinnerView circleSpinner = (SpinnerView) getView().findViewById(R.id.spinner_circle);

            // Without a terminal id, BBPS billers are left out of the operator list
            if (BBPS_BILLERS!=null&&Util.getTerminalId(true).equals("") ) {
                // The filtered list holds names only, so spinner rows no longer line up with
                // getBillers() indices.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < responseDto.getData().getBillers().size(); i++) {
                    if (!BBPS_BILLERS.contains(responseDto.getData().getBillers().get(i).getBiller())) {
                        list.add(responseDto.getData().getBillers().get(i).getBillerName());
                    }
                }
                operatorSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, list));
            } else {
                    operatorSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, responseDto.getData().getBillerList()));
            }
            operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // A negative position clears both choices and empties the circle spinner.
                    if (position < 0) {
                        operatorSelect = -1;
                        circleSelect = -1;
                        circleSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item));
                    } else {

                        if (responseDto != null && responseDto.getData() != null && responseDto.getData().getBillers() != null) {
                            List<FetchRechargeBillersResponseDTO.Data.Biller> lists = responseDto.getData().getBillers();
                            int index = position;
                            // Maps the row's text back to its index in the full list. For example,
                            // full [A, B(BBPS), C] shown as [A, C]: row 1 "C" gives index 2. With
                            // no name match, the row position itself is used.
                            Object item = parent.getItemAtPosition(position);
                            if (item != null) {
                                for (int i = 0; i < lists.size(); i++) {
                                    if (item.toString().equals(lists.get(i).getBillerName())) {
                                        index = i;
                                        break;
                                    }
                                }
                            }

                            // Acts only when the operator actually changes and the index is in
                            // range.
                            if (operatorSelect != index && index >= 0&&index< lists.size()) {

                                FetchRechargeBillersResponseDTO.Data.Biller operator=lists.get(index);

                                if (BBPS_BILLERS!=null&& operator!=null &&operator.getBiller()!=null && BBPS_BILLERS.contains(operator.getBiller())) {
                                    showBBPSLogo = true;
                                    mView.findViewById(R.id.img_bbps_fields).setVisibility(View.VISIBLE);
                                } else {
                                    showBBPSLogo = false;
                                    mView.findViewById(R.id.img_bbps_fields).setVisibility(View.GONE);
                                }
                                operatorSelect = index;
                                if (operator != null) {
                                    // The circle spinner is refilled with this operator's circle
                                    // names; circleSelect keeps its previous value until a circle
                                    // row is selected.
                                    ArrayList<String> cicleNameList = operator.getCicleNameList();
                                    if (cicleNameList != null) {
                                        circleSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, cicleNameList));
                                    }
                                }
                            }
                        }
                    }
                    // Clears the amount on each operator selection, as with circles.
                    amountLayout.getEditText().setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            msgStatus = responseDto;

            if (msgStatus != null && msgStatus.getMessageText() != null && msgStatus.getMessageText().length() > 0) {
                Toast.makeText(getContext(), "Something Went Wrong!! " + msgStatus.getMessageText(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), "Something Went Wrong!!", Toast.LENGTH_LONG).show();
            }
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }



    }

    @Subscribe
    public void onRechargeEnableResult(MobileRechargeEnableCheckEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse response = event.getResponse();
        // Status 0 shows the form. Status 1 hides it and shows the server's message. Any other or
        // null status hides it and shows the not-connected text.
        if (response.getStatusCode() != null && response.getStatusCode() == 0) {
            setRechargeFeatureVisibility(true);
        } else if (response.getStatusCode() != null && response.getStatusCode() == 1) {
            setRechargeFeatureVisibility(false);
            mStatusText.setText(response.getErrorMessage());
        } else {
            setRechargeFeatureVisibility(false);
            mStatusText.setText(getString(R.string.you_are_not_connected_to));
        }
    }

    @Subscribe
    public void onMobileRechargeDone(MobileRechargeEvent event) {

        DialogUtil.dismissLoadingDialog();
        MobileRechargeResponse response = event.getResponse();
        Bundle bundle = new Bundle();
        // On channel "2.1", code 1 with a redirection URL opens the web view with it under
        // "REDIRECTURL". Otherwise the message text, then the meta description, then a generic
        // text is shown. This path never reaches the result screen.
        if (rechargeViewModel.getPaymentChannel().equalsIgnoreCase("2.1")) {
            if (response != null && response.getResponseDTO() != null && response.getCode() == 1 && response.getResponseDTO().getData() != null && response.getResponseDTO().getData().getRedirectionUrl() != null) {
                Fragment rechargeWebViewFragment = new FragmentRechargeWebView();
                bundle.putString("REDIRECTURL", response.getResponseDTO().getData().getRedirectionUrl());
                openFragment(rechargeWebViewFragment, null);
                rechargeWebViewFragment.setArguments(bundle);

            } else if (response != null && response.getMessageText() != null) {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_LONG).show();
            } else if (response != null && response.getResponseDTO() != null && response.getResponseDTO().getMeta() != null) {
                Toast.makeText(getContext(), response.getResponseDTO().getMeta().getDescription(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), "Something Went Wrong.", Toast.LENGTH_LONG).show();
            }

            return;
        }


        // On failure, error code 99105 shows the message inside the still-open mPIN dialog and
        // stops. With a null response or no error code, rechargeBlock is passed on unchanged.
        if (response == null || !response.isSuccessful() || response.getResponseDTO() == null) {
            if (response != null && response.getErrorCode() != null) {
                switch (response.getErrorCode()) {
                    case "99105":
                        mpinOTPCommonVerificationDialog.setError(response.getMessageText());
                        return;
                }
                // A missing reference id or time becomes "NA". A request or network timeout, or an
                // "NA" reference, marks the block as timed out with the message instead of showing
                // a toast.
                if (response.getResponseDTO() != null) {
                    rechargeBlock.txnRefId = response.getResponseDTO().getVoltTxnId() == null ? "NA" : response.getResponseDTO().getVoltTxnId();
                    rechargeBlock.billDateAndTime = response.getResponseDTO().getTxnDateTime() == null ? "NA" : response.getResponseDTO().getTxnDateTime();
                } else {
                    rechargeBlock.billDateAndTime = "NA";
                    rechargeBlock.txnRefId = "NA";
                }
                if (response.isRequestTimeOut() || response.isNetworkTimeout() || "NA".equalsIgnoreCase(rechargeBlock.txnRefId)) {
                    rechargeBlock.isTimeOut = true;
                    rechargeBlock.errMsg = response.getMessageText();
                } else {
                    Util.showErrorToast(response.getMessageText());
                }
                rechargeBlock.isSuccess = false;
            }
        } else {

            // On success the block is filled and the stored balance is replaced, so the next
            // balance check in doRecharge uses the new figure.
            MobileRechargeResponseDTO responseDTO = response.getResponseDTO();
            rechargeBlock.errMsg = "";
            rechargeBlock.txnRefId = Util.isValidString(responseDTO.getVoltTxnId()) ?responseDTO.getVoltTxnId() : "NA";
            rechargeBlock.billDateAndTime = Util.isValidString(responseDTO.getTxnDateTime()) ? responseDTO.getTxnDateTime() : "NA";
            rechargeBlock.isSuccess = true;
            APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getBalAfterTxn());

            try {
                ((APBActivity) getActivity()).setToolBarBalance();
            } catch (Exception e) {
                Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }

        }

        bundle.putParcelable("rechargeBlock", rechargeBlock);

        // Fragment transactions cannot be committed after state is saved, so the bundle waits for
        // onResume.
        if (!isStateSaved()) {
            dismissAndNavigateToResult(bundle);
        } else {
            rechargeDone = bundle;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Navigates with a result that arrived while state was saved, then clears it so it runs
        // only once.
        if (rechargeDone != null) {
            dismissAndNavigateToResult(rechargeDone);
            rechargeDone = null;
        }
    }

    private void dismissAndNavigateToResult(Bundle resultbundle) {
        // Closes the mPIN dialog if it is still showing.
        if (mpinOTPCommonVerificationDialog != null && mpinOTPCommonVerificationDialog.isVisible()) {
            mpinOTPCommonVerificationDialog.dismiss();
        }

        Fragment fragmentRechargesResult = new FragmentRechargesResult();

        fragmentRechargesResult.setArguments(resultbundle);

        // Clears the whole back stack, then replaces the container with the result screen, added
        // to the back stack under its own name.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Recharge - Confirmation").replace(R.id.frag_container, fragmentRechargesResult).commit();

    }

    /**
     * Shows either the recharge form or the status message, never both.
     */
    private void setRechargeFeatureVisibility(boolean isRechargeEnable) {
        if (isRechargeEnable) {
            mRechargeLayoutGrp.setVisibility(View.VISIBLE);
            mStatusLayoutGrp.setVisibility(View.GONE);
        } else {
            mRechargeLayoutGrp.setVisibility(View.GONE);
            mStatusLayoutGrp.setVisibility(View.VISIBLE);
        }
    }

    private void setViewWithRechargeValue() {

        if (responseDto == null) {
            return;
        }

        // setOperator must run first: it sets operatorSelect, which setCircle needs to pick the
        // biller's circles.
        setOperator();
        setCircle();

        SpinnerView spinnerOperator = (SpinnerView) getView().findViewById(R.id.spinner_operator);
        // The spinner may hold the list without BBPS billers, so the operator's row is found by name.
        int operatorPosition = operatorSelect;
        // Stops at the first row whose name equals the operator name ignoring case, or when
        // getItemAtPosition returns null; with no match, operatorSelect is used as the row.
        for (int i = 0; spinnerOperator.getItemAtPosition(i) != null; i++) {
            if (rechargeBlock.operatorName.equalsIgnoreCase(spinnerOperator.getItemAtPosition(i).toString())) {
                operatorPosition = i;
                break;
            }
        }
        spinnerOperator.setSelection(operatorPosition);

        SpinnerView spinnerCircle = (SpinnerView) getView().findViewById(R.id.spinner_circle);
        // circleSelect is the position setCircle found by name, or its earlier value if none
        // matched.
        spinnerCircle.setSelection(circleSelect);
    }

    private void setOperator() {
        if (responseDto == null || responseDto.getData() == null || responseDto.getData().getBillers() == null) {
            return;
        }
        for (int i = 0; i < responseDto.getData().getBillers().size(); i++) {
            // Case-insensitive name match. With no match, operatorSelect and the logo state keep
            // their earlier values.
            if (rechargeBlock.operatorName.equalsIgnoreCase(responseDto.getData().getBillers().get(i).getBillerName())) {

                operatorSelect = i;

                if (BBPS_BILLERS!=null&&BBPS_BILLERS.contains(responseDto.getData().getBillers().get(i).getBiller())) {
                    showBBPSLogo = true;
                    mView.findViewById(R.id.img_bbps_fields).setVisibility(View.VISIBLE);
                } else {
                    showBBPSLogo = false;
                    mView.findViewById(R.id.img_bbps_fields).setVisibility(View.GONE);
                }


                break;
            }
        }
    }

    private void setCircle() {
        if (operatorSelect < 0) {
            return;
        }

        // Names fill the spinner, and the circle objects are searched by name for circleSelect;
        // with no match, circleSelect is unchanged.
        ArrayList<String> cicleNameList = responseDto.getData().getBillers().get(operatorSelect).getCicleNameList();
        ArrayList<FetchRechargeBillersResponseDTO.Data.Circle> circles = responseDto.getData().getBillers().get(operatorSelect).getCircles();

        if (circles != null) {
            SpinnerView spinnerView = (SpinnerView) getView().findViewById(R.id.spinner_circle);
            spinnerView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, cicleNameList));
            for (int i = 0; i < circles.size(); i++) {
                if (rechargeBlock.circleName.equalsIgnoreCase(circles.get(i).getCircleName())) {
                    circleSelect = i;
                    break;
                }
            }
        }
    }

    private void disableOperatorAndCircle() {
        // Empties the operator and circle fields and disables both spinners until
        // onNumberOperatorCircleFetched enables them again.
        rechargeBlock.circleName = "";
        rechargeBlock.circleId = "";
        rechargeBlock.operatorName = "";
        rechargeBlock.operatorId = "";
        getView().findViewById(R.id.spinner_circle).setEnabled(false);
        getView().findViewById(R.id.spinner_operator).setEnabled(false);
    }

    private void enableOperatorAndCircle() {
        getView().findViewById(R.id.spinner_circle).setEnabled(true);
        getView().findViewById(R.id.spinner_operator).setEnabled(true);
    }


    private void setPacks(ArrayList<PackResultsDTO.Packs> packs) {
        // The same list object goes to the dialog and to isAmountValidated, so both always see the
        // same plans.
        this.packArrayList = packs;
        fragmentBrowsePlans.setPacks(packs);
    }


    @Override
    public void onPackSelected(Integer integer) {
        // Fills the amount with the chosen pack's amount as text, which is what isAmountValidated
        // later compares against pack amounts.
        amountLayout.getEditText().setText(integer.toString());
        fragmentBrowsePlans.dismiss();
    }

    private void openFragment(Fragment fragment, String backtag) {
        // Does nothing when the fragment is detached; otherwise the fragment replaces the
        // container and can be popped back.
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(backtag);
            fragmentTransaction.replace(R.id.frag_container, fragment, backtag);
            fragmentTransaction.commit();
        }
    }
}
