/*
 * Shows the beneficiary details passed in under the "addBeneBlock" argument so the retailer can
 * confirm or edit them, and sends the confirm action down one of three paths. APB beneficiaries go
 * straight to the mPIN screen. Other beneficiaries first pass location checks, then either request
 * an OTP directly (new flow) or request a split transaction. The split transaction's first child
 * charge is shown in a deduction dialog, and the dialog's Yes leads to the OTP request. Requests
 * run as tasks on a shared executor, and their results come back as Otto bus events to the
 * @Subscribe methods, which close the loading dialog opened before each submission. Endpoint names
 * come from an activity-scoped view model observed into two fields, and the bus registration lasts
 * from onCreateView to onDestroyView.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.sendmoney.dialog.DialogVerificationDeduction;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.response.SendOtpResponse;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.sendmoney.task.SendOtpTask;
import com.zalmevex.apblib.sendmoney.task.SplitTxnTask;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.util.Map;
import java.util.Objects;

/**
 * Listens to its own confirm and edit buttons, and to the verification deduction dialog so that
 * the dialog's Yes and Cancel choices return here.
 */
public class FragmentConfirmBeneficiaryDetails extends FragmentAPBBase implements View.OnClickListener, DialogVerificationDeduction.OnVerificationDeductionResponse {
    private View mView;

    /**
     * Carries the beneficiary data from screen to screen and is filled in init from the arguments.
     * It gains a verification token, child transactions and a split session id along the way, and
     * is handed on to the next fragment. Confirm and edit both read it, so the argument must be
     * supplied.
     */
    AddBeneficiaryBlock addBeneficiaryBlock;

    private TextView tvAvailableLimit;
    private TextView tvBeneName, tvContactNum, tvAadharNum, tvAddress, tvAccountNumber, tvIfscCode, tvBankName, tvBranchName;
    private Button btnConfirm, btnEdit;

    private boolean nameValidationFlag, peneDropFlag, newFlow;
    private String customerId, beneNumber, bankAccountNumber, ifscCode, bankName, bankBranch;

    private SharedRetailerViewModel sharedRetailerViewModel;

    /**
     * Null until the view model delivers a result; while null, the request methods fall back to
     * their default endpoint names.
     */
    private RetailerResponse sendOtpUrl;
    private RetailerResponse splitTxnUrl;


    /**
     * Must run after mView is inflated, because every lookup goes through it.
     */
    private void init() {
        Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_bene_confirm_title)).setText("Cash Remittance - Confirm Beneficiary Details");
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_bene_confirm_title)).setTypeface(tondoBold);

        tvBeneName = mView.findViewById(R.id.tvBeneName);
        tvContactNum = mView.findViewById(R.id.tvContactNum);
        tvAadharNum = mView.findViewById(R.id.tvAadharNum);
        tvAddress = mView.findViewById(R.id.tvAddress);
        tvAccountNumber = mView.findViewById(R.id.tvAccountNumber);
        tvIfscCode = mView.findViewById(R.id.tvIfscCode);
        tvBankName = mView.findViewById(R.id.tvBankName);
        tvBranchName = mView.findViewById(R.id.tvBranchName);

        // Set the font to relevant textview
        tvBeneName.setTypeface(tondoRegular);
        tvContactNum.setTypeface(tondoRegular);
        tvAadharNum.setTypeface(tondoRegular);
        tvAddress.setTypeface(tondoRegular);
        tvAccountNumber.setTypeface(tondoRegular);
        tvIfscCode.setTypeface(tondoRegular);
        tvBankName.setTypeface(tondoRegular);
        tvBranchName.setTypeface(tondoRegular);

        tvAvailableLimit = mView.findViewById(R.id.tv_available_limit);

        btnConfirm = mView.findViewById(R.id.btn_sendmoney_bene_confirm);
        btnEdit = mView.findViewById(R.id.btn_sendmoney_bene_edit);

        btnEdit.setTypeface(tondoBold);
        btnConfirm.setTypeface(tondoBold);

        btnConfirm.setOnClickListener(this);
        btnEdit.setOnClickListener(this);

        // Scoped to the activity, so every fragment of that activity gets the same instance. It
        // must be assigned before observeFetchRetailerUrl runs, which is why onCreateView calls
        // init first.
        sharedRetailerViewModel = new ViewModelProvider(requireActivity()).get(SharedRetailerViewModel.class);

        ((TextView) mView.findViewById(R.id.tv_available_limit)).setTypeface(tondoBold);

        if (getArguments() != null) {
            addBeneficiaryBlock = (AddBeneficiaryBlock) getArguments().getParcelable("addBeneBlock");

            // Chooses, for non-APB beneficiaries, between the direct OTP path and the split
            // transaction path in onClick.
            isNewFlow = addBeneficiaryBlock.newFlow;

            tvBeneName.setText(addBeneficiaryBlock.beneficiaryName);
            tvContactNum.setText(addBeneficiaryBlock.beneficiaryContactNumber);
            tvAadharNum.setText(addBeneficiaryBlock.beneficiaryAadhar);
            tvAccountNumber.setText(addBeneficiaryBlock.bankAccountNumber);
            tvAddress.setText(addBeneficiaryBlock.beneficiaryAddress);
            tvIfscCode.setText(addBeneficiaryBlock.ifscCode);
            tvBankName.setText(addBeneficiaryBlock.bankName);
            tvBranchName.setText(addBeneficiaryBlock.bankBranch);
        }

        // The limit is shown only when the stored preference is non-empty; for example "5000" is
        // formatted into the availablelimit string, while an empty value hides the view.
        if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length() > 0) {
            mView.findViewById(R.id.tv_available_limit).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_available_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
        } else {
            mView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);
        }
    }

    /**
     * Hands the current block back to the add-beneficiary screen under the same "addBeneBlock"
     * key.
     */
    private void openAddBeneFragmentForEdit(Bundle bundle) {
        Fragment addBeneficiaryFragment = new FragmentAddBeneficiary();
        addBeneficiaryFragment.setArguments(bundle);
        openFragment(addBeneficiaryFragment, "Cash Remittance - Add Beneficiary");
    }

    /**
     * Pops the whole back stack (a null name with the inclusive flag) before the replace, so the
     * new screen's entry becomes the only one. Back from that screen therefore does not return
     * here. getActivity() must be non-null when this is called.
     */
    private void openFragment(Fragment fragment, String title) {
        FragmentManager fragmentManager = (getActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        transaction.addToBackStack(title);
        transaction.replace(R.id.frag_container, fragment, title);
        transaction.commit();
    }

    /**
     * Builds the add-beneficiary OTP request and opens a loading dialog that onOTPGenerated
     * closes.
     */
    public void generateOTP() {
        SendOtpRequestDTO sendOtpRequestDTO = new SendOtpRequestDTO();

        // Channel
        sendOtpRequestDTO.setChannel("RAPP");
        sendOtpRequestDTO.setLanguageId("001");
        sendOtpRequestDTO.setFeSessionId(Util.sessionId());
        sendOtpRequestDTO.setVer(Constants.DEFAULT_VERSION);
        sendOtpRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()) + "");

        // CustomerNumber
        sendOtpRequestDTO.setCustomerId(addBeneficiaryBlock.customerId);

        // ShopName
        String shopName = APBSharedPrefrenceUtil.getString("retShopName", "");
        // The beneficiary's full name goes in the first name, and the last name is left empty.
        sendOtpRequestDTO.setFName(addBeneficiaryBlock.beneficiaryName);
        sendOtpRequestDTO.setLName("");
        sendOtpRequestDTO.setShopName(shopName);

        // No transaction id or amount is sent, because the OTP is requested for "addBene" and not
        // for a payment.
        sendOtpRequestDTO.setTxnId("");
        sendOtpRequestDTO.setAmount("");
        sendOtpRequestDTO.setAccountNo(addBeneficiaryBlock.bankAccountNumber);
        sendOtpRequestDTO.setBankName(addBeneficiaryBlock.bankName);

        sendOtpRequestDTO.setOtpReqFor("addBene");

        DialogUtil.showLoadingDialog(getContext());

        // Uses the view model's new endpoint only when it reports the current one as "sendOTPRet".
        // For example, a currentUrl of "sendOTPRet" with newUrl X sends to X, while any other
        // currentUrl, or no result at all, keeps "sendOTPRet".
        if (sendOtpUrl != null) {
            if (Objects.equals(sendOtpUrl.getCurrentUrl(), "sendOTPRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(sendOtpRequestDTO, sendOtpUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(sendOtpRequestDTO, "sendOTPRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(sendOtpRequestDTO, "sendOTPRet"));
        }
    }

    /**
     * Tied to the view lifecycle, so it starts and stops with this fragment's view.
     */
    public void observeFetchRetailerUrl() {
        // Observed with the view lifecycle as owner, so this observer is removed when this view
        // is destroyed.
        sharedRetailerViewModel.getFetchURLResponse().observe(getViewLifecycleOwner(), new Observer<MAtmResult<Map<String, RetailerResponse>>>() {
            @Override
            public void onChanged(MAtmResult<Map<String, RetailerResponse>> mapMAtmResult) {
                // A null data map leaves both fields as they were. A map without one of the keys
                // sets that field to null, which brings back the default endpoint for it.
                Map<String, RetailerResponse> resultMap = mapMAtmResult.getData();
                if (resultMap != null) {
                    sendOtpUrl = resultMap.get("SEND_OTP_MITRA");
                    splitTxnUrl = resultMap.get("SPLIT_TXN_BENE_MITRA");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sendmoney_bene_confirm) {
            // APB beneficiaries skip the location checks and the OTP; whichFragmentToLoad 4 tells
            // the mPIN screen which mode to load in.
            if (addBeneficiaryBlock.isAPBBene()){
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_confirm_bene_confirm_click);
                Bundle bundle = new Bundle();
                bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
                bundle.putInt("whichFragmentToLoad", 4);
                FragmentSendMoneyMpin fragmentSendMoneyMpin = new FragmentSendMoneyMpin();
                fragmentSendMoneyMpin.setArguments(bundle);

                // Calling method to open the provided fragment
                openFragment(fragmentSendMoneyMpin, "Cash Remittance - Retailer mPIN");
            }else {
                // Requires both fine location permission and enabled location services. Without
                // either, the base class's initiateLocation(true) is called and no request is
                // sent.
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    // Both LocationUtil checks must return true to continue; otherwise the
                    // latlon_not_match error alert is shown.
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        if (isNewFlow) {
                            processNewFlow();
                        } else {
                            splitTxn();
                        }
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            }
        } else if (v.getId() == R.id.btn_sendmoney_bene_edit) {
            // Logs the edit click before opening the edit form.
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_confirm_bene_edit_click);
            Bundle bundle = new Bundle();
            bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
            openAddBeneFragmentForEdit(bundle);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off screen recording for the host activity.
        ScreenRecordingDisable screenRecordingDisable = ScreenRecordingDisable.INSTANCE;
        screenRecordingDisable.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_bene_confirm_detail, container, false);

        // Registered before init and before any request can be sent, so every response event can
        // reach this fragment. The registration is removed in onDestroyView.
        BusProvider.getInstance().register(this);

        init();

        // Observe fetch URL response for both SEND OTP and SPLIT TXN
        observeFetchRetailerUrl();

        return mView;
    }

    /**
     * Returns null, so the base class gets no journey name, and likewise no screen name below.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName(){
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName(){
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onOTPGenerated(SendOtpEvent sendOtpEvent) {
        DialogUtil.dismissLoadingDialog();

        SendOtpResponse response = sendOtpEvent.getResponse();

        if (response.getCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
            bundle.putBoolean("verify_bene_account", true);
            // whichFragmentToLoad 2, together with verify_bene_account true, selects the account
            // verification mode of the mPIN screen, which is different from the 4 used for APB
            // beneficiaries.
            bundle.putInt("whichFragmentToLoad", 2);

            // Set verification_token
            addBeneficiaryBlock.verificationToken = response.getResponseDTO().getVerificationToken();

            FragmentSendMoneyMpin FragmentSendMoneyMpin = new FragmentSendMoneyMpin();
            FragmentSendMoneyMpin.setArguments(bundle);

            // Calling method to open the provided fragment
            openFragment(FragmentSendMoneyMpin, "Cash Remittance - Retailer mPIN");
        } else {
            String message = response.getMessageText();
            // Falls back to a generic text when the message is null or empty.
            Toast.makeText(getContext(), (message != null && message.length() > 0) ? message : "Something went wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onSplitTxnResponse(SplitTxnEvent splitTxnEvent) {

        DialogUtil.dismissLoadingDialog();

        SplitTxnResponse splitTxnResponse = splitTxnEvent.getResponse();

        if (splitTxnResponse.getCode() == 0) {
            SplitTxnResponseDTO splitTxnResponseDTO = splitTxnResponse.getResponseDTO();
            // The checks are ordered so that each getter is called only after the one before it
            // has been found non-null.
            if (splitTxnResponseDTO == null || splitTxnResponseDTO.getChildTxns() == null || splitTxnResponseDTO.getChildTxns().getTxns() == null || splitTxnResponseDTO.getChildTxns().getTxns().size() <= 0) {
                Toast.makeText(getActivity(), splitTxnResponse.getMessageText(), Toast.LENGTH_SHORT).show();
            } else {
                this.addBeneficiaryBlock.txns = splitTxnResponseDTO.getChildTxns().getTxns();
                DialogVerificationDeduction dialogVerificationDeduction = new DialogVerificationDeduction();
                dialogVerificationDeduction.setListener(this);
                Bundle bundle = new Bundle();
                // Set transaction charge from splitTxnResponse
                bundle.putString("verificationTxnCharge", this.addBeneficiaryBlock.txns.get(0).getTxnCharge());
                dialogVerificationDeduction.setArguments(bundle);
                // Shown on the activity's fragment manager; the answer comes back through
                // onYesClick or onCancel.
                dialogVerificationDeduction.show(getActivity().getSupportFragmentManager(), "DialogVerificationDeduction");
            }
        } else {
            Toast.makeText(getActivity(), splitTxnResponse.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onYesClick() {
        // Check location permission
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                generateOTP();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Requests the OTP directly, skipping the split transaction and the deduction dialog.
     */
    public void processNewFlow() {
        // New flow of OTP verification
        generateOTP();
    }

    /**
     * Sends a split transaction with a fixed amount of "1" in C2A mode, using IMPS when the
     * beneficiary supports it and NEFT otherwise.
     */
    public void splitTxn() {

        SplitTxnRequestDTO splitTxnRequestDTO = new SplitTxnRequestDTO();
        splitTxnRequestDTO.setChannel("RAPP");

        // A fresh session id is kept on the block, which travels on with it to the OTP request and
        // to the screens that follow.
        addBeneficiaryBlock.splitTxnFeSessionId = Util.sessionId();

        splitTxnRequestDTO.setFeSessionId(addBeneficiaryBlock.splitTxnFeSessionId);

        splitTxnRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        splitTxnRequestDTO.setLangId("001");
        splitTxnRequestDTO.setCustomerId(addBeneficiaryBlock.customerId);
        splitTxnRequestDTO.setTxnType(addBeneficiaryBlock.impsEnabled ? "IMPS" : "NEFT");

        splitTxnRequestDTO.setTotalTxnAmount("1");
        splitTxnRequestDTO.setOpMode("C2A");

        DialogUtil.showLoadingDialog(getContext());

        // Endpoint choice works as in generateOTP: the new endpoint only when the current one is
        // "splitTxnRet", and "splitTxnRet" otherwise.
        if (splitTxnUrl != null){
            if(Objects.equals(splitTxnUrl.getCurrentUrl(), "splitTxnRet")){
                ThreadUtils.getDefaultExecutorService().submit(new SplitTxnTask(splitTxnRequestDTO, splitTxnUrl.getNewUrl()));
            }else {
                ThreadUtils.getDefaultExecutorService().submit(new SplitTxnTask(splitTxnRequestDTO, "splitTxnRet"));
            }
        }else {
            ThreadUtils.getDefaultExecutorService().submit(new SplitTxnTask(splitTxnRequestDTO, "splitTxnRet"));
        }
    }

    /**
     * Stays false unless init finds arguments, so with no arguments the split transaction path is
     * the default.
     */
    private boolean isNewFlow = false;
    private String accMinLength = "";
    private String accMaxLength = "";
}
