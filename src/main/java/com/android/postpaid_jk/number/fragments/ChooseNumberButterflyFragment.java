/*
 * Lets the user search for available mobile numbers, pick one, and record it as the transaction's
 * chosen number. The search type spinner, text field, vanity radio group and advanced checkbox
 * feed fetchNumbers. Its asynchronous reply returns through onWebServiceSuccess or
 * onWebServiceFailed, and showNumbers renders the list into a grid. In normal mode a picked number
 * is confirmed only after a reserve request succeeds. In advanced mode selectNumber confirms it at
 * once without reserving. Confirmation writes into the shared TransactionBean singleton and
 * MyApplication's OtherParameters, sends a local broadcast and calls interactionListener, which
 * must already be set.
 */
package com.android.postpaid_jk.number.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.IWebServiceListener;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.OtherParameters;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.number.adapters.NumberButterflyAdapter;
import com.android.postpaid_jk.number.beans.GetNumbersRequestBean;
import com.android.postpaid_jk.number.beans.NumberBean;
import com.android.postpaid_jk.number.beans.butteryfly.GetAvailableResponseBean;
import com.android.postpaid_jk.number.beans.butteryfly.ReserverNumberResponseBean;
import com.android.postpaid_jk.number.wavierAmountDialog.VanityDiscountDialogButterflyFragment;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;


/**
 * Acts as the view's click, radio and checkbox listener and as the callback target of both web
 * service listener types. The two onCheckedChanged overloads are told apart only by parameter
 * type: RadioGroup for the vanity choice, CompoundButton for the advanced search checkbox.
 */
public class ChooseNumberButterflyFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener, IWebServiceListener, com.android.postpaid_jk.network.IWebServiceListener {

    /**
     * Prefix for every log line written here, so messages can be traced back to this screen.
     */
    private final String logTag = "ChooseNumberFrag";
    private boolean loggingEnabled = true;
    private View rootView;
    private RecyclerView numbersRecyclerView;
    private Button proceedButton, reserveButton;
    private EditText searchInput;
    private String[] postpaidSearchOptions, prepaidSearchOptions;
    /**
     * Both hold "Y" or "N". vanityFlag goes to the adapter and gates non-chargeable checks;
     * isChargeable is passed as-is to the numbers request. Both are rewritten together by the
     * radio group handler.
     */
    private String vanityFlag, isChargeable = "Y";
    /**
     * Copy of the last selected number's view id, taken in selectNumber; the reserve request reads
     * the id straight from selectedNumber instead.
     */
    private String viewId;
    /**
     * Server search criteria derived from the spinner text by applySearchType: "PatternAndNumber",
     * "SumLastFive" or "SumAll".
     */
    private String searchType;
    private Spinner searchSpinner;
    private RadioGroup searchTypeRadioGroup;
    /**
     * Replaced whole on each successful numbers response and handed to a new adapter in
     * showNumbers.
     */
    private List<NumberBean> availableNumbers;
    /**
     * selectedNumber is the grid pick; confirmedNumber is set only once the pick is accepted,
     * either right away in advanced mode or after a successful reservation.
     */
    private NumberBean selectedNumber, confirmedNumber;
    /**
     * isAdvancedSearch follows the checkbox and switches between the immediate confirm flow and
     * the reserve flow. requiresNonChargeable is fixed in onCreateView and blocks any pick or
     * reservation while vanityFlag is "Y".
     */
    private boolean isAdvancedSearch, requiresNonChargeable;
    private MySharedPrefs prefs;
    /**
     * Set from outside through setInteractionListener and cleared in onDetach; every confirm path
     * calls it without a null check.
     */
    private IControllerFragmentInteractionButterfly interactionListener;


    /**
     * Zero-pads to two characters for the ddmmyy search text, e.g. 7 gives "07" and 12 gives "12".
     */
    private String formatTwoDigits(int value) {

        return value <= 9 ? "0" + value : String.valueOf(value);
    }

    /**
     * Wider reset than clearNumbersView: it also drops the confirmed number. The confirmed MSISDN
     * stays in TransactionBean, so the b7 label is refilled from there instead of being blanked.
     */
    private void resetSelection() {

        rootView.findViewById(R.id.u5).setVisibility(View.GONE);
        numbersRecyclerView.removeAllViews();
        selectedNumber = null;
        confirmedNumber = null;
        // Only rewrites the label when a number was stored earlier; otherwise the text already
        // shown is left alone.
        if (!TextUtils.isEmpty(TransactionBean.getInstance()
                .getSelectedMSISDN())) {
            TextView confirmedMsisdnTextView = (TextView) rootView.findViewById(R.id.b7);
            confirmedMsisdnTextView.setText(TransactionBean.getInstance().getSelectedMSISDN());
        }

    }

    /**
     * Used when a numbers request fails. It hides the result container and drops the pick but
     * keeps confirmedNumber.
     */
    private void clearNumbersView() {

        rootView.findViewById(R.id.u5).setVisibility(View.GONE);
        numbersRecyclerView.removeAllViews();
        selectedNumber = null;

    }

    /**
     * Same steps as clearNumbersView, used for a failed pre-booked numbers request.
     */
    private void clearPreBookedNumbersView() {

        rootView.findViewById(R.id.u5).setVisibility(View.GONE);
        numbersRecyclerView.removeAllViews();
        selectedNumber = null;
    }


    /**
     * Reached from onWebServiceFailed for a failed reserve request; it changes no state, so the
     * earlier selection stays in place.
     */
    private void onReserveFailed() {

    }

    /**
     * Handles a numbers reply shaped with success and error parts; it is chosen when
     * isLegacyMode() returns false. Every path that shows no numbers also hides the list and
     * clears selectedNumber, so a stale pick cannot be reserved.
     */
    private void handleLegacyNumbersResponse(GetAvailableResponseBean getAvailableResponseBean) {

        if (!CommonUtils.isEmpty(getAvailableResponseBean)) {
            // A non-empty list goes to availableNumbers and is rendered. An empty list gives "No
            // number found.", a null list gives "No Numbers found for you.", and a failed response
            // shows the server's error description.
            if (ServerUtils.isSuccessResponse(getAvailableResponseBean)) {
                if (getAvailableResponseBean == null || (getAvailableResponseBean.getSuccessResponse() != null && getAvailableResponseBean.getSuccessResponse().size() == 0)) {

                    rootView.findViewById(R.id.u5).setVisibility(View.GONE);
                    numbersRecyclerView.removeAllViews();
                    selectedNumber = null;
                    CoreDialogUtils.showMessage(getActivity(), "No number found.");
                } else {
                    if (getAvailableResponseBean.getSuccessResponse() == null || getAvailableResponseBean.getSuccessResponse().size() == 0) {
                        CoreDialogUtils.showMessage(getActivity(), "No Numbers found for you.");
                        rootView.findViewById(R.id.u5).setVisibility(View.GONE);
                        numbersRecyclerView.removeAllViews();
                        selectedNumber = null;
                    } else {
                        availableNumbers = getAvailableResponseBean.getSuccessResponse();
                        showNumbers();
                    }
                }
            } else {
                String errorMessage = getAvailableResponseBean.getErrorResponse().getDescription();
                CommonUtils.showAlert(getActivity(), errorMessage, null);
                rootView.findViewById(R.id.u5).setVisibility(View.GONE);
                numbersRecyclerView.removeAllViews();
                selectedNumber = null;
            }
        } else {
            rootView.findViewById(R.id.u5).setVisibility(View.GONE);
            numbersRecyclerView.removeAllViews();
            selectedNumber = null;
        }
    }

    /**
     * Handles a numbers reply carrying a status object; it is chosen when isLegacyMode() returns
     * true. The status code must equal "Success" or "200", ignoring case.
     */
    private void handleNumbersResponse(GetAvailableResponseBean availableResponseBean) {

        // A reply without a status gets the local "APP_01" error dialog instead of server-supplied
        // text.
        if (!CommonUtils.hasStatus(availableResponseBean)) {
            CommonUtils.showErrorDialog(getActivity(), "APP_01",
                    "Invalid Response from server ");
        } else if (availableResponseBean.getStatus().getCode().equalsIgnoreCase("Success") ||
                availableResponseBean.getStatus().getCode().equalsIgnoreCase("200")) {
            try {

                // A success with an empty or missing list changes nothing: no message, and any
                // earlier results stay on screen.
                if (availableResponseBean.getResult() != null && availableResponseBean.getResult().getNumberResponse() != null
                        && availableResponseBean.getResult().getNumberResponse().size() > 0) {

                    availableNumbers = availableResponseBean.getResult().getNumberResponse();

                    showNumbers();
                }
            } catch (Exception e) {
                LogUtils.logError("eCaf", logTag + " >> onSuccess >> Exception: " + e, loggingEnabled, e);
            }
        } else {
            // Any other status shows the server's own code and message.
            CommonUtils.showErrorDialog(getActivity(), availableResponseBean.getStatus().getCode(),
                    availableResponseBean.getStatus().getMessage());
        }
    }

    /**
     * Status-style reserve reply. On success the view id returned by the server replaces the one
     * stored in TransactionBean before the number is confirmed.
     */
    private void handleReserveResponse(ReserverNumberResponseBean reserverNumberResponseBean) {

        if (!CommonUtils.hasStatus(reserverNumberResponseBean)) {
            CommonUtils.showErrorDialog(getActivity(), "APP_01",
                    "Invalid Response from server ");
        } else if (reserverNumberResponseBean.getStatus().getCode().equalsIgnoreCase("Success") ||
                reserverNumberResponseBean.getStatus().getCode().equalsIgnoreCase("200")) {

            // getResult() is used without a null check; an exception here propagates to
            // onWebServiceSuccess, which logs it.
            TransactionBean.getInstance().setViewId(reserverNumberResponseBean.getResult().getViewId());
            proceedWithReservedNumber();
        } else {
            CommonUtils.showErrorDialog(getActivity(), reserverNumberResponseBean.getStatus().getCode(),
                    reserverNumberResponseBean.getStatus().getMessage());
        }

    }

    /**
     * Reserve reply with success and error parts. An empty reply does nothing, and the progress
     * dialog was already dismissed by onWebServiceSuccess.
     */
    private void handleLegacyReserveResponse(ReserverNumberResponseBean reserverNumberResponseBean) {

        if (!CommonUtils.isEmpty(reserverNumberResponseBean)) {
            if (ServerUtils.isSuccessResponse(reserverNumberResponseBean)) {
                TransactionBean.getInstance().setViewId(reserverNumberResponseBean.getSuccessResponse().getViewId());
                proceedWithReservedNumber();
            } else {
                String errorMessage = reserverNumberResponseBean.getErrorResponse().getDescription();
                CommonUtils.showAlert(getActivity(), errorMessage, null);
            }
        }

    }

    /**
     * Starts the asynchronous number search with this fragment as listener and shows a progress
     * dialog. The dialog is dismissed in onWebServiceSuccess. The store id comes from the shared
     * prefs and isChargeable from the radio group state.
     */
    private void fetchNumbers(String searchValue, String searchCriteriaType, String isVanity, boolean isAdvSearch) {

        MySharedPrefs sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", 0);
        String storeId = sharedPrefs.getString("store_id");
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        GetNumbersRequestBean request = new GetNumbersRequestBean();
        request.setSearchCriteriaType(searchCriteriaType);
        request.setSearchCriteriaValue(searchValue);
        request.setIsVanity(isVanity);
        new ButterFlyNetworkController(getActivity()).requestAvailableNumbers(RequestConfig.NMS_NUMBERS, this, searchCriteriaType, searchValue,
                isVanity, isChargeable, isAdvSearch, storeId, getActivity());
    }

    // ============================ Vanity Discount Click Handler =====================================================

    View.OnClickListener vanityDiscountClickListener = new View.OnClickListener() {
        // Runs when a number's vanity discount control is tapped. The tapped view's tag must hold
        // the NumberBean.
        @Override
        public void onClick(View v) {
            NumberBean bean = (NumberBean) v.getTag();

            // OtherParameters is cleared before the dialog opens. Whatever is stored when the pick
            // is confirmed is therefore kept by selectNumber's null check, not replaced by it.
            MyApplication.getInstance().setOtherParameters(null);
            // In normal mode the number is selected now so it can be reserved. In advanced mode
            // selecting would confirm immediately, so that waits for the dialog's confirm action.
            if (!isAdvancedSearch)
                selectNumber(bean);
            Bundle bundle = new Bundle();
            bundle.putString("VANITY_NUMBER", bean.getNumber());
            bundle.putString("VANITY_CODE", bean.getVanityCode());
            // Price is divided by 100 to get the displayed amount, e.g. a price of 150000 is sent
            // as "1500.0".
            bundle.putString("VANITY_AMOUNT", String.valueOf((double) (bean.getPrice() / 100.00)));
            VanityDiscountDialogButterflyFragment dialogFragment;

            dialogFragment = new VanityDiscountDialogButterflyFragment();

            dialogFragment.setArguments(bundle);
            // The dialog's confirm action reuses numberSelectClickListener, so confirming goes
            // through selectNumber like a direct pick.
            dialogFragment.setConfirmData(numberSelectClickListener, bean);
            dialogFragment.show(getChildFragmentManager(), "vanity_discount");
        }
    };

// ============================= Number Select Click Handler ==========================================

    View.OnClickListener numberSelectClickListener = new View.OnClickListener() {
        // Expects the clicked view's tag to be a NumberBean, as the vanity dialog passes it.
        @Override
        public void onClick(View v) {
            NumberBean bean = (NumberBean) v.getTag();
            selectNumber(bean);
        }
    };

    // ======================================= Filters Start ============================================

    private InputFilter digitsAndPercentFilter = new InputFilter() {

        // Keeps only digits and '%', so "98%12a" becomes "98%12". '%' is allowed so a normal Lucky
        // Number search can be a pattern.
        @Override
        public CharSequence filter(CharSequence s, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char chr = s.charAt(i);
                if (Character.isDigit(chr) || Character.toString(chr).
                        equals("%"))
                {
                    sb.append(chr);
                }
            }
            return sb.toString();
        }
    };

    /**
     * Strips every non-digit from typed or pasted text, e.g. "98-76" becomes "9876"; used for
     * Lucky Number in advanced mode.
     */
    private InputFilter digitsOnlyFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char chr = s.charAt(i);
                if (Character.isDigit(chr)) {
                    sb.append(chr);
                }
            }
            return sb.toString();
        }
    };

    /**
     * Allows a single digit from 1 to 9 for a digit-sum search.
     */
    private InputFilter sumOfDigitsFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {

            LogUtils.logDebug("eCaf", logTag + " >> SumOfAll: " + s.toString() + ", Length: " + s.length(), loggingEnabled);
            StringBuilder sb = new StringBuilder();
            // Only the first character of the whole incoming text is read, ignoring start and end.
            // Typing "7" keeps "7". Typing "0" gives an empty result because 0 is outside 1 to 9.
            // A letter gives 10 or more, or -1, and is dropped too.
            if (s.length() > 0) {
                int numberAfterConv = Character.getNumericValue(s.charAt(0));

                LogUtils.logDebug("eCaf", logTag + " >> Number After Conv: " + numberAfterConv, loggingEnabled);

                if (numberAfterConv > 0 && numberAfterConv < 10) {

                    LogUtils.logDebug("eCaf", logTag + " >> Char After Conv: " + String.valueOf(numberAfterConv), loggingEnabled);
                    sb.append(numberAfterConv);
                }

            }
            return sb.toString();
        }
    };

// ====================================== Filters End ===========================================================

    private void selectNumber(NumberBean numberBean) {

        // In normal mode this is the whole effect: the number is remembered for the reserve
        // button, nothing is confirmed, and TransactionBean is untouched.
        selectedNumber = numberBean;
        viewId = selectedNumber.getViewId();
        LogUtils.logDebug("eCaf", logTag + " >> onItemClick\nNumber: " + selectedNumber.getNumber() + "\nPrice: " +
                selectedNumber.getPrice(), loggingEnabled);

        // Advanced mode confirms right away without a reserve call, mirroring
        // proceedWithReservedNumber except that reserved is set to false.
        if (isAdvancedSearch) // Without reserve Number
        {
            confirmedNumber = selectedNumber;

            TextView confirmedMsisdnTextView = rootView.findViewById(R.id.b7);
            confirmedMsisdnTextView.setText(confirmedNumber.getNumber());

            // Vanity parameters are attached only when the connection check passes, nothing is
            // stored yet and the vanity flag is "Y". Item clicks clear OtherParameters first, so a
            // fresh pick gets this number's vanity code.
            if (AppUtils.refreshConnectionState()
                    && MyApplication.getInstance().getOtherParameters() == null) {
                if (CommonUtilities.isNotBlank(vanityFlag) && vanityFlag.equalsIgnoreCase("Y")) {
                    OtherParameters op = new OtherParameters();
                    op.setVanityFlag("Y");
                    op.setVanityCode(selectedNumber.getVanityCode());
                    MyApplication.getInstance().setOtherParameters(op);
                }
            }

            TransactionBean transactionBean = TransactionBean.getInstance();
            if (confirmedNumber != null) {
                transactionBean.setSelectedMSISDN(confirmedNumber.getNumber());

                LogUtils.logDebug("eCaf", logTag + " >> Number Org Price: " + confirmedNumber.getPrice(), loggingEnabled);
                // The price is stored only in encrypted form, with the number itself as the second
                // argument to encrypt, so the stored value belongs to this price and number pair.
                String numberPriceEncrypted = SecurityCrypt.encrypt(String.valueOf(confirmedNumber.getPrice()), confirmedNumber.getNumber());

                transactionBean.setNumberAmountEncrypted(numberPriceEncrypted);

                LogUtils.logDebug("eCaf", logTag + " >> Number Encrypt Price: " + transactionBean.getNumberAmountEncrypted(), loggingEnabled);
                transactionBean.setReserved(false);
                transactionBean.setNumberType(confirmedNumber.getNumberType());

                LogUtils.logDebug("eCaf", logTag + " >> NumberType: " + confirmedNumber.getNumberType(), loggingEnabled);

                // Format 3 of AppUtils.formatDate is the same format used by the reserve path.
                TransactionBean.getInstance().setNumberSelectionDate(AppUtils.formatDate(System.currentTimeMillis(),
                        3));

                // Setting this flag and sending the broadcast come before the listener call, so
                // receivers see the number step as done before the screen moves on.
                prefs.putBoolean("is_save_draft_enabled", true);
                Intent broadCastMessageIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                Bundle bundle = new Bundle();
                bundle.putString("module_notify_type", "number_notify");
                broadCastMessageIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(broadCastMessageIntent);
                interactionListener.onFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, null);
            }
        }
    }

    /**
     * Maps the spinner label to searchType and reshapes the input field to match. A label that
     * matches no branch leaves both unchanged.
     */
    private void applySearchType(String searchTypeText) {

        if (searchTypeText.equalsIgnoreCase("Lucky Number")) {

            searchType = "PatternAndNumber";
            searchInput.setText("");
            searchInput.setHint("12345");
            searchInput.setEnabled(false);
            searchInput.setEnabled(true);
            searchInput.setOnClickListener(null);
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchInput.setClickable(false);

            // Advanced Lucky Number must be exactly 10 digits, so only digits are allowed. Normal
            // mode also accepts '%' and uses a visible text keyboard that can type it.
            if (isAdvancedSearch) {
                searchInput.setFilters(new InputFilter[]{digitsOnlyFilter, new InputFilter.LengthFilter(10)});
                searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                searchInput.setFilters(new InputFilter[]{digitsAndPercentFilter, new InputFilter.LengthFilter(10)});
                searchInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        } else if (searchTypeText.equalsIgnoreCase(("Top 10"))) {
            // Top 10 needs no input, so the field is cleared and disabled. Its search sends no
            // typed value.
            searchType = "PatternAndNumber";
            searchInput.setEnabled(false);
            searchInput.setText("");
            searchInput.setHint("");
            searchInput.setFocusable(false);
            searchInput.setOnClickListener(null);
            searchInput.setClickable(false);
        } else if (searchTypeText.equalsIgnoreCase("Anniversary") || searchTypeText.equalsIgnoreCase("Birthday")) {

            // Date searches are entered only through the picker: the field cannot take focus but
            // is clickable, and the 6-character limit fits ddmmyy.
            searchType = "PatternAndNumber";
            searchInput.setText("");
            searchInput.setHint("ddmmyy");
            searchInput.setEnabled(true);
            searchInput.setClickable(true);
            searchInput.setFocusable(false);
            searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            searchInput.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The view tag holds the last picked date, so the picker reopens on it. With
                    // no tag the picker starts at today.
                    GregorianCalendar greRightNow = (GregorianCalendar) v.getTag();
                    if (greRightNow == null)
                        greRightNow = new GregorianCalendar();
                    int year = greRightNow.get(Calendar.YEAR);
                    int month = greRightNow.get(Calendar.MONTH);
                    int day = greRightNow.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view,
                                                      int year, int monthOfYear,
                                                      int dayOfMonth) {

                                    // monthOfYear is zero-based, hence the +1. Day 7, month index
                                    // 2 and year 1999 give "07" + "03" + "99" = "070399".
                                    searchInput
                                            .setText(formatTwoDigits(dayOfMonth)
                                                    + formatTwoDigits(monthOfYear + 1)
                                                    + formatTwoDigits(year % 100));

                                    searchInput.setTag((new GregorianCalendar(
                                            year, monthOfYear, dayOfMonth)));
                                }
                            }, year, month, day);
                    // Dates later than now cannot be picked.
                    datePickerDialog.getDatePicker().setMaxDate(
                            new Date().getTime());
                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.show();
                }
            });
        } else if (searchTypeText.equalsIgnoreCase("Sum of Last 5 Digits")) {

            searchType = "SumLastFive";
            searchInput.setText("");
            searchInput.setHint("");

            searchInput.setEnabled(true);
            searchInput.setOnClickListener(null);
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchInput.setClickable(false);

            // One digit from 0 to 9 may be entered for the last-five-digits sum.
            searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (searchTypeText.equalsIgnoreCase("Sum of All Digits")) {

            searchType = "SumAll";
            searchInput.setText("");
            searchInput.setHint("");

            searchInput.setEnabled(true);
            searchInput.setOnClickListener(null);
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchInput.setClickable(false);

            // The sum filter runs before the length limit, so a 0 or a non-digit is rejected and
            // only 1 to 9 gets through.
            searchInput.setFilters(new InputFilter[]{sumOfDigitsFilter, new InputFilter.LengthFilter(1)});
            searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * Builds a new adapter and grid each time from availableNumbers; with no list it returns and
     * leaves the screen as it is.
     */
    private void showNumbers() {

        try {


            if (availableNumbers == null) {
                return;
            }

            // The ab view is shown only for advanced results and hidden otherwise.
            if (isAdvancedSearch) {
                rootView.findViewById(R.id.ab).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.ab).setVisibility(View.GONE);
            }

            NumberButterflyAdapter numberAdapter = new NumberButterflyAdapter(getActivity(), availableNumbers, vanityDiscountClickListener, vanityFlag);
            // The grid's column count comes from an integer resource, so it can differ by device
            // configuration.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getActivity().getResources().getInteger(R.integer.a));
            numbersRecyclerView.setLayoutManager(gridLayoutManager);
            numbersRecyclerView.setAdapter(numberAdapter);
            numberAdapter.setOnItemClickListener(new NumberButterflyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(NumberBean bean) {
                    // When non-chargeable numbers are required, a tap while vanityFlag is "Y" only
                    // shows a message and selects nothing.
                    if (requiresNonChargeable) {
                        if (vanityFlag != null && vanityFlag.equalsIgnoreCase("Y")) {
                            CoreDialogUtils.showMessage(getActivity(), "Please select a non-chargeable mobile number to proceed further.");
                            return;
                        } else {
                            // OtherParameters is cleared before selecting, so selectNumber can
                            // attach this number's vanity data in advanced mode.
                            MyApplication.getInstance().setOtherParameters(null);
                            selectNumber(bean);
                        }
                    } else {
                        MyApplication.getInstance().setOtherParameters(null);
                        selectNumber(bean);
                    }
                }
            });
            // The u5 container is shown only after the adapter is set; the clear methods hide it
            // again.
            rootView.findViewById(R.id.u5).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> showNumbers >> Exception: " + e, loggingEnabled, e);
        }

    }

    /**
     * Restores full opacity and enables the proceed button, the opposite of the dimmed state set
     * in onCreateView.
     */
    private void enableProceedButton() {

        proceedButton.setAlpha(1f);
        proceedButton.setEnabled(true);
    }

    /**
     * Returns a user message when the input does not fit the chosen search type, or null when the
     * search may run. Top 10 is never rejected.
     */
    private String validateSearchInput() {

        String errorMessage = null;
        String searchInputText = searchInput.getText().toString();
        String searchTypeText = searchSpinner.getSelectedItem().toString();
        // Branch order matters: advanced Lucky Number needs 10 characters, while normal mode also
        // accepts shorter text containing '%'. For example, "98%" passes only in normal mode.
        if (searchTypeText.equalsIgnoreCase("Lucky Number") &&
                (AppUtils.isBlank(searchInputText) || searchInputText.length() < 10) && isAdvancedSearch) {
            errorMessage = "Please enter 10 digit";
        } else if (searchTypeText.equalsIgnoreCase("Lucky Number") &&
                (AppUtils.isBlank(searchInputText) || (searchInputText.length() < 10 && !searchInputText.contains("%")))) {
            errorMessage = "Please enter 10 digit or search pattern with %";
        } else if ((searchTypeText.equalsIgnoreCase("Anniversary") || searchTypeText.equalsIgnoreCase("Birthday")) &&
                AppUtils.isBlank(searchInputText)) {
            errorMessage = "Please select a date";
        } else if (searchTypeText.equalsIgnoreCase("Sum of Last 5 Digits") && AppUtils.isBlank(searchInputText)) {
            errorMessage = "Please enter a digit";
        } else if (searchTypeText.equalsIgnoreCase("Sum of All Digits") && AppUtils.isBlank(searchInputText)) {
            errorMessage = "Please enter a digit";
        }


        return errorMessage;
    }

    /**
     * Must run after the views are found in onCreateView. Choosing a new search type rebuilds the
     * input field and throws away any pick or confirmation.
     */
    private void setListeners() {

        searchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                String selectedItem = parent.getAdapter().getItem(position).toString();
                applySearchType(selectedItem);
                resetSelection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The g7 view starts a search through onClick.
        rootView.findViewById(R.id.g7).setOnClickListener(this);
        CheckBox advancedSearchCheckBox = (CheckBox) rootView.findViewById(R.id.f7);
        advancedSearchCheckBox.setOnCheckedChangeListener(this);
        searchTypeRadioGroup.setOnCheckedChangeListener(this);
        proceedButton.setOnClickListener(this);
        reserveButton.setOnClickListener(this);

    }

    /**
     * Runs after a successful reserve reply. It confirms the selected number, records it as
     * reserved and shows a dialog that cannot be cancelled; the listener is told only after the
     * user presses Ok.
     */
    public void proceedWithReservedNumber() {
        try {
            proceedButton.setEnabled(true);
            proceedButton.setAlpha(1f);
            proceedButton.setTextColor(getResources().getColor(R.color.r));
            // The confirmed number is whatever is selected when the reply arrives.
            confirmedNumber = selectedNumber;

            TextView confirmedMsisdnTextView = (TextView) rootView.findViewById(R.id.b7);
            confirmedMsisdnTextView.setText(confirmedNumber.getNumber());


            TransactionBean transactionBean = TransactionBean.getInstance();
            if (confirmedNumber != null) {
                transactionBean.setSelectedMSISDN(confirmedNumber.getNumber());
                LogUtils.logDebug("eCaf", logTag + " >> Number Org Price: " + confirmedNumber.getPrice(), loggingEnabled);
                String numberPriceEncrypted = SecurityCrypt.encrypt(String.valueOf(confirmedNumber.getPrice()), confirmedNumber.getNumber());
                transactionBean.setNumberAmountEncrypted(numberPriceEncrypted);
                LogUtils.logDebug("eCaf", logTag + " >> Number Encrypt Price: " + transactionBean.getNumberAmountEncrypted(), loggingEnabled);
                // Marked reserved, unlike the advanced flow, which stores false.
                transactionBean.setReserved(true);
                transactionBean.setNumberType(confirmedNumber.getNumberType());
                LogUtils.logDebug("eCaf", logTag + " >> NumberType: " + confirmedNumber.getNumberType(), loggingEnabled);

                TransactionBean.getInstance().setNumberSelectionDate(AppUtils.formatDate(System.currentTimeMillis(),
                        3));
                
                prefs.putBoolean("is_save_draft_enabled", true);

                // Broadcast so other parts of the app see the number step as finished, sent before
                // the dialog appears.
                Intent broadCastMessageIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                Bundle bundle = new Bundle();
                bundle.putString("module_notify_type", "number_notify");
                broadCastMessageIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(broadCastMessageIntent);

                new AlertDialog.Builder(getActivity()).setMessage("Selected Number successfully reserved.").setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Vanity parameters are added only if none were set while the
                                // dialog was open, the vanity flag is "Y" and the connection check
                                // passes.
                                if (MyApplication.getInstance().getOtherParameters() == null) {
                                    if (CommonUtilities.isNotBlank(vanityFlag) && vanityFlag.equalsIgnoreCase("Y")) {
                                        if (AppUtils.refreshConnectionState()) {
                                            OtherParameters op = new OtherParameters();
                                            op.setVanityFlag("Y");
                                            op.setVanityCode(selectedNumber.getVanityCode());
                                            MyApplication.getInstance().setOtherParameters(op);
                                        }
                                    }
                                }
                                interactionListener.onFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, null);
                            }
                        }).show();
            }
        } catch (Exception e) {
            // Failures here are only logged, so the user may get neither the dialog nor
            // navigation.
            LogUtils.logError("eCaf", logTag + " >> ReserveNumberTask(onSuccess) >> Exception: " + e, loggingEnabled, e);
        }
    }


    public void setInteractionListener(IControllerFragmentInteractionButterfly interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Vanity radio handler: sb means vanity and not chargeable, X3 means neither, and v means
     * vanity and chargeable. The pick and confirmation are cleared, but no new search starts until
     * the user searches again.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        try {
            AppUtils.hideKeyboard(getActivity());
            if (i == R.id.sb) {
                vanityFlag = "Y";
                isChargeable = "N";
            } else if (i == R.id.X3) {
                vanityFlag = "N";
                isChargeable = "Y";
            } else if (i == R.id.v) {
                if (AppUtils.refreshConnectionState()) {
                    vanityFlag = "Y";
                } else {
                    vanityFlag = "Y";
                }
                isChargeable = "Y";
            }
            resetSelection();
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onCheckedChanged >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * One handler for the search trigger g7, the reserve button q5 and the proceed button t;
     * exceptions are logged and not shown.
     */
    @Override
    public void onClick(View v) {
        try {
            int viewId = v.getId();
            if (v.getId() == R.id.g7) {
                AppUtils.hideKeyboard(getActivity());
                String inputValue = validateSearchInput();
                // A null result from validateSearchInput means the input is acceptable; otherwise
                // the returned message is shown as a toast.
                if (inputValue == null) {
                    String searchInputText = searchInput.getText().toString();
                    String searchTypeText = searchSpinner.getSelectedItem().toString();
                    if ((searchTypeText.equalsIgnoreCase("Anniversary") || searchTypeText.equalsIgnoreCase("Birthday")) &&
                            !AppUtils.isBlank(searchInputText)) {
                        // Date searches are wrapped in '%' so the server matches them anywhere,
                        // e.g. "070399" becomes "%070399%". They are always sent as non-advanced.
                        searchInputText = "%" + searchInputText + "%";
                        fetchNumbers(searchInputText, searchType, vanityFlag, false);
                    } else if (searchTypeText.equalsIgnoreCase("Top 10")) {
                        if (isAdvancedSearch) {
                            // Advanced Top 10 sends the field text, empty after applySearchType,
                            // with no criteria type. Normal Top 10 sends both empty.
                            fetchNumbers(searchInputText, "", vanityFlag, true);
                        } else {
                            fetchNumbers("", "", vanityFlag, false);
                        }
                    } else {
                        if (isAdvancedSearch) {
                            fetchNumbers(searchInputText, searchType, vanityFlag, true);
                        } else {
                            fetchNumbers(searchInputText, searchType, vanityFlag, false);
                        }
                    }
                } else {
                    AppUtils.showToast(getActivity(), inputValue, 2, 1);
                }
            }
            else if (v.getId() == R.id.q5) {
                AppUtils.hideKeyboard(getActivity());
                if (selectedNumber != null)
                {
                    MySharedPrefs sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", 0);
                    String storeId = sharedPrefs.getString("store_id");
                    // The same non-chargeable rule as a grid tap is checked again before
                    // reserving.
                    if (requiresNonChargeable) {
                        if (vanityFlag != null && vanityFlag.equalsIgnoreCase("Y")) {
                            CoreDialogUtils.showMessage(getActivity(), "Please select a non-chargeable mobile number to proceed further.");
                            return;
                        }
                    }
                    CoreProgressDialogUtils.showProgressDialog(getActivity());
                    // The reserve reply comes back through onWebServiceSuccess and, on success,
                    // leads to proceedWithReservedNumber.
                    new ButterFlyNetworkController(getActivity()).reserveNumber(RequestConfig.NMS_RESERVE_NUMBER, this, selectedNumber.getNumber(),
                            storeId, getActivity(), selectedNumber.getViewId());
                } else
                    AppUtils.showToast(getActivity(), "Please select a number", 2, 1);
            } else if (v.getId() == R.id.t) {
                // The proceed button moves on without checking that a number was confirmed.
                interactionListener.onFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, null);
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onClick >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.postpaid_choose_number, container, false);
            searchSpinner = (Spinner) rootView.findViewById(R.id.w7);
            numbersRecyclerView = (RecyclerView) rootView.findViewById(R.id.t5);
            searchInput = (EditText) rootView.findViewById(R.id.u3);
            proceedButton = (Button) rootView.findViewById(R.id.t);
            reserveButton = (Button) rootView.findViewById(R.id.q5);
            searchTypeRadioGroup = (RadioGroup) rootView.findViewById(R.id.tb);

            // The vanity radio group is hidden when the customer mobile value equals "Mitra",
            // ignoring case.
            if (CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile())
                    && MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")) {
                searchTypeRadioGroup.setVisibility(View.GONE);
            } else {
                searchTypeRadioGroup.setVisibility(View.VISIBLE);
            }

            prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", 0);

            // Normal mode uses the array a options and advanced mode the array b options; the
            // checkbox handler swaps them in.
            prepaidSearchOptions = getActivity().getResources().getStringArray(R.array.a);
            postpaidSearchOptions = getActivity().getResources().getStringArray(R.array.b);
            // Start values: pattern search, vanity "N", and isChargeable "Y" from the field's
            // initial value.
            searchType = "PatternAndNumber";
            vanityFlag = "N";

            searchInput.setEnabled(false);
            searchInput.setText("");
            searchInput.setHint("");
            searchInput.setFocusable(false);
            searchInput.setOnClickListener(null);
            searchInput.setClickable(false);

            proceedButton.setVisibility(View.VISIBLE);
            reserveButton.setText("Reserve");
            // Non-chargeable numbers are required when either CoreAppUtils check returns true; the
            // flag is never turned off afterwards.
            if (CoreAppUtils.isBudgetPostpaid() || CoreAppUtils.isJk10())
                requiresNonChargeable = true;

            // The is_back_enable argument decides whether proceed is dimmed when no number has
            // been stored yet.
            boolean backWardFlow = false;
            if (getArguments() != null) {
                backWardFlow = getArguments().getBoolean("is_back_enable");
            }

            // A number already in TransactionBean is shown again and the result container made
            // visible, e.g. when returning to this screen.
            if (!AppUtils.isBlank(TransactionBean.getInstance().getSelectedMSISDN())) {
                TextView confirmedMsisdnTextView = rootView.findViewById(R.id.b7);
                confirmedMsisdnTextView.setText(TransactionBean.getInstance().getSelectedMSISDN());
                rootView.findViewById(R.id.u5).setVisibility(View.VISIBLE);
            } else {
                if (!backWardFlow) {
                    proceedButton.setEnabled(true);
                    // With no number stored, proceed stays enabled but is drawn at half opacity.
                    proceedButton.setAlpha(0.5f);
                    proceedButton.setTextColor(getResources().getColor(R.color.b));
                }
            }
            setListeners();
            // Sends one click through onClick's search branch, so the first search uses the same
            // validation and request path as a user tap.
            rootView.findViewById(R.id.g7).performClick();
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onCreateView >> Exception: " + e, loggingEnabled, e);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach, so a callback arriving later that reaches a confirm path calls a null
        // listener and ends in the caller's exception log.
        interactionListener = null;
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String statusCode, String statusMessage) {
        try {
            switch (requestConfig) {
                case NMS_NUMBERS:
                    clearNumbersView();
                    break;

                case NMS_PRE_BOOKED_NUMBERS:
                    clearPreBookedNumbersView();
                    break;

                case NMS_RESERVE_NUMBER:
                    onReserveFailed();
                    break;
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onWebServiceFailed >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object object) {
        // The progress dialog is dismissed before the reply is parsed, so it closes even when
        // handling fails.
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        try {
            switch (requestConfig) {
                case NMS_NUMBERS:
                case NMS_PRE_BOOKED_NUMBERS:
                    // isLegacyMode() true picks the status-code handlers and false picks the
                    // success/error handlers. Pre-booked replies use the same numbers handling.
                    if (MyApplication.getInstance().isLegacyMode())
                        handleNumbersResponse((GetAvailableResponseBean) object);
                    else
                        handleLegacyNumbersResponse((GetAvailableResponseBean) object);
                    break;

                case NMS_RESERVE_NUMBER:
                    if (MyApplication.getInstance().isLegacyMode())
                        handleReserveResponse((ReserverNumberResponseBean) object);
                    else
                        handleLegacyReserveResponse((ReserverNumberResponseBean) object);
                    break;
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onWebServiceSuccess >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * Advanced search checkbox. The pick is cleared first, then the spinner gets the option list
     * for the new mode.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {

            resetSelection();
            if (isChecked) {
                isAdvancedSearch = true;
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                        (getActivity(), android.R.layout.simple_spinner_item, postpaidSearchOptions);
                spinnerArrayAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                searchSpinner.setAdapter(spinnerArrayAdapter);

                // Reserving is disabled in advanced mode because picks there are confirmed without
                // a reservation.
                reserveButton.setAlpha(0.5f);
                reserveButton.setEnabled(false);
                reserveButton.setTextColor(getResources().getColor(R.color.b));
            } else {
                isAdvancedSearch = false;
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                        (getActivity(), android.R.layout.simple_spinner_item, prepaidSearchOptions);
                spinnerArrayAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                searchSpinner.setAdapter(spinnerArrayAdapter);

                reserveButton.setAlpha(1f);
                reserveButton.setEnabled(true);
                reserveButton.setTextColor(getResources().getColor(R.color.r));
            }

            // Proceed is fully enabled after either toggle, whatever its earlier dimmed state.
            enableProceedButton();

        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onCheckedChanged >> Exception: " + e, loggingEnabled, e);
        }
    }

}
