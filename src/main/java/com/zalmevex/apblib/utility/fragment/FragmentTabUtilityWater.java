/*
 * Runs the water tab of utility bill payment: a background request loads the billers into the base
 * spinner, and choosing one builds up to five reference inputs from that biller's references. The
 * action button validates everything into the shared UtilityBlock. Billers with online bill fetch
 * then send a bill-fetch request; the others take an amount, fetch the convenience fee first when
 * the biller is Bbps, and pay after an MPIN dialog. Replies come back as Otto events to the
 * @Subscribe methods, which fill the UtilityBlock and open the summary or result fragment. The bus
 * registration lasts from onCreateView to onDestroyView, and currentBill, billerIndexSelect,
 * isCCFFetched, ccfMap and feSessionId carry state between these steps.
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
import com.zalmevex.apblib.utility.dto.FetchBillRequestDto;
import com.zalmevex.apblib.utility.dto.FetchBillResponseDto;
import com.zalmevex.apblib.utility.dto.FetchCCFRequestDto;
import com.zalmevex.apblib.utility.dto.FetchCCFResponseDto;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.dto.RetFetchBillNationalResponseDto;
import com.zalmevex.apblib.utility.dto.RetPayBillResponseDto;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.zalmevex.apblib.utility.dto.ValidationDto;
import com.zalmevex.apblib.utility.event.FetchCCFWaterEvent;
import com.zalmevex.apblib.utility.event.FetchWaterBillEvent;
import com.zalmevex.apblib.utility.event.PayBillWaterEvent;
import com.zalmevex.apblib.utility.event.WaterBillFetchedEvent;
import com.zalmevex.apblib.utility.response.FetchBillResponse;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.zalmevex.apblib.utility.response.RetFetchBillNationalResponse;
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
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Fragment for the water tab of utility bill payment. The user picks a biller, fills up to five
 * biller-defined reference fields, enters the customer number and, for billers without online bill
 * fetch, an amount. The fragment then fetches the bill, or fetches the convenience fee and pays.
 * Results arrive on the Otto bus and lead to the summary or result screen.
 */
public class FragmentTabUtilityWater extends FragmentAPBBase implements View.OnClickListener {
    /**
     * The amount layout is watched by the text watcher in init, which shows or hides the action
     * button as the amount changes.
     */
    private TextInputLayout customerNoLayout, amountLayout;
    private SpinnerView baseSpinner;

    private View mView;
    private RelativeLayout relativeLayoutAmount;
    /**
     * Filled from the same reply as baseList, and indexed by the spinner position, so both lists
     * must keep the same order for a selection to map to the right biller.
     */
    private ArrayList<RetFetchBillNationalResponseDto.Biller> mNationalBillers;
    private RetFetchBillNationalResponseDto.Biller currentBill;
    private ArrayList<String> baseList;
    /**
     * -1 means no biller is chosen. doDataCollection refuses to go on while it is -1, and the
     * spinner listener compares against it so that picking the same biller again does not rebuild
     * the fields.
     */
    private int billerIndexSelect = -1;
    /**
     * One block gathers every value of the flow (references, amount, fee, results) and is handed
     * to the summary or result fragment as the "utilityblock" parcelable.
     */
    UtilityBlock utilityBlock = new UtilityBlock();

    private TextView tv_bbps_complaints;

    /**
     * spinnerIds and textInputIds are parallel, indexed by reference position. Each reference gets
     * either a spinner or a text field from the same slot, so a biller's references must number at
     * most five.
     */
    private int[] spinnerIds = new int[]{R.id.spinner_ref1, R.id.spinner_ref2, R.id.spinner_ref3, R.id.spinner_ref4, R.id.spinner_ref5};
    private int[] textInputIds = {R.id.input_layout_utility_ref1, R.id.input_layout_utility_ref2, R.id.input_layout_utility_ref3, R.id.input_layout_utility_ref4, R.id.input_layout_utility_ref5};

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Whether the fee for the amount now entered is known. It is reset by every amount edit, by
     * clearViews and at the start of onCCFFetched. For a Bbps biller, doDataCollection fetches the
     * fee while it is false and pays once it is true.
     */
    private boolean isCCFFetched = false;
    /**
     * Fees cached per amount, keyed by the parsed float as text. Typing "100" gives key "100.0" in
     * both the watcher and onCCFFetched, so going back to an earlier amount reuses its fee without
     * a request. Cleared when another biller is chosen.
     */
    private HashMap<String, String> ccfMap;

    /**
     * Shared by all requests made for one biller choice. It is created lazily by getFeSessionId,
     * replaced on every biller spinner selection, and copied into the UtilityBlock after a bill
     * fetch.
     */
    private String feSessionId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_utility_fields, container, false);
        // Registering here and unregistering in onDestroyView limits event delivery to the life of
        // mView, which every handler touches.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);

    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    private void init() {
        Typeface typeface = Util.getTondoRegularTypeFace(getContext());
        customerNoLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_utility_number);
        amountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_utility_fields_amount);
        baseSpinner = (SpinnerView) mView.findViewById(R.id.spinner_base);
        relativeLayoutAmount = (RelativeLayout) mView.findViewById(R.id.rr_utility_fields_amount);
        // The sub-category sent in both the bill-fetch and the payment request comes from this
        // value.
        utilityBlock.subCategory = "WATER";

        // The button, the complaints text and the PSPCL link all share this fragment as click
        // listener; onClick tells them apart by view id.
        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setOnClickListener(this);

        Util.setInputNumberLayout(customerNoLayout, typeface);
        Util.setInputLayouts(amountLayout, typeface);

        // Created here, so init must run before the amount watcher or onCCFFetched can use the
        // map.
        ccfMap = new HashMap<>();

        ((TextView) mView.findViewById(R.id.tv_utility_fields_convenience_text)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tv_utility_fields_error)).setTypeface(typeface);

        tv_bbps_complaints = (TextView) mView.findViewById(R.id.tv_bbps_complaints);
        tv_bbps_complaints.setTypeface(typeface);
        tv_bbps_complaints.setText(Html.fromHtml(getString(R.string.bbps_complaint)));
        tv_bbps_complaints.setOnClickListener(this);

        TextView tvPspclLink = (TextView) mView.findViewById(R.id.tv_pspcl_link);
        tvPspclLink.setTypeface(typeface);
        tvPspclLink.setText(Html.fromHtml(getString(R.string.navigate_pspcl)));
        tvPspclLink.setOnClickListener(this);
        ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, "0"));

        // The arguments must carry a non-null "utility_tab" string. The biller label and hint are
        // set only when it equals WATER, ignoring case.
        if (getArguments().getString("utility_tab").equalsIgnoreCase("WATER")) {
            baseSpinner.setFloatingLabelText(R.string.spinner_biller);
            baseSpinner.setHint(R.string.spinner_biller);
        }
        // The spinner starts with an empty adapter and no selection until
        // onRetNationalBillersFetched sets the biller list.
        baseSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
        baseSpinner.setSelection(-1);

        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The balance comes from the "Retailer Balance" preference, default "0". An amount
                // at or below zero hides both the error and the button. With balance 500, typing
                // 600 shows the error and hides the button, and typing 400 shows the button.
                float amt = Util.getParseFloat(s.toString());
                float availBalance = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                if (amt <= 0) {
                    mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);

                } else {
                    if (amt > availBalance) {
                        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.VISIBLE);
                        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                    } else {
                        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
                        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                        // For a Bbps biller each edit makes the fee unknown again unless ccfMap
                        // holds it for this exact amount. Example: fee 10 cached for 495 with
                        // balance 500 gives 505 > 500, so the error shows and the button is hidden
                        // again.
                        if (currentBill != null && currentBill.isBbps()) {
                            isCCFFetched = false;
                            mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.VISIBLE);
                            if (ccfMap.containsKey("" + amt)) {
                                isCCFFetched = true;
                                utilityBlock.ccf = ccfMap.get("" + amt);
                                if ((Util.getParseFloat(utilityBlock.ccf) + amt) > availBalance) {
                                    mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.VISIBLE);
                                    mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                                }
                                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.btn_pay_bill));
                                ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, "" + ccfMap.get("" + amt)));
                            } else {
                                ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, ""));
                                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.fetch_fee));
                            }
                        } else {
                            // Non-Bbps billers carry no fee, so the fee row is hidden and the
                            // button pays directly.
                            mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.GONE);
                            ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.btn_pay_bill));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Loads the biller list only when it is still empty (called when the water tab is selected).
     */
    public void checkBaseList() {
        // The list is fetched only while empty. A failed or empty reply leaves baseList unset, so
        // the next call tries again.
        if (baseList == null || baseList.size() == 0) {
            fetchRetBillers();
        }
    }

    private boolean isDecimalPaymentAllowed(String decimalAllowed) {
        // Only an exact "Y" counts, so "y" or "N" give false. The caller in onBillFetched handles
        // null before calling.
        if (decimalAllowed.equals("Y")) {
            return true;
        }
        return false;
    }

    private String getFeSessionId() {
        // A null or empty id gets a new one; later calls return the same id until the spinner
        // listener replaces it.
        if (TextUtils.isEmpty(feSessionId)) {
            feSessionId = Util.sessionId();
        }
        return feSessionId;
    }

    /**
     * Builds the biller-list request for the UTILITY category and WATER sub-category, with the
     * retailer id formed as "91" followed by the stored mobile number.
     */
    private void fetchRetBillers() {

        RetBillRequestDto retBillRequestDto = new RetBillRequestDto();
        retBillRequestDto.setChannel("RAPP");
        retBillRequestDto.setFeSessionId(getFeSessionId());
        retBillRequestDto.setVer(Constants.DEFAULT_VERSION);
        retBillRequestDto.setCategory("UTILITY");
        retBillRequestDto.setLanguageId("001");
        retBillRequestDto.setSubCategory("WATER");
        retBillRequestDto.setRetailerId("91" + APBSharedPrefrenceUtil.getString("mobileNo", ""));

        DialogUtil.showLoadingDialog(getActivity());
        // The loading dialog shown here is dismissed by onRetNationalBillersFetched when a
        // FetchWaterBillEvent arrives.
        ThreadUtils.getDefaultExecutorService().submit(new RetPayBillTask(retBillRequestDto, RetPayBillTask.FETCH_WATER_BILL));
    }

    private void navigateToSummary(Bundle bundle) {
        FragmentUtilitySummary fragmentPaymentSummary = new FragmentUtilitySummary();
        fragmentPaymentSummary.setArguments(bundle);
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back stack, so
        // the summary becomes the only entry added afterwards.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payment Summary").replace(R.id.frag_container, fragmentPaymentSummary).commit();
    }

    private void navigateToResult(Bundle bundle) {
        FragmentUtilityResult fragmentUtilityResult = new FragmentUtilityResult();
        fragmentUtilityResult.setArguments(bundle);
        // Same stack reset as navigateToSummary, so back from the result does not return to this
        // form.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payment Confirmation").replace(R.id.frag_container, fragmentUtilityResult).commit();
    }

    /**
     * Hides and empties the reference views from startIndex to the end of currentBill's
     * references. It then clears every reference value in the UtilityBlock whatever startIndex is,
     * along with the fee and BBPS fields, and resets the button, fee row, amount row and amount
     * text.
     */
    void clearViews(int startIndex) {
        if (currentBill != null) {
            ArrayList<RetFetchBillNationalResponseDto.Configurable> configurableList = currentBill.getReferences();
            // The loop uses currentBill's reference count, so it must run while currentBill still
            // points to the biller whose views are shown.
            for (int i = startIndex; i < configurableList.size(); i++) {
                ((SpinnerView) mView.findViewById(spinnerIds[i])).setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                ((TextInputLayout) mView.findViewById(textInputIds[i])).getEditText().setFilters(new InputFilter[]{});
                ((TextInputLayout) mView.findViewById(textInputIds[i])).getEditText().setText("");
                ((TextInputLayout) mView.findViewById(textInputIds[i])).setHint("");
                mView.findViewById(spinnerIds[i]).setVisibility(View.GONE);
                mView.findViewById(textInputIds[i]).setVisibility(View.GONE);
            }
            utilityBlock.isBBPS = false;
            utilityBlock.bbpsStatus = "";
            utilityBlock.ccf = "";
            // The cases fall through on purpose, from the highest slot down to ref1. With three
            // references, size - 1 is 2, which clears ref3, ref2 and ref1.
            switch (configurableList.size() - 1) {
                case 4:
                    utilityBlock.ref5Label = "";
                    utilityBlock.ref5Value = "";
                    utilityBlock.ref5ShownLevelValue = "";
                case 3:
                    utilityBlock.ref4Label = "";
                    utilityBlock.ref4Value = "";
                    utilityBlock.ref4ShownLevelValue = "";
                case 2:
                    utilityBlock.ref3Label = "";
                    utilityBlock.ref3Value = "";
                    utilityBlock.ref3ShownLevelValue = "";
                case 1:
                    utilityBlock.ref2Label = "";
                    utilityBlock.ref2Value = "";
                    utilityBlock.ref2ShownLevelValue = "";
                case 0:
                    utilityBlock.ref1Label = "";
                    utilityBlock.ref1Value = "";
                    utilityBlock.ref1ShownLevelValue = "";
            }
        }

        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
        mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.GONE);
        // setViews shows the amount row again only for billers without online bill fetch.
        relativeLayoutAmount.setVisibility(View.GONE);
        // Clearing the text fires the amount watcher with an amount of zero, which also keeps the
        // button hidden.
        amountLayout.getEditText().setText("");
        ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_fetch_bill);
        // Any fee found before belongs to an amount that is now cleared.
        isCCFFetched = false;
    }

    /**
     * Builds the reference inputs from indexSelect onward. Dropdowns stop the loop, and the next
     * index is built only after the user selects an item (FragmentTabUtilityWaterSetViewsClosure2).
     */
    void setViews(int indexSelect) {
        // Builds inputs in order from indexSelect. References without validation get no view. A
        // drop-down ends the method, so the fields after it and the button stay hidden until its
        // item listener continues the build.
        ArrayList<RetFetchBillNationalResponseDto.Configurable> configurableList = currentBill.getReferences();
        for (int i = indexSelect; i < configurableList.size(); i++) {
            final int POSITION = i;
            if (configurableList.get(i).getValidation() != null) {
                final ValidationDto validationDto = configurableList.get(i).getValidation();
                final ValidationDto.ValidationV validation = configurableList.get(i).getValidation().getValidation();
                if (validation.getType().equalsIgnoreCase("D")) {
                    // The spinner in slot i stands for reference i; the drop-down's labels come
                    // from the validation's fixed list.
                    final SpinnerView spinnerView = (SpinnerView) mView.findViewById(spinnerIds[i]);
                    spinnerView.setVisibility(View.VISIBLE);
                    spinnerView.setFloatingLabelText(validationDto.getLabel());
                    spinnerView.setHint(validationDto.getLabel());
                    // setSpinnerValue reads this tag back as the reference's label when
                    // doDataCollection gathers the values.
                    spinnerView.setTag(R.id.spinner_agriculture_income, validationDto.getLabel());
                    final ArrayList<String> nameList = validation.getFixList();
                    if (nameList != null) {
                        spinnerView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item, nameList));
                        // The listener receives POSITION so it knows which reference was chosen.
                        // With no fixed list, the spinner shows empty and the method still
                        // returns.
                        spinnerView.setOnItemSelectedListener(new FragmentTabUtilityWaterSetViewsClosure2(POSITION, this, spinnerView, validationDto, nameList));
                    }
                    return;

                } else {
                    final TextInputLayout textInputView = (TextInputLayout) mView.findViewById(textInputIds[i]);
                    textInputView.setVisibility(View.VISIBLE);
                    // A fixed length wins over max for the input filter. fixedStr "10" with max
                    // "12" limits input to 10 characters; a fixed value that parses to 0 with max
                    // "12" limits it to 12.
                    final int maxLength = Util.getParseInteger(validation.getMax());
                    final int minLength = Util.getParseInteger(validation.getMin());
                    final int fixed = Util.getParseInteger(validation.getFixedStr());
                    final String label = validationDto.getLabel();
                    textInputView.setHint(label);
                    // doDataCollection reads this tag for its error texts and for the label stored
                    // in the UtilityBlock.
                    textInputView.setTag(R.id.tv_info_certificate_header, label);
                    if (fixed != 0 || maxLength > 0) {
                        int length = 0;
                        if (fixed != 0) {
                            length = fixed;
                        } else if (maxLength > 0) {
                            length = maxLength;
                        }
                        if (length > 0) {
                            textInputView.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                        }
                    }
                    // The watcher receives the same limits that doDataCollection checks again when
                    // the button is tapped.
                    textInputView.getEditText().addTextChangedListener(new FragmentTabUtilityWaterSetViewsClosure3(fixed, textInputView, label, minLength, maxLength));

                    // Type "N" gives a numeric keyboard; "A" and any other type fall back to plain
                    // text.
                    if (validation.getType().equalsIgnoreCase("A")) {
                        textInputView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                    } else if (validation.getType().equalsIgnoreCase("N")) {
                        textInputView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        textInputView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                }
            }
        }

        // Reached only when no drop-down stopped the loop, meaning every reference has its input,
        // so the button can be shown.
        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
        // Billers without online bill fetch need an amount typed in and go straight to pay; the
        // others fetch the bill first.
        if (!currentBill.isOnlineBillFetch()) {
            relativeLayoutAmount.setVisibility(View.VISIBLE);
            ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_pay_bill);
        } else {
            relativeLayoutAmount.setVisibility(View.GONE);
            ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_fetch_bill);
        }
    }

    @Subscribe
    public void onRetNationalBillersFetched(FetchWaterBillEvent Event) {
        DialogUtil.dismissLoadingDialog();

        RetFetchBillNationalResponse retFetchBillNationalResponse = Event.getResponse();
        if (retFetchBillNationalResponse != null && retFetchBillNationalResponse.getCode() == 0) {
            RetFetchBillNationalResponseDto dto = retFetchBillNationalResponse.getResponseDTO();
            if (dto != null && dto.getBillers() != null && dto.getBillers().size() > 0) {
                baseList = dto.getBillerList();
                baseSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item, baseList));
                mNationalBillers = dto.getBillers();
                // The listener is set anew on each successful reply and drives all biller changes
                // from then on.
                baseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterVievi, View view, int position, long id) {
                        // Every selection event, even picking the same biller again, starts a new
                        // session id for the requests that follow.
                        feSessionId = Util.sessionId();
                        // A negative position means no biller, so the fields, currentBill and the
                        // index go back to empty.
                        if (position < 0) {
                            clearViews(0);
                            currentBill = null;
                            billerIndexSelect = -1;
                            mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);
                        } else {


                            // Picking the same biller again is ignored, which keeps the values
                            // already entered.
                            if (billerIndexSelect != position && position >= 0) {

                                // clearViews runs before currentBill is replaced, so the old
                                // biller's reference count decides which views get hidden.
                                clearViews(0);
                                // Fees are cached per biller, so the cache is emptied when the
                                // biller changes.
                                ccfMap.clear();

                                currentBill = mNationalBillers.get(position);
                                if (currentBill != null && currentBill.isBbps()) {
                                    mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.VISIBLE);
                                } else {
                                    mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);
                                }
                                billerIndexSelect = position;
                                // Starting at 0 builds the new biller's inputs up to its first
                                // drop-down.
                                setViews(0);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            } else {
                Toast.makeText(getContext(), "Something Went Wrong!! " + retFetchBillNationalResponse.getMessageText(), Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getContext(), "No Billers Data been has fetched, please retry after some time", Toast.LENGTH_LONG).show();
        }
    }


    private void doDataCollection() {
        // The customer number is checked first, with a required length of 10. Then it must differ
        // from the retailer's own number, and it must not be one digit repeated.
        if (!Util.isValidInputTextFieldValue(customerNoLayout, "Enter customer mobile number", "Enter valid mobile number starting with 6-9 of 10 digit", 10)) {
            return;
        }
        String mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "");

        // The backreference matches a string made of one digit repeated, such as "9999999999",
        // which is rejected with customer_no_validation.
        Pattern pattern = Pattern.compile("^([0-9])\\1*$");

        if (mobileNo.equalsIgnoreCase(customerNoLayout.getEditText().getText().toString())) {
            Util.setInputLayoutError(customerNoLayout, getString(R.string.retailer_no_match_customer_no_error));
            return;
        } else if (pattern.matcher(customerNoLayout.getEditText().getText().toString()).matches()) {
            Util.setInputLayoutError(customerNoLayout, getString(R.string.customer_no_validation));
            return;
        } else if (billerIndexSelect == -1) {
            baseSpinner.setError("select biller to proceed");
            return;
        } else if (currentBill == null) {
            baseSpinner.setError("Something went wrong! Please re-initiate the process");
            return;
        }

        ArrayList<RetFetchBillNationalResponseDto.Configurable> configurableList = currentBill.getReferences();
        // Checks each reference in order and stops at the first failure, leaving the values of
        // earlier references already written to the UtilityBlock. References with a config or a
        // "D" type take their values from the spinner tags.
        for (int i = 0; i < configurableList.size(); i++) {
            RetFetchBillNationalResponseDto.Configurable configurable = configurableList.get(i);
            if (configurable.getConfig() != null) {
                setSpinnerValue(i);
            } else if (configurable.getValidation() != null) {
                ValidationDto.ValidationV validation = configurable.getValidation().getValidation();
                if (validation != null && (validation.getType().equalsIgnoreCase("D"))) {
                    setSpinnerValue(i);
                } else {
                    TextInputLayout ipv = (TextInputLayout) mView.findViewById(textInputIds[i]);
                    final String label = (String) ipv.getTag(R.id.tv_info_certificate_header);
                    String value = ipv.getEditText().getText().toString().trim();
                    final int maxLength = Util.getParseInteger(validation.getMax());
                    final int minLength = Util.getParseInteger(validation.getMin());
                    final int fixed = Util.getParseInteger(validation.getFixedStr());
                    // Checks in this order: empty, then fixed length, then min, then max. With
                    // fixed 6, "12345" fails with "must be of 6 characters" before min or max are
                    // checked.
                    if (value.length() <= 0) {
                        ipv.setErrorEnabled(true);
                        ipv.setError("enter " + label);
                        return;
                    } else {
                        if (fixed != 0 && value.length() != fixed) {
                            ipv.setErrorEnabled(true);
                            ipv.setError(label + " must be of " + fixed + " characters");
                            return;
                        } else if (minLength > 0 && value.length() < minLength) {
                            ipv.setErrorEnabled(true);
                            ipv.setError(label + " need to be of minimum " + minLength + " characters");
                            return;
                        } else if (maxLength > 0 && value.length() > maxLength) {
                            ipv.setErrorEnabled(true);
                            ipv.setError(label + " need to be of maximum " + maxLength + " characters");
                            return;
                        }
                    }
                    set(label, value, value, i);
                }
            }
        }
        // Billers without online bill fetch take their amount from the field. "0" is rejected, and
        // "150" is stored as dueAmount "150.0", since it is the parsed float turned into text.
        if (!currentBill.isOnlineBillFetch()) {
            if (!Util.isValidInputTextFieldValue(amountLayout, "enter amount")) {
                return;
            }
            float amount;
            String paymentAmt = amountLayout.getEditText().getText().toString().trim();
            try {
                amount = Util.getParseFloat(paymentAmt);

                if (amount == 0) {
                    Util.setInputLayoutError(amountLayout, "amount cannot be 0");
                    return;
                }
                utilityBlock.dueAmount = "" + amount;

            } catch (Exception e) {
                Util.setInputLayoutError(amountLayout, "Error with amount field. Please try again");
                return;
            }
            utilityBlock.customerId = customerNoLayout.getEditText().getText().toString();
            utilityBlock.billerName = currentBill.getBillerName();
            utilityBlock.billerCode = currentBill.getBillerCode();
            utilityBlock.billDueDate = "NA";
            // Direct pay has no fetched bill, so the due date is fixed to "NA".
            utilityBlock.isDirectPay = true;
            utilityBlock.isBBPS = currentBill.isBbps();
            utilityBlock.isNPCIBillerEnable = currentBill.isNPCIBillerEnable();
            utilityBlock.bbpsStatus = currentBill.getBbpsStatus() != null ? currentBill.getBbpsStatus() : "";

            // The first tap for a Bbps biller only fetches the fee. Once onCCFFetched marks it
            // fetched, the next tap goes on to pay.
            if (currentBill.isBbps() && !isCCFFetched) {
                fetchCCFAmount();
            } else {
                // Payment goes ahead only with fine-location permission, location turned on and
                // both LocationUtil checks true. Otherwise the latlon_not_match alert shows, or
                // initiateLocation is called when permission or location is missing.
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        paybill();
                    } else
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));

                } else {
                    initiateLocation(true);
                }


            }
        } else {
            // Billers with online bill fetch copy the biller details, including partial-pay,
            // before the bill-fetch request reads them from the UtilityBlock.
            utilityBlock.customerId = customerNoLayout.getEditText().getText().toString();
            utilityBlock.billerName = currentBill.getBillerName();
            utilityBlock.billerCode = currentBill.getBillerCode();
            utilityBlock.isPartialPay = currentBill.isPartialPay();
            utilityBlock.isBBPS = currentBill.isBbps();
            utilityBlock.isNPCIBillerEnable = currentBill.isNPCIBillerEnable();
            utilityBlock.bbpsStatus = currentBill.getBbpsStatus() != null ? currentBill.getBbpsStatus() : "";

            // The same location checks as the pay path decide whether the bill-fetch request is
            // sent.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    makeFetchBillRequest();
                } else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                return;
            } else {
                initiateLocation(true);
            }

        }
    }

    /**
     * Maps reference index 0 to 4 onto the ref1 to ref5 fields; any other index is ignored.
     */
    private void set(String label, String value, String shownLevelValue, int billers) {
        switch (billers) {
            case 0:
                utilityBlock.ref1Label = label;
                utilityBlock.ref1Value = value;
                utilityBlock.ref1ShownLevelValue = shownLevelValue;
                break;
            case 1:
                utilityBlock.ref2Label = label;
                utilityBlock.ref2Value = value;
                utilityBlock.ref2ShownLevelValue = shownLevelValue;
                break;
            case 2:
                utilityBlock.ref3Label = label;
                utilityBlock.ref3Value = value;
                utilityBlock.ref3ShownLevelValue = shownLevelValue;
                break;
            case 3:
                utilityBlock.ref4Label = label;
                utilityBlock.ref4Value = value;
                utilityBlock.ref4ShownLevelValue = shownLevelValue;
                break;
            case 4:
                utilityBlock.ref5Label = label;
                utilityBlock.ref5Value = value;
                utilityBlock.ref5ShownLevelValue = shownLevelValue;
                break;
        }

    }

    /**
     * Reads three tags from the spinner: the label, the value stored in refNValue and the value
     * shown in refNShownLevelValue.
     */
    private void setSpinnerValue(int i) {
        SpinnerView spinnerView = (SpinnerView) mView.findViewById(spinnerIds[i]);
        set((String) spinnerView.getTag(R.id.spinner_agriculture_income), (String) spinnerView.getTag(R.id.spinner_non_agriculture_income), (String) spinnerView.getTag(R.id.spinner_occupation), i);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_utility_fields_fetch_bill) {
            doDataCollection();
        } else if (v.getId() == R.id.tv_bbps_complaints) {
            // The complaints link opens the url_bill_desk address through WebViewUtil.
            WebViewUtil.openBBPSWebView(getActivity(), getString(R.string.url_bill_desk));
        } else if (v.getId() == R.id.tv_pspcl_link) {
            // The PSPCL link starts WebviewActivity with the address in the "loadUrl" extra, using
            // ActivityUtils.startSecureActivity.
            Intent proceed = new Intent(getActivity(), WebviewActivity.class);
            Bundle extras = new Bundle();
            extras.putString("loadUrl", getString(R.string.pspcl_link));
            proceed.putExtras(extras);
            ActivityUtils.INSTANCE.startSecureActivity(getActivity(),proceed);
        }
    }

    /**
     * Sends the amount text as typed, trimmed, with the biller code. The result arrives in
     * onCCFFetched, which caches it for that amount.
     */
    private void fetchCCFAmount() {
        FetchCCFRequestDto requestDto = new FetchCCFRequestDto();
        requestDto.setBiller(currentBill.getBillerCode());
        requestDto.setPaymentAmt(amountLayout.getEditText().getText().toString().trim());
        requestDto.setChannel("RAPP");
        requestDto.setFeSessionId(getFeSessionId());
        requestDto.setLangId("001");
        requestDto.setVer(Constants.DEFAULT_VERSION);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchCCFTask(requestDto, FetchCCFTask.EVENT_TAB3));
    }

    private void paybill() {
        paybill("");
    }

    /**
     * The message is shown in the MPIN dialog: empty on the first try, the server's message when
     * onBillPaid shows the dialog again.
     */
    private void paybill(String utilityMpinError) {
        DialogMpin dialogMpin = new DialogMpin();
        Bundle bundle = new Bundle();
        bundle.putString("utilityMpinError", utilityMpinError);
        dialogMpin.setArguments(bundle);

        dialogMpin.setListener(new DialogMpin.OnMpinDialogButtonClicked() {
            @Override
            public void onProceedClick(String mpin) {
                // The entered MPIN goes straight into the payment request as the auth value.
                makePaymentRequest(mpin);

            }

            @Override
            public void onForgetMPinClick() {

            }

        });
        dialogMpin.show(getActivity().getSupportFragmentManager(), "DialogMpin");
    }

    //fetch bill for utility
    private void makeFetchBillRequest() {

        // Every field is copied from the UtilityBlock, so doDataCollection must fill it before
        // this request is built.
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
        fetchBillRequestDto.setBbpsStatus(utilityBlock.bbpsStatus);
        fetchBillRequestDto.setBbps(utilityBlock.isBBPS);
        fetchBillRequestDto.setReqType("BillFetch");
        fetchBillRequestDto.setTerminalId(Util.getTerminalId(currentBill.isNPCIBillerEnable()));
        // The geo code is "lat,long" from the shop preferences. When both are empty the result is
        // just ",", which is sent as an empty string instead.
        fetchBillRequestDto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        if (fetchBillRequestDto.getGeoCode().trim().equals(",")) {
            fetchBillRequestDto.setGeoCode("");
        }
        // The shop pin code is preferred; the general pin code is used only when the shop one is
        // not valid.
        if (Util.isValidString(APBSharedPrefrenceUtil.getString("shopPinCode", ""))) {
            fetchBillRequestDto.setPostalCode(APBSharedPrefrenceUtil.getString("shopPinCode", ""));
        } else {
            fetchBillRequestDto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
        }
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchBillTask(fetchBillRequestDto, FetchBillTask.CAT_WATER));
    }

    @Subscribe
    public void onBillFetched(WaterBillFetchedEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchBillResponse fetchBillResponse = event.getResponse();
        if (fetchBillResponse.getCode() == 0 && fetchBillResponse.getResponseDTO() != null) {
            FetchBillResponseDto fetchBillResponseDto = fetchBillResponse.getResponseDTO();
            utilityBlock.billDueDate = fetchBillResponseDto.getBillDueDate();
            utilityBlock.dueAmount = fetchBillResponseDto.getBillAmount();
            utilityBlock.billerNumber = fetchBillResponseDto.getBillNumber();
            utilityBlock.ccf = Util.isValidString(fetchBillResponseDto.getTotalConvFee()) ? fetchBillResponseDto.getTotalConvFee() : "";
            utilityBlock.billDueDate1 = Util.isValidString(fetchBillResponseDto.getBillDueDate1()) ? fetchBillResponseDto.getBillDueDate1() : "";
            utilityBlock.billAmount1 = Util.isValidString(fetchBillResponseDto.getBillAmount1()) ? fetchBillResponseDto.getBillAmount1() : "";
            utilityBlock.filler3 = Util.isValidString(fetchBillResponseDto.getFiller3()) ? fetchBillResponseDto.getFiller3() : "";
            utilityBlock.customerName = Util.isValidString(fetchBillResponseDto.getCustomerName()) ? fetchBillResponseDto.getCustomerName() : "";
            utilityBlock.billCycle = Util.isValidString(fetchBillResponseDto.getBillCycle()) ? fetchBillResponseDto.getBillCycle() : "NA";
            utilityBlock.billDate = Util.isValidString(fetchBillResponseDto.getBillDate()) ? fetchBillResponseDto.getBillDate() : "NA";
            // The summary gets the same session id that the fetch used.
            utilityBlock.feSessionId = getFeSessionId();
            utilityBlock.isDecimalPaymentAllowed = fetchBillResponseDto.getDecimalPaymentAllowed() == null || isDecimalPaymentAllowed(fetchBillResponseDto.getDecimalPaymentAllowed());
            utilityBlock.maxAdvanceAmount = fetchBillResponseDto.getMaxAdvanceAmount();
            Bundle bundle = new Bundle();
            bundle.putParcelable("utilityblock", utilityBlock);
            // A fragment transaction committed after state is saved throws, so the bundle is kept
            // and onResume navigates instead.
            if (!isStateSaved()) {
                navigateToSummary(bundle);
            } else {
                billfetchedDone = bundle;
            }
        } else {
            Toast.makeText(getContext(), "Bill Not Fetched.\n" + fetchBillResponse.getMessageText(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pays dueAmount for the biller with MPIN auth, carrying the same references, geo code and
     * postal code rules as the bill-fetch request.
     */
    private void makePaymentRequest(String mpin) {
        RetBillRequestDto retBillRequestDto = new RetBillRequestDto();
        retBillRequestDto.setChannel("RAPP");
        retBillRequestDto.setFeSessionId(getFeSessionId());
        retBillRequestDto.setLanguageId("001");
        retBillRequestDto.setCustomerAuthType("MPIN");
        retBillRequestDto.setCustomerAuthValue(mpin);
        retBillRequestDto.setCustomerId(utilityBlock.customerId);
        retBillRequestDto.setCategory("UTILITY");
        retBillRequestDto.setSubCategory(utilityBlock.subCategory);
        retBillRequestDto.setBiller(utilityBlock.billerCode);
        retBillRequestDto.setVer(Constants.DEFAULT_VERSION);
        retBillRequestDto.setBbps(utilityBlock.isBBPS);
        retBillRequestDto.setBbpsStatus(utilityBlock.bbpsStatus);
        retBillRequestDto.setPaymentAmt(utilityBlock.dueAmount);
        retBillRequestDto.setReference1(utilityBlock.ref1Value);
        retBillRequestDto.setReference2(utilityBlock.ref2Value);
        retBillRequestDto.setReference3(utilityBlock.ref3Value);
        retBillRequestDto.setReference4(utilityBlock.ref4Value);
        retBillRequestDto.setReference5(utilityBlock.ref5Value);
        retBillRequestDto.setTerminalId(Util.getTerminalId(currentBill.isNPCIBillerEnable()));
        retBillRequestDto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        if (retBillRequestDto.getGeoCode().trim().equals(",")) {
            retBillRequestDto.setGeoCode("");
        }
        if (Util.isValidString(APBSharedPrefrenceUtil.getString("shopPinCode", ""))) {
            retBillRequestDto.setPostalCode(APBSharedPrefrenceUtil.getString("shopPinCode", ""));
        } else {
            retBillRequestDto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
        }
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new RetPayBillTask(retBillRequestDto, RetPayBillTask.PAY_BILL_W));
    }


    @Subscribe
    public void onBillPaid(PayBillWaterEvent Event) {
        DialogUtil.dismissLoadingDialog();
        RetPayBillResponse retPayBillResponse = Event.getResponse();
        if (retPayBillResponse.getCode() == 0 && retPayBillResponse.getResponseDTO() != null) {
            RetPayBillResponseDto retPayBillResponseDto = retPayBillResponse.getResponseDTO();
            utilityBlock.bbpsRefNumber = Util.isValidString(retPayBillResponseDto.getBbpsRefNo()) ? retPayBillResponseDto.getBbpsRefNo() : "";
            utilityBlock.txnId = Util.isValidString(retPayBillResponseDto.getVoltTxnId()) ? retPayBillResponseDto.getVoltTxnId() : "";
            utilityBlock.txnDateTime = Util.isValidString(retPayBillResponseDto.getTxnDateTime()) ? retPayBillResponseDto.getTxnDateTime() : "";
            utilityBlock.isSucess = true;
        } else {
            // On failure the error code is compared directly, so it must be non-null. Code 99105
            // shows the MPIN dialog again with the server message and skips the result screen.
            if (retPayBillResponse.getErrorCode().equalsIgnoreCase("99105")) {
                paybill(retPayBillResponse.getMessageText());
                return;
            }
            if (retPayBillResponse.getResponseDTO() != null) {
                utilityBlock.txnId = retPayBillResponse.getResponseDTO().getVoltTxnId() == null ? "NA" : retPayBillResponse.getResponseDTO().getVoltTxnId();
                utilityBlock.txnDateTime = retPayBillResponse.getResponseDTO().getTxnDateTime() == null ? "NA" : retPayBillResponse.getResponseDTO().getTxnDateTime();
            } else {
                utilityBlock.txnDateTime = "NA";
                utilityBlock.txnId = "NA";
            }
            // A timed-out request uses the fixed payment_timeout_msg text in place of the server's
            // message.
            if (retPayBillResponse.isVoltRequestTimeOut()) {
                utilityBlock.isTimeOut = true;
                utilityBlock.errMsg = getString(R.string.payment_timeout_msg);
            } else {
                utilityBlock.errMsg = retPayBillResponse.getMessageText();
            }
            utilityBlock.isSucess = false;

        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("utilityblock", utilityBlock);
        // Same deferral as onBillFetched: the bundle is kept for onResume when state is already
        // saved.
        if (!isStateSaved()) {
            navigateToResult(bundle);
        } else {
            billPaidDone = bundle;
        }
    }

    @Subscribe
    public void onCCFFetched(FetchCCFWaterEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchCCFResponse ccfResponse = event.getResponse();
        isCCFFetched = false;
        if (ccfResponse.getCode() == 0) {
            FetchCCFResponseDto dto = ccfResponse.getResponseDTO();
            if (dto != null && dto.getTotalConvFee() != null && dto.getTotalConvFee().length() > 0) {
                float ccf = Util.getParseFloat(dto.getTotalConvFee());
                mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.VISIBLE);
                ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, "" + ccf));
                float amt= Util.getParseFloat(amountLayout.getEditText().getText().toString().trim());
                float availBalance = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                // The key is built from the parsed amount just like in the watcher, so a later
                // edit back to this amount finds the fee.
                ccfMap.put("" + amt, "" + ccf);
                if ((ccf+amt) > availBalance) {
                    mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                } else {
                    mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
                    ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText("Pay Bill");
                }
                utilityBlock.ccf = ccf + "";
                // Marked fetched even when the balance is short, so the fee is not fetched again
                // for this amount.
                isCCFFetched = true;
            } else {
                Toast.makeText(getContext(), "Convenience Fees not fetched", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), ccfResponse.getMessageText() != null && ccfResponse.getMessageText().length() > 0 ? ccfResponse.getMessageText() : "Something went wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Navigation results held back while the fragment's state was saved, to be replayed in
     * onResume.
     */
    private Bundle billfetchedDone = null, billPaidDone = null;

    @Override
    public void onResume() {
        super.onResume();
        // Each pending bundle is used once and then cleared, so resuming again does not navigate
        // twice.
        if (billfetchedDone != null) {
            navigateToSummary(billfetchedDone);
            billfetchedDone = null;
        }
        if (billPaidDone != null) {
            navigateToResult(billPaidDone);
            billPaidDone = null;
        }
    }
}
