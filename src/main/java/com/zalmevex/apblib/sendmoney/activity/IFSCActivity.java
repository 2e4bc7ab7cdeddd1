/*
 * Runs a picker screen that fills a bank, city and branch form and returns the chosen IFSC code,
 * bank, branch and account-length limits to the calling activity. Tapping a form field shows a
 * searchable list, and a FetchIFSCTask is queued on a background executor. The task's
 * FetchIFSCResponse arrives through an Otto @Subscribe handler that fills the list. The shared
 * action field records which list was last requested, so the response handler and the row-click
 * handler both branch on it. A view-model observer supplies an optional replacement URL for these
 * requests, and a session countdown callback logs the user out.
 */
package com.zalmevex.apblib.sendmoney.activity;

import com.zalmevex.apblib.utility.SessionCountDownTimer;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.sendmoney.adapter.IFSCListAdapter;
import com.zalmevex.apblib.sendmoney.dto.IFSCDTO;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.event.FetchStatesEvent;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse;
import com.zalmevex.apblib.sendmoney.task.FetchIFSCTask;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.garnerex.retailer.feature.home.model.LogoutStatus;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Acts both as the click listener for the form's buttons and fields and as the listener notified
 * by the session countdown timer through onSuccess.
 */
public class IFSCActivity extends APBBaseActivity implements View.OnClickListener,
        SessionCountDownTimer.MitraCountDownListner {

    /**
     * Values sent as the request action; the same constants are compared, ignoring case, against
     * the action field to decide how responses and row taps are handled.
     */
    private final String ACTION_BANK = "RETBANKS", ACTION_DISTRICT = "DISTRICTS", ACTION_BRANCHES = "BRANCHES",
            ACTION_STATE = "STATES", ACTION_CITY = "CITIES";
    private Toolbar toolbar;
    private RelativeLayout primaryToolbarLay, ifscView;
    private EditText etSearchBox;
    private Button btnBack, btnSelect;
    private TextInputLayout bankLay, branchLay, cityLay;
    private EditText mBankName, mCityName, mIfscCode, mBranchName;
    private ListView mListView;
    /**
     * The user's current picks; setIfscResult requires the first three names to be non-empty
     * before returning a result, and the two length limits come from the chosen bank's row.
     */
    private String bankName = "", branchName = "", ifscCode = "", cityName = "",accMinLength="",accMaxLength="";
    /**
     * Each list holds the latest response for its level, but the ListView is driven only by
     * mAdapter, which is rebuilt from each non-empty response.
     */
    private ArrayList<FetchIFSCResponse.BankData> bankNameList = new ArrayList<>(),
            stateNameList = new ArrayList<>(),
            cityNameList = new ArrayList<>(),
            branchNameList = new ArrayList<>();
    /**
     * The level of the most recent request; a response or row tap is read as data for this level,
     * whatever request produced it.
     */
    private String action;
    private IFSCListAdapter mAdapter;

    /**
     * Filled asynchronously by the observer in observeFetchRetailerUrl; it stays null until the
     * view model delivers a response holding the expected key.
     */
    private RetailerResponse fetchBankDetailsUrl;
    private SharedRetailerViewModel sharedRetailerViewModel;

    public IFSCActivity() {
    }

    /**
     * Switches the toolbar between list mode and form mode by reading mListView's visibility, so
     * callers must set that visibility before calling.
     */
    private void changeToolbarColor() {

        ActionBar actionBar = getSupportActionBar();
        if (mListView.getVisibility() == View.VISIBLE) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
            Drawable upArrow = ContextCompat.getDrawable(this, androidx.appcompat.R.drawable.n);
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(upArrow);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            primaryToolbarLay.setVisibility(View.GONE);
            // In list mode the search box replaces the normal toolbar content and its text drives
            // the adapter filter.
            etSearchBox.setVisibility(View.VISIBLE);
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_color));
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(null);
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
            primaryToolbarLay.setVisibility(View.VISIBLE);
            etSearchBox.setVisibility(View.GONE);
            // Clearing the text also fires onTextChanged, which filters the adapter with an empty
            // string so the full list is back when it is next shown.
            etSearchBox.setText("");
        }
        // Asks the framework to rebuild the options menu for the new mode.
        invalidateOptionsMenu();
    }

    /**
     * Requests the full bank list; the request carries no bank or city, and the task receives
     * empty strings for both.
     */
    private void fetchBankList() {
        action = ACTION_BANK;
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setAction(action);
        DialogUtil.showLoadingDialog(this);
        // Picks the request URL name: if a retailer URL response exists and its current URL equals
        // the default name, the task gets the response's new URL. If the response is null or names
        // a different URL, the literal default is passed.
        if (fetchBankDetailsUrl != null) {
            if (Objects.equals(fetchBankDetailsUrl.getCurrentUrl(), "getBankDetailsWithCityRet")){
                // For example, a response with currentUrl "getBankDetailsWithCityRet" sends
                // getNewUrl() here, while a tap before the observer has fired falls through to the
                // default.
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,"","",(fetchBankDetailsUrl.getNewUrl())));
            }else{
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,"","","getBankDetailsWithCityRet"));
            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,"","","getBankDetailsWithCityRet"));
        }
    }

    /**
     * Requests the cities for the chosen bank; onClick passes bankName as it stands, even if no
     * bank has been picked yet.
     */
    private void fetchCityListBasisOnBank(String bankName) {
        action = ACTION_CITY;
        DialogUtil.showLoadingDialog(this);
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setAction(action);
        ifscdto.setBankName(bankName);
        if (fetchBankDetailsUrl != null) {
            if (Objects.equals(fetchBankDetailsUrl.getCurrentUrl(), "getBankDetailsWithCityRet")){
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,bankName,"",(fetchBankDetailsUrl.getNewUrl())));
            }else{
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,bankName,"","getBankDetailsWithCityRet"));
            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,bankName,"","getBankDetailsWithCityRet"));
        }

    }

    /**
     * Builds a district request carrying both bank and state names; the task itself receives the
     * bank name and an empty city, and the state travels only inside the DTO.
     */
    private void fetchDistrictList(String bankName,String stateName) {
        action = ACTION_DISTRICT;
        DialogUtil.showLoadingDialog(this);
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setAction(action);
        ifscdto.setBankName(bankName);
        ifscdto.setStateName(stateName);
        if (fetchBankDetailsUrl != null) {
            if (Objects.equals(fetchBankDetailsUrl.getCurrentUrl(), "getBankDetailsWithCityRet")){
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,bankName,"",(fetchBankDetailsUrl.getNewUrl())));
            }else{
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,bankName,"","getBankDetailsWithCityRet"));
            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,bankName,"","getBankDetailsWithCityRet"));
        }

    }

    /**
     * Requests the branches for a bank and city; each returned row supplies a branch name and,
     * through getBankCode, the IFSC code used on row tap.
     */
    private void fetchIFSCCOde(String bankName, String cityName) {
        action = ACTION_BRANCHES;
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setAction(action);
        ifscdto.setBankName(bankName);
        ifscdto.setCityName(cityName);
        DialogUtil.showLoadingDialog(this);
        if (fetchBankDetailsUrl != null) {
            if (Objects.equals(fetchBankDetailsUrl.getCurrentUrl(), "getBankDetailsWithCityRet")){
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, bankName, cityName,(fetchBankDetailsUrl.getNewUrl())));
            }else{
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, bankName, cityName,"getBankDetailsWithCityRet"));
            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, bankName, cityName,"getBankDetailsWithCityRet"));
        }
    }

    /**
     * Builds a state request for the given bank, using the same URL selection as the other fetch
     * methods.
     */
    private void fetchStateList(String bankName) {
        action = ACTION_STATE;
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setAction(action);
        ifscdto.setBankName(bankName);
        DialogUtil.showLoadingDialog(this);
        if (fetchBankDetailsUrl != null) {
            if (Objects.equals(fetchBankDetailsUrl.getCurrentUrl(), "getBankDetailsWithCityRet")){
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,bankName,"",(fetchBankDetailsUrl.getNewUrl())));
            }else{
                ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,bankName,"","getBankDetailsWithCityRet"));
            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,bankName,"","getBankDetailsWithCityRet"));
        }
    }

    /**
     * Binds every view, wires listeners and starts the retailer URL request; it relies on
     * sharedRetailerViewModel already being set by onCreate.
     */
    private void init() {
        Typeface typefaceBold = Util.getTondoBoldTypeFace(this);
        Typeface typefaceRegular = Util.getTondoRegularTypeFace(this);

        ((TextView) findViewById(R.id.tv_frag_sendmoney_search_ifsc_title)).setTypeface(typefaceBold);
        ((TextView) findViewById(R.id.tv_frag_sendmoney_search_ifsc_title)).setText("Cash Remittance - Add Beneficiary");

        mListView = findViewById(R.id.list_bank_data);
        toolbar = findViewById(R.id.tool_bar_am);
        // The support action bar must be set before changeToolbarColor can call
        // getSupportActionBar; otherwise that call returns null and the up-arrow changes are
        // skipped.
        setSupportActionBar(toolbar);
        setToolBarBalance();
        primaryToolbarLay = toolbar.findViewById(R.id.app_toolbar);
        etSearchBox = toolbar.findViewById(R.id.et_search_box);
        etSearchBox.setTypeface(typefaceRegular);
        ifscView = findViewById(R.id.ifsc_view);
        bankLay = ifscView.findViewById(R.id.lay_bank);
        cityLay = ifscView.findViewById(R.id.lay_city);
        branchLay = ifscView.findViewById(R.id.lay_branch);
        Util.setInputLayouts(bankLay, typefaceRegular);
        Util.setInputLayouts(cityLay, typefaceRegular);
        Util.setInputLayouts(branchLay, typefaceRegular);
        btnBack = ifscView.findViewById(R.id.btn_search_ifsc_back);
        btnSelect = ifscView.findViewById(R.id.btn_search_ifsc_select);
        mBankName = ifscView.findViewById(R.id.et_bank_name);
        mCityName = ifscView.findViewById(R.id.et_city_name);
        mBranchName = ifscView.findViewById(R.id.et_branch_name);
        mIfscCode = ifscView.findViewById(R.id.et_ifsc_code);
        btnSelect.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        mBankName.setOnClickListener(this);
        mCityName.setOnClickListener(this);
        mBranchName.setOnClickListener(this);
        btnSelect.setTypeface(typefaceBold);
        btnBack.setTypeface(typefaceBold);
        ((TextView) ifscView.findViewById(R.id.tv_available_limit)).setTypeface(typefaceBold);
        // Starts the URL lookup keyed by the mobile number stored in preferences; its result
        // reaches fetchBankDetailsUrl only through the observer registered in onCreate.
        sharedRetailerViewModel.getRetailedUrls(APBSharedPrefrenceUtil.getString("mobileNo",""));

        // The limit line is shown only when a non-empty limit is stored; an empty or missing
        // preference hides it.
        if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length() > 0) {
            ifscView.findViewById(R.id.tv_available_limit).setVisibility(View.VISIBLE);
            ((TextView) ifscView.findViewById(R.id.tv_available_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
        } else {
            ifscView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);
        }

        etSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is null until the first non-empty response arrives, so typing before
                // then does nothing.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every row type is read through the same view holder, and getBankName carries the
                // bank, city or branch name according to the current action.
                if (action.equalsIgnoreCase(ACTION_BANK)) {
                    bankName = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getBankName();
                    // The limits and the bank name both come from the row's view holder, so they
                    // belong to the tapped bank even after a search filter narrows the list.
                    accMaxLength = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getAccMaxLength();
                    accMinLength = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getAccMinLength();
                    // Picking a bank invalidates any earlier city, branch and IFSC code, so both
                    // the fields and the stored values are cleared.
                    mBankName.setText(bankName);
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    mCityName.setText("");
                    mBranchName.setText("");
                    mIfscCode.setText("");
                    cityName = "";
                    branchName = "";
                    ifscCode = "";
                } else if (action.equalsIgnoreCase(ACTION_CITY)) {
                    // A new city invalidates the previous branch and IFSC code; the branch field
                    // is made visible once a city is known.
                    cityName = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getBankName();
                    mCityName.setText(cityName);
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    mBranchName.setText("");
                    mIfscCode.setText("");
                    branchName = "";
                    ifscCode = "";
                    branchLay.setVisibility(View.VISIBLE);
                } else if (action.equalsIgnoreCase(ACTION_STATE)) {
                    // For a state row, only the visible fields are cleared; the stored cityName,
                    // branchName and ifscCode are left unchanged.
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    mCityName.setText("");
                    mBranchName.setText("");
                    mIfscCode.setText("");
                } else if (action.equalsIgnoreCase(ACTION_BRANCHES)) {
                    // A branch row supplies both the branch name and, from its code, the IFSC code
                    // shown in the read-only field.
                    branchName = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getBankName();
                    ifscCode = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getBankCode();
                    mBranchName.setText(branchName);
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    mIfscCode.setText(ifscCode);
                }
                // Runs after the list has been hidden, so the toolbar returns to form mode.
                changeToolbarColor();
            }
        });

    }

    /**
     * Validates the picks in order bank, city, branch and stops at the first empty one. For
     * example, with a bank picked but cityName empty, only the city layout shows "Select city" and
     * no result is sent.
     */
    private void setIfscResult() {
        if (bankName.equalsIgnoreCase("")) {
            Util.setInputLayoutError(bankLay, "Select bank");
        } else if (cityName.equalsIgnoreCase("")) {
            Util.setInputLayoutError(cityLay, "Select city");
        } else if (branchName.equalsIgnoreCase("")) {
            Util.setInputLayoutError(branchLay, "Select branch");
        } else {
            // On success, the five values go back under the extra keys below, and finish closes
            // the screen.
            Intent intent = new Intent();
            intent.putExtra("ifscCode", ifscCode);
            intent.putExtra("bankName", bankName);
            intent.putExtra("branchName", branchName);
            intent.putExtra("AccMaxLength",accMaxLength);
            intent.putExtra("AccMinLength",accMinLength);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Caches the entry stored under "GET_BANK_DETAILS_WIH_CITY_MITRA" from the URL map; a result
     * with null data leaves the previous value in place.
     */
    public void observeFetchRetailerUrl() {
        sharedRetailerViewModel.getFetchURLResponse().observe(this, new Observer<MAtmResult<Map<String, RetailerResponse>>>() {
            @Override
            public void onChanged(MAtmResult<Map<String, RetailerResponse>> state) {
                Map<String, RetailerResponse> mResponse = state.getData();
                if (mResponse != null) {
                    fetchBankDetailsUrl = mResponse.get("GET_BANK_DETAILS_WIH_CITY_MITRA");
                }
            }
        });
    }

    /**
     * When the list is showing, back returns to the form instead of closing the screen; only a
     * back press from the form reaches the default behaviour.
     */
    @Override
    public void onBackPressed() {

        if (mListView.getVisibility() == View.VISIBLE) {
            mListView.setVisibility(View.GONE);
            etSearchBox.setVisibility(View.GONE);
            ifscView.setVisibility(View.VISIBLE);
            changeToolbarColor();
            return;
        }

        super.onBackPressed();
    }

    /**
     * Runs for each FetchIFSCResponse posted on the event bus; the loading dialog is dismissed
     * first, so it closes even when the code is non-zero and nothing else happens.
     */
    @Subscribe
    public void onBanksFetched(FetchIFSCResponse fetchStatesEvent) {

        DialogUtil.dismissLoadingDialog();
        if (fetchStatesEvent.getCode() == 0) {
            if (action.equalsIgnoreCase(ACTION_BANK)) {
                // The bank list is replaced here with the latest bank response.
                bankNameList = fetchStatesEvent.getArrayList();
                // An empty result shows a toast and sends the user back to the form, so they are
                // not left with an empty list.
                if (bankNameList.size() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.message_ifsc_data_nobank_cannot_get), Toast.LENGTH_SHORT).show();
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    changeToolbarColor();
                } else {
                    // A new adapter is built for each non-empty response, which also resets any
                    // search filter from the previous list.
                    mAdapter = new IFSCListAdapter(this, fetchStatesEvent.getArrayList());
                    mListView.setAdapter(mAdapter);
                }

            } else if (action.equalsIgnoreCase(ACTION_STATE)) {
                // State responses follow the same pattern as banks, with their own empty-list
                // message.
                stateNameList = fetchStatesEvent.getArrayList();
                if (stateNameList.size() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.message_ifsc_data_nostate_cannot_get), Toast.LENGTH_SHORT).show();
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    changeToolbarColor();
                } else {
                    mAdapter = new IFSCListAdapter(this, fetchStatesEvent.getArrayList());
                    mListView.setAdapter(mAdapter);
                }
            } else if (action.equalsIgnoreCase(ACTION_CITY)) {
                cityNameList = fetchStatesEvent.getArrayList();
                if (cityNameList.size() == 0) {
                    // An empty city list reuses the same message resource as the state case.
                    Toast.makeText(this, getResources().getString(R.string.message_ifsc_data_nostate_cannot_get), Toast.LENGTH_SHORT).show();
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    changeToolbarColor();
                } else {
                    mAdapter = new IFSCListAdapter(this, fetchStatesEvent.getArrayList());
                    mListView.setAdapter(mAdapter);
                }
            } else if (action.equalsIgnoreCase(ACTION_BRANCHES)) {
                branchNameList = fetchStatesEvent.getArrayList();
                if (branchNameList.size() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.message_ifsc_data_nobranch_cannot_get), Toast.LENGTH_SHORT).show();
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    changeToolbarColor();
                } else {
                    mAdapter = new IFSCListAdapter(this, fetchStatesEvent.getArrayList());
                    mListView.setAdapter(mAdapter);
                }
            }
        }
    }

    /**
     * Routes taps by view id; each list-opening branch sets visibilities before calling
     * changeToolbarColor, because that method reads the list's visibility.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search_ifsc_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_search_ifsc_select) {
            setIfscResult();
        } else if (view.getId() == R.id.et_bank_name) {
            // The bank branch keeps the current adapter until the new response replaces it,
            // whereas the city and branch taps clear it first.
            mListView.setVisibility(View.VISIBLE);
            ifscView.setVisibility(View.GONE);
            changeToolbarColor();
            fetchBankList();
        } else if (view.getId() == R.id.et_city_name) {
            etSearchBox.setText("");
            ifscView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // Clearing the adapter keeps the previous level's rows from being tapped, and read
            // under the new action, while the request is in flight.
            mListView.setAdapter(null);
            fetchCityListBasisOnBank(bankName);
            changeToolbarColor();
        } else if (view.getId() == R.id.et_branch_name) {
            mListView.setVisibility(View.VISIBLE);
            ifscView.setVisibility(View.GONE);
            etSearchBox.setText("");
            mListView.setAdapter(null);
            fetchIFSCCOde(bankName, cityName);
            changeToolbarColor();
        }
    }
    /**
     * The view model must exist before init runs, since init calls getRetailedUrls on it; the
     * observer is registered just before that request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifsc);
        sharedRetailerViewModel = new ViewModelProvider(this).get(SharedRetailerViewModel.class);
        observeFetchRetailerUrl();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each time the screen resumes, it registers itself with the base activity and then closes if
     * no token is held.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setListner(this);

        if (!APBInitials.hasToken()) {
            finish();
        }
    }

    /**
     * Supplies no journey name to the base activity's analytics hooks.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Supplies no screen name to the base activity's analytics hooks.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Subscribed only so the loading dialog closes when a FetchStatesEvent is posted; the event's
     * contents are not read.
     */
    @Subscribe
    public void onStatesFetched(FetchStatesEvent fetchStatesEvent) {
        DialogUtil.dismissLoadingDialog();
    }

    /**
     * Session-timeout callback: after a 500 ms delay posted on the list view, it clears the token,
     * posts a LogoutStatus to the shared session-out LiveData and closes the screen. Any exception
     * from these steps is caught inside the runnable.
     */
    @Override
    public void onSuccess() {
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    APBInitials.flushToken();
                    LogoutStatus logoutStatus = new LogoutStatus(true, 101);
                    CommonUtils.INSTANCE.isSessionOut().postValue(logoutStatus);
                    finish();
                } catch (Exception e) {
                }
            }
        }, 500);
    }

    /**
     * Fills the toolbar balance views through the shared Util helper, using the "Retailer Balance"
     * label.
     */
    public void setToolBarBalance() {
        TextView balance = findViewById(R.id.tv_toolbar_balance);
        TextView availabe = findViewById(R.id.tv_toolbar_available);

        balance.setTypeface(Util.getTondoRegularTypeFace(this));
        availabe.setTypeface(Util.getTondoRegularTypeFace(this));
        Util.setToolBarBalance(balance,availabe,"Retailer Balance",this);
    }

    /**
     * A type of 8 shows the merchant balance, and any other value shows the retailer balance; a
     * missing preference shows "0".
     */
    public void setToolBarBalance(int type) {
        TextView balance = findViewById(R.id.tv_toolbar_balance);
        TextView availabe = findViewById(R.id.tv_toolbar_available);

        String rupeeSymbol = getResources().getString(R.string.rupee_symbol) + " ";
        String balanceValue = "";

        if (type != 8) {
            balanceValue = rupeeSymbol + APBSharedPrefrenceUtil.getString("Retailer Balance", "0");
            availabe.setText("Retailer Balance");
        } else {
            balanceValue = rupeeSymbol + APBSharedPrefrenceUtil.getString("Merchant Balance", "0");
            availabe.setText("Merchant Balance");
        }

        // The font shrinks as the text grows. With a one-character symbol plus a space, a stored
        // "1234" gives length 6 and 15sp, "12345.67" gives 10 and 14sp, and "1234567.89" gives 12
        // and 13sp.
        if (balanceValue.length() >= 11) {
            balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else if (balanceValue.length() >= 8 && balanceValue.length() < 11) {
            balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (balanceValue.length() < 8) {
            balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        balance.setText(balanceValue);
    }


    /**
     * Uses the given text both as the preference key for the amount and as the label shown beside
     * it.
     */
    public void setToolBarBalance(String text) {
        TextView balance = findViewById(R.id.tv_toolbar_balance);
        TextView availabe = findViewById(R.id.tv_toolbar_available);

        String rupeeSymbol = getResources().getString(R.string.rupee_symbol) + " ";
        String balanceValue = "";


        balanceValue = rupeeSymbol + APBSharedPrefrenceUtil.getString(text, "0");
        availabe.setText(text);


        // Uses the same length thresholds as the int overload: 11 or more characters give 13sp, 8
        // to 10 give 14sp, and shorter text gives 15sp.
        if (balanceValue.length() >= 11) {
            balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else if (balanceValue.length() >= 8 && balanceValue.length() < 11) {
            balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (balanceValue.length() < 8) {
            balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        balance.setText(balanceValue);
    }
}
