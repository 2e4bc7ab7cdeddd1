/*
 * Shows a chosen beneficiary's details for a money transfer, checks the entered amount, and sends
 * it to one of two charge-lookup services before moving to a summary screen. The beneficiary comes
 * from the "sendMoneyBlock" argument; validation then routes either to an intra-bank charge
 * request or to a split-transaction request, both run on a background executor. Results come back
 * as Otto bus events, which is why the fragment registers on the bus when its view is created and
 * unregisters when the view is destroyed. Each response handler fills the shared SendMoneyBlock
 * and opens FragmentSendMoneySummary with it. Endpoint overrides arrive separately through an
 * activity-scoped SharedRetailerViewModel.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnDmtRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraEvent;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.sendmoney.task.SendMoneyIntraTask;
import com.zalmevex.apblib.sendmoney.task.SplitTxnDmtTask;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class FragmentSendMoneyDetail extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {
    private View mView;
    private SendMoneyBlock sendMoneyBlock;
    private TextInputLayout amountLayout;
    /**
     * retBalance and amount are written by doDataCollection and read again in onSplitTxnResponse,
     * so the balance check there uses the values from the most recent send attempt.
     */
    private float retBalance, amount, limit;
    /**
     * Overwritten with the session id returned by each successful split-transaction response.
     */
    String splitsessiionid = "";
    private String fesessionid;
    private RadioGroup radioGroup;
    /**
     * Both RetailerResponse fields stay null until the shared view model publishes data; while
     * null, the request methods fall back to their default endpoint names.
     */
    private RetailerResponse splitTxnUrl;
    private RetailerResponse sendMoneyIntraUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before any view exists, and is applied to the host activity rather
        // than to this fragment's view.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_send_money_detail, container, false);
        // Registration must happen before any request is sent, otherwise the @Subscribe handlers
        // below would miss the task results.
        BusProvider.getInstance().register(this);
        ((APBActivity) requireActivity()).handleBankDownVisibility(true);
        init();
        // The view model is scoped to the activity, so this fragment sees endpoint data that other
        // screens in the same activity have already loaded.
        sharedRetailerViewModel = new ViewModelProvider(requireActivity()).get(SharedRetailerViewModel.class);
        observeFetchRetailerUrl();
        return mView;
    }


    private void init() {
        Typeface typefaceMedium = Util.getTondoBoldTypeFace(getContext());
        Typeface typefaceRegular = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_details_title)).setTypeface(typefaceMedium);

        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_details_title)).setText("Cash Remittance - Money Transfer [DMT]");
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_details_status)).setTypeface(typefaceRegular);
       TextView bank_down = (TextView) mView.findViewById(R.id.bank_down);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_detail_limit)).setTypeface(typefaceRegular);
// The limit line is shown only when a non-empty "sendMoneyAvailableLimit" is stored; otherwise the
// view is hidden entirely rather than showing a blank value.
if(APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length()>0){
    ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_detail_limit)).setText(getString(R.string.availablelimit,(APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", ""))));
}
else {
    mView.findViewById(R.id.tv_frag_sendmoney_detail_limit).setVisibility(View.GONE);
}
        // The caller must supply a "sendMoneyBlock" parcelable with mFav and impsStatus set,
        // because init dereferences both without checks.
        sendMoneyBlock = getArguments().getParcelable("sendMoneyBlock");
        TextInputLayout benetxtlayout = (TextInputLayout) mView.findViewById(R.id.input_layout_sendmoney_detail_beneficiary);
        TextInputLayout mobilelayout = (TextInputLayout) mView.findViewById(R.id.input_layout_sendmoney_detail_mobile);
        TextInputLayout accnlayout = (TextInputLayout) mView.findViewById(R.id.input_layout_sendmoney_detail_accno);

        amountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_sendmoney_detail_amount);

        Util.setInputLayouts(benetxtlayout, typefaceRegular);
        Util.setInputLayouts(mobilelayout, typefaceRegular);
        Util.setInputLayouts(amountLayout, typefaceRegular);
        Util.setInputLayouts(accnlayout, typefaceRegular);

        benetxtlayout.getEditText().setText(sendMoneyBlock.mFav.getBeneName());
        mobilelayout.getEditText().setText(sendMoneyBlock.mFav.getBeneMobileNumber());
        accnlayout.getEditText().setText(sendMoneyBlock.mFav.getBeneAccount());

        // Clearing the key listeners makes the prefilled beneficiary fields read-only while
        // keeping them displayed as normal inputs.
        benetxtlayout.getEditText().setKeyListener(null);
        mobilelayout.getEditText().setKeyListener(null);
        accnlayout.getEditText().setKeyListener(null);


        ((Button) mView.findViewById(R.id.btn_sendmoney_detail_send)).setTypeface(typefaceMedium);
        ((Button) mView.findViewById(R.id.btn_sendmoney_detail_select_other)).setTypeface(typefaceMedium);
        mView.findViewById(R.id.btn_sendmoney_detail_send).setOnClickListener(this);
        mView.findViewById(R.id.btn_sendmoney_detail_select_other).setOnClickListener(this);
        bank_down.setOnClickListener(this);
        // The NEFT status line starts hidden in the layout and is shown only for this transfer
        // type; impsStatus must be non-null here.
        if(sendMoneyBlock.impsStatus.equalsIgnoreCase("NEFT")){
            mView.findViewById(R.id.tv_frag_sendmoney_details_status).setVisibility(View.VISIBLE);
        }
        // A fresh session id is made each time the view is built and stored under "feSessionId",
        // which doSplitTxn reads back for its request.
        fesessionid = Util.sessionId();
        APBSharedPrefrenceUtil.putString("feSessionId", fesessionid);
    }

        /**
         * Validates the amount in a fixed order and stops at the first failure by setting an error
         * on the amount field. For example, with a stored balance of 2000 and a limit of 25000,
         * the input "2500" passes the minimum, then fails the wallet check. An amount that passes
         * every check is routed either to fetchIntraCharges or to doSplitTxn.
         */
        private void doDataCollection () {
            if (!Util.isValidInputTextFieldValue(amountLayout, "Enter Amount to Send"))
                return;
            String amt = amountLayout.getEditText().getText().toString().trim();
            try {

                // Any unparsable text, including an unparsable stored balance or limit, lands in
                // the NumberFormatException handler below and shows the generic error.
                amount = Float.parseFloat(amt);
                if (amount < 10.0f) {
                    Util.setInputLayoutError(amountLayout, "Entered amount cannot be less than \u20B910");
                    return;
                }

                retBalance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                // The wallet-balance check is skipped entirely when the stored "endChannel" is
                // "ECAF_OR".
                if(!APBSharedPrefrenceUtil.getString("endChannel","").equalsIgnoreCase("ECAF_OR")) {
                    if (retBalance < amount) {
                        Util.setInputLayoutError(amountLayout, "Entered amount exceed your WALLET amount");
                        return;
                    }
                }

                // The limit check applies only when a limit is stored; an empty value means no cap
                // is enforced here.
                if(APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length()>0){
                    limit = Float.parseFloat(APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "0"));
                    if(limit < amount){
                        Util.setInputLayoutError(amountLayout, "Entered amount cannot be more than available limit");
                        return;
                    }
                }


            } catch (NumberFormatException ex) {
                Util.setInputLayoutError(amountLayout, "Something went wrong!!Try Again");
                return;
            }
            // The trimmed text, not the parsed float, is stored, so "500.50" reaches the summary
            // exactly as typed.
            sendMoneyBlock.amount = amt;
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_send_money_detail_send_clicked);
            if (Util.isIntraAPBSendMoney(sendMoneyBlock.mFav.getBeneIfscCode(), sendMoneyBlock.mFav.getBeneBankName())) {
                // Intra-bank transfers have an extra cap: 5000 passes, while 5000.01 shows an
                // error and no request is sent.
                if (amount > 5000.0f)
                    Util.setInputLayoutError(amountLayout, "For Rivapay transactions amount can't be more than 5000");
                else
                    fetchIntraCharges(amt);
            } else
                doSplitTxn(amt);
    }

    /**
     * Enables the premium option from a stored flag and saves the label of each checked button
     * under "DMT". The listener is attached before check() is called, so restoring the saved
     * selection (default: regular DMT) also writes that label to preferences.
     */
    private void handlePremiumDmtVisibility() {
        radioGroup = (RadioGroup) mView.findViewById(R.id.rg_DmtSel);
        if(APBSharedPrefrenceUtil.getBoolean("premiumDmtEnable", false)){
            mView.findViewById(R.id.rb_PremiumDmt).setEnabled(true);
        }else {
            mView.findViewById(R.id.rb_PremiumDmt).setEnabled(false);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId != -1) {
                    RadioButton radioButton = mView.findViewById(checkedId);
                    String s = radioButton.getText().toString();
                    APBSharedPrefrenceUtil.putString( "DMT",s );
                }
            }
        });
        int select = APBSharedPrefrenceUtil.getInteger("DMT_Radio", R.id.rb_RegularDmt);

        radioGroup.check(select);

    }

    /**
     * The loading dialog shown here stays up until onSplitTxnResponse dismisses it.
     */
    private void doSplitTxn(String amount) {

        SplitTxnDmtRequestDTO splitTxnRequestDTO = new SplitTxnDmtRequestDTO();
       splitTxnRequestDTO.setChannel("RAPP");
        splitTxnRequestDTO.setFeSessionId(APBSharedPrefrenceUtil.getString("feSessionId",""));
        splitTxnRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        splitTxnRequestDTO.setLangId("001");
        splitTxnRequestDTO.setCustomerId(sendMoneyBlock.customerID);
        splitTxnRequestDTO.setTxnType(sendMoneyBlock.impsStatus);
        splitTxnRequestDTO.setpremiumDMT(APBSharedPrefrenceUtil.getString("premiumDmtFlag", ""));
        splitTxnRequestDTO.setTotalTxnAmount(amount);
        splitTxnRequestDTO.setOpMode("C2A");
        splitTxnRequestDTO.setIfsc("");
        DialogUtil.showLoadingDialog(getContext());

        // Use the server-supplied replacement endpoint when one is mapped for this URL
        if (splitTxnUrl != null) {
            // The mapped new URL is used only when the override's current URL is exactly
            // "splitTxnRet"; any other mapping, or none, keeps the default endpoint name.
            if (Objects.equals(splitTxnUrl.getCurrentUrl(), "splitTxnRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new SplitTxnDmtTask(splitTxnRequestDTO, splitTxnUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new SplitTxnDmtTask(splitTxnRequestDTO, "splitTxnRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new SplitTxnDmtTask(splitTxnRequestDTO, "splitTxnRet"));
        }
    }


    /**
     * Requests charges for an intra-bank transfer; the reply arrives as a SendMoneyIntraEvent
     * handled by onFetchChargesIntraResponse.
     */
    private void fetchIntraCharges(String amount) {
        SendMoneyIntraRequestDTO sendMoneyIntraRequestDTO = new SendMoneyIntraRequestDTO();
        sendMoneyIntraRequestDTO.setVersion(Constants.DEFAULT_VERSION);
        sendMoneyIntraRequestDTO.setAmount(amount);
        sendMoneyIntraRequestDTO.setFeSessionId(Util.getFeSessionId());
        sendMoneyIntraRequestDTO.setChannel("RAPP");
        sendMoneyIntraRequestDTO.setReference1(sendMoneyBlock.mFav.getBeneAccount());
        sendMoneyIntraRequestDTO.setmPin("");
        sendMoneyIntraRequestDTO.setPartnerId("RETAPP");
        sendMoneyIntraRequestDTO.setReference2(sendMoneyBlock.customerID);
        sendMoneyIntraRequestDTO.setType("PROFILE");
        sendMoneyIntraRequestDTO.setTranType("SENDMONEY");

        DialogUtil.showLoadingDialog(getContext());
        if (sendMoneyIntraUrl != null) {
            // Same override rule as doSplitTxn, keyed on "airCashInRet".
            if (Objects.equals(sendMoneyIntraUrl.getCurrentUrl(), "airCashInRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new SendMoneyIntraTask(sendMoneyIntraRequestDTO, sendMoneyIntraUrl.getNewUrl(),""));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new SendMoneyIntraTask(sendMoneyIntraRequestDTO, "airCashInRet",""));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new SendMoneyIntraTask(sendMoneyIntraRequestDTO, "airCashInRet",""));
        }
    }


    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onClick(View view) {

        // Sending requires both the fine-location permission and enabled location services;
        // otherwise initiateLocation(true) is called instead, and no validation runs.
        if (view.getId() == R.id.btn_sendmoney_detail_send) {

            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                // Validation proceeds only when both LocationUtil checks return true; otherwise an
                // alert is shown.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    doDataCollection();
                else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            } else {
                initiateLocation(true);
            }
        } else if (view.getId() == R.id.btn_sendmoney_detail_select_other) {
            // "Select other" goes back to the previous screen, where another beneficiary can be
            // chosen.
            getActivity().onBackPressed();
        }
        // Handled as a separate check because the bank-down text is a different view from the two
        // buttons above.
        if(view.getId()==R.id.bank_down){
            openFragment(new BankDownFragment(),"Bank Alert");
        }
    }

    /**
     * Replaces the container content and adds the transaction to the back stack under the tag, so
     * pressing back returns to this screen.
     */
    private void openFragment(Fragment fragment,String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(tag);
        transaction.replace(R.id.frag_container, fragment, tag);
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so events arriving after the view is gone
        // are not delivered to a fragment without a view.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Passes the same SendMoneyBlock instance that the response handlers just filled, so the
     * summary receives the charges and transaction list.
     */
    private void openSummaryFragment() {
        Bundle args = new Bundle();
        args.putParcelable("sendMoneyBlock", sendMoneyBlock);
        Fragment fragment = new FragmentSendMoneySummary();
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("Cash Remittance");
        transaction.replace(R.id.frag_container, fragment);
        transaction.commit();

    }

    /**
     * Handles the intra-bank charge reply. On success it stores the returned token and records a
     * one-entry transaction list holding the entered amount, the charge and the transaction id.
     * This sets noOfTxnFire to "1" and marks the block as not split. On failure it shows the
     * server message, or a generic one if the message is null.
     */
    @Subscribe
    public void onFetchChargesIntraResponse(SendMoneyIntraEvent event) {
        DialogUtil.dismissLoadingDialog();
        SendMoneyIntraResponse response = event.getResponse();
        if (response.isSuccessful()) {
            SendMoneyIntraResponseDTO sendMoneyIntraResponseDTO = response.getResponseDTO();
            APBSharedPrefrenceUtil.putToken(sendMoneyIntraResponseDTO.getToken());
            SplitTxnResponseDTO splitTxnResponseDTO = new SplitTxnResponseDTO();
            SplitTxnResponseDTO.ChildTxns childTxns = new SplitTxnResponseDTO.ChildTxns();
            ArrayList<SplitTxnResponseDTO.Txns> txns = new ArrayList<>();
            SplitTxnResponseDTO.Txns txn= new SplitTxnResponseDTO.Txns();
            txn.setTxnAmount(sendMoneyBlock.amount);
            txn.setTxnCharge(sendMoneyIntraResponseDTO.getTxnChargeDetails());
            txn.setTxnID(sendMoneyIntraResponseDTO.getTranId());
            txns.add(txn);
            childTxns.setTxns(txns);
            splitTxnResponseDTO.setChildTxns(childTxns);
            sendMoneyBlock.totalTxnCharge=sendMoneyIntraResponseDTO.getTxnChargeDetails();
            sendMoneyBlock.txns=txns;
            sendMoneyBlock.noOfTxnFire=String.valueOf(txns.size());
            sendMoneyBlock.splittxn= false;
            openSummaryFragment();

        } else {
            String apiMessage = response.getMessageText();
            Util.showToastS(apiMessage != null ? apiMessage : getString(R.string.something_wrong));

        }
    }

    /**
     * Handles the split-transaction reply; a code of 0 with a non-null body counts as success, and
     * every other case shows an error dialog with Retry.
     */
    @Subscribe
    public void onSplitTxnResponse(SplitTxnEvent event) {
        DialogUtil.dismissLoadingDialog();
        SplitTxnResponse response = event.getResponse();
        if (response.getCode() == 0) {
            SplitTxnResponseDTO splitTxnResponseDTO = response.getResponseDTO();
            if (splitTxnResponseDTO != null) {
                splitsessiionid = splitTxnResponseDTO.getFeSessionId();
               sendMoneyBlock.txnGrpId = splitTxnResponseDTO.getTxnGrpId();
                sendMoneyBlock.noOfTxnFire = splitTxnResponseDTO.getNoOfTxntoFire();
                sendMoneyBlock.totalTxnCharge = splitTxnResponseDTO.getTotalTxnCharge();
                // getChildTxns() must be non-null here, since its transactions are read directly.
                sendMoneyBlock.txns = splitTxnResponseDTO.getChildTxns().getTxns();
                sendMoneyBlock.fesessionid = splitTxnResponseDTO.getFesessionId();
                sendMoneyBlock.splittxn= true;
                // totalTxnCharge must be a numeric string. For example, an amount of 1000 with a
                // charge of "10.00" needs a balance of at least 1010; a balance of 1005 shows the
                // error dialog instead of the summary.
                if ((amount + Float.parseFloat(sendMoneyBlock.totalTxnCharge)) <= retBalance) {
                    openSummaryFragment();
                } else
                    showErrorDialog("Retailer balance or available limit is less than amount to be transferred");
            } else {
                showErrorDialog(response.getMessageText());
            }

        } else {
            showErrorDialog(response.getMessageText());
        }

    }

    private void showErrorDialog(String message) {
        DialogGeneric errDialog = new DialogGeneric();
        // A null or empty message falls back to a generic text, so the dialog never shows a blank
        // body.
        message = !(message == null || message.length() <= 0) ? message : "Something went wrong!!";
        errDialog.config(message, "OK", "Retry", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
        // The first button ("OK") only closes the dialog, and the second ("Retry") resends through
        // onSecondButtonClick.
        errDialog.show(getActivity().getSupportFragmentManager(), "TransOTPGenerate");

    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        // Retry repeats the whole validation from the current field text, so an amount edited in
        // the meantime is checked again before anything is resent.
        doDataCollection();
        dialog.dismiss();
    }
    private SharedRetailerViewModel sharedRetailerViewModel;
    /**
     * Observes with the activity as lifecycle owner. When the response map is non-null, it picks
     * the override entries for the split and intra requests; a missing key leaves that field null,
     * which selects the default endpoint.
     */
    public void observeFetchRetailerUrl(){
        sharedRetailerViewModel.getFetchURLResponse().observe(requireActivity(), result->{
                Map<String, RetailerResponse>  data = result.getData();
                if(data!=null){
                     splitTxnUrl = data.get("SPLIT_TXN_MITRA");
                     sendMoneyIntraUrl = data.get("CASHIN_PROFILE_MITRA");

                }
        });
    }
}
