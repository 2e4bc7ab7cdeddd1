/*
 * Drives a two-step cash withdrawal screen. The first tap validates the customer mobile number and
 * the amount, then sends a "Profile" request through RetTransactionTask. The confirm tap resends
 * the same request DTO typed as Aadhaar or NonAadhaar. Replies arrive on the Otto bus in
 * onRetTransactionComplete, which uses isTrialComplete to tell the first reply from the final one.
 * A first reply can show a sweep-in dialog, hand off to FragmentFingerprintWithdrawal when it
 * carries an Aadhaar id, or lock the inputs and reveal the confirm button; a final reply replaces
 * the screen with FragmentResult.
 */
package com.garnerex.retailer.feature.cashwithdrawal;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.EnterOTPDialogWithdrawal;
import com.zalmevex.apblib.dto.RetTransactionRequestDTO;
import com.zalmevex.apblib.dto.RetTransactionResponseDTO;
import com.zalmevex.apblib.dto.WithdrawalDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.event.RetTransactionEvent;
import com.zalmevex.apblib.fragment.FragmentFingerprintWithdrawal;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.response.RetTransactionResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class FragmentWithdrawal extends FragmentAPBBase implements View.OnClickListener, EnterOTPDialogWithdrawal.FromWithdrawalDialogCallback, DialogGeneric.GenericDialogCallBack {
    /**
     * Root view inflated in onCreateView; init and every view lookup read through it, so they only
     * work after inflation.
     */
    private View mView;
    private TextInputLayout depositerLayout, amountLayout;
    /**
     * customerID and amountToWithdraw are set only after validation in doChargesFetchingWork and
     * are reused by later requests and screens. aadharID is assigned only in setTransactionView's
     * Aadhaar branch and picks the transaction type in doWithdrawalWork.
     */
    private String customerID, amountToWithdraw, aadharID;
    /**
     * One request DTO is built in doChargesFetchingWork and reused by doWithdrawalWork, which
     * changes only its type and channel; the confirm button that triggers reuse becomes visible
     * only after a first reply.
     */
    private RetTransactionRequestDTO dto;
    /**
     * mSweepInAmount is set only from a first reply with a positive sweep-in amount and is passed
     * on to the fingerprint screen. amountTemp holds the text of the last tapped amount tile and
     * stays null until a tile is tapped.
     */
    private String mSweepInAmount, amountTemp;
    /**
     * isTrialComplete becomes true after a first reply handled without the sweep-in dialog, so the
     * next reply is treated as the final result. isTransactionComplete gates the profile refresh
     * in oneFirstButtonClick.
     */
    private boolean isTrialComplete, isTransactionComplete;
    /**
     * Charges and Aadhaar id copied from the first successful reply and read later by
     * setTransactionView.
     */
    private String mWithdrawalCharges, mAadhaarId;
    /**
     * Runs when the user taps the sweep-in dialog button, possibly much later, so it checks that
     * the activity is still alive before touching views.
     */
    DialogInterface.OnClickListener okButtonClickListener = (dialog, which) -> {
        if (getActivity() != null && !getActivity().isFinishing())
            setTransactionView();
    };

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Returns null, as getEventScreenName also does, so this fragment supplies no analytics
        // journey or screen name.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity in onCreate, before any view is built.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_withdrawal, container, false);
        // Registration here pairs with the unregister in onDestroyView, so the @Subscribe
        // handlers, which touch views, get events only while the view exists. init must come after
        // inflation because it looks views up through mView.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    // get user profile Response
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        // Closes the loading dialog opened by fetchProfile.
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        ProfileResponseDTO responseDTO = response.getResponseDTO();
        // The balance is stored only when both the outer code is 0 and the DTO code is "0". The
        // cast to APBActivity and the toolbar refresh sit in a try, so a failure there is ignored.
        if (response.getCode() == 0 && responseDTO.getCode() != null && responseDTO.getCode().equalsIgnoreCase("0")) {
            APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
            try {
                ((APBActivity) getActivity()).setToolBarBalance();
            } catch (Exception ex) {
            }
        }

        // The activity finishes whether or not the fetch succeeded, which ends the withdrawal
        // flow.
        getActivity().finish();
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dg) {
        // The profile is refreshed only when isTransactionComplete is true; its reply, handled in
        // onProfileFetched, then closes the activity.
        dg.dismiss();
        if (isTransactionComplete)
            fetchProfile();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dg) {

    }

    private void fetchProfile() {
        DialogUtil.showLoadingDialog(getActivity());
        ProfileRequestDTO dto = new ProfileRequestDTO();
        dto.setFeSessionId(Util.sessionId());
        dto.setLanguageId("001");
        // The reply comes back on the bus as a ProfileFetchEvent, handled by onProfileFetched.
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(dto));
    }

    @Override
    public void doTrancWork(WithdrawalDTO dto) {
        // OTP dialog callback: fills the DTO with this fragment's validated amount and customer
        // id, and tags it CASHOUT, before submitting WithdrawalTask.
        dto.setAmount(amountToWithdraw);
        dto.setCustomerId(customerID);
        dto.setTranType("CASHOUT");

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new WithdrawalTask(dto));
    }

    @Subscribe
    public void onRetTransactionComplete(RetTransactionEvent event) {
        // Dismissed first so the loading dialog from doChargesFetchingWork or doWithdrawalWork
        // closes even on the early return below.
        DialogUtil.dismissLoadingDialog();
        // A missing or mistyped response shows only a toast and leaves the screen as it was.
        if (event == null || event.getResponse() == null || event.getResponse() == null || !(event.getResponse() instanceof RetTransactionResponse)) {
            Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        RetTransactionResponse response = event.getResponse();
        Fragment fr = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 2);


        RetTransactionResponseDTO responseResult;
        // The assignment inside the condition fills responseResult for the success branch. A
        // failure means a non-zero code or no DTO; the result screen then gets code -1 and the
        // server message, or fixed fallback text when the response is null.
        if (response == null || !(response.getCode() == 0) || (responseResult = response.getResponseDTO()) == null) {
            bundle.putInt("code", -1);
            bundle.putString("withdrawalErrMsg", (response == null ? "Something Went Wrong. Try Again" : response.getMessageText()));
        } else {
            if (!isTrialComplete) {
                // First reply: a positive sweep-in amount, for example "250.00" parsing to 250,
                // shows the dialog and waits for its button. A null value or "0" skips the dialog.
                if (response.getResponseDTO().getSweepInAmount() != null && (Double.parseDouble(response.getResponseDTO().getSweepInAmount()) > 0)) {
                    mSweepInAmount = response.getResponseDTO().getSweepInAmount();
                    DialogUtil.showHomeDialogWithIconWithTitle(getActivity(),
                            R.drawable.apb_vector_error,
                            getString(R.string.suryoday_insufficient_balance),
                            String.format(getString(R.string.sweep_in_withdrawal_amt), mSweepInAmount),
                            "",
                            getString(R.string.btn_sweep_now_text),
                            true,
                            okButtonClickListener);
                    // Saved before returning so that setTransactionView, called from the dialog
                    // button, can read them.
                    mWithdrawalCharges = responseResult.getCharges();
                    mAadhaarId = responseResult.getAadharId();
                    return;
                }
                mWithdrawalCharges = responseResult.getCharges();
                mAadhaarId = responseResult.getAadharId();
                setTransactionView();
                // Set after setTransactionView, so the reply to the confirm request takes the
                // result path below.
                isTrialComplete = true;
                return;
            }
            // Final reply: forwards the server code, the customer id and the "nonAadhaar" type to
            // FragmentResult.
            bundle.putInt("code", response.getCode());
            isTransactionComplete = false;
            bundle.putString("withdrawalCustomerID", customerID);
            bundle.putString("withdrawalType", "nonAadhaar");
        }
        // Navigation is skipped when the fragment is detached or the activity is finishing.
        // popBackStackImmediate with a null name and flag 1 (POP_BACK_STACK_INCLUSIVE) empties the
        // whole back stack before the result fragment is added under "Result".
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
            fr.setArguments(bundle);
            getActivity().getSupportFragmentManager().popBackStackImmediate(null, 1);
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fr).commitAllowingStateLoss();
        }
    }

    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());

        depositerLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_withdraw_mobile);
        amountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_withdraw_amount);

        // The mobile field is set up as a number input; the amount field gets the general input
        // setup.
        Util.setInputNumberLayout(depositerLayout, tondoRegularTypeFace);
        Util.setInputLayouts(amountLayout, tondoRegularTypeFace);

        amountLayout.getEditText().setHint(getString(R.string.hint_withdrawal_amount));

        // All six amount tiles share this fragment's onClick.
        mView.findViewById(R.id.btn_withdrawal_money_100).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_200).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_500).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_1000).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_2000).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_money_5000).setOnClickListener(this);

        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a validation error left on the amount field.
                amountLayout.setError("");
                amountLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears every tile highlight once the text no longer equals the last tile value.
                // For example, after tapping 500, typing another zero gives "5000" and the 500
                // highlight goes. Before any tile tap, amountTemp is null and nothing changes.
                if (amountTemp != null && !s.toString().equalsIgnoreCase(amountTemp))
                    setSelectionForMoneyTiles(false, false, false, false, false, false);
            }
        });

        ((TextView) mView.findViewById(R.id.tv_frag_withdraw_title)).setText("Cash Withdrawal");

        ((TextView) mView.findViewById(R.id.tv_frag_withdraw_title)).setTypeface(tondoBoldTypeFace);
        // The three action buttons also route through onClick.
        mView.findViewById(R.id.btn_card_withdrawal).setOnClickListener(this);
        mView.findViewById(R.id.btn_card_withdrawal_confirm).setOnClickListener(this);
        mView.findViewById(R.id.btn_withdrawal_fingerPrint).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_card_withdrawal)).setTypeface(tondoRegularTypeFace);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_100)).setTypeface(tondoBoldTypeFace);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_200)).setTypeface(tondoBoldTypeFace);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_500)).setTypeface(tondoBoldTypeFace);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_1000)).setTypeface(tondoBoldTypeFace);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_2000)).setTypeface(tondoBoldTypeFace);
        ((Button) mView.findViewById(R.id.btn_withdrawal_money_5000)).setTypeface(tondoBoldTypeFace);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_card_withdrawal) {
            // Needs location permission and enabled location. Both LocationUtil checks must then
            // return true before charges are fetched; otherwise the latlon_not_match alert is
            // shown. Without permission or location, the inherited initiateLocation(true) is
            // called.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doChargesFetchingWork();
                } else{
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                // location permission missing or location disabled
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_card_withdrawal_confirm) {
            // Same location gate as the first button, leading to doWithdrawalWork instead.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doWithdrawalWork();
                }else{
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                // location permission missing or location disabled
                initiateLocation(true);
            }

        } else if (v.getId() == R.id.btn_withdrawal_fingerPrint) {
            takeFingerPrint();
        } else if (v.getId() == R.id.btn_withdrawal_money_100) {
            // Each tile passes a one-hot selection and its amount text.
            setTilesView(true, false, false, false, false, false, "100");
        } else if (v.getId() == R.id.btn_withdrawal_money_200) {
            setTilesView(false, true, false, false, false, false, "200");
        } else if (v.getId() == R.id.btn_withdrawal_money_500) {
            setTilesView(false, false, true, false, false, false, "500");
        } else if (v.getId() == R.id.btn_withdrawal_money_1000) {
            setTilesView(false, false, false, true, false, false, "1000");
        } else if (v.getId() == R.id.btn_withdrawal_money_2000) {
            setTilesView(false, false, false, false, true, false, "2000");
        } else if (v.getId() == R.id.btn_withdrawal_money_5000) {
            setTilesView(false, false, false, false, false, true, "5000");
        }
    }

    private void setTilesView(boolean select100, boolean select200, boolean select500, boolean select1000, boolean select2000, boolean select5000, String s) {
        setSelectionForMoneyTiles(select100, select200, select500, select1000, select2000, select5000);
        // amountTemp is set before setText, so the watcher sees matching text and keeps the new
        // highlight.
        amountTemp = s;
        amountLayout.getEditText().setText(s);
        // Puts the cursor after the filled-in amount.
        amountLayout.getEditText().setSelection(s.length());
        amountLayout.getEditText().requestFocus();
    }

    private void setSelectionForMoneyTiles(boolean select100, boolean select200, boolean select500, boolean select1000, boolean select2000, boolean select5000) {
        // Each tile gets the selected or normal background from its flag; all false clears every
        // tile.
        mView.findViewById(R.id.btn_withdrawal_money_100)
                .setBackgroundResource((select100 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal));
        mView.findViewById(R.id.btn_withdrawal_money_200)
                .setBackgroundResource((select200 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal));
        mView.findViewById(R.id.btn_withdrawal_money_500)
                .setBackgroundResource((select500 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal));
        mView.findViewById(R.id.btn_withdrawal_money_1000)
                .setBackgroundResource((select1000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal));
        mView.findViewById(R.id.btn_withdrawal_money_2000)
                .setBackgroundResource((select2000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal));
        mView.findViewById(R.id.btn_withdrawal_money_5000)
                .setBackgroundResource((select5000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal));
    }

    private void doChargesFetchingWork() {
        // The Util helper checks the mobile field against length 10 and shows the given messages;
        // when it returns false, nothing is sent.
        if (!Util.isValidInputTextFieldValue(depositerLayout, "Enter Customer Mobile Number", "Enter 10 digit Customer Mobile Number", 10))
            return;
        String custMobile = depositerLayout.getEditText().getText().toString();

        // The number must also start with 6 to 9: "9876543210" passes, "5876543210" gets an error
        // on the field.
        if (custMobile.startsWith("6") || custMobile.startsWith("7") || custMobile.startsWith("8") || custMobile.startsWith("9")) {
            customerID = custMobile;
        } else {
            Util.setInputLayoutError(depositerLayout, "invalid mobile number");
            return;
        }
        String amount = ((EditText) (mView.findViewById(R.id.et_withdrawal_amount))).getText().toString();
        if (amount == null || amount.length() == 0) {
            amountLayout.setErrorEnabled(true);
            amountLayout.setError("Enter Amount to Withdraw");
            return;
        }
        if (amount.length() > 0) {
            try {
                // Traces: "0" gives the zero error; "25" fails the multiple-of-ten check; "-10"
                // fails the minimum of 10; "120" passes; "12.5" or a value beyond int range throws
                // NumberFormatException and gets the integer-format error.
                int i = Integer.parseInt(amount);
                if (i == 0) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError("Entered Amount Cannot Be Zero");
                    return;
                }
                else if (!(i % 10 == 0) || i < 10) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError(getContext().getString(R.string.err_minimum_10));
                    return;
                }
            } catch (Exception e) {
                if (e instanceof NumberFormatException) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError("Entered Amount need to be in Integer format only");
                } else {
                    Toast.makeText(getContext(), "Something Went Wrong.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        // The validated amount is kept as the typed text, not the parsed int.
        amountToWithdraw = amount;
        dto = new RetTransactionRequestDTO();
        dto.setAmount(amountToWithdraw);
        dto.setCustMsisdn(customerID);
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setVer(Constants.DEFAULT_VERSION);
        // "Profile" marks this first request; doWithdrawalWork later retypes the same DTO. The ts
        // field is stamped by the RetTransactionTask constructor.
        dto.setTxnType("Profile");
        dto.setChannel("RAPP");

        // The loading dialog is closed in onRetTransactionComplete.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new RetTransactionTask(dto));
    }

    private void doWithdrawalWork() {
        // The type depends only on aadharID, which is set only when a first reply carried an
        // Aadhaar id.
        if (aadharID != null && aadharID.length() > 0) {
            dto.setTxnType("Aadhaar");
        } else {
            dto.setTxnType("NonAadhaar");
        }
        dto.setChannel("RAPP");
        DialogUtil.showLoadingDialog(getActivity());
        // A new task restamps ts on the reused DTO before sending it again.
        ThreadUtils.getDefaultExecutorService().submit(new RetTransactionTask(dto));
    }

    // the fingerprint button currently does nothing
    private void takeFingerPrint() {
    }

    private void setChargesText(String wCharges) {
        TextView withdrawalCharges = (TextView) mView.findViewById(R.id.tv_withdrawal_charges);
        withdrawalCharges.setVisibility(View.VISIBLE);
        // Fills the charges string resource with the amount and the charges, then styles parts of
        // it.
        String s = getString(R.string.charges, amountToWithdraw, wCharges);
        int length1 = amountToWithdraw.length(), length2 = wCharges.length();

        SpannableString spannableString = new SpannableString(s);

        // The spans use fixed offsets shifted by the amount and charge lengths. For example,
        // amount "500" (3) and charges "10" (2) make [20,25) and [34,40) bold and 1.2 times
        // larger.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 20, 22 + length1, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 31 + length1, 33 + length1 + length2, 0);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 20, 22 + length1, 0);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 31 + length1, 33 + length1 + length2, 0);
        withdrawalCharges.setText(spannableString);
        withdrawalCharges.setTypeface(Util.getTondoBoldTypeFace(getContext()));
    }

    private void setTransactionView() {
        // With an Aadhaar id, the flow moves to the fingerprint screen. Otherwise it shows the
        // charges, freezes the inputs and swaps the proceed button for the confirm button.
        if (!TextUtils.isEmpty(mAadhaarId)) {
            aadharID = mAadhaarId;
            openVerificationFragment(mWithdrawalCharges);
        } else {
            if (mWithdrawalCharges != null)
                setChargesText(mWithdrawalCharges);

            // Unfocusable fields keep the mobile number and amount matching the DTO that confirm
            // will resend.
            depositerLayout.getEditText().setFocusable(false);
            amountLayout.getEditText().setFocusable(false);
            mView.findViewById(R.id.btn_card_withdrawal).setVisibility(View.GONE);
            mView.findViewById(R.id.btn_card_withdrawal_confirm).setVisibility(View.VISIBLE);
        }
    }

    private void openVerificationFragment(String wCharges) {
        if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
            // mSweepInAmount is still null here unless a sweep-in reply was seen earlier.
            FragmentFingerprintWithdrawal fr = FragmentFingerprintWithdrawal.newInstance(wCharges, amountToWithdraw, customerID, mSweepInAmount);
            // Empties the back stack, as the result path does, then shows the fingerprint screen
            // under "fingerprint".
            getActivity().getSupportFragmentManager().popBackStackImmediate(null, 1);
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("fingerprint").replace(R.id.frag_container, fr).commitAllowingStateLoss();
        }
    }
}
