/*
 * Runs the second step of adding a cash-remittance beneficiary: it collects account number, IFSC,
 * bank and branch into the AddBeneficiaryBlock passed in as arguments, then chains server checks
 * before opening the confirmation screen. Bank and branch details can come from typing an
 * 11-character IFSC, picking a bank from a searchable list overlay, or an IFSC search activity,
 * and each route rewrites the block's account-length bounds. Requests are submitted as tasks to a
 * shared executor, and their results reach the @Subscribe methods here through the bus, so the
 * fragment must stay registered between onCreateView and onDestroyView. Pressing Next leads to the
 * location check, then field validation, the name-validation task, handleNameValidation, the
 * IMPS/NEFT check and finally the confirmation screen. Endpoint names come from an activity-scoped
 * view model, with built-in defaults when no override is present.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.zalmevex.apblib.sendmoney.activity.IFSCActivity;
import com.zalmevex.apblib.sendmoney.adapter.IFSCListAdapter;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.FetchBankAndBranchRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.IFSCDTO;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.NameValidationCheckDTO;
import com.zalmevex.apblib.sendmoney.dto.NameValidationResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.event.CheckNameValidationEvent;
import com.zalmevex.apblib.sendmoney.event.FetchBankAndBranchEvent;
import com.zalmevex.apblib.sendmoney.event.IfscImpsCheckEvent;
import com.zalmevex.apblib.sendmoney.response.CheckNameValidationResponse;
import com.zalmevex.apblib.sendmoney.response.FetchBankAndBranchResponse;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse;
import com.zalmevex.apblib.sendmoney.response.IfscImpsCheckResponse;
import com.zalmevex.apblib.sendmoney.task.FetchBankAndBranchTask;
import com.zalmevex.apblib.sendmoney.task.FetchIFSCTask;
import com.zalmevex.apblib.sendmoney.task.IfscImpsCheckTask;
import com.zalmevex.apblib.sendmoney.task.NameValidationCheckTask;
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
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the click listener for Next, Back, the IFSC search link and the bank-name field, and
 * onClick tells them apart by view id.
 */
public class FragmentAddBeneficiary2 extends FragmentAPBBase implements View.OnClickListener {
    private boolean isDefaultIfsc;
    private String customerId;
    private String beneNumber;
    private Button btnBack;
    private Button btnNext;
    private boolean newFlow;
    /**
     * Set in checkNameValidation and sent in the name-validation request.
     */
    private boolean nameValidationFlag;
    private boolean peneDropFlag;
    private View mView;
    private TextInputLayout bankAccountNumLay;
    private TextInputLayout confirmBankAccountNumLay;
    private TextInputLayout ifscCodeLay;
    private TextInputLayout bankNameLay;
    private TextInputLayout bankBranchLay;
    private String bankAccountNumber;
    private String ifscCode;
    private String bankName;
    private String bankBranch;
    /**
     * Assigned only from the "addBeneBlock" argument. The length bounds, session id and final
     * field values are all written into this object, and the whole object is passed on to the
     * confirmation screen.
     */
    private AddBeneficiaryBlock addBeneficiaryBlock;
    private Toolbar toolbar;
    private RelativeLayout primaryToolbarLay;
    private EditText etSearchBox;
    private EditText etIfscCode;
    private ListView mListView;
    private EditText mBankName;
    TextView tvSearchIfsc;
    private SharedRetailerViewModel sharedRetailerViewModel;
    /**
     * Raw account-length bounds from whichever source last supplied bank details. They are parsed
     * into the block's minLength and maxLength, with 4 and 20 used when parsing fails.
     */
    private String accMaxLength = "";
    private String accMinLength = "";
    /**
     * Endpoint descriptors filled by observeFetchRetailerUrl. While one is null, its request uses
     * the default endpoint name.
     */
    private RetailerResponse fetchBankUrl;
    private RetailerResponse fetchBankDetailsUrl;
    private RetailerResponse impsUrl;
    /**
     * Stays null until a bank list arrives, so typing in the search box does nothing before then.
     */
    private IFSCListAdapter mAdapter;
    private ScrollView scroll_container;

    /**
     * Holds the latest bank list from the server. The list-item click reads length bounds from it
     * by position.
     */
    private ArrayList<FetchIFSCResponse.BankData> bankNameList;
    /**
     * Set by callOldFlow or callNewFlow before the IMPS check and copied into the block when the
     * confirmation screen opens.
     */
    private boolean isNewFlow;
    /**
     * The default IFSC of the bank picked from the list. It is null when that bank has none.
     */
    private String bankNameDefaultIfsc;


    public FragmentAddBeneficiary2() {
        // Starts empty so the list exists before any bank list has been fetched.
        bankNameList = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity in onCreate, before any view is built.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_add_beneficiary2, container, false);
        // Must happen before any request is submitted, or its result event would not reach this
        // fragment. onDestroyView undoes it.
        BusProvider.getInstance().register(this);
        // Scoped to the activity, so the endpoint map is shared with other fragments of the same
        // activity.
        sharedRetailerViewModel = new ViewModelProvider(requireActivity()).get(SharedRetailerViewModel.class);
        // The observer is tied to the activity's lifecycle, not the fragment's view, so its fields
        // keep updating while the activity lives.
        observeFetchRetailerUrl();
        // Resizes the window for the keyboard so the lower fields and buttons stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return mView;
    }


    private void init() {
        // The toolbar belongs to the activity layout, not this fragment's view. The search box and
        // primary toolbar layout are found inside it, so their state is shared with the activity.
        toolbar = (Toolbar) getActivity().findViewById(R.id.tool_bar_am);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        Typeface tondoboldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface regularTypeface = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_add_beneficiary)).setTypeface(tondoboldTypeFace);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_add_beneficiary)).setText("Cash Remittance - Add Beneficiary");

        ((TextView) mView.findViewById(R.id.tv_available_limit)).setTypeface(tondoboldTypeFace);

        scroll_container = (ScrollView) mView.findViewById(R.id.scroll_container);
        mListView = (ListView) mView.findViewById(R.id.list_bank_data);
        mBankName = (EditText) mView.findViewById(R.id.et_bank_name);
        etSearchBox = (EditText) toolbar.findViewById(R.id.et_search_box);
        primaryToolbarLay = (RelativeLayout) toolbar.findViewById(R.id.app_toolbar);
        etSearchBox.setTypeface(regularTypeface);
        bankAccountNumLay = (TextInputLayout) mView.findViewById(R.id.input_layout_add_bene_account_num);
        ifscCodeLay = (TextInputLayout) mView.findViewById(R.id.input_layout_bene_ifsc_code);
        bankNameLay = (TextInputLayout) mView.findViewById(R.id.input_layout_bene_bank_name);
        bankBranchLay = (TextInputLayout) mView.findViewById(R.id.input_layout_bene_branch_name);
        etIfscCode = (EditText) mView.findViewById(R.id.et_ifsc_code);
        confirmBankAccountNumLay = (TextInputLayout) mView.findViewById(R.id.input_layout_add_bene_account_confirm_num);

        // The IFSC watcher reacts only when the field reaches exactly 11 characters.
        etIfscCode.addTextChangedListener(textWatcher);

        Util.setInputLayouts(bankAccountNumLay, regularTypeface);
        Util.setInputLayouts(ifscCodeLay, regularTypeface);
        Util.setInputLayouts(bankNameLay, regularTypeface);
        Util.setInputLayouts(bankBranchLay, regularTypeface);

        btnNext = mView.findViewById(R.id.btn_sendmoney_add_bene2_next);
        btnNext.setTypeface(tondoboldTypeFace);
        btnNext.setOnClickListener(this);
        btnBack = mView.findViewById(R.id.btn_sendmoney_add_bene2_back);
        btnBack.setTypeface(tondoboldTypeFace);
        btnBack.setOnClickListener(this);
        ifscCodeLay.setOnClickListener(this);
        tvSearchIfsc = (TextView) mView.findViewById(R.id.tvSearchIfsc);
        tvSearchIfsc.setTypeface(regularTypeface);
        tvSearchIfsc.setOnClickListener(this);
        mBankName.setOnClickListener(this);

        ((Button) mView.findViewById(R.id.btn_sendmoney_add_bene2_next)).setTypeface(tondoboldTypeFace);

        // Pre-fills the form from the block passed in, for example when the user comes back from a
        // later step.
        if (getArguments() != null) {
            if (getArguments().containsKey("addBeneBlock")) {
                addBeneficiaryBlock = (AddBeneficiaryBlock) getArguments().getParcelable("addBeneBlock");
                bankAccountNumLay.getEditText().setText(addBeneficiaryBlock.bankAccountNumber);
                ifscCodeLay.getEditText().setText(addBeneficiaryBlock.ifscCode);
                mBankName.setText(addBeneficiaryBlock.bankName);
                bankBranchLay.getEditText().setText(addBeneficiaryBlock.bankBranch);
                customerId = addBeneficiaryBlock.customerId;
                // Each time the view is built, the block gets a fresh session id. The
                // name-validation and IMPS requests later reuse this id, so both belong to one
                // session.
                addBeneficiaryBlock.feSessionId = Util.sessionId();
            }
        }

        // The limit line shows only when a non-empty value is stored. The empty default hides it.
        if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length() > 0) {
            mView.findViewById(R.id.tv_available_limit).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_available_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
        } else {
            mView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);
        }

        etSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the bank list by the typed text. Clearing the search box filters with an
                // empty string.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list gets an adapter only after fetchBankList has set action to ACTION_BANK,
                // so action is not null once items can be clicked.
                if (action.equalsIgnoreCase(ACTION_BANK)) {
                    bankName = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getBankName();
                    bankNameDefaultIfsc = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getDefaultIFSC();
                    accMaxLength = bankNameList.get(position).getAccMaxLength();
                    accMinLength = bankNameList.get(position).getAccMinLength();
                    mBankName.setText(bankName);
                    if (bankNameDefaultIfsc != null) {
                        // Fill in the default IFSC without triggering a branch lookup
                        etIfscCode.removeTextChangedListener(textWatcher);
                        ifscCodeLay.getEditText().setText(bankNameDefaultIfsc);
                        // Re-attached at once so that later manual edits of the IFSC still start
                        // the 11-character lookup.
                        etIfscCode.addTextChangedListener(textWatcher);
                    }
                    // Closes the list overlay and brings the form back.
                    scroll_container.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);

                    // Turns the bank's bounds into numbers, e.g. "9" and "18" give 9 and 18. A
                    // blank or non-numeric bound falls back to 4 and 20 for both.
                    try {
                        addBeneficiaryBlock.minLength = Integer.parseInt(accMinLength.trim());
                        addBeneficiaryBlock.maxLength = Integer.parseInt(accMaxLength.trim());
                    } catch (NumberFormatException exception) {
                        addBeneficiaryBlock.minLength = 4;
                        addBeneficiaryBlock.maxLength = 20;
                    }
                }
                // The list has just been hidden, so this switches the toolbar back to its normal
                // look.
                changeToolbarColor();
            }
        });
    }

    /**
     * Picks the toolbar mode from the list's current visibility, so callers must change the
     * visibility first. With the list visible, the toolbar turns white with a back arrow and the
     * search box. Otherwise it shows the primary colour and layout with no arrow.
     */
    private void changeToolbarColor() {
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (mListView.getVisibility() == View.VISIBLE) {
            toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.White));
            Drawable upArrow = ContextCompat.getDrawable(getActivity(), androidx.appcompat.R.drawable.abc_ic_ab_back_material);

            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(upArrow);
                actionBar.setHomeButtonEnabled(true);
            }
            if (primaryToolbarLay != null) {
                primaryToolbarLay.setVisibility(View.GONE);
            }
            etSearchBox.setVisibility(View.VISIBLE);

        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(null);
                actionBar.setHomeButtonEnabled(false);
            }
            primaryToolbarLay.setVisibility(View.VISIBLE);
            etSearchBox.setVisibility(View.GONE);
            // Clearing the text also fires the search watcher, which refilters with an empty
            // string and restores the full list for the next time it opens.
            etSearchBox.setText("");
        }
        ((AppCompatActivity) getActivity()).invalidateOptionsMenu();
    }

    /**
     * Reads three endpoint descriptors by fixed keys from each update. A missing key sets its
     * field to null, so the default endpoint is used. An update with no data leaves the previous
     * values in place.
     */
    public void observeFetchRetailerUrl() {
        sharedRetailerViewModel.getFetchURLResponse().observe(requireActivity(), new Observer<MAtmResult<Map<String, RetailerResponse>>>() {
            @Override
            public void onChanged(MAtmResult<Map<String, RetailerResponse>> mapMAtmResult) {
                if (mapMAtmResult.getData() != null) {
                    Map<String, RetailerResponse> responseMap = mapMAtmResult.getData();
                    fetchBankUrl = responseMap.get("FETCH_BANK_BRANCH_MITRA");
                    fetchBankDetailsUrl = responseMap.get("GET_BANK_DETAILS_WIH_CITY_MITRA");
                    impsUrl = responseMap.get("IFSC_CHECK_FOR_IMPS_MITRA");
                }
            }
        });
    }


    /**
     * Only afterTextChanged does anything. At 11 characters the watcher runs the branch lookup
     * behind the location check. At any other length it clears the branch. For example, deleting
     * one character from a full code leaves 10 and blanks the branch, but the bank name stays.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 11) {
                if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
                        && Util.isLocationEnabled(getActivity())) {

                    // The lookup goes ahead only when both LocationUtil checks return true. The
                    // Next button and the bank list use the same pair.
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        fetchBankAndBranch(s.toString().trim());
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    // No lookup is made here. The watcher fires again only when the text changes.
                    initiateLocation(true);
                }
            } else {
                bankBranchLay.getEditText().setText("");
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so results that arrive after the view is
        // gone are not delivered here.
        BusProvider.getInstance().unregister(this);
    }

    private void handleError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Request code 1 matches the IFSC search started from tvSearchIfsc. A cancelled result changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == getActivity().RESULT_OK) {
                ifscCodeLay.getEditText().setText(data.getStringExtra("ifscCode"));
                bankNameLay.getEditText().setText(data.getStringExtra("bankName"));
                bankBranchLay.getEditText().setText(data.getStringExtra("branchName"));
                accMaxLength = data.getStringExtra("AccMaxLength");
                accMinLength = data.getStringExtra("AccMinLength");

                // Same parsing as the bank-list pick: bounds that are not numbers fall back to 4
                // and 20.
                try {
                    addBeneficiaryBlock.minLength = Integer.parseInt(accMinLength.trim());
                    addBeneficiaryBlock.maxLength = Integer.parseInt(accMaxLength.trim());
                } catch (NumberFormatException exception) {
                    addBeneficiaryBlock.minLength = 4;
                    addBeneficiaryBlock.maxLength = 20;
                }

            }
        }
    }

    /**
     * Next, the bank list and the IFSC lookup all share the same location gate. Back logs an
     * analytics event and goes back without validating anything.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sendmoney_add_bene2_next) {
            if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
                    && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    addBeneficiary();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_sendmoney_add_bene2_back) {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_add_bene_back_click);
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.tvSearchIfsc) {
            Intent intent = new Intent(getActivity(), IFSCActivity.class);
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.et_bank_name) {
            // The overlay is shown before the location check, so if the check fails the list stays
            // open with whatever adapter it had before.
            mListView.setVisibility(View.VISIBLE);
            scroll_container.setVisibility(View.GONE);
            changeToolbarColor();

            if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
                    && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    fetchBankList();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    /**
     * Validates in order and stops at the first failure, leaving its error on that field. Next
     * come the matching confirmation (compared ignoring case), the 11-character IFSC, the bank
     * name, and finally the account length against the block's bounds. Only after all of these
     * pass are the trimmed values copied into the block.
     */
    private void addBeneficiary() {
        if (!Util.isValidInputTextFieldValue(bankAccountNumLay, "Enter beneficiary account number"))
            return;
        if (!Util.isValidInputTextFieldValue(confirmBankAccountNumLay, "Enter beneficiary confirm account number"))
            return;
        if (!bankAccountNumLay.getEditText().getText().toString().equalsIgnoreCase(confirmBankAccountNumLay.getEditText().getText().toString())) {
            Util.setInputLayoutError(confirmBankAccountNumLay, "Enter same account number");
            return;
        }
        if (!Util.isValidInputTextFieldValue(ifscCodeLay, "Enter beneficairy ifsc code", "Enter 11 digit IFSC code", 11))
            return;
        if (!Util.isValidInputTextFieldValue(bankNameLay, "Enter beneficiary bank name"))
            return;

        // The bounds come from the last bank-detail source. For example, with 9 and 18, a 7-digit
        // account is rejected with the "less then" message.
        if (!Util.isValidAccountNumFieldValue(bankAccountNumLay, "Enter beneficiary account number", "Account number cannot be less then %d digits",
                "Account number cannot be greater then %d digits",
                addBeneficiaryBlock.minLength, addBeneficiaryBlock.maxLength))
            return;


        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_add_bene_add_click);
        bankAccountNumber = bankAccountNumLay.getEditText().getText().toString().trim();
        ifscCode = ifscCodeLay.getEditText().getText().toString().trim();
        bankName = bankNameLay.getEditText().getText().toString().trim();
        bankBranch = bankBranchLay.getEditText().getText().toString().trim();
        beneNumber = addBeneficiaryBlock.beneficiaryContactNumber;
        addBeneficiaryBlock.bankAccountNumber = bankAccountNumber;
        // Only the block's copy is upper-cased. The ifscCode field keeps the typed case, and that
        // is the value the name-validation and IMPS requests send.
        addBeneficiaryBlock.ifscCode = ifscCode.toUpperCase();
        addBeneficiaryBlock.bankName = bankName.toUpperCase();
        addBeneficiaryBlock.bankBranch = bankBranch;
        // Starts the server checks. The confirmation screen opens only later, from the bus
        // callbacks.
        checkNameValidation();
    }

    /**
     * Result of checkImpsEnabled. Code 0 with message "IMPS" opens confirmation with IMPS on. Code
     * 3 with "NEFT" opens it with IMPS off. Any other pair, such as code 3 with "IMPS", only shows
     * the server's message.
     */
    @Subscribe
    public void onIfscImpsCheck(IfscImpsCheckEvent checkEvent) {
        DialogUtil.dismissLoadingDialog();
        IfscImpsCheckResponse response = checkEvent.getResponse();
        if (response != null && response.getResponseDTO() != null) {
            IfscImpsCheckResponseDTO responseDTO = response.getResponseDTO();
            if (response.getCode() == 0 && responseDTO.getErrorMessage() != null && responseDTO.getErrorMessage().equalsIgnoreCase("IMPS")) {
                openBeneConfirmDetail(true, isNewFlow);

            } else if (response.getCode() == 3 && responseDTO.getErrorMessage() != null && responseDTO.getErrorMessage().equalsIgnoreCase("NEFT")) {
                openBeneConfirmDetail(false, isNewFlow);

            } else {
                Toast.makeText(getActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getActivity(), "Something went wrong. Try Again!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stamps the IMPS result and isNewFlow onto the shared block. It then passes the block under
     * "addBeneBlock", the same key init reads, to the confirmation fragment.
     */
    private void openBeneConfirmDetail(boolean imps, boolean newFlow) {
        Bundle bundle = new Bundle();
        Fragment fragment = new FragmentConfirmBeneficiaryDetails();
        addBeneficiaryBlock.impsEnabled = imps;
        addBeneficiaryBlock.newFlow = isNewFlow;
        bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
        fragment.setArguments(bundle);
        openFragment(fragment, "Cash Remittance - Confirm Beneficiary Details");
    }

    /**
     * Replaces the content of frag_container and adds the change to the back stack under the given
     * name, so Back returns to this form.
     */
    private void openFragment(Fragment fragment, String fragmentName) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(fragmentName);
        fragmentTransaction.replace(R.id.frag_container, fragment, fragmentName);
        fragmentTransaction.commit();
    }

    /**
     * Marks which list request is outstanding so onBanksFetched knows how to use the response.
     * ACTION_BANK is the only value set here.
     */
    private String action;
    private final String ACTION_BANK = "RETBANKS";

    /**
     * Asks for the bank list. The loading dialog opened here is closed in onBanksFetched.
     */
    private void fetchBankList() {
        action = ACTION_BANK;
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setAction(action);
        DialogUtil.showLoadingDialog(getActivity());
        if (fetchBankDetailsUrl != null) {
            // The override applies only when the descriptor's current URL equals the default name.
            // In that case its new URL is used. Any other current URL, or no descriptor at all,
            // sends the default "getBankDetailsWithCityRet".
            if (Objects.equals(fetchBankDetailsUrl.getCurrentUrl(), "getBankDetailsWithCityRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, "", "", fetchBankDetailsUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, "", "", "getBankDetailsWithCityRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, "", "", "getBankDetailsWithCityRet"));
        }
    }


    /**
     * With a non-zero code only the dialog is dismissed, and the list keeps its earlier contents.
     * On success, bankNameList and the adapter are both built from the response list.
     */
    @Subscribe
    public void onBanksFetched(FetchIFSCResponse customerRegisterResponse) {
        DialogUtil.dismissLoadingDialog();
        if (customerRegisterResponse.getCode() == 0) {
            if (action == null) {
                return;
            }
            if (action.equalsIgnoreCase(ACTION_BANK)) {
                bankNameList = customerRegisterResponse.getArrayList();
                // When the list is empty, a message is shown and both the list and the search box
                // end up hidden.
                if (bankNameList.size() == 0) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.message_ifsc_data_nobank_cannot_get), Toast.LENGTH_SHORT).show();
                    etSearchBox.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                } else {
                    mAdapter = new IFSCListAdapter(getActivity(), customerRegisterResponse.getArrayList());
                    mListView.setAdapter(mAdapter);
                }
            }
        }
    }

    /**
     * Looks up bank and branch for one IFSC and chooses the endpoint the same way fetchBankList
     * does. The result arrives in onFetchBankAndBranch.
     */
    private void fetchBankAndBranch(String ifscCode) {
        FetchBankAndBranchRequestDTO bankAndBranchRequestDTO = new FetchBankAndBranchRequestDTO();
        bankAndBranchRequestDTO.setLanguageId("001");
        bankAndBranchRequestDTO.setIfscCode(ifscCode);
        bankAndBranchRequestDTO.setFeSessionId(Util.sessionId());
        bankAndBranchRequestDTO.setChannel("RAPP");
        DialogUtil.showLoadingDialog(getContext());
        if (fetchBankUrl != null) {
            if (Objects.equals(fetchBankUrl.getCurrentUrl(), "fetchBankAndBranchRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new FetchBankAndBranchTask(bankAndBranchRequestDTO, fetchBankUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new FetchBankAndBranchTask(bankAndBranchRequestDTO, "fetchBankAndBranchRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new FetchBankAndBranchTask(bankAndBranchRequestDTO, "fetchBankAndBranchRet"));
        }
    }

    /**
     * Code 0 fills bank and branch and resets the length bounds, with the 4 and 20 fallback. Any
     * other code only shows the server's message.
     */
    @Subscribe
    public void onFetchBankAndBranch(FetchBankAndBranchEvent fetchBankAndBranchEvent) {
        DialogUtil.dismissLoadingDialog();
        FetchBankAndBranchResponse response = fetchBankAndBranchEvent.getResponse();
        if (response.getCode() == 0) {
            bankNameLay.getEditText().setText(response.getResponseDTO().getBankName());
            bankBranchLay.getEditText().setText(response.getResponseDTO().getBranchName());
            accMinLength = response.getResponseDTO().getAccMinLength();
            accMaxLength = response.getResponseDTO().getAccMaxLength();

            try {
                addBeneficiaryBlock.minLength = Integer.parseInt(accMinLength.trim());
                addBeneficiaryBlock.maxLength = Integer.parseInt(accMaxLength.trim());
            } catch (NumberFormatException exception) {
                addBeneficiaryBlock.minLength = 4;
                addBeneficiaryBlock.maxLength = 20;
            }
        } else {
            Toast.makeText(getActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only when the meta's third component is 0. It then stores the three flags in shared
     * preferences and passes them on. A non-zero value only dismisses the dialog, so nothing
     * visible happens.
     */
    @Subscribe
    public void onCheckNameValidation(CheckNameValidationEvent checkNameValidationEvent) {
        DialogUtil.dismissLoadingDialog();
        CheckNameValidationResponse response = checkNameValidationEvent.getResponse();
        if (response == null || response.getResponseDTO() == null) {
            Toast.makeText(getActivity(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
        } else {
            NameValidationResponseDTO nameValidationResponseDTO = response.getResponseDTO();
            if (nameValidationResponseDTO.getMeta().component3() == 0) {
                boolean addBeneAllowed = nameValidationResponseDTO.getData().getAddBeneAllowed();
                boolean nameValidationFlow = nameValidationResponseDTO.getData().getNameValidationFlow();
                boolean beneExist = nameValidationResponseDTO.getData().getBeneExist();
                APBSharedPrefrenceUtil.putBoolean("addBeneAllowed", addBeneAllowed);
                APBSharedPrefrenceUtil.putBoolean("nameValidationFlow", nameValidationFlow);
                APBSharedPrefrenceUtil.putBoolean("beneExist", beneExist);
                handleNameValidation(nameValidationFlag, peneDropFlag, beneExist, addBeneAllowed, nameValidationFlow);
            }
        }
    }


    /**
     * Only beneficiaryExist and addBeneAllowed affect the result. An existing beneficiary stops
     * with a message. Otherwise, if adding is allowed, the IMPS check runs in the old flow. If
     * neither holds, nothing happens.
     */
    public void handleNameValidation(boolean nameValidation, boolean pennyDrop, boolean beneficiaryExist, boolean addBeneAllowed, boolean nameValidationFlow) {
        if (beneficiaryExist) {
            handleError("Beneficiary Already Exist");
        } else if (addBeneAllowed) {
            callOldFlow("Beneficiary Bank detail not present");
        }
    }

    /**
     * Clears isNewFlow before the IMPS check so that the confirmation screen records the old flow.
     */
    private void callOldFlow(String message) {
        isNewFlow = false;
        checkImpsEnabled();
    }

    /**
     * Sets isNewFlow before the IMPS check so that the confirmation screen records the new flow.
     */
    private void callNewFlow() {
        isNewFlow = true;
        checkImpsEnabled();
    }

    /**
     * Sends the block's session id, the customer id and the IFSC taken in addBeneficiary. The
     * endpoint is chosen the same way as in the other requests, and the result arrives in
     * onIfscImpsCheck.
     */
    private void checkImpsEnabled() {
        IfscImpsCheckRequestDTO requestDTO = new IfscImpsCheckRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setLanguageId("001");
        requestDTO.setFeSessionId(addBeneficiaryBlock.feSessionId);
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        // Appending "" turns the version name into a String, and a null version becomes "null".
        requestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()) + "");
        requestDTO.setCustomerId(customerId);
        requestDTO.setIfsc(ifscCode);
        DialogUtil.showLoadingDialog(getContext());
        if (impsUrl != null) {
            if (Objects.equals(impsUrl.getCurrentUrl(), "ifscCheckForImpsRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new IfscImpsCheckTask(requestDTO, impsUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new IfscImpsCheckTask(requestDTO, "ifscCheckForImpsRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new IfscImpsCheckTask(requestDTO, "ifscCheckForImpsRet"));
        }
    }

    /**
     * Both flags come from the same preference, so they always match. A stored "N", or a missing
     * value, gives false, and any other value gives true.
     */
    private void checkNameValidation() {
        if (APBSharedPrefrenceUtil.getString("NameValidationFlagString", "N").equals("N")) {
            peneDropFlag = false;
        } else {
            peneDropFlag = true;
        }
        if (APBSharedPrefrenceUtil.getString("NameValidationFlagString", "N").equals("N")) {
            nameValidationFlag = false;
        } else {
            nameValidationFlag = true;
        }
        NameValidationCheckDTO nameValidationCheckDTO = new NameValidationCheckDTO("false", addBeneficiaryBlock.feSessionId, customerId, ifscCode, "",
                "", peneDropFlag, "", nameValidationFlag, bankAccountNumber, beneNumber);
        DialogUtil.showLoadingDialog(getContext());
        // The result arrives at onCheckNameValidation, which also closes the dialog opened just
        // above.
        ThreadUtils.getDefaultExecutorService().submit(new NameValidationCheckTask(nameValidationCheckDTO));

    }


    /**
     * Supplies no screen name.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Supplies no journey name.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
