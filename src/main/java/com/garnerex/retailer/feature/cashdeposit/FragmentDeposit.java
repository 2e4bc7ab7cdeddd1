/*
 * Collects a cash deposit on a retailer screen, validates it, requests an OTP and then submits the
 * transaction. A tap on the deposit button passes the location checks and reaches doDepositWork.
 * That method validates the depositor number, the amount, the denomination count and, in others
 * mode, the beneficiary number, then builds a GenerateOTPRequestDTO and submits a GenerateOTPTask
 * to the default executor. The reply is received on the Otto bus in onOTPGenerated, which opens
 * EnterOTPDialog; that dialog calls back into doRegenerateOTP or doTrancWork, and doTrancWork
 * submits a TransactionTask. The bus subscription lasts from onCreateView to onDestroyView, and
 * the fields dto, amount, customerID and denomination_count carry state from validation to the OTP
 * dialog and the transaction.
 */
package com.garnerex.retailer.feature.cashdeposit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.EnterOTPDialog;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

/**
 * Acts as its own radio, click, OTP dialog and generic dialog listener, so every callback reads
 * and writes the same fields below.
 */
public class FragmentDeposit extends FragmentAPBBase implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, EnterOTPDialog.FromTransDialogCallback, DialogGeneric.GenericDialogCallBack {

    private View mView;
    /**
     * Starts in self mode, so the beneficiary number is only validated after the others radio
     * button is chosen.
     */
    private boolean isSelf = true;
    private TextInputLayout depositerLayout, amountLayout, beneficiaryLayout, denominationCountLayout;
    /**
     * Built only by a fully successful doDepositWork; it stays null before that, and
     * doRegenerateOTP does nothing while it is null.
     */
    private GenerateOTPRequestDTO dto;
    /**
     * Depositor number in self mode, replaced by the beneficiary number in others mode; passed to
     * the OTP dialog and sent as reference3.
     */
    private String customerID;
    private String amount;
    /**
     * Amount of the last tapped money tile; the amount watcher compares against it to decide
     * whether a tile should stay highlighted.
     */
    private String amountTemp;
    /**
     * Flags which error dialog is showing, so oneFirstButtonClick knows which state to reset when
     * it is dismissed.
     */
    private boolean isOTPNotGeneratedError;
    private boolean isTransComplete;
    /**
     * Set only after a denomination count passes validation; it keeps its previous value when
     * validation fails part way.
     */
    private int denomination_count = 0;
    private String depositor_number = "";

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, so it runs on the hosting activity before any deposit field is
        // inflated.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_deposit, container, false);
        // Registers for bus events before any request can be made; onOTPGenerated only receives
        // events while this registration holds.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with the view, because onOTPGenerated reads the activity and shows
        // dialogs.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Binds the four input layouts, attaches the tile, deposit and radio listeners, and applies
     * the regular and bold typefaces.
     */
    private void init() {
        Typeface typeface = Util.getTondoRegularTypeFace(getContext());
        Typeface typefaceBold = Util.getTondoBoldTypeFace(getContext());
        depositerLayout = mView.findViewById(R.id.input_layout_deposit_depositer_mobile);
        amountLayout = mView.findViewById(R.id.input_layout_deposit_amount);
        beneficiaryLayout = mView.findViewById(R.id.input_layout_deposit_beneficiary_mobile);
        denominationCountLayout = mView.findViewById(R.id.input_layout_denomination_count);
        Util.setInputNumberLayout(depositerLayout, typeface);
        Util.setInputNumberLayout(beneficiaryLayout, typeface);
        Util.setInputLayouts(amountLayout, typeface);
        Util.setInputLayouts(denominationCountLayout, typeface);
        mView.findViewById(R.id.btn_deposit_money_100).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_200).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_500).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_1000).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_2000).setOnClickListener(this);
        mView.findViewById(R.id.btn_deposit_money_5000).setOnClickListener(this);
        // Keeps the amount field and the money tiles consistent: typing clears the amount error,
        // and a value other than the last tapped tile removes every tile highlight.
        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clears any amount error from a previous validation as soon as the user edits the
                // field.
                amountLayout.setError("");
                amountLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // amountTemp is null until a tile is tapped, so typing before then never changes
                // tile backgrounds.
                if(amountTemp!=null){
                    // Example: tap 500, then type another 0 to get "5000"; the text no longer
                    // equals "500", so all six tiles return to the normal background.
                    if (!editable.toString().equalsIgnoreCase(amountTemp)) {
                        setSelectionForMoneyTiles(false, false, false, false, false, false);
                    }
                }

            }
        });
        ((TextView) mView.findViewById(R.id.tv_frag_deposit_title)).setText("Cash Deposit");
        ((TextView) mView.findViewById(R.id.tv_frag_deposit_title)).setTypeface(typefaceBold);
        mView.findViewById(R.id.btn_card_deposit).setOnClickListener(this);
        ((RadioGroup) mView.findViewById(R.id.deposit_radio_group)).setOnCheckedChangeListener(this);
        ((TextView) mView.findViewById(R.id.tv_deposit_bottom)).setTypeface(typeface);
        ((EditText) mView.findViewById(R.id.et_depositer_mobile_number)).setTypeface(typeface);
        ((EditText) mView.findViewById(R.id.et_depositor_amount)).setTypeface(typeface);
        ((EditText) mView.findViewById(R.id.et_denomination_count)).setTypeface(typeface);
        ((EditText) mView.findViewById(R.id.et_beneficiary_mobile_number)).setTypeface(typeface);

        ((RadioButton) mView.findViewById(R.id.radio_self)).setTypeface(typeface);
        ((RadioButton) mView.findViewById(R.id.radio_others)).setTypeface(typeface);
        ((Button) mView.findViewById(R.id.btn_card_deposit)).setTypeface(typefaceBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_100)).setTypeface(typefaceBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_200)).setTypeface(typefaceBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_500)).setTypeface(typefaceBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_1000)).setTypeface(typefaceBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_2000)).setTypeface(typefaceBold);
        ((Button) mView.findViewById(R.id.btn_deposit_money_5000)).setTypeface(typefaceBold);


    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Switching mode shows or hides the beneficiary field; the beneficiary text is cleared on
        // every change so a number from others mode is not left behind.
        if (checkedId == R.id.radio_self) {
            isSelf = true;
            mView.findViewById(R.id.input_layout_deposit_beneficiary_mobile).setVisibility(View.GONE);
        } else if (checkedId == R.id.radio_others) {
            isSelf = false;
            mView.findViewById(R.id.input_layout_deposit_beneficiary_mobile).setVisibility(View.VISIBLE);
        }
        ((EditText) mView.findViewById(R.id.et_beneficiary_mobile_number)).setText("");
        mView.findViewById(R.id.et_depositer_mobile_number).requestFocus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_card_deposit) {
            // A deposit starts only when fine location permission is granted and location is
            // enabled; otherwise initiateLocation(true) runs instead.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                // doDepositWork runs only when both LocationUtil checks return true; otherwise an
                // error alert with latlon_not_match is shown.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doDepositWork();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));

                }
            } else {
                initiateLocation(true);
            }

        } else if (view.getId() == R.id.btn_deposit_money_100) {

            // Each money tile highlights only itself and writes its amount into the amount field
            // through setTilesView.
            setTilesView(true, false, false, false, false, false, "100");


        } else if (view.getId() == R.id.btn_deposit_money_200) {

            setTilesView(false, true, false, false, false, false, "200");

        } else if (view.getId() == R.id.btn_deposit_money_500) {

            setTilesView(false, false, true, false, false, false, "500");


        } else if (view.getId() == R.id.btn_deposit_money_1000) {


            setTilesView(false, false, false, true, false, false, "1000");

        } else if (view.getId() == R.id.btn_deposit_money_2000) {

            setTilesView(false, false, false, false, true, false, "2000");

        } else if (view.getId() == R.id.btn_deposit_money_5000) {

            setTilesView(false, false, false, false, false, true, "5000");

        }

    }

    /**
     * Validates the form in a fixed order and stops at the first failure, setting an error on the
     * field concerned. Only when every check passes does it fill amount, customerID,
     * depositor_number and dto, then request the OTP.
     */
    private void doDepositWork() {
        // Passes the empty and 10 digit messages with a length of 10; a false result stops the
        // deposit.
        if (!Util.isValidInputTextFieldValue(depositerLayout, "Enter Depositor Mobile Number", "Enter 10 digit Depositor Mobile Number", 10)) {
            return;
        }
        String depositor_mobile_number = depositerLayout.getEditText().getText().toString();
        // The depositor number must also start with 6, 7, 8 or 9; otherwise the else branch at the
        // end marks it as invalid.
        if (depositor_mobile_number.startsWith("6") || depositor_mobile_number.startsWith("7")
                || depositor_mobile_number.startsWith("8") || depositor_mobile_number.startsWith("9")) {

            final String trimmedAmount = ((EditText) mView.findViewById(R.id.et_depositor_amount)).getText().toString();
            String den_count = ((EditText) mView.findViewById(R.id.et_denomination_count)).getText().toString().trim();
            if (trimmedAmount == null || trimmedAmount.length() == 0) {
                amountLayout.setErrorEnabled(true);
                amountLayout.setError("Enter Amount to Deposit");
                ;
                return;
            }

            if (trimmedAmount.length() > 0) {
                try {
                    float entered_amt = Float.parseFloat(trimmedAmount);
                    // A value that parses to zero, such as "0" or "0.0", gets its own message
                    // before the range check.
                    if (entered_amt == 0) {
                        amountLayout.setErrorEnabled(true);
                        amountLayout.setError("Entered Amount Cannot Be Zero");
                        return;
                    }

                    // Requires at least 10 and a multiple of 10: 15 fails the modulo test, 5 fails
                    // the minimum, 20 and 2000 pass, and 10.5 fails because the remainder is 0.5.
                    if (entered_amt < 10 || entered_amt % 10 != 0) {
                        amountLayout.setErrorEnabled(true);
                        amountLayout.setError(getContext().getString(R.string.err_minimum_10));
                        return;
                    }
                    // The stored retailer balance defaults to "0" when absent, so without a saved
                    // balance any positive amount fails the balance check below.
                    float mini_bal_amt = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                    // The balance check is skipped only when the stored endChannel equals ECAF_OR,
                    // ignoring case; on any other channel the amount may not exceed the balance.
                    if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR") && mini_bal_amt < entered_amt) {
                        amountLayout.setErrorEnabled(true);
                        amountLayout.setError(getContext().getString(R.string.err_retailer_balance_low));

                        return;
                    }
                } catch (Exception exception) {
                    // A NumberFormatException from either parse above shows the integer format
                    // message; any other exception returns without setting an error.
                    if (exception instanceof NumberFormatException) {
                        amountLayout.setErrorEnabled(true);
                        amountLayout.setError("Entered Amount need to be in Integer format only");
                    }
                    return;
                }

            }
            // The denomination count is required, even though a count of 0 is accepted below.
            if (den_count == null || den_count.length() == 0) {
                denominationCountLayout.setErrorEnabled(true);
                denominationCountLayout.setError("Please enter valid Denomination count");
                return;
            }

            if (den_count.length() > 0) {
                try {
                    int entered_den_count = Integer.parseInt(den_count);
                    float entered_amt = Float.parseFloat(trimmedAmount);
                    // The count may not exceed amount divided by 2000. Example: 5000 gives 2.5, so
                    // 0, 1 and 2 pass and 3 fails; 1000 gives 0.5, so only 0 passes.
                    double can_count = entered_amt / 2000;
                    if (entered_den_count <= can_count) {
                        denomination_count = entered_den_count;
                    } else {
                        Util.setInputLayoutError(denominationCountLayout, "Please enter valid Denomination count");
                        return;
                    }

                } catch (Exception exception) {
                    if (exception instanceof NumberFormatException) {
                        denominationCountLayout.setErrorEnabled(true);
                        denominationCountLayout.setError("Entered value need to be in Integer format only");
                    }
                    return;
                }

            }

            String beneficary_number = ((EditText) mView.findViewById(R.id.et_beneficiary_mobile_number)).getText().toString();
            customerID = depositor_mobile_number;
            depositor_number = depositor_mobile_number;

            // Others mode adds beneficiary checks: the same 10 digit validation, a first digit of
            // 6 to 9, and a number different from the depositor's.
            if (!isSelf) {
                if (!Util.isValidInputTextFieldValue(beneficiaryLayout, "Enter Beneficiary Mobile Number", "Enter 10 digits Beneficiary Mobile Number", 10)) {
                    return;
                }
                if (beneficary_number.startsWith("6") || beneficary_number.startsWith("7")
                        || beneficary_number.startsWith("8") || beneficary_number.startsWith("9")) {
                    // The comparison uses the raw text of both fields, and the error is set on the
                    // depositor field rather than the beneficiary field.
                    if (depositor_mobile_number.equalsIgnoreCase(beneficary_number)) {
                        depositerLayout.setError("Depositor number and beneficiary number cannot be the same, if still wants to use it switch to self mode");
                        return;
                    }
                    customerID = beneficary_number;

                } else {
                    Util.setInputLayoutError(beneficiaryLayout, "invalid mobile number");
                    return;
                }
            }
            // From here every check has passed; amount is what the OTP dialog shows, while dto
            // carries the request fields.
            amount = trimmedAmount;
            dto = new GenerateOTPRequestDTO();
            dto.setVer("1.0");
            dto.setFeSessionId(Util.sessionId());
            // reference2 holds the amount; doTrancWork later reads it back as the transaction
            // amount.
            dto.setReference2(trimmedAmount);
            dto.setReference1("CASHIN");
            dto.setChannel("RAPP");
            // customerId is always the depositor, while reference3 is customerID, which in others
            // mode is the beneficiary.
            dto.setCustomerId(depositor_mobile_number);
            dto.setReference3(customerID);
            dto.setPartnerId("RETAPP");
            dto.setUcid("CASHIN");
            dto.setAmount(trimmedAmount);
            makeOTPRequest();
        } else {
            Util.setInputLayoutError(depositerLayout, "invalid mobile number");
        }
    }

    /**
     * Shows the loading dialog before submitting, so the dialog stays visible while the task runs
     * on the executor.
     */
    private void makeOTPRequest() {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOTPTask(dto));
    }

    /**
     * Receives GenerateOTPEvent from the bus and first dismisses the loading dialog that
     * makeOTPRequest opened.
     */
    @Subscribe
    public void onOTPGenerated(GenerateOTPEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse response = event.getResponse();
        GenerateOTPResponseDTO responseDTO = response.getResponseDTO();
        DialogGeneric generic = new DialogGeneric();
        if (responseDTO != null) {
            // Code "0", ignoring case, is treated as success: the verification token is saved
            // under otpToken and EnterOTPDialog opens with the amount, customer, denomination
            // count and depositor.
            if (responseDTO.getCode() != null && responseDTO.getCode().equalsIgnoreCase("0")) {
                APBSharedPrefrenceUtil.putString("otpToken", responseDTO.getVerificationToken());
                EnterOTPDialog transDialog = new EnterOTPDialog();
                transDialog.setValues(this, amount, customerID, denomination_count, depositor_number, true);
                // Target fragment request code 1 is the same code that onActivityResult treats as
                // a location request.
                transDialog.setTargetFragment(this, 1);
                transDialog.show(getActivity().getSupportFragmentManager(), "TransOTPDialog");
            } else {
                // A non zero or null code shows the response message in an error dialog that calls
                // back into this fragment.
                isOTPNotGeneratedError = true;
                generic.config(response.getMessageText(), "OK", "", false,
                        getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                        FragmentDeposit.this);
                generic.show(getActivity().getSupportFragmentManager(), "TransOTPGenerate");
            }
        } else {
            isOTPNotGeneratedError = true;
            // With no response DTO, the message text is appended only when it is not null, so the
            // dialog never shows the text "null".
            generic.config("Something Went Wrong.\n" + (response.getMessageText() == null ? "" : response.getMessageText()), "OK", "",
                    false,
                    getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                    getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                    FragmentDeposit.this);
            generic.show(getActivity().getSupportFragmentManager(), "TransOTPGenerate");
        }
    }

    /**
     * Called from the OTP dialog; it repeats the deposit button's location checks before
     * requesting a new OTP with the same dto.
     */
    @Override
    public void doRegenerateOTP() {
        if (dto != null) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(getActivity());
                    makeOTPRequest();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));

                }
            } else {
                initiateLocation(true);
            }
        }

    }

    /**
     * Called once the OTP has been entered; it depends on dto having been built by doDepositWork
     * and overwrites the amount and type with the stored reference2 and CASHIN.
     */
    @Override
    public void doTrancWork(TransactionDTO transactionDTO) {
        transactionDTO.setAmount(dto.getReference2());
        transactionDTO.setTranType("CASHIN");
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new TransactionTask(transactionDTO));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched only by request code, so any result with code 1 restarts location setup with
        // initiateLocation(true).
        if (requestCode == 1) {
            //for location
            initiateLocation(true);
        }
    }

    /**
     * Sets each of the six tile backgrounds from its own flag; passing all false clears the
     * selection.
     */
    private void setSelectionForMoneyTiles(boolean hundredTile, boolean twoHundredTile,
                                           boolean fiveHundredTile, boolean thousandTile, boolean twothousandTile, boolean fiveTile) {
        mView.findViewById(R.id.btn_deposit_money_100)
                .setBackgroundResource(
                        (hundredTile) ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_deposit_money_200)
                .setBackgroundResource(
                        (twoHundredTile) ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_deposit_money_500)
                .setBackgroundResource((fiveHundredTile) ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_deposit_money_1000)
                .setBackgroundResource(
                        (thousandTile)
                                ? R.drawable.tile_bg_selected
                                : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_deposit_money_2000)
                .setBackgroundResource(
                        (twothousandTile) ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);

        mView.findViewById(R.id.btn_deposit_money_5000)
                .setBackgroundResource((fiveTile) ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        LogUtils.errorLog("", "Clicked");
    }

    /**
     * amountTemp is set before setText because setText triggers afterTextChanged; with the new
     * value already stored, the watcher sees equal text and keeps the chosen tile highlighted.
     */
    private void setTilesView(boolean hundredTile, boolean twoHundredTile,
                              boolean fiveHundredTile, boolean thousandTile, boolean twothousandTile, boolean fiveTile, String amount) {
        setSelectionForMoneyTiles(hundredTile, twoHundredTile,
                fiveHundredTile, thousandTile, twothousandTile, fiveTile);
        amountTemp = amount;
        amountLayout.getEditText().setText(amount);
        // Puts the cursor after the inserted amount, e.g. at index 4 for "1000", so further typing
        // appends.
        amountLayout.getEditText().setSelection(amount.length());
        amountLayout.getEditText().requestFocus();
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dg) {
        dg.dismiss();
        if (isOTPNotGeneratedError) {
            isOTPNotGeneratedError = false;
        } else if (isTransComplete) {
            isTransComplete = false;
        }
    }

    /**
     * The generic dialogs here are configured with an empty second button text, and this callback
     * takes no action.
     */
    @Override
    public void onSecondButtonClick(DialogGeneric dg) {

    }
}
