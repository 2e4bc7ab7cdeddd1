/*
 * Runs the electricity bill-payment form: it loads a state-wise biller catalogue from a same-day
 * cache or a network task, lets the user pick a state, a biller and up to five reference values,
 * and validates them. It then either fetches the bill or, for billers without online fetch, takes
 * an amount, may fetch a convenience fee, and asks for an MPIN to pay. Network tasks run on
 * executors and report back through the event bus to the @Subscribe handlers, which close the
 * loading dialog and update the form or navigate. utilityBlock gathers every chosen value and
 * response field and goes to the summary or result screen as a parcel. Navigation waits for
 * onResume when the fragment's state is already saved.
 */
package com.zalmevex.apblib.utility.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.utility.dto.ConfigDto;
import com.zalmevex.apblib.utility.dto.FetchBillRequestDto;
import com.zalmevex.apblib.utility.dto.FetchBillResponseDto;
import com.zalmevex.apblib.utility.dto.FetchCCFRequestDto;
import com.zalmevex.apblib.utility.dto.FetchCCFResponseDto;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.dto.RetFetchBillStateResponseDto;
import com.zalmevex.apblib.utility.dto.RetPayBillResponseDto;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.zalmevex.apblib.utility.dto.ValidationDto;
import com.zalmevex.apblib.utility.event.FetchBillElectricityEvent;
import com.zalmevex.apblib.utility.event.FetchCCFTab1Event;
import com.zalmevex.apblib.utility.event.RetFetchBillStateEvent;
import com.zalmevex.apblib.utility.event.RetPayBillEEvent;
import com.zalmevex.apblib.utility.response.FetchBillResponse;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.zalmevex.apblib.utility.response.RetFetchBillStateResponse;
import com.zalmevex.apblib.utility.response.RetPayBillResponse;
import com.zalmevex.apblib.utility.task.FetchBillTask;
import com.zalmevex.apblib.utility.task.FetchCCFTask;
import com.zalmevex.apblib.utility.task.RetPayBillTask;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FragmentTabUtilityElectricity extends FragmentAPBBase implements View.OnClickListener {
    /**
     * Customer mobile number field, checked for ten digits, for being different from the
     * retailer's own stored number, and for not being one repeated digit.
     */
    private TextInputLayout customerNoLayout;

    /**
     * Amount field, shown only for billers without online bill fetch; its TextWatcher drives the
     * button, the balance error and the convenience-fee row.
     */
    private TextInputLayout amountLayout;

    /**
     * Root of the inflated layout; every findViewById here goes through it, so it must be set
     * before init or any event handler runs.
     */
    private View mView;

    /**
     * State spinner; its positions line up with baseList once the biller catalogue arrives.
     */
    private SpinnerView baseSpinner;

    /**
     * Biller spinner; its positions line up with currentBillers.getBills(), and setting an empty
     * adapter on it is how the biller list is cleared.
     */
    private SpinnerView billerSpinner;

    /**
     * State names from the catalogue; a base spinner index is used to look up the state's entry in
     * billers.
     */
    private ArrayList<String> baseList;

    /**
     * Biller groups keyed by state name, filled by onRetStateBillersFetched.
     */
    private TreeMap<String, RetFetchBillStateResponseDto.Biller> billers;
    /**
     * -1 means no state chosen; any other value is the base spinner position last acted on, so
     * picking the same position again does not reload billers.
     */
    private int baseIndexSelect = -1;
    /**
     * -1 means no biller chosen; otherwise the biller spinner position last applied, so picking
     * the same biller again does not rebuild the reference fields.
     */
    private int billerIndexSelect = -1;
    /**
     * Biller group of the chosen state; null until a state is picked.
     */
    private RetFetchBillStateResponseDto.Biller currentBillers;
    /**
     * Chosen biller; its reference list decides which ref slots are shown and validated, and it
     * must be non-null before doDataCollection goes past its checks.
     */
    private RetFetchBillStateResponseDto.Bill currentBill;

    private TextView tv_bbps_complaints;

    private RelativeLayout relativeLayoutAmount;

    /**
     * Convenience fees already fetched, keyed by the amount as a float string: typing "200" gives
     * the key "200.0", so "200" and "200.00" share one entry.
     */
    private HashMap<String, String> ccfMap;

    /**
     * Spinner ids for reference slots 0 to 4; a reference's index in currentBill.getReferences()
     * picks its spinner, so at most five references map to views.
     */
    private int spinnerIds[] = new int[]{R.id.spinner_ref1, R.id.spinner_ref2, R.id.spinner_ref3, R.id.spinner_ref4, R.id.spinner_ref5};
    /**
     * Text-field ids for the same five slots, parallel to spinnerIds: each index takes either a
     * spinner or a text field, depending on the reference's kind.
     */
    private int textInputIds[] = new int[]{R.id.input_layout_utility_ref1, R.id.input_layout_utility_ref2, R.id.input_layout_utility_ref3, R.id.input_layout_utility_ref4, R.id.input_layout_utility_ref5};

    /**
     * True once the fee for the amount now typed is known; doDataCollection fetches the fee first
     * while this is false for a BBPS biller.
     */
    private boolean isCCFFetched = false;

    /**
     * State shared by every step and sent to the next screen; init replaces this instance, so
     * values collected before init are dropped.
     */
    private UtilityBlock utilityBlock = new UtilityBlock();

    /**
     * Session id sent with every request; it is created lazily and replaced on each state
     * selection.
     */
    private String feSessionId = "";

    /**
     * Bundle for a summary screen that could not be shown because state was saved; onResume shows
     * it once and then clears it.
     */
    private Bundle billFetchedDone = null;
    /**
     * Bundle for a result screen kept back the same way, shown and cleared by onResume.
     */
    private Bundle billPaidDone = null;


    /**
     * Clears the biller list and every reference slot from index 0, used when the state changes.
     */
    private void clearAllViews() {
        billerSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));
        clearViews(0);
    }

    /**
     * Hides and empties the reference views from slot i onward and resets the fee, button and
     * amount UI, so later slots never keep values that depended on an earlier one. It reads
     * currentBill to know how many slots exist, so callers must run it before they replace
     * currentBill. When currentBill is null only the shared button, error, fee and amount views
     * are reset.
     */
    private void clearViews(int i) {

        if (currentBill != null) {

            // The slot count comes from the bill's reference list, so cf.size() over five would
            // run past the five-id arrays.
            ArrayList<RetFetchBillStateResponseDto.Bill.Configurable> cf = currentBill.getReferences();

            // Removes length filters along with the text so a later reference in the same slot
            // starts with no inherited limit.
            for (int j = i; j < cf.size(); j++) {
                ((SpinnerView) mView.findViewById(spinnerIds[j])).setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));
                ((TextInputLayout) mView.findViewById(textInputIds[j])).getEditText().setFilters(new InputFilter[]{});
                ((TextInputLayout) mView.findViewById(textInputIds[j])).getEditText().setText("");
                ((TextInputLayout) mView.findViewById(textInputIds[j])).setHint("");
                mView.findViewById(spinnerIds[j]).setVisibility(View.GONE);
                mView.findViewById(textInputIds[j]).setVisibility(View.GONE);
            }

            // Resetting the BBPS flags and fee forces doDataCollection to read them again from the
            // bill and refetch the fee.
            utilityBlock.isBBPS = false;
            utilityBlock.bbpsStatus = "";
            utilityBlock.ccf = "";

            // Blanks each ref slot from index i up to the last reference index, so the slots
            // before i keep their values. With 3 references and i=1 it clears ref2 and ref3. An
            // empty list (size 0) runs no pass, so no ref slot is cleared.
            for (int k = i; k < cf.size(); k++) {
            switch (k) {
                case 4:
                    utilityBlock.ref5Label = "";
                    utilityBlock.ref5Value = "";
                    utilityBlock.ref5ShownLevelValue = "";
                    break;
                case 3:
                    utilityBlock.ref4Label = "";
                    utilityBlock.ref4Value = "";
                    utilityBlock.ref4ShownLevelValue = "";
                    break;
                case 2:
                    utilityBlock.ref3Label = "";
                    utilityBlock.ref3Value = "";
                    utilityBlock.ref3ShownLevelValue = "";
                    break;
                case 1:
                    utilityBlock.ref2Label = "";
                    utilityBlock.ref2Value = "";
                    utilityBlock.ref2ShownLevelValue = "";
                    break;
                case 0:
                    utilityBlock.ref1Label = "";
                    utilityBlock.ref1Value = "";
                    utilityBlock.ref1ShownLevelValue = "";
                    break;
            }
            }
        }

        // Hides the action button; setViews shows it again only once every reference it can set up
        // has a view.
        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
        mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
        relativeLayoutAmount.setVisibility(View.GONE);
        amountLayout.getEditText().setText("");
        ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_fetch_bill);
        // Any fee fetched for the old amount no longer counts once the form is reset.
        isCCFFetched = false;
    }

    /**
     * Runs when the action button is tapped: it validates the customer number, the state and
     * biller choice and every reference, copying each into utilityBlock. It then takes either the
     * direct-pay path (amount, then fee, then MPIN) or the bill-fetch path. Each failed check
     * shows an error and returns at once, so only the first problem is reported.
     */
    private void doDataCollection() {

        String errorMessage = "Enter valid mobile number starting with 6-9 of 10 digit";
        String customerNoErrorMessage = "Enter customer mobile number";

        // The first message is used when the field is empty and the second when it fails the
        // 10-digit check, as the messages themselves state.
        if (!Util.isValidInputTextFieldValue(customerNoLayout, customerNoErrorMessage, errorMessage, 10)) {
            return;
        }

        String retailerNumber = APBSharedPrefrenceUtil.getString("mobileNo", "");
        // Matches a number made of one digit repeated, such as "9999999999", which is rejected as
        // a customer number.
        Pattern p = Pattern.compile("^([0-9])\\1*$");
        // A customer number equal to the retailer's stored number is refused, and after it a
        // number that is a single repeated digit.
        if (retailerNumber.equalsIgnoreCase(customerNoLayout.getEditText().getText().toString())) {
            Util.setInputLayoutError(customerNoLayout, getString(R.string.retailer_no_match_customer_no_error));
            return;
        } else if (p.matcher(customerNoLayout.getEditText().getText().toString()).matches()) {
            Util.setInputLayoutError(customerNoLayout, getString(R.string.customer_no_validation));
            return;
        }

        if (baseIndexSelect == -1) {
            baseSpinner.setError("select state to proceed");
            return;
        }

        if (billerIndexSelect == -1) {
            billerSpinner.setError("select biller to proceed");
            return;
        }

        // A biller index without a bill should not occur in normal flow, so the user is asked to
        // start over.
        if (currentBill == null) {
            baseSpinner.setError("Something went wrong! Please re-initiate the process");
            return;
        }

        ArrayList<RetFetchBillStateResponseDto.Bill.Configurable> cf = currentBill.getReferences();

        // Each reference is copied into utilityBlock by its index; spinner references read the
        // tags set by setViews and text references are checked and stored here.
        for (int i = 0; i < cf.size(); i++) {
            RetFetchBillStateResponseDto.Bill.Configurable conf = cf.get(i);
            if (conf.getConfig() != null) {
                setSpinnerValue(i);
            } else {
                // A reference with neither config nor validation gets no value copied.
                if (conf.getValidation() != null) {

                    ValidationDto.ValidationV v = conf.getValidation().getValidation();

                    // Type "D" is a dropdown, shown as a spinner by setViews, so its value comes
                    // from the spinner tags.
                    if (v != null && v.getType().equalsIgnoreCase("D")) {
                        setSpinnerValue(i);
                    } else {
                        TextInputLayout inputLayout = (TextInputLayout) mView.findViewById(textInputIds[i]);
                        // The label was stored as a tag on the layout by setViews, so the messages
                        // use the reference's own label.
                        String label = (String) inputLayout.getTag(R.id.tv_info_certificate_header);
                        String data = inputLayout.getEditText().getText().toString().trim();
                        // Zero for max, min or fixed means no limit of that kind, as each check
                        // below runs only when its limit is above zero.
                        int max = Util.getParseInteger(v.getMax());
                        int min = Util.getParseInteger(v.getMin());
                        int fixed = Util.getParseInteger(v.getFixedStr());

                        // The checks run in a fixed order: empty, then exact length, then minimum,
                        // then maximum. With fixed 0, min 5 and max 10, "1234" fails on the
                        // minimum and "12345678901" on the maximum.
                        if (data.length() <= 0) {
                            inputLayout.setErrorEnabled(true);
                            inputLayout.setError("enter " + label);
                            return;
                        } else if (fixed != 0 && data.length() != fixed) {
                            inputLayout.setErrorEnabled(true);
                            inputLayout.setError(label + " must be of " + fixed + " characters");
                            return;
                        } else if (min > 0 && data.length() < min) {
                            inputLayout.setErrorEnabled(true);
                            inputLayout.setError(label + " need to be of minimum " + min + " characters");
                            return;
                        } else if (max > 0 && data.length() > max) {
                            inputLayout.setErrorEnabled(true);
                            inputLayout.setError(label + " need to be of maximum " + max + " characters");
                            return;
                        } else {
                            set(label, data, data, i);
                        }
                    }
                }
            }
        }

        // Billers without online fetch are paid straight from a typed amount; the others fetch the
        // bill first and show its amount on the summary screen.
        if (!currentBill.isOnlineBillFetch()) {

            String errorMsgAmount = "enter amount";

            if (!Util.isValidInputTextFieldValue(amountLayout, errorMsgAmount)) {
                return;
            }

            // Trimmed before parsing so surrounding spaces do not alter the stored amount.
            String dueAmount = amountLayout.getEditText().getText().toString().trim();

            try {
                // Any failure while parsing is caught below and shown as an amount-field error,
                // not a crash.
                float due = Util.getParseFloat(dueAmount);
                if (due == 0) {
                    Util.setInputLayoutError(amountLayout, "amount cannot be 0");
                    return;
                } else {
                    // Stored as a float string, so "150" is sent as "150.0".
                    utilityBlock.dueAmount = due + "";
                }
            } catch (Exception e) {
                Util.setInputLayoutError(amountLayout, "Error with amount field. Please try again");
                return;
            }

            // The due date is fixed to "NA" on this path because there is no fetched bill to
            // supply it.
            utilityBlock.customerId = customerNoLayout.getEditText().getText().toString();
            utilityBlock.billerName = currentBill.getBillerName();
            utilityBlock.billerCode = currentBill.getBillerCode();
            utilityBlock.billDueDate = "NA";
            utilityBlock.isBBPS = currentBill.isBbps();
            utilityBlock.bbpsStatus = currentBill.getBbpsStatus() != null ? currentBill.getBbpsStatus() : "";
            // Marks this payment as a direct pay with no fetched bill.
            utilityBlock.isDirectPay = true;
            utilityBlock.isNPCIBillerEnable = currentBill.isNPCIBillerEnable();

            // A BBPS biller needs the convenience fee before paying, so the first tap fetches it
            // and a later tap, once onCCFFetched has set isCCFFetched, goes on to payment.
            if (currentBill.isBbps() && !isCCFFetched) {

                fetchCCFAmount();

            } else {

                // Payment runs only with fine-location permission granted and location turned on,
                // and then only when both LocationUtil checks return true; otherwise an alert is
                // shown.
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                        paybill();
                    else
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                } else {
                    // Without permission or location, the base class's location flow starts and
                    // the user must tap again.
                    initiateLocation(true);
                }

            }

        } else {

            // Partial-pay is copied only on this path; the due amount comes later from the fetched
            // bill in onBillFetched.
            utilityBlock.customerId = customerNoLayout.getEditText().getText().toString();
            utilityBlock.billerName = currentBill.getBillerName();
            utilityBlock.billerCode = currentBill.getBillerCode();
            utilityBlock.isPartialPay = currentBill.isPartialPay();
            utilityBlock.isBBPS = currentBill.isBbps();
            utilityBlock.isNPCIBillerEnable = currentBill.isNPCIBillerEnable();
            utilityBlock.bbpsStatus = currentBill.getBbpsStatus() != null ? currentBill.getBbpsStatus() : "";
            // Same location gate as the direct-pay path, guarding the bill fetch.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    makeFetchBillRequest();
                else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            } else {
                initiateLocation(true);
            }
        }

    }

    /**
     * Builds the fee request for the chosen biller and the amount as typed, then runs it on the
     * single-thread executor; the result arrives through onCCFFetched.
     */
    private void fetchCCFAmount() {
        FetchCCFRequestDto requestDto = new FetchCCFRequestDto();
        requestDto.setBiller(currentBill.getBillerCode());
        requestDto.setPaymentAmt(amountLayout.getEditText().getText().toString().trim());
        requestDto.setChannel("RAPP");
        requestDto.setFeSessionId(getFeSessionId());
        requestDto.setLangId("001");
        requestDto.setVer(Constants.DEFAULT_VERSION);

        // The loading dialog stays up until onCCFFetched dismisses it.
        DialogUtil.showLoadingDialog(getContext());

        ThreadUtils.getSingleThreadedExecutor()
                .submit(new FetchCCFTask(requestDto, 2000));
    }

    /**
     * Requests the electricity biller catalogue for the retailer; onRetStateBillersFetched gets
     * the answer and fills the state spinner.
     */
    private void fetchRetBillers() {

        RetBillRequestDto requestDto = new RetBillRequestDto();
        requestDto.setChannel("RAPP");
        requestDto.setFeSessionId(getFeSessionId());
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setCategory("UTILITY");
        requestDto.setLanguageId("001");
        requestDto.setSubCategory("ELECTRICITY");
        // The retailer id is the stored mobile number with "91" put in front, so "9876543210"
        // becomes "919876543210".
        requestDto.setRetailerId("91" + APBSharedPrefrenceUtil.getString("mobileNo", ""));

        DialogUtil.showLoadingDialog(getActivity());

        // Runs on the default executor service, unlike the fee and payment requests, which use the
        // single-thread executor.
        ThreadUtils.getDefaultExecutorService()
                .submit(new RetPayBillTask(requestDto, 1004));

    }

    /**
     * Returns the cached session id, making one with Util.sessionId only when it is null or empty,
     * so every request between state changes shares one id.
     */
    private String getFeSessionId() {

        if (TextUtils.isEmpty(feSessionId)) {
            feSessionId = Util.sessionId();
        }

        return feSessionId;
    }

    /**
     * Exact, case-sensitive check, so only "Y" allows decimals; "y" or "N" give false.
     */
    private boolean isDecimalPaymentAllowed(String flag) {
        return flag.equals("Y");
    }


    /**
     * Builds a bill-fetch request from the values doDataCollection put in utilityBlock and submits
     * it; onBillFetched receives the result.
     */
    private void makeFetchBillRequest() {
        FetchBillRequestDto fetchBillRequestDto = new FetchBillRequestDto();
        fetchBillRequestDto.setFeSessionId(getFeSessionId());
        fetchBillRequestDto.setLanguageId("001");
        fetchBillRequestDto.setVer(Constants.DEFAULT_VERSION);
        fetchBillRequestDto.setChannel("RAPP");
        fetchBillRequestDto.setCustomerId(utilityBlock.customerId);
        fetchBillRequestDto.setCategory("UTILITY");
        fetchBillRequestDto.setSubCategory(utilityBlock.subCategory);
        fetchBillRequestDto.setBiller(utilityBlock.billerCode);
        fetchBillRequestDto.setReference1(utilityBlock.ref1Value);
        fetchBillRequestDto.setReference2(utilityBlock.ref2Value);
        fetchBillRequestDto.setReference3(utilityBlock.ref3Value);
        fetchBillRequestDto.setReference4(utilityBlock.ref4Value);
        fetchBillRequestDto.setReference5(utilityBlock.ref5Value);
        fetchBillRequestDto.setBbps(utilityBlock.isBBPS);
        fetchBillRequestDto.setBbpsStatus(utilityBlock.bbpsStatus);
        fetchBillRequestDto.setReqType("BillFetch");
        // The terminal id depends on whether NPCI is enabled for the biller, so currentBill must
        // still be set here.
        fetchBillRequestDto.setTerminalId(Util.getTerminalId(currentBill.isNPCIBillerEnable()));
        // The geo code joins latitude and longitude with a comma; with both missing it is just
        // ",", which the next check turns into an empty string.
        fetchBillRequestDto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        if (fetchBillRequestDto.getGeoCode().trim().equals(","))
            fetchBillRequestDto.setGeoCode("");
        // The shop pin code is used when it is valid, otherwise the general pin code.
        if (Util.isValidString(APBSharedPrefrenceUtil.getString("shopPinCode", "")))
            fetchBillRequestDto.setPostalCode(APBSharedPrefrenceUtil.getString("shopPinCode", ""));
        else
            fetchBillRequestDto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));

        DialogUtil.showLoadingDialog(getContext());

        // Category CAT_ELECTRICITY tells the task which event to post, here
        // FetchBillElectricityEvent.
        ThreadUtils.getDefaultExecutorService()
                .submit(new FetchBillTask(fetchBillRequestDto, FetchBillTask.CAT_ELECTRICITY));
    }

    /**
     * Sends the payment with the MPIN from the dialog and the amount, fee-free values and
     * references already in utilityBlock; onBillPaid gets the result.
     */
    private void makePaymentRequest(String mpin) {
        RetBillRequestDto requestDto = new RetBillRequestDto();
        requestDto.setChannel("RAPP");
        requestDto.setFeSessionId(getFeSessionId());
        requestDto.setLanguageId("001");
        requestDto.setCustomerAuthType("MPIN");
        requestDto.setCustomerAuthValue(mpin);
        requestDto.setCustomerId(utilityBlock.customerId);
        requestDto.setCategory("UTILITY");
        requestDto.setSubCategory(utilityBlock.subCategory);
        requestDto.setBiller(utilityBlock.billerCode);
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setBbps(utilityBlock.isBBPS);
        requestDto.setBbpsStatus(utilityBlock.bbpsStatus);
        requestDto.setPaymentAmt(utilityBlock.dueAmount);
        requestDto.setReference1(utilityBlock.ref1Value);
        requestDto.setReference2(utilityBlock.ref2Value);
        requestDto.setReference3(utilityBlock.ref3Value);
        requestDto.setReference4(utilityBlock.ref4Value);
        requestDto.setReference5(utilityBlock.ref5Value);
        requestDto.setTerminalId(Util.getTerminalId(currentBill.isNPCIBillerEnable()));
        // Same geo code and postal code rules as the bill-fetch request.
        requestDto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        if (requestDto.getGeoCode().trim().equals(","))
            requestDto.setGeoCode("");
        if (Util.isValidString(APBSharedPrefrenceUtil.getString("shopPinCode", "")))
            requestDto.setPostalCode(APBSharedPrefrenceUtil.getString("shopPinCode", ""));
        else
            requestDto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));

        // The loading dialog stays until onBillPaid dismisses it.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor()
                .submit(new RetPayBillTask(requestDto, 1002));
    }

    /**
     * Opens the payment result screen with the given bundle as its arguments.
     */
    private void navigateToResult(Bundle bundle) {
        FragmentUtilityResult fragmentUtilityResult = new FragmentUtilityResult();
        fragmentUtilityResult.setArguments(bundle);

        // Pops the whole back stack first, so Back from the result does not return to this form.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Payment Confirmation")
                .replace(R.id.frag_container, fragmentUtilityResult)
                .commit();
    }

    /**
     * Opens the bill summary screen in place of this form, after clearing the back stack as
     * navigateToResult does.
     */
    private void navigateToSummary(Bundle bundle) {
        // to move on next fragment
        FragmentUtilitySummary fragmentUtilitySummary = new FragmentUtilitySummary();
        fragmentUtilitySummary.setArguments(bundle);

        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Payment Summary")
                .replace(R.id.frag_container, fragmentUtilitySummary)
                .commit();
    }


    /**
     * First MPIN prompt, with no error text.
     */
    private void paybill() {
        paybill("");
    }

    /**
     * Writes label, sent value and shown value into the ref slot for level 0 to 4 (level 0 is
     * ref1); any other level is ignored.
     */
    private void set(String label, String key, String keyLevel, int level) {
        switch (level) {
            case 0:
                utilityBlock.ref1Label = label;
                utilityBlock.ref1Value = key;
                utilityBlock.ref1ShownLevelValue = keyLevel;
                break;

            case 1:
                utilityBlock.ref2Label = label;
                utilityBlock.ref2Value = key;
                utilityBlock.ref2ShownLevelValue = keyLevel;
                break;

            case 2:
                utilityBlock.ref3Label = label;
                utilityBlock.ref3Value = key;
                utilityBlock.ref3ShownLevelValue = keyLevel;
                break;

            case 3:
                utilityBlock.ref4Label = label;
                utilityBlock.ref4Value = key;
                utilityBlock.ref4ShownLevelValue = keyLevel;
                break;

            case 4:
                utilityBlock.ref5Label = label;
                utilityBlock.ref5Value = key;
                utilityBlock.ref5ShownLevelValue = keyLevel;
                break;
        }
    }

    /**
     * Copies a spinner reference into utilityBlock from the tags the spinner's listener in
     * setViews set: the label under spinner_agriculture_income, the sent value under
     * spinner_non_agriculture_income and the shown text under spinner_occupation. With nothing
     * selected, the value tags are null and null is stored. Called from doDataCollection, it
     * rewrites the slot's label with the display label, replacing the id the listener stored.
     */
    private void setSpinnerValue(int j) {
        SpinnerView inputLayout = (SpinnerView) mView.findViewById(spinnerIds[j]);
        String label = (String) inputLayout.getTag(R.id.spinner_agriculture_income);
        String key = (String) inputLayout.getTag(R.id.spinner_non_agriculture_income);
        String keyLevel = (String) inputLayout.getTag(R.id.spinner_occupation);
        set(label, key, keyLevel, j);
    }


    /**
     * Uses the cached catalogue only if it was saved on the same day of the year, posting it on
     * the bus as if it came from the network. Otherwise, and also when the cache is empty or its
     * JSON fails to parse, it requests the catalogue again.
     */
    public void checkForElectricityBaseList() {

        // -1 is the default when no date is stored, which never matches a day of the year, so the
        // first run always fetches.
        if (APBSharedPrefrenceUtil.getInteger("catchedStatewiseBillerDAte", -1) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            fetchRetBillers();
        } else {
            String list = APBSharedPrefrenceUtil.getString("statewiseBillersCatched", "");
            if (list != null && !list.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(list);
                    // The bus post reaches onRetStateBillersFetched, so the fragment must already
                    // be registered; onCreateView registers before calling init for this reason.
                    BusProvider.getInstance()
                            .post(new RetFetchBillStateEvent(new RetFetchBillStateResponse(jsonObject)));
                } catch (Exception e) {
                    fetchRetBillers();
                }
            } else {
                fetchRetBillers();
            }
        }
    }

    /**
     * Binds the views, sets fonts and the spinner, amount and link listeners, resets utilityBlock
     * and starts loading the catalogue. It must run after mView is inflated and after bus
     * registration.
     */
    public void init() {

        Typeface typefaceRegular = Util.getTondoRegularTypeFace(getContext());

        customerNoLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_utility_number);
        amountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_utility_fields_amount);

        baseSpinner = (SpinnerView) mView.findViewById(R.id.spinner_base);
        billerSpinner = (SpinnerView) mView.findViewById(R.id.spinner_biller);

        relativeLayoutAmount = (RelativeLayout) mView.findViewById(R.id.rr_utility_fields_amount);

        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setOnClickListener(this);

        Util.setInputNumberLayout(customerNoLayout, typefaceRegular);
        Util.setInputLayouts(amountLayout, typefaceRegular);


        ccfMap = new HashMap<>();

        ((TextView) mView.findViewById(R.id.tv_utility_fields_convenience_text)).setTypeface(typefaceRegular);
        ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setTypeface(typefaceRegular);
        ((TextView) mView.findViewById(R.id.tv_utility_fields_error)).setTypeface(typefaceRegular);

        ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, "0"));

        // A fresh block per view creation, with the electricity sub-category that both request
        // builders send.
        utilityBlock = new UtilityBlock();
        utilityBlock.subCategory = "ELECTRICITY";

        //SetBaseSpinner
        baseSpinner.setFloatingLabelText(R.string.spinner_state);
        baseSpinner.setHint(R.string.spinner_state);
        baseSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));
        baseSpinner.setSelection(-1);
        billerSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));
        billerSpinner.setVisibility(View.VISIBLE);
        // A biller choice rebuilds the reference fields for that biller; position -1 clears the
        // choice.
        billerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Runs before currentBill is replaced, so the old biller's slot count decides
                // which views are cleared.
                clearViews(0);
                if (i < 0) {
                    currentBill = null;
                    billerIndexSelect = -1;
                    mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);
                } else if (billerIndexSelect != i && i >= 0) {
                    // Biller spinner positions line up with getBills(), so position i selects that
                    // bill; old fees are dropped because they belong to the previous biller.
                    currentBill = currentBillers.getBills().get(i);
                    ccfMap.clear();
                    if (currentBill.isBbps()) {
                        mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.VISIBLE);
                    } else {
                        mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);
                    }
                    billerIndexSelect = i;
                    // Builds the reference fields from the first slot.
                    setViews(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Rechecks the amount on every change against the stored retailer balance and decides
        // whether the action button shows, what it says and whether the fee row shows.
        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                String amountStr = charSequence.toString();
                // Both values are parsed with Util.getParseFloat, and the balance string defaults
                // to "0" when not stored.
                float amount = Util.getParseFloat(amountStr);
                float balance = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));

                // A zero or negative amount hides both the button and the balance error.
                if (amount <= 0.0f) {
                    mView.findViewById(R.id.tv_utility_fields_error)
                            .setVisibility(View.GONE);
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill)
                            .setVisibility(View.GONE);
                } else if (amount > balance) {
                    // With the amount above the balance, the error shows and the button hides;
                    // with balance 500 and amount 600, nothing can be tapped.
                    mView.findViewById(R.id.tv_utility_fields_error)
                            .setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill)
                            .setVisibility(View.GONE);
                } else {
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill)
                            .setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.tv_utility_fields_error)
                            .setVisibility(View.GONE);

                    // For BBPS billers the fee must match the typed amount, so the flag is reset
                    // and restored only from a cached fee for this exact amount.
                    if (currentBill != null && currentBill.isBbps()) {
                        isCCFFetched = false;
                        mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.VISIBLE);

                        if (ccfMap.containsKey(amount + "")) {
                            isCCFFetched = true;
                            utilityBlock.ccf = ccfMap.get(amount + "");
                            // The cached fee is added before comparing: balance 500, amount 480
                            // and fee 25 give 505, so the error shows and the button hides though
                            // the amount alone fits.
                            if (amount + Util.getParseFloat(utilityBlock.ccf) > balance) {
                                mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.VISIBLE);
                                mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                            }
                            ((Button)mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.btn_pay_bill));
                            ((TextView)mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge,ccfMap.get(amount + "") + ""));
                        }
                        else{
                            ((TextView)mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge,""));
                            ((Button)mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.fetch_fee));
                        }

                    } else {
                        // Non-BBPS billers have no fee, so the fee row hides and the button pays
                        // at once.
                        mView.findViewById(R.id.ll_utility_fields_convenience)
                                .setVisibility(View.GONE);
                        ((Button)mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.btn_pay_bill));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Starts loading the state list; with a same-day cache the state spinner is filled during
        // this call.
        checkForElectricityBaseList();

        tv_bbps_complaints = (TextView) mView.findViewById(R.id.tv_bbps_complaints);
        tv_bbps_complaints.setTypeface(typefaceRegular);
        // The link texts are HTML resources, rendered through Html.fromHtml.
        tv_bbps_complaints.setText(Html.fromHtml(getString(R.string.bbps_complaint)));
        tv_bbps_complaints.setOnClickListener(this);
        TextView tv_pspcl_link = (TextView) mView.findViewById(R.id.tv_pspcl_link);
        tv_pspcl_link.setTypeface(typefaceRegular);
        tv_pspcl_link.setText(Html.fromHtml(getString(R.string.navigate_pspcl)));
        tv_pspcl_link.setOnClickListener(this);
    }

    /**
     * Shows reference fields from startIndex onward and goes deeper as each dropdown is chosen.
     * Config references, whose options depend on earlier choices, and "D" references become
     * spinners; other references become text fields with length limits. The method returns on the
     * first dropdown-type reference, so later slots wait until that choice is made, and the action
     * button shows only when the loop ends without setting up a config spinner.
     */
    private void setViews(int startIndex) {

        ArrayList<RetFetchBillStateResponseDto.Bill.Configurable> cf = currentBill.getReferences();

        // Set when a config spinner is shown; it then keeps the action button hidden, since later
        // slots are built only after that spinner's choice.
        boolean isMenuSet = false;

        for (int j = startIndex; j < cf.size(); j++) {

            RetFetchBillStateResponseDto.Bill.Configurable conf = cf.get(j);
            if (conf.getConfig() != null) {

                ConfigDto config = conf.getConfig();

                // Key built from the values already chosen for the preceding references
                String compareString = new String("*");
                // The key starts as "*" and each earlier ref value is put in front as "*" plus
                // value, or "*" alone when empty. At j=2 with ref1 "A" and ref2 "B", "*" becomes
                // "*B*" and then "*A*B*"; with ref1 empty it is "**B*". At j=0 the key is just
                // "*".
                switch (j) {
                    case 0:
                        break;
                    case 1:
                        compareString = (utilityBlock.ref1Value != null && utilityBlock.ref1Value.length() > 0 ? "*" + utilityBlock.ref1Value : "*") + compareString;
                        break;
                    case 2:
                        compareString = (utilityBlock.ref2Value != null && utilityBlock.ref2Value.length() > 0 ? "*" + utilityBlock.ref2Value : "*") + compareString;
                        compareString = (utilityBlock.ref1Value != null && utilityBlock.ref1Value.length() > 0 ? "*" + utilityBlock.ref1Value : "*") + compareString;
                        break;
                    case 3:
                        compareString = (utilityBlock.ref3Value != null && utilityBlock.ref3Value.length() > 0 ? "*" + utilityBlock.ref3Value : "*") + compareString;
                        compareString = (utilityBlock.ref2Value != null && utilityBlock.ref2Value.length() > 0 ? "*" + utilityBlock.ref2Value : "*") + compareString;
                        compareString = (utilityBlock.ref1Value != null && utilityBlock.ref1Value.length() > 0 ? "*" + utilityBlock.ref1Value : "*") + compareString;
                        break;
                    case 4:
                        compareString = (utilityBlock.ref4Value != null && utilityBlock.ref4Value.length() > 0 ? "*" + utilityBlock.ref4Value : "*") + compareString;
                        compareString = (utilityBlock.ref3Value != null && utilityBlock.ref3Value.length() > 0 ? "*" + utilityBlock.ref3Value : "*") + compareString;
                        compareString = (utilityBlock.ref2Value != null && utilityBlock.ref2Value.length() > 0 ? "*" + utilityBlock.ref2Value : "*") + compareString;
                        compareString = (utilityBlock.ref1Value != null && utilityBlock.ref1Value.length() > 0 ? "*" + utilityBlock.ref1Value : "*") + compareString;
                        break;
                    default:
                        break;
                }

                List<ConfigDto.Config> configList = config.getConfig();
                boolean isConfigFound = false;


                // The config whose string matches the key, ignoring case, is used; the first match
                // wins because of the break below.
                for (ConfigDto.Config c : configList) {

                    if (c.getConfigString().equalsIgnoreCase(compareString)) {


                        isConfigFound = true;
                        isMenuSet = true;
                        ConfigDto.ValidationC validation = c.getValidationC();

                        // The fixed pairs hold the values sent and the fix list holds the texts
                        // shown; both are indexed by spinner position, so they are taken to be the
                        // same length and order.
                        final ArrayList<ConfigDto.LabelValuePair> lablevalueList = validation.getFixed();
                        final ArrayList labelList = validation.getFixList();
                        final SpinnerView spinnerView = (SpinnerView) mView.findViewById(spinnerIds[j]);


                        spinnerView.setVisibility(View.VISIBLE);
                        spinnerView.setFloatingLabelText(validation.getLabel());
                        spinnerView.setHint(validation.getLabel());
                        // The label tag is read later by setSpinnerValue in doDataCollection.
                        spinnerView.setTag(R.id.spinner_agriculture_income, validation.getLabel());

                        if (labelList != null) {
                            spinnerView.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, labelList));

                            final int position = j;

                            // On a choice, the sent and shown values go into tags and
                            // utilityBlock, the later slots are cleared, and the next slots are
                            // built.
                            spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Position -1 clears the later slots only and keeps this
                                    // slot's old value in utilityBlock.
                                    if (i == -1) {
                                        clearViews(position + 1);
                                    } else {
                                        spinnerView.setTag(R.id.spinner_non_agriculture_income, lablevalueList.get(i).getValue());
                                        spinnerView.setTag(R.id.spinner_occupation, labelList.get(i));
                                        // Clearing from position+1 leaves this slot alone, so the
                                        // value written just below stays.
                                        clearViews(position + 1);
                                        switch (position) {
                                            case 0:
                                                utilityBlock.ref1Label = validation.getId();
                                                utilityBlock.ref1Value = lablevalueList.get(i).getValue();
                                                utilityBlock.ref1ShownLevelValue = (String) labelList.get(i);
                                                break;
                                            case 1:
                                                utilityBlock.ref2Label = validation.getId();
                                                utilityBlock.ref2Value = lablevalueList.get(i).getValue();
                                                utilityBlock.ref2ShownLevelValue = (String) labelList.get(i);
                                                break;
                                            case 2:
                                                utilityBlock.ref3Label = validation.getId();
                                                utilityBlock.ref3Value = lablevalueList.get(i).getValue();
                                                utilityBlock.ref3ShownLevelValue = (String) labelList.get(i);
                                                break;
                                            case 3:
                                                utilityBlock.ref4Label = validation.getId();
                                                utilityBlock.ref4Value = lablevalueList.get(i).getValue();
                                                utilityBlock.ref4ShownLevelValue = (String) labelList.get(i);
                                                break;
                                            case 4:
                                                utilityBlock.ref5Label = validation.getId();
                                                utilityBlock.ref5Value = lablevalueList.get(i).getValue();
                                                utilityBlock.ref5ShownLevelValue = (String) labelList.get(i);
                                                break;
                                        }


                                        // This must come after the value is written, because the
                                        // key for the next config reference is built from it.
                                        setViews(position + 1);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    //nothing to do
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), "Correct Config not found. Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                }

                // With no matching config, a toast shows and later references stay hidden, so the
                // action button does not appear.
                if (!isConfigFound) {
                    Toast.makeText(getContext(), "No Config Found for selected categories.", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (conf.getValidation() != null) {

                ValidationDto v = conf.getValidation();

                ValidationDto.ValidationV val = v.getValidation();
                // Type "D" turns a plain validated reference into a fixed-option spinner that
                // works like a config spinner, except that the option lists are the same whatever
                // was chosen before.
                if (val.getType().equalsIgnoreCase("D")) {
                    final SpinnerView spinnerView = (SpinnerView) mView.findViewById(spinnerIds[j]);
                    final ValidationDto vfinal = v;
                    spinnerView.setVisibility(View.VISIBLE);
                    spinnerView.setFloatingLabelText(v.getLabel());
                    spinnerView.setHint(v.getLabel());
                    spinnerView.setTag(R.id.spinner_agriculture_income, v.getLabel());

                    final ArrayList fixlist = val.getFixList();
                    if (fixlist != null) {
                        spinnerView.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, fixlist));

                        final int position = j;
                        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if (i == -1) {
                                    clearViews(position + 1);
                                } else {
                                    // Values are read from the validation's fixed pairs at
                                    // position i, in line with fixlist.
                                    spinnerView.setTag(R.id.spinner_non_agriculture_income, vfinal.getValidation().getFixed().get(i).getValue());
                                    spinnerView.setTag(R.id.spinner_occupation, fixlist.get(i));
                                    clearViews(position + 1);
                                    switch (position) {
                                        case 0:
                                            utilityBlock.ref1Label = vfinal.getId();
                                            utilityBlock.ref1Value = vfinal.getValidation().getFixed().get(i).getValue();
                                            utilityBlock.ref1ShownLevelValue = (String) fixlist.get(i);
                                            break;
                                        case 1:
                                            utilityBlock.ref2Label = vfinal.getId();
                                            utilityBlock.ref2Value = vfinal.getValidation().getFixed().get(i).getValue();
                                            utilityBlock.ref2ShownLevelValue = (String) fixlist.get(i);
                                            break;
                                        case 2:
                                            utilityBlock.ref3Label = vfinal.getId();
                                            utilityBlock.ref3Value = vfinal.getValidation().getFixed().get(i).getValue();
                                            utilityBlock.ref3ShownLevelValue = (String) fixlist.get(i);
                                            break;
                                        case 3:
                                            utilityBlock.ref4Label = vfinal.getId();
                                            utilityBlock.ref4Value = vfinal.getValidation().getFixed().get(i).getValue();
                                            utilityBlock.ref4ShownLevelValue = (String) fixlist.get(i);
                                            break;
                                        case 4:
                                            utilityBlock.ref5Label = vfinal.getId();
                                            utilityBlock.ref5Value = vfinal.getValidation().getFixed().get(i).getValue();
                                            utilityBlock.ref5ShownLevelValue = (String) fixlist.get(i);
                                            break;
                                    }

                                    setViews(position + 1);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                //nothing to do
                            }
                        });
                    }
                    // Stops here so following slots are built only from this spinner's listener;
                    // it also returns when fixlist is null, leaving the spinner empty.
                    return;
                } else {
                    // Any other type becomes a text field for this slot.
                    final TextInputLayout inputLayout = (TextInputLayout) mView.findViewById(textInputIds[j]);
                    inputLayout.setVisibility(View.VISIBLE);
                    final int max = Util.getParseInteger(val.getMax());
                    final int min = Util.getParseInteger(val.getMin());
                    final int fixed = Util.getParseInteger(val.getFixedStr());
                    final String label = v.getLabel();
                    inputLayout.setHint(label);
                    inputLayout.setTag(R.id.tv_info_certificate_header, label);

                    // An exact length wins over a maximum when both are set: fixed 10 with max 12
                    // limits typing to 10; with no fixed length, max 12 limits it to 12; with
                    // neither, no filter is set.
                    int length = fixed != 0 ? fixed : (max > 0 ? max : 0);

                    if (length > 0) {
                        inputLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                    }

                    // Live feedback uses the same order as doDataCollection (exact, minimum,
                    // maximum), except that empty text clears the error instead of reporting it.
                    inputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                            String data = charSequence.toString().trim();
                            if (data.length() > 0) {
                                if (fixed != 0 && data.length() != fixed) {
                                    inputLayout.setErrorEnabled(true);
                                    inputLayout.setError(label + " must be of " + fixed + " characters");
                                } else if (min > 0 && data.length() < min) {
                                    inputLayout.setErrorEnabled(true);
                                    inputLayout.setError(label + " need to be of minimum " + min + " characters");
                                } else if (max > 0 && data.length() > max) {
                                    inputLayout.setErrorEnabled(true);
                                    inputLayout.setError(label + " need to be of maximum " + max + " characters");
                                } else {
                                    inputLayout.setError("");
                                    inputLayout.setErrorEnabled(false);
                                }

                            } else {
                                inputLayout.setError("");
                                inputLayout.setErrorEnabled(false);
                            }

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    // "N" gives a numeric keyboard; "A" or any other type gives plain text.
                    if (val.getType().equalsIgnoreCase("A")) {
                        inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                    } else if (val.getType().equalsIgnoreCase("N")) {
                        inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                }

            }


        }

        // Reached only when the loop ends without a dropdown: the button appears, with the amount
        // field and a pay label for billers without online fetch, and a fetch label otherwise.
        if (!isMenuSet) {
            mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
            if (!currentBill.isOnlineBillFetch()) {
                relativeLayoutAmount.setVisibility(View.VISIBLE);
                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_pay_bill);
            } else {
                relativeLayoutAmount.setVisibility(View.GONE);
                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_fetch_bill);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The action button runs validation and then the flow the form is in; the two text links
        // open web pages.
        if (view.getId() == R.id.btn_utility_fields_fetch_bill) {
            doDataCollection();
        } else if (view.getId() == R.id.tv_bbps_complaints) {
            WebViewUtil.openBBPSWebView(getActivity(), getString(R.string.url_bill_desk));
        }else if(view.getId() == R.id.tv_pspcl_link){
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("loadUrl", getString(R.string.pspcl_link));
            intent.putExtras(bundle);
            // The link opens in WebviewActivity through the secure start helper, with its address
            // under the "loadUrl" extra.
            ActivityUtils.INSTANCE.startSecureActivity(getActivity(),intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen-recording protection is applied to the host activity when the fragment is
        // created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_utility_fields, container, false);


        // Registration comes before init because init may post cached catalogue data on the bus
        // straight away; registering after it would miss that event.
        BusProvider.getInstance().register(this);
        init();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registration in onCreateView, so handlers stop once the view and its widgets
        // are gone.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deferred navigation runs now that transactions are allowed again, and each bundle is
        // cleared so it is shown once; a pending summary comes before a pending result.
        if (billFetchedDone != null) {
            navigateToSummary(billFetchedDone);
            billFetchedDone = null;
        }
        if (billPaidDone != null) {
            navigateToResult(billPaidDone);
            billPaidDone = null;
        }
    }

    /**
     * Fills utilityBlock from a fetched bill and opens the summary screen. Success needs code 0
     * and a response DTO; otherwise a toast shows the server message and the form stays as it is.
     */
    @Subscribe
    public void onBillFetched(FetchBillElectricityEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchBillResponse fetchBillResponse = event.getResponse();
        if (fetchBillResponse.getCode() == 0 && fetchBillResponse.getResponseDTO() != null) {

            FetchBillResponseDto dto = fetchBillResponse.getResponseDTO();

            utilityBlock.billDueDate = dto.getBillDueDate();
            utilityBlock.dueAmount = dto.getBillAmount();
            utilityBlock.billerNumber = dto.getBillNumber();
            // Optional fields fall back to "" or "NA" so the next screen never gets null for them.
            utilityBlock.ccf = Util.isValidString(dto.getTotalConvFee()) ? dto.getTotalConvFee() : "";
            utilityBlock.billDueDate1 = Util.isValidString(dto.getBillDueDate1()) ? dto.getBillDueDate1() : "";
            utilityBlock.billAmount1 = Util.isValidString(dto.getBillAmount1()) ? dto.getBillAmount1() : "";
            utilityBlock.filler3 = Util.isValidString(dto.getFiller3()) ? dto.getFiller3() : "";
            utilityBlock.customerName = Util.isValidString(dto.getCustomerName()) ? dto.getCustomerName() : "";
            utilityBlock.billCycle = Util.isValidString(dto.getBillCycle()) ? dto.getBillCycle() : "NA";
            utilityBlock.billDate = Util.isValidString(dto.getBillDate()) ? dto.getBillDate() : "NA";
            // Passes the session id on so later steps on the summary screen use the same id as
            // this fetch.
            utilityBlock.feSessionId = getFeSessionId();
            utilityBlock.threeMonthsBiller = dto.getThreeMonthsBiller();
            utilityBlock.billAmountDetailList = dto.getBillAmountDetails();
            // Decimal payment is allowed when the flag is missing and is checked for "Y" when
            // present.
            utilityBlock.isDecimalPaymentAllowed = dto.getDecimalPaymentAllowed() != null ? isDecimalPaymentAllowed(dto.getDecimalPaymentAllowed()) : true;
            utilityBlock.maxAdvanceAmount = dto.getMaxAdvanceAmount();

            Bundle bundle = new Bundle();
            bundle.putParcelable("utilityblock", utilityBlock);

            // A fragment transaction committed after state is saved throws, so the bundle is kept
            // for onResume instead.
            if (!isStateSaved()) {
                navigateToSummary(bundle);
            } else {
                billFetchedDone = bundle;
            }

        } else {
            Toast.makeText(getContext(), "Bill Not Fetched.\n" + fetchBillResponse.getMessageText(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles the payment result: success stores the reference and transaction fields, a failure
     * stores "NA" fallbacks and an error message, and both open the result screen.
     */
    @Subscribe
    public void onBillPaid(RetPayBillEEvent event) {
        DialogUtil.dismissLoadingDialog();
        RetPayBillResponse retPayBillResponse = event.getResponse();
        if (retPayBillResponse.getCode() == 0 && retPayBillResponse.getResponseDTO() != null) {
            RetPayBillResponseDto dto = retPayBillResponse.getResponseDTO();

            utilityBlock.bbpsRefNumber = Util.isValidString(dto.getBbpsRefNo()) ? dto.getBbpsRefNo() : "";
            utilityBlock.txnId = Util.isValidString(dto.getVoltTxnId()) ? dto.getVoltTxnId() : "";
            utilityBlock.txnDateTime = Util.isValidString(dto.getTxnDateTime()) ? dto.getTxnDateTime() : "";
            utilityBlock.isSucess = true;

        } else {

            // Error code "99105" reopens the MPIN dialog showing the server message and leaves
            // this screen, with no result screen.
            if (retPayBillResponse.getErrorCode().equalsIgnoreCase("99105")) {
                paybill(retPayBillResponse.getMessageText());
                return;
            } else {
                // Failed payments may still carry a transaction id and time from the DTO; missing
                // ones become "NA".
                if (retPayBillResponse.getResponseDTO() != null) {
                    utilityBlock.txnId = retPayBillResponse.getResponseDTO().getVoltTxnId() == null ? "NA" : retPayBillResponse.getResponseDTO().getVoltTxnId();
                    utilityBlock.txnDateTime = retPayBillResponse.getResponseDTO().getTxnDateTime() != null ? retPayBillResponse.getResponseDTO().getTxnDateTime() : "NA";
                } else {
                    utilityBlock.txnDateTime = "NA";
                    utilityBlock.txnId = "NA";
                }
                // A timeout is flagged and shown with the app's timeout text instead of the server
                // message.
                if (retPayBillResponse.isVoltRequestTimeOut()) {
                    utilityBlock.isTimeOut = true;
                    utilityBlock.errMsg = getString(R.string.payment_timeout_msg);
                } else {
                    utilityBlock.errMsg = retPayBillResponse.getMessageText();
                }
                utilityBlock.isSucess = false;
            }
        }
        // Reached for both success and failure; success or failure travels inside the block
        // through isSucess.
        Bundle bundle = new Bundle();
        bundle.putParcelable("utilityblock", utilityBlock);
        if (!isStateSaved()) {
            navigateToResult(bundle);
        } else {
            billPaidDone = bundle;
        }
    }

    /**
     * Handles the convenience-fee reply: shows the fee, caches it for the typed amount, and shows
     * either the pay button or the balance error.
     */
    @Subscribe
    public void onCCFFetched(FetchCCFTab1Event event) {
        DialogUtil.dismissLoadingDialog();
        FetchCCFResponse fetchCCFResponse = event.getResponse();
        // Cleared first so any failure below leaves it false, and the next tap asks for the fee
        // again.
        isCCFFetched = false;
        if (fetchCCFResponse.getCode() == 0) {
            FetchCCFResponseDto dto = fetchCCFResponse.getResponseDTO();
            // A reply without a fee counts as a failure, though its code is 0.
            if (dto != null && dto.getTotalConvFee() != null) {
                float fee = Util.getParseFloat(dto.getTotalConvFee());
                mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.VISIBLE);
                ((TextView)mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge,fee + ""));
                // The amount is read from the field now, and the fee is cached under that amount's
                // float string, so amount 200 and fee 5 store "200.0" to "5.0".
                float amount = Util.getParseFloat(amountLayout.getEditText().getText().toString().trim());
                float balance = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                ccfMap.put(amount + "",fee + "");
                // The total with fee must fit in the balance: balance 300, amount 295 and fee 10
                // give 305, so payment stays blocked.
                if (amount + fee > balance) {
                    mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                } else {
                    mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
                    ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText("Pay Bill");
                }
                // Stored as a float string, so a fee of "5" becomes "5.0".
                utilityBlock.ccf = fee + "";
                isCCFFetched = true;
            } else {
                Toast.makeText(getContext(), "Convenience Fees not fetched", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), (fetchCCFResponse.getMessageText() != null && fetchCCFResponse.getMessageText().length() > 0) ? fetchCCFResponse.getMessageText() : "Something went wrong!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the state spinner from the catalogue, whether it came from the network or the cache,
     * and wires state selection to the biller list. It needs a response code of 0 and a DTO whose
     * own code is the string "0"; any other outcome shows a toast and leaves the spinner empty.
     */
    @Subscribe
    public void onRetStateBillersFetched(RetFetchBillStateEvent event) {
        DialogUtil.dismissLoadingDialog();
        RetFetchBillStateResponse retFetchBillStateResponse = event.getResponse();
        if (retFetchBillStateResponse != null && retFetchBillStateResponse.getCode() == 0) {
            RetFetchBillStateResponseDto dto = retFetchBillStateResponse.getResponseDTO();
            if (dto != null && dto.getCode().equalsIgnoreCase("0")) {
                if (dto.getBillers() != null) {
                    // The biller map and the state list come from the same DTO, so each state in
                    // the list is expected to be a key in billers.
                    billers = dto.getBillers().getBillers();
                    baseList = dto.getBillers().getStateList();
                    baseSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, baseList));
                    baseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Every state callback resets the biller list and reference fields and
                            // starts a new session id, before the index is even compared.
                            clearAllViews();
                            mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);
                            feSessionId = Util.sessionId();
                            // -1 clears the state, biller group and bill.
                            if (i < 0) {
                                baseIndexSelect = -1;
                                currentBillers = null;
                                currentBill = null;
                            } else if (baseIndexSelect != i && i >= 0) {
                                // A new state resets the biller choice and loads that state's
                                // biller names into the biller spinner.
                                baseIndexSelect = i;
                                billerIndexSelect = -1;
                                currentBill = null;
                                String state = baseList.get(i);
                                currentBillers = billers.get(state);
                                ArrayList list = currentBillers.getBillerList();
                                billerSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, list));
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
                Toast.makeText(getContext(), "Something Went Wrong!! " + retFetchBillStateResponse.getMessageText(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), "No State Data has been fetched, please retry after some time", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the MPIN dialog, with the message as its error text ("" the first time); tapping
     * proceed sends the payment with the entered MPIN.
     */
    private void paybill(String messagetext) {

        DialogMpin dialogMpin = new DialogMpin();
        Bundle arg = new Bundle();
        // The dialog reads its error text from the "utilityMpinError" argument, which lets
        // onBillPaid show the server message when it reopens the dialog.
        arg.putString("utilityMpinError", messagetext);
        dialogMpin.setArguments(arg);
        dialogMpin.setListener(new DialogMpin.OnMpinDialogButtonClicked() {
            @Override
            public void onProceedClick(String mPin) {
                FragmentTabUtilityElectricity.this.makePaymentRequest(mPin);
            }

            @Override
            public void onForgetMPinClick() {

            }
        });
        // Shown through the activity's fragment manager under the tag "DialogMpin".
        dialogMpin.show(getActivity().getSupportFragmentManager(), "DialogMpin");

    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
