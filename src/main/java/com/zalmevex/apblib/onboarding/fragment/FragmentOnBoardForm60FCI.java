/*
 * Runs one onboarding form step that takes the first cash-in amount and, when the block's pan is
 * not exactly 10 characters long, the customer's agricultural and other annual income. It then
 * passes the AadhaarBlock on to a summary fragment. init reads the block from the fragment
 * arguments and fills the spinners, amount tiles and declaration texts from it. It also wires the
 * tiles, the Other button, two TextWatchers and a debounced Rx stream, which keep the amount
 * field, the tile highlight, inline errors and the activation-charge alert in step. Tapping Next
 * checks location first, then doDataCollection validates income and amount in a fixed order and
 * writes the results into the block. Only after the declaration check and the one-time sweep
 * prompt does openSummaryFragment replace this fragment.
 */
package com.zalmevex.apblib.onboarding.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as click listener for the amount tiles, Next and the terms close button, and as
 * checked-change listener for both consent checkboxes.
 */
public class FragmentOnBoardForm60FCI extends FragmentAPBBase implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * TAG for logging
     */
    private static final String TAG = "FragmentOnBoardForm60FCI";

    /**
     * Sentinel stored in agricultureIncome or nonAgricultureIncome when the income arrived
     * prefilled from a customer channel. doDataCollection then reads the text field instead of
     * indexing the spinner list.
     */
    private final int ALREADY_FILLED = 999999;
    private TextInputLayout agriculturalLayout, nonagriculturalLayout, amountLayout;
    private CheckBox checkDeclaration, checkSweepConsent;
    private ScrollView scrollView;
    private SpinnerView spinnerAgricultureIncome, spinnerNonAgricultureIncome;
    private FrameLayout tcLayout;
    private WebView webView;
    private View mView;
    private List<String> agricultureIncomeList;
    /**
     * Selected spinner positions: -1 when nothing is selected, 8 for manual entry in the row below
     * the spinner, or ALREADY_FILLED. Both stay 0 until a spinner reports a selection.
     */
    private int agricultureIncome, nonAgricultureIncome;
    private AadhaarBlock aadhaarBlock;
    /**
     * Amount of the last tapped tile. It is null until a tile is tapped, which keeps the amount
     * watcher from switching the highlight to Other before then.
     */
    private String amountTemp;
    /**
     * isOtherClicked makes the amount watcher move the highlight only once, and setTilesView
     * clears it. isPanAvailable is set only for a 10-character pan; it skips every income check
     * and picks FragmentOnBoardSummary as the next screen.
     */
    private boolean isOtherClicked, isPanAvailable;
    /**
     * Ids of the four fixed amount tiles in display order, which setFciButtonValues follows when
     * labelling them.
     */
    private int[] btnIds = {R.id.btn_aadhaar4_100, R.id.btn_aadhaar4_200, R.id.btn_aadhaar4_500, R.id.btn_aadhaar4_1000};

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
        // Applied to the host activity on each fragment creation, before the form view exists.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so container layout params are not applied; mView must be set
        // here before init runs any findViewById.
        mView = inflater.inflate(R.layout.frag_onboard_form60_fci, null);
        init();
        return mView;
    }

    private void init() {

        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());

        TextView tv_title = mView.findViewById(R.id.tv_frag_aadhaar4_title);
        tv_title.setText("Open an Account");
        tv_title.setTypeface(tondoBoldTypeFace);

        // The terms overlay starts hidden; only the clickable declaration span reveals it through
        // loadWebView.
        webView = mView.findViewById(R.id.webView_onboard4_tandc);
        tcLayout = mView.findViewById(R.id.framelayout_onboard4);
        scrollView = mView.findViewById(R.id.sv_frag_onboard_4);
        tcLayout.setVisibility(GONE);


        TextView tvDeposit = mView.findViewById(R.id.tv_onboard4_deposit_amount);
        tvDeposit.setTypeface(tondoBoldTypeFace);

        TextView tv_aadhaar4_declaration_sweep = mView.findViewById(R.id.tv_aadhaar4_declaration_sweep);
        tv_aadhaar4_declaration_sweep.setTypeface(tondoRegularTypeFace);


        // The arguments must carry the block under the key aadhaarBlock, because the uses of
        // aadhaarBlock further down this method are not null-guarded.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
        if (aadhaarBlock != null && aadhaarBlock.pan.length() == 10) {
            isPanAvailable = true;
        }

        spinnerAgricultureIncome = mView.findViewById(R.id.spinner_agriculture_income);
        spinnerNonAgricultureIncome = mView.findViewById(R.id.spinner_non_agriculture_income);
        amountLayout = mView.findViewById(R.id.input_layout_onboard_aadhaar4_amount);
        agriculturalLayout = mView.findViewById(R.id.input_layout_onboard_aadhaar4_agriculture_income);
        nonagriculturalLayout = mView.findViewById(R.id.input_layout_onboard_aadhaar4_non_agriculture_income);
        checkDeclaration = mView.findViewById(R.id.checkbox_aadhaar4_declaration);
        checkSweepConsent = mView.findViewById(R.id.checkbox_aadhaar4_declaration_sweep);

        Util.setInputLayouts(agriculturalLayout, tondoRegularTypeFace);
        Util.setInputLayouts(nonagriculturalLayout, tondoRegularTypeFace);
        Util.setInputLayouts(amountLayout, tondoRegularTypeFace);

        // Both spinners share one string list, and doDataCollection reads that same list back by
        // position.
        agricultureIncomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_income));
        ArrayAdapter<String> adapter_doc_type = new ArrayAdapter<>(getContext(), R.layout.spinner_item, agricultureIncomeList);
        spinnerAgricultureIncome.setAdapter(adapter_doc_type);
        adapter_doc_type = new ArrayAdapter<>(getContext(), R.layout.spinner_item, agricultureIncomeList);
        spinnerNonAgricultureIncome.setAdapter(adapter_doc_type);


        // Runs before the amount watchers are attached, so restoring a saved amount neither clears
        // errors nor changes the tile highlight.
        if (aadhaarBlock.amount.length() > 0)
            setPreFilledData(amountLayout, aadhaarBlock.amount);


        // The income rows are made visible only without a PAN, which matches doDataCollection
        // skipping the income checks when a PAN is present.
        if (!isPanAvailable) {
            mView.findViewById(R.id.rr_frag_aadhaar4_agricultural).setVisibility(VISIBLE);
            mView.findViewById(R.id.rr_frag_aadhaar4_non_agricultural).setVisibility(VISIBLE);
        }
        Button btn100 = mView.findViewById(R.id.btn_aadhaar4_100);
        Button btn200 = mView.findViewById(R.id.btn_aadhaar4_200);
        Button btn500 = mView.findViewById(R.id.btn_aadhaar4_500);
        Button btn1000 = mView.findViewById(R.id.btn_aadhaar4_1000);
        Button btnOther = mView.findViewById(R.id.btn_aadhaar4_other);
        Button btnNext = mView.findViewById(R.id.btn_frag_onboard_aadhaar4_next);
        btn100.setTypeface(tondoBoldTypeFace);
        btn200.setTypeface(tondoBoldTypeFace);
        btn500.setTypeface(tondoBoldTypeFace);
        btn1000.setTypeface(tondoBoldTypeFace);
        btnOther.setTypeface(tondoBoldTypeFace);
        btnNext.setTypeface(tondoRegularTypeFace);

        btn100.setOnClickListener(this);
        btn200.setOnClickListener(this);
        btn500.setOnClickListener(this);
        btn1000.setOnClickListener(this);
        btnOther.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        checkDeclaration.setOnCheckedChangeListener(this);
        checkSweepConsent.setOnCheckedChangeListener(this);
        mView.findViewById(R.id.btn_onboard4_tc_close).setOnClickListener(this);
        // Labels the tiles and stores each raw amount in its tag, which onClick later reads.
        setFciButtonValues();
        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears the previous inline error before afterTextChanged may set a new
                // one.
                amountLayout.setError("");
                amountLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing a value that differs from the last tapped tile moves the highlight to
                // Other. For example, after tapping the 200 tile and editing it to 250, Other
                // lights up.
                if (!isOtherClicked && amountTemp != null && !editable.toString().equalsIgnoreCase(amountTemp)) {
                    setSelectionForMoneyTiles(false, false, false, false, true);
                    isOtherClicked = true;
                }
                String amount = editable.toString();
                // This balance check while typing is only a hint: any parse failure, such as an
                // empty field, is ignored. The balance is truncated to int, so 500.9 compares as
                // 500. The ECAF_OR end channel skips the check entirely.
                try {
                    float pre_amount = Float.parseFloat(amount);
                    float retailerBalance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                    if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR"))
                        if (pre_amount > (int) retailerBalance)
                            Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_retailer_balance_low));
                } catch (Exception e) {
                }
            }
        });

        nonagriculturalLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                nonagriculturalLayout.setError("");
                nonagriculturalLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String nonagrilAmount = editable.toString();
                try {
                    float pre_amount = Float.parseFloat(nonagrilAmount);
                    // Flags more than 250000 as soon as it is typed; doDataCollection repeats the
                    // same limit on Next.
                    if (pre_amount > 250000.0F) {
                        Util.setInputLayoutError(nonagriculturalLayout, getContext().getString(R.string.err_non_income_more));
                    }
                } catch (Exception e) {

                }

            }
        });

        spinnerAgricultureIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 8 reveals the manual entry row; any other position hides it, and the
                // value then comes from the shared list.
                agricultureIncome = position;
                if (position == 8)
                    mView.findViewById(R.id.rr_agricultureIncome).setVisibility(VISIBLE);
                else
                    mView.findViewById(R.id.rr_agricultureIncome).setVisibility(GONE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // A value of -1 makes doDataCollection stop with an error on this spinner.
                agricultureIncome = -1;
            }
        });

        spinnerNonAgricultureIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nonAgricultureIncome = position;
                if (position == 8)
                    mView.findViewById(R.id.rr_non_agricultureIncome).setVisibility(VISIBLE);
                else
                    mView.findViewById(R.id.rr_non_agricultureIncome).setVisibility(GONE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                nonAgricultureIncome = -1;
            }
        });

        // Customer-channel blocks lock any stored income into read-only fields. For other
        // channels, a stored agricultural index restores both spinners.
        if (Util.isFromCustomerChannel(aadhaarBlock.channel)) {
            setPreFilledSpinnerFields();
        } else {
            if (aadhaarBlock.agriculturalIncomeIndex != -1) {
                // Stored indexes are the raw spinner positions saved by doDataCollection. So
                // stored index 2 selects position 2. A missing
                // non-agricultural index defaults to position 1.
                spinnerAgricultureIncome.setSelection(aadhaarBlock.agriculturalIncomeIndex);
                if (aadhaarBlock.nonAgriculturalIncomeIndex == -1) {
                    spinnerNonAgricultureIncome.setSelection(1);
                } else {
                    spinnerNonAgricultureIncome.setSelection(aadhaarBlock.nonAgriculturalIncomeIndex);
                }


                // This restores the manual amount only when the stored index equals 8 itself. That
                // index is the same raw position used for the selection above.
                if (aadhaarBlock.agriculturalIncomeIndex == 8 && aadhaarBlock.agriculturalIncome != null) {
                    mView.findViewById(R.id.rr_agricultureIncome).setVisibility(VISIBLE);
                    agriculturalLayout.getEditText().setText(aadhaarBlock.agriculturalIncome);
                } else
                    mView.findViewById(R.id.rr_agricultureIncome).setVisibility(GONE);

                if (aadhaarBlock.nonAgriculturalIncomeIndex == 8 && aadhaarBlock.nonAgriculturalIncome != null) {
                    mView.findViewById(R.id.rr_non_agricultureIncome).setVisibility(VISIBLE);
                    nonagriculturalLayout.getEditText().setText(aadhaarBlock.nonAgriculturalIncome);
                } else
                    mView.findViewById(R.id.rr_non_agricultureIncome).setVisibility(GONE);
            }
        }
        // setTandC picks its wording from aadhaarBlock.pan and is installed before the optional
        // rewards text.
        setTandC();

        if (aadhaarBlock.reward123 && aadhaarBlock.accountTnC.length() > 0) {
            setupTermsAndConditionsForRewards123();
        }


        // Consent is restored even when the checkbox is hidden; openSummaryFragment reads it back
        // only when sweep is enabled.
        checkSweepConsent.setChecked(aadhaarBlock.isSweepOutConsent);
        mView.findViewById(R.id.tv_aadhaar4_declaration_sweep).setVisibility(aadhaarBlock.isSweepEnabled ? VISIBLE : GONE);
        checkSweepConsent.setVisibility(aadhaarBlock.isSweepEnabled ? VISIBLE : GONE);

        if (aadhaarBlock.isSweepEnabled) {
            setSweepCheckText();
        }

        // textChanges also emits the current text on subscribe, and the filter drops the saved
        // amount, so a prefilled amount shows no alert. Filtering happens before debouncing.
        // Typing 5, 0, 0 quickly therefore drops 5, passes 50 and 500, and the 750 ms debounce
        // keeps only one check, for 500.
        RxTextView
                .textChanges(amountLayout.getEditText())
                .filter(this::getValidFilterAmount)
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribe(f -> getActivationChargeDialog(f.toString()));
    }


    /**
     * Lets an amount reach the charge alert only when it is non-empty, a multiple of 10 and
     * different from the saved amount. With 200 saved: 250 passes, 255 fails on the remainder, and
     * 200 fails as unchanged.
     */
    private boolean getValidFilterAmount(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            return false;
        } else if (Util.getParseFloat(charSequence.toString()) % 10 != 0) {
            return false;
        } else {
            return !charSequence.toString().equalsIgnoreCase(aadhaarBlock.amount);
        }
    }

    /**
     * Shows the alert unless the charge for this amount is the string 0. The block's
     * activationAlertText is a format string that receives the formatted charge twice.
     */
    private void getActivationChargeDialog(String amount) {

        String activationCharge = getActivationCharge(amount);
        if (activationCharge == null || !activationCharge.equalsIgnoreCase("0")) {
            String alertText = String.format(aadhaarBlock.activationAlertText, getString(R.string.amount_entered, activationCharge), getString(R.string.amount_entered, activationCharge));

            DialogGeneric dialog = new DialogGeneric();
            dialog.config(alertText, getString(R.string.btn_ok), getString(R.string.btn_cancel), false, getContext().getResources().getColor(R.color.error_dialog_textcolor), getContext().getResources().getColor(R.color.error_dialog_bgcolor), null);
            dialog.show(getActivity().getSupportFragmentManager(), "ActivationCharge");
        }
    }

    /**
     * Validates on Next in a fixed order: income (only without a PAN), then amount, then the
     * declaration, then the sweep prompt. Each failure sets an error, scrolls to the field and
     * returns, so one tap reports at most one problem. Income and amount are written into
     * aadhaarBlock as their checks pass.
     */
    private void doDataCollection() {

        if (!isPanAvailable) {

            if (agricultureIncome == -1) {
                spinnerAgricultureIncome.setError("Enter agricultural income");
                scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                return;
            }

            // Position 8 requires a valid manual value in the text field below the spinner.
            if (agricultureIncome == 8) {
                if (!Util.isValidInputTextFieldValue(agriculturalLayout, "Enter agricultural income")) {
                    scrollView.smoothScrollTo(0, agriculturalLayout.getTop());
                    return;
                }
            }
            if (nonAgricultureIncome == -1) {
                spinnerNonAgricultureIncome.setError("Enter other income");
                scrollView.smoothScrollTo(0, spinnerNonAgricultureIncome.getTop());
                return;
            }
            if (nonAgricultureIncome == 8) {
                if (!Util.isValidInputTextFieldValue(nonagriculturalLayout, "Enter other income")) {
                    scrollView.smoothScrollTo(0, nonagriculturalLayout.getTop());
                    return;
                }
            }

            String nonAgricultureText;
            // Commas are stripped before parsing so list entries with thousands separators parse.
            // Position 8 and ALREADY_FILLED read the text field instead of the list.
            if (nonAgricultureIncome != 8 && nonAgricultureIncome != ALREADY_FILLED) {
                nonAgricultureText = agricultureIncomeList.get(nonAgricultureIncome).replace(",", "");
            } else {
                nonAgricultureText = nonagriculturalLayout.getEditText().getText().toString().replace(",", "");
            }


            // Float.parseFloat throws on empty or non-numeric text, which is reported as a generic
            // error on the spinner.
            try {
                float nonAgricultureIncome_amount = Float.parseFloat(nonAgricultureText);
                if (nonAgricultureIncome_amount > 250000.0F) {
                    spinnerNonAgricultureIncome.setError(getContext().getString(R.string.err_non_income_more));
                    scrollView.smoothScrollTo(0, spinnerNonAgricultureIncome.getTop());
                    return;
                }

            } catch (Exception e) {
                spinnerNonAgricultureIncome.setError(getString(R.string.something_wrong));
                scrollView.smoothScrollTo(0, spinnerNonAgricultureIncome.getTop());
                return;
            }

            String agricultureText;
            if (agricultureIncome != 8 && agricultureIncome != ALREADY_FILLED) {
                agricultureText = agricultureIncomeList.get(agricultureIncome).replace(",", "");
            } else {
                agricultureText = agriculturalLayout.getEditText().getText().toString().replace(",", "");
            }

            // The combined income must satisfy both the PAN-less limit and the declared annual
            // income band.
            try {
                float fl_agriculturalIncome = Util.getParseFloat(agricultureText);
                float fl_nonAgriculturalIncome = Util.getParseFloat(nonAgricultureText);
                float mIncome = fl_agriculturalIncome + fl_nonAgriculturalIncome;

                // Above 250000 the form continues only for occupation AGRICULTURE with zero
                // non-agricultural income. For that occupation, 300000 plus 0 goes on to the band
                // check, while 240000 plus 20000 (260000) fails.
                if (mIncome > 250000.0F) {
                    if (aadhaarBlock.occupation.equalsIgnoreCase("AGRICULTURE")
                            && fl_nonAgriculturalIncome > 0) {
                        spinnerAgricultureIncome.setError("customer’s total income must be less than 2.5 lacs, if customer’s other income(non-agricultural) is not zero.");
                        Util.setInputLayoutError(agriculturalLayout, " ");
                        scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                        return;
                    } else if (!aadhaarBlock.occupation.equalsIgnoreCase("AGRICULTURE")) {
                        spinnerAgricultureIncome.setError("customer did not provide PAN details. Total income must be less than 2.5 lacs.");
                        Util.setInputLayoutError(agriculturalLayout, " ");
                        scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                        return;
                    }
                }

                // Checks the total against the declared annualIncomeIndex: 0 allows up to 250000,
                // 1 above 250000 up to 500000, 2 above 500000 up to 1000000, and 3 above 1000000.
                // Any other index skips the check. For example, index 1 with a total of 200000
                // fails as too low, while 400000 passes.
                switch (aadhaarBlock.annualIncomeIndex) {

                    case 0:
                        if (mIncome > 250000.0F) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_lesser250000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        }
                        break;
                    case 1:
                        if (mIncome > 500000.0F) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_lesser500000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        } else if (mIncome <= 250000.0F) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_greater250000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        }
                        break;
                    case 2:
                        if (mIncome > 1000000.0F) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_lesser1000000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        } else if (mIncome <= 500000.0F) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_greater500000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        }
                        break;
                    case 3:
                        if (mIncome <= 1000000.0F) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_greater1000000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        }
                        break;
                }
            } catch (Exception e) {
                // Both income fields are flagged because the catch cannot tell which value failed
                // to parse.
                Util.setInputLayoutError(agriculturalLayout, getString(R.string.apb_error_decimal_value));
                Util.setInputLayoutError(nonagriculturalLayout, getString(R.string.apb_error_decimal_value));
                scrollView.smoothScrollTo(0, agriculturalLayout.getTop());
                return;
            }
            // Indexes are saved as raw spinner positions, which init reads back to restore the
            // selections.
            aadhaarBlock.agriculturalIncome = agricultureText.replaceAll(",", "");
            aadhaarBlock.nonAgriculturalIncome = nonAgricultureText.replaceAll(",", "");
            aadhaarBlock.agriculturalIncomeIndex = agricultureIncome;
            aadhaarBlock.nonAgriculturalIncomeIndex = nonAgricultureIncome;
        }

        if (!Util.isValidInputTextFieldValue(amountLayout, "Enter amount")) {
            scrollView.smoothScrollTo(0, amountLayout.getTop());
            return;
        }

        String amountStr = amountLayout.getEditText().getText().toString();
        String activavionAmount = getActivationCharge(amountStr);

        try {
            float enteredAmount = Util.getParseFloat(amountStr);
            float activationCharge = Util.getParseFloat(activavionAmount);
            float retailerBalance = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
            String minAmount = aadhaarBlock.minFciAmount;
            // With a configured minimum, the amount must reach it and be a multiple of 10. With a
            // minimum of 100, 90 and 105 fail and 110 passes. A non-numeric minimum throws and is
            // caught below.
            if (minAmount != null && !minAmount.isEmpty()) {
                if (enteredAmount < Float.parseFloat(aadhaarBlock.minFciAmount) || enteredAmount % 10 != 0) {
                    Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_minimum_fci, aadhaarBlock.minFciAmount + ""));
                    scrollView.smoothScrollTo(0, amountLayout.getTop());
                    return;
                }
            } else if (enteredAmount < 0 || enteredAmount % 10 != 0) {
                Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_minimum_fci, aadhaarBlock.minFciAmount + ""));
                scrollView.smoothScrollTo(0, amountLayout.getTop());
                return;
            }


            // Amount plus activation charge must fit within the retailer balance truncated to int,
            // except on the ECAF_OR end channel. Amount 500, charge 20 and balance 510.75 give 520
            // > 510, so it fails.
            if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR")
                    && ((enteredAmount + activationCharge) > (int) retailerBalance)) {
                Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_retailer_balance_low));
                scrollView.smoothScrollTo(0, amountLayout.getTop());
                return;
            }

            // The 9000 upper bound is checked after the balance, so a large amount with a low
            // balance reports the balance error first.
            if (enteredAmount > 9000
            ) {
                Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_max_first_cashin));
                scrollView.smoothScrollTo(0, amountLayout.getTop());
                return;
            }
        } catch (Exception e) {
            Util.setInputLayoutError(amountLayout, getString(R.string.something_wrong));
            scrollView.smoothScrollTo(0, amountLayout.getTop());
            return;
        }


        // Saved before the declaration check, so the block keeps the amount and its charge even
        // when the user still has to tick the declaration.
        aadhaarBlock.amount = amountLayout.getEditText().getText().toString();
        aadhaarBlock.activationCharge = getActivationCharge(aadhaarBlock.amount);

        if (!checkDeclaration.isChecked()) {
            Toast.makeText(getActivity(), R.string.please_check_declaration_first, Toast.LENGTH_LONG).show();
            return;
        }


        // The sweep warning appears at most once per block; after it, another Next with the box
        // still unticked goes straight to the summary.
        if (aadhaarBlock.isSweepEnabled && !checkSweepConsent.isChecked() && !aadhaarBlock.isSweepAlertShown) {
            showSweepConsentAlert();
            aadhaarBlock.isSweepAlertShown = true;
            return;
        }

        openSummaryFragment();

    }

    /**
     * Labels the four tiles from fciAmountList and falls back to DEFAULT_FCI_VALUES for missing or
     * empty entries. listIndex advances only on a fallback, so defaults are used in order. For
     * example, the list 100, empty, 500 gives tiles 100, default 0, 500, default 1.
     */
    private void setFciButtonValues() {
        int index = 0;
        int listIndex = 0;
        while (index < 4) {
            String amount;
            if (aadhaarBlock.fciAmountList != null && aadhaarBlock.fciAmountList.size() > index
                    && aadhaarBlock.fciAmountList.get(index).length() > 0) {
                amount = aadhaarBlock.fciAmountList.get(index);
            } else {
                amount = Constants.DEFAULT_FCI_VALUES.get(listIndex);
                listIndex++;
            }
            ((Button) mView.findViewById(btnIds[index])).setText(getString(R.string.rupee_symbol) + amount);
            ((Button) mView.findViewById(btnIds[index])).setTag(amount);
            index++;
        }
    }

    /**
     * Maps an amount to a charge using the tier bounds in fciAmountList, reading
     * activationAmountList at the matching index. With bounds 100, 200, 500, 1000: 50 and 150 take
     * entry 0, 200 and 300 take entry 1, 500 and 700 take entry 2, and 1000 or more take the last
     * entry.
     */
    private String getActivationCharge(String amountStr) {
        float mAmount = Util.getParseFloat(amountStr);
        float[] fci_amount_array = Util.getFloatArrayFromNumList(aadhaarBlock.fciAmountList);
        for (int i = 1; i < fci_amount_array.length; i++) {
            if (mAmount < fci_amount_array[i]) {
                return aadhaarBlock.activationAmountList.get(i - 1);
            } else if (mAmount == fci_amount_array[i]) {
                return aadhaarBlock.activationAmountList.get(i);
            }
        }
        return aadhaarBlock.activationAmountList.get(aadhaarBlock.activationAmountList.size() - 1);
    }

    /**
     * Loads the terms URL into the in-page overlay. On a load error, a dialog appears whose OK
     * hides the overlay and whose Retry reloads the same URL.
     */
    private void loadWebView() {
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, getString(R.string.apb_tc), getString(R.string.apb_loading)) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                new AlertDialog.Builder(FragmentOnBoardForm60FCI.this.getContext())
                        .setTitle(FragmentOnBoardForm60FCI.this.getString(R.string.apb_error))
                        .setMessage(description)
                        .setPositiveButton(FragmentOnBoardForm60FCI.this.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                tcLayout.setVisibility(GONE);
                            }
                        })
                        .setNegativeButton(FragmentOnBoardForm60FCI.this.getString(R.string.btn_retry), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                webView.loadUrl(APBLibApp.getTCUrl());
                            }
                        }).show();
            }
        });
        webView.loadUrl(APBLibApp.getTCUrl());
    }

    /**
     * Picks the next step: FragmentOnBoardSummary with a PAN, FragmentOnBoardAccountSummary for
     * traveller pack or reward123 without a PAN, otherwise FragmentOnBoardSummaryForm60. It is
     * reached from doDataCollection or from the sweep alert's Continue, so consent is read at
     * navigation time.
     */
    private void openSummaryFragment() {
        if (aadhaarBlock.isSweepEnabled) {
            aadhaarBlock.isSweepOutConsent = checkSweepConsent.isChecked();
        }

        Fragment nextFragment;

        if (isPanAvailable) {
            nextFragment = new FragmentOnBoardSummary();
        } else if (aadhaarBlock.travellerPack || aadhaarBlock.reward123) {
            nextFragment = new FragmentOnBoardAccountSummary();
        } else {
            nextFragment = new FragmentOnBoardSummaryForm60();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        nextFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Added to the back stack so Back returns to this form, which onCreateView rebuilds from
        // its arguments.
        transaction.addToBackStack("AAdhaar5");
        transaction.replace(R.id.frag_container, nextFragment);
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.checkbox_aadhaar4_declaration)
            checkDeclaration.setChecked(isChecked);
        else if (buttonView.getId() == R.id.checkbox_aadhaar4_declaration_sweep) {
            checkSweepConsent.setChecked(isChecked);
            aadhaarBlock.isSweepOutConsent = isChecked;
        }
    }

    @Override
    public void onClick(View v) {
        // Next validates only when fine-location permission is granted, location is enabled and
        // both LocationUtil checks return true. Without permission or location it calls
        // initiateLocation(true) instead.
        if (v.getId() == R.id.btn_frag_onboard_aadhaar4_next) {
            if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    doDataCollection();
                else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_aadhaar4_100) {
            // Each tile passes the raw amount that setFciButtonValues stored in its tag.
            setTilesView(true, false, false, false, false, v.getTag().toString());
        } else if (v.getId() == R.id.btn_aadhaar4_200) {
            setTilesView(false, true, false, false, false, v.getTag().toString());
        } else if (v.getId() == R.id.btn_aadhaar4_500) {
            setTilesView(false, false, true, false, false, v.getTag().toString());
        } else if (v.getId() == R.id.btn_aadhaar4_1000) {
            setTilesView(false, false, false, true, false, v.getTag().toString());
        } else if (v.getId() == R.id.btn_aadhaar4_other) {
            // Other moves only the highlight and focus; the current amount text is kept for
            // editing.
            setSelectionForMoneyTiles(false, false, false, false, true);
            isOtherClicked = true;
            amountLayout.getEditText().setSelection(amountLayout.getEditText().getText().toString().length());
            amountLayout.getEditText().requestFocus();
        } else if (v.getId() == R.id.btn_onboard4_tc_close) {
            // Loading about:blank replaces the terms page, so it does not stay loaded while the
            // overlay is hidden.
            tcLayout.setVisibility(GONE);
            webView.loadUrl("about:blank");
        }

    }

    /**
     * Opens the URL in WebviewActivity through the secure-start helper, passing it under the
     * loadUrl extra.
     */
    private void openWebView(String loadUrl) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", loadUrl);
        intent.putExtras(bundle);
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    /**
     * Fills a field and puts the cursor at the end. A blank value keeps the field focusable; a
     * non-blank value is made non-focusable only for customer channels, so a prefilled amount from
     * such a channel becomes read-only.
     */
    private void setPreFilledData(TextInputLayout nameLayout, String value) {
        if (value.length() > 0) {
            nameLayout.getEditText().setText(value);
            nameLayout.getEditText().setSelection(value.length());
        }
        if (value.trim().length() == 0) {
            nameLayout.getEditText().setFocusable(true);
        } else if (Util.isFromCustomerChannel(aadhaarBlock.channel)) {
            nameLayout.getEditText().setFocusable(false);
        }
    }

    /**
     * For customer channels, each non-empty stored income hides its spinner and shows the value in
     * a read-only field. It also sets ALREADY_FILLED so doDataCollection reads the text; an empty
     * value leaves that spinner in use.
     */
    private void setPreFilledSpinnerFields() {
        if (aadhaarBlock.agriculturalIncome.length() > 0) {
            spinnerAgricultureIncome.setVisibility(GONE);
            agricultureIncome = ALREADY_FILLED;
            Util.setInputLayouts(agriculturalLayout, Util.getTondoRegularTypeFace(getContext()));
            agriculturalLayout.setVisibility(VISIBLE);
            agriculturalLayout.getEditText().setText(aadhaarBlock.agriculturalIncome);
            agriculturalLayout.getEditText().setFocusable(false);
        }

        if (aadhaarBlock.nonAgriculturalIncome.length() > 0) {
            spinnerNonAgricultureIncome.setVisibility(GONE);
            nonAgricultureIncome = ALREADY_FILLED;
            Util.setInputLayouts(nonagriculturalLayout, Util.getTondoRegularTypeFace(getContext()));
            nonagriculturalLayout.setVisibility(VISIBLE);
            nonagriculturalLayout.getEditText().setText(aadhaarBlock.nonAgriculturalIncome);
            nonagriculturalLayout.getEditText().setFocusable(false);
        }
    }

    /**
     * Highlights the tiles whose flag is true and resets the others; callers pass a single true
     * flag.
     */
    private void setSelectionForMoneyTiles(boolean b100, boolean b200, boolean b500, boolean b1000, boolean bOther) {
        mView.findViewById(R.id.btn_aadhaar4_100).setBackgroundResource(b100 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_aadhaar4_200).setBackgroundResource(b200 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_aadhaar4_500).setBackgroundResource(b500 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_aadhaar4_1000).setBackgroundResource(b1000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_aadhaar4_other).setBackgroundResource(bOther ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
    }

    /**
     * Builds the sweep consent text from the title plus the block's text or the default. The first
     * 28 characters are bold, so the combined text must be at least that long or setSpan throws.
     */
    private void setSweepCheckText() {
        String consentText = getString(R.string.apb_sweep_title);
        if (TextUtils.isEmpty(aadhaarBlock.sweepOutConcentText)) {
            consentText = consentText + getString(R.string.default_sweep_out_consent);
        } else {
            consentText = consentText + aadhaarBlock.sweepOutConcentText;
        }

        SpannableString spannableString = new SpannableString(consentText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 28, 0);

        TextView textView = mView.findViewById(R.id.tv_aadhaar4_declaration_sweep);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }


    /**
     * Picks the declaration wording by pan length and links a fixed window from 25 to 7 characters
     * before the end (18 characters), underlined and bold, and also bolds the first 27 characters.
     * The string resources must keep the link text at that position. A click opens WebviewActivity
     * for reward123 with terms, and the in-page overlay otherwise.
     */
    private void setTandC() {

        String text;
        if (aadhaarBlock.pan.length() == 10) {
            text = getString(R.string.aadhaar_declaration_onboard_register);
        } else {
            text = getString(R.string.aadhaar_declaration_onboard_register_without_pan);
        }
        SpannableString spannableString = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (aadhaarBlock.reward123 && aadhaarBlock.accountTnC.length() > 0) {
                    openWebView(APBLibApp.getTCUrl());
                } else {
                    tcLayout.setVisibility(View.VISIBLE);
                    loadWebView();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, text.length() - 25, text.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), text.length() - 25, text.length() - 7, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), text.length() - 25, text.length() - 7, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 27, 0);
        TextView textView = mView.findViewById(R.id.tv_aadhaar4_declaration);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);


    }

    private void setTilesView(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, String value) {
        setSelectionForMoneyTiles(b1, b2, b3, b4, b5);
        amountTemp = value;
        amountLayout.getEditText().setText(amountTemp);
        amountLayout.getEditText().setSelection(amountTemp.length());
        amountLayout.getEditText().requestFocus();
        isOtherClicked = false;
    }

    /**
     * Shows the rewards terms with accountTnC inserted and links the first occurrence of a label
     * chosen by what accountTnCLink contains, defaulting to the apb_tc string. If that label is
     * absent, indexOf returns -1 and setSpan throws; the catch logs it, and this call leaves the
     * view's visibility unchanged.
     */
    private void setupTermsAndConditionsForRewards123() {
        try {
            String tncString;
            if (aadhaarBlock.pan.length() == 10) {
                tncString = Resource.toString(R.string.rewards_tnc_with_pan, aadhaarBlock.accountTnC);
            } else {
                tncString = Resource.toString(R.string.rewards_tnc_without_pan, aadhaarBlock.accountTnC);
            }

            String urlLinkText = Resource.toString(R.string.apb_tc);
            if (aadhaarBlock.accountTnCLink.contains(Resource.toString(R.string.apb_tnc_rewards))) {
                urlLinkText = Resource.toString(R.string.apb_tnc_rewards);
            } else if (aadhaarBlock.accountTnCLink.contains(Resource.toString(R.string.apb_tnc_without_space))) {
                urlLinkText = Resource.toString(R.string.apb_tnc_without_space);
            }

            SpannableString spannableString = new SpannableString(tncString);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openWebView(aadhaarBlock.accountTnCLink);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                }
            };
            spannableString.setSpan(clickableSpan, tncString.indexOf(urlLinkText),
                    tncString.indexOf(urlLinkText) + urlLinkText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = mView.findViewById(R.id.tv_aadhaar4_declaration_rewards);
            textView.setVisibility(VISIBLE);
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            LogUtils.errorLog(TAG, e.getMessage());
        }
    }

    /**
     * Warns about unticked sweep consent. Back cannot dismiss the dialog; Continue proceeds to the
     * summary without consent, and Cancel stays on the form.
     */
    private void showSweepConsentAlert() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.apb_alert))
                .setMessage(getString(R.string.apb_sweep_warning_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.btn_continue), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        openSummaryFragment();
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

}
