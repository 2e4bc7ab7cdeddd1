/*
 * Shows the retailer's money-transfer history as a paged list, filtered by a date range of at most
 * 30 days, transfer type, status and an optional 10-digit mobile number, and starts an OTP-backed
 * refund for a chosen record. Requests run as tasks on ThreadUtils executors, and their replies
 * come back as Otto bus events to the @Subscribe handlers, which build or extend the list adapter.
 * Date and paging state in fields is shared by the pickers, the search button, the load-more
 * footer and the request builder. Every history request goes through checkLocation, which sends it
 * only after the location checks pass.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.sendmoney.adapter.RemmitanceHistoryAdapter;
import com.zalmevex.apblib.sendmoney.dialog.DialogRemmitanceRefund;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.event.GenerateRemmitanceOTPEvent;
import com.zalmevex.apblib.sendmoney.event.RemmitanceHistoryEvent;
import com.zalmevex.apblib.sendmoney.response.RemmitanceHistoryResponse;
import com.zalmevex.apblib.sendmoney.task.RemmitanceGenerateOTPTask;
import com.zalmevex.apblib.sendmoney.task.RemmitanceTranHistoryTask;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PerfLifecycleCallbacks;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity;
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Uses the parent fragment's mView, progress dialog, error layout, eventClick and
 * initiateLocation, and reports analytics under the TRANSACTION journey and REMMITANCE screen.
 */
public class FragmentRemmitanceTranxHistory extends TransactionHistoryParentFragment {


    private ListView lvTransactionHistory;
    private LinearLayout llParent;

    /**
     * Selected range as Date objects; the pickers read these to measure the day gap, and the
     * request uses mTo to compute its end date.
     */
    private Date mFrom;
    private Date mTo;
    private RelativeLayout rlHeaderMain, rlHeaderInner;
    private LinearLayout llHeaderOuter;
    private DatePickerDialog mFromDatePicker;
    private DatePickerDialog mToDatePicker;
    /**
     * tvFromDate and tvToDate hold the spanned "FROM\n…" and "TO\n…" text, which setSummary parses
     * back by fixed prefix length.
     */
    private TextView tvCancel, tvModify, tvSummary, tvSearch, tvEmptyView, tvFromDate, tvToDate;
    private TextInputLayout inputLayoutMobileNo;
    private Spinner mSpnTranType, mSpnTranStatus;

    private LinearLayout ll_tran_status;
    private EditText mEdtMobileNo;
    /**
     * Shared calendar that starts at "now"; it seeds both pickers and the initial from date, and
     * makeTranxHistoryRequest later moves it to the day after mTo.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private DateFormat dateFormat;
    /**
     * The same range as "dd-MMM-yy" strings, the format sent to the server and parsed back by the
     * search button.
     */
    private String mFromDate = "", mToDate = "";
    /**
     * Default type and status before the spinner listeners report a selection; the status label is
     * turned into an API code by statusType.
     */
    private String strTranType = "IMPS", strTranStatus = "";
    private RemmitanceHistoryAdapter mAdapter;
    private View mFooterView;
    private EditText searchEt;
    /**
     * Offset of the first record requested; each page is 50 records, so load more moves it 0, 50,
     * 100 and a new search resets it to 0.
     */
    private int minRecordsCount = 0;
    /**
     * Bundle and intent extra key under which a tapped record is passed to the details screen.
     */
    public static final String REMMITANCE_DATA="REMMITANCE_DATA";
    private RemmitanceHistoryResponseDTO responseDTO;
    private String[] str_tran_type;
    private String[] str_tran_status;
    /**
     * Send-OTP endpoint entry from the view model's URL map; stays null until
     * observeFetchRetailerUrl receives a map, and generateOTP then uses the default endpoint.
     */
    private RetailerResponse sendOtpUrl;

    private SharedRetailerViewModel sharedRetailerViewModel;

    /**
     * Refund endpoint entry from the same map, handed to the refund dialog; it can still be null
     * when the dialog opens.
     */
    private RetailerResponse refundUrl;

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.REMMITANCE;
    }

    /**
     * Record being acted on; set by a list tap or by the status view's tag, then read by
     * generateOTP and by onOtpGenerated, which stores the verification token on it.
     */
    private RemmitanceHistoryResponseDTO.TxnRecord item;

    /**
     * Binds views, fills the spinners, sets both dates to today, builds the two pickers that keep
     * the range within 30 days, and wires search and list taps. It issues the first history
     * request through checkLocation when a token exists.
     */
    @Override
    protected void init() {
        super.init();
        lvTransactionHistory = (ListView) mView.findViewById(R.id.lv_utility_tranx_history);
        llParent = (LinearLayout) mView.findViewById(R.id.ll_transx_history_layout);
        // Inflated once and reused; the same instance is added and removed as the list footer, so
        // removeFooterView works by identity.
        mFooterView = getActivity().getLayoutInflater().inflate(R.layout.tranx_list_footer, null);
        rlHeaderInner = (RelativeLayout) mView.findViewById(R.id.rl_header_inner);
        rlHeaderMain = (RelativeLayout) mView.findViewById(R.id.rl_header_main);
        llHeaderOuter = (LinearLayout) mView.findViewById(R.id.ll_header_outer);
        tvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        tvModify = (TextView) mView.findViewById(R.id.tv_modify);
        tvSearch = (TextView) mView.findViewById(R.id.tv_search);
        tvEmptyView = (TextView) mView.findViewById(R.id.tv_empty_view);
        tvFromDate = (TextView) mView.findViewById(R.id.tv_from_date);
        tvToDate = (TextView) mView.findViewById(R.id.tv_to_date);
        tvSummary = (TextView) mView.findViewById(R.id.tv_summary);
        ll_tran_status = (LinearLayout) mView.findViewById(R.id.ll_tran_status);
        inputLayoutMobileNo = (TextInputLayout) mView.findViewById(R.id.input_layout_mobile_no);
        mSpnTranType = (Spinner) mView.findViewById(R.id.spn_trns_type);
        mSpnTranStatus = (Spinner) mView.findViewById(R.id.spn_trns_status);
        mEdtMobileNo = (EditText) mView.findViewById(R.id.edt_mobile_no);
        // The view model is scoped to the activity, so its URL response can be shared with other
        // fragments there; the fetch is keyed by the mobile number saved in shared preferences, or
        // "" if none.
        sharedRetailerViewModel = new ViewModelProvider(requireActivity()).get(SharedRetailerViewModel.class);
        sharedRetailerViewModel.getRetailedUrls(APBSharedPrefrenceUtil.getString("mobileNo",""));
        str_tran_type = getResources().getStringArray(R.array.tran_type);
        str_tran_status = getResources().getStringArray(R.array.tran_status);

        ArrayAdapter Utility_Type_Adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, str_tran_type);
        mSpnTranType.setAdapter(Utility_Type_Adapter);
        mSpnTranType.setSelection(0);

        ArrayAdapter Utility_Status_Adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, str_tran_status);
        mSpnTranStatus.setAdapter(Utility_Status_Adapter);
        mSpnTranStatus.setSelection(0);

        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));

        // formatter gives the display form shown in the date labels; dateFormat gives the request
        // form kept in mFromDate and mToDate.
        final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);

        final Date today = new Date();
        mToDate = dateFormat.format(today).toString();
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
        Date tDate = new Date();
        // The to label must be set before setSummary runs, because setSummary reads it back and
        // strips its "TO\n" prefix.
        setToDate(tDate, formatter);
        mTo = tDate;
        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Date date = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                mTo = date;
                setToDate(date, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                mToDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(date);
                // The condition is true when the day difference is above 30, below -30, or
                // strictly between -30 and 0; a difference of 45 or of -5 resets the from date,
                // while 0 to 30, or exactly -30, leaves it unchanged.
                int diff = Util.getDaysDifference(mFrom, mTo);
                if (diff < -30 || diff > 30 || (diff < 0 && diff > -30)) {
                    // The new from date is built by TextUtils.getCustomDate with -30 days from the
                    // chosen to date, and the label, request string and from picker are all
                    // updated so the three stay in step.
                    final Calendar c = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth, Calendar.DAY_OF_MONTH, -30);
                    final Date mfDate = c.getTime();
                    mFrom = mfDate;
                    setFromDate(mfDate, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                    mFromDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(mfDate);
                    mFromDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // Neither picker allows a day after today.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // Both ends of the range start on today, so the first request covers a single day.
        Date fDate = mCalendar.getTime();
        mFrom = fDate;
        mFromDate = dateFormat.format(today).toString();
        setFromDate(fDate, formatter);

        mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Date date = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                mFrom = date;
                setFromDate(date, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                mFromDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(date);
                int diff = Util.getDaysDifference(mFrom, mTo);
                if (diff > 30 || diff < -30 || (diff < 0 && diff > -30)) {
                    final Calendar c = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth, Calendar.DAY_OF_MONTH, 30);
                    final Date mtDate = c.getTime();
                    // A computed to date later than now is replaced by the current time, so the
                    // label and request never go past today.
                    if (mtDate.compareTo(new Date()) > 0) {
                        mTo = new Date();
                    } else {
                        mTo = mtDate;
                    }
                    setToDate(mTo, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                    mToDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(mTo);
                    mToDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // Must run after both date labels are set, since it takes substrings of their text.
        setSummary();

        searchEt = (EditText) mView.findViewById(R.id.et_instant_ledger_header);
        searchEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The right-hand compound drawable doubles as a clear button; the touch listener below
        // depends on it being at index 2.
        searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);

        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                performSearch(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Swaps to a delete icon while there is text and back to the search icon when
                // empty.
                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_delete), null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);

                }
            }
        });

        searchEt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On finger lift, a touch whose x lies within the drawable's width from the right
                // edge clears the field; for example, with a 600-pixel-wide field and a 48-pixel
                // icon, x at 552 or beyond clears it. Returning false keeps normal EditText touch
                // handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (searchEt.getCompoundDrawables()[2] == null) {
                        return false;
                    }
                    if (event.getX() >= searchEt.getRight() - searchEt.getLeft()
                            - searchEt.getCompoundDrawables()[2].getBounds().width()) {
                        searchEt.setText("");
                        return false;
                    }
                }
                return false;
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action applies the current text again; other actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        // Without a token no request is made, and setViewsOnClickListeners is also skipped in
        // onCreateView.
        if (APBInitials.hasToken())
            checkLocation();

        mSpnTranType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the spinner's label as is; it is sent as the transaction type without
                // mapping.
                strTranType = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpnTranStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the label; statusType maps it to the server code when the request is
                // built.
                strTranStatus = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        lvTransactionHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                item = mAdapter.getItemData(position);

                final Bundle bundle = new Bundle();
                bundle.putParcelable(REMMITANCE_DATA, item);
                // The IS_NEW_UI preference picks the details route: a fragment stacked on
                // frag_container in this activity, or CommonNavigationActivity told by the
                // destfrag extra which screen to open.
                if (!APBSharedPrefrenceUtil.getBoolean("IS_NEW_UI", false)) {
                    Fragment fragToLaunch = new FragmentRemmitanceHistoryDetails();
                    fragToLaunch.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Transaction - Details")
                            .add(R.id.frag_container, fragToLaunch)
                            .commit();
                } else {
                    Intent intent = new Intent(getActivity(), CommonNavigationActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("destfrag", FragmentType.FRAGMENT_TRANXN_HISTORY_RAMMITANCE_ITEM);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Passed to every adapter this fragment creates; the adapter is expected to tag each status
     * view with its TxnRecord.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_item_utility_status) {
                // A failing cast or any exception while building the OTP request ends in a toast
                // instead of a crash.
                try {
                    item = (RemmitanceHistoryResponseDTO.TxnRecord) v.getTag();
                    generateOTP();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every creation so the host activity stays protected from screen capture while
        // this screen exists.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must exist before init, which looks up every child from mView.
        mView = inflater.inflate(R.layout.frag_remmitance_tranx_history, null);
        // Registered before init because init may post a history request whose reply arrives as a
        // bus event to this fragment; unregistered in onDestroyView.
        BusProvider.getInstance().register(this);
        // The trace is stopped when the first history event arrives.
        PerfLifecycleCallbacks.getInstance().startTrace("remmitance_transaction_loading");
        init();
        if (APBInitials.hasToken()) {
            setViewsOnClickListeners();
            observeFetchRetailerUrl();
        }
        return mView;
    }
    /**
     * Copies the two endpoint entries from the view model's latest URL map into fields; a response
     * whose data is null leaves the previous values in place.
     */
    public void observeFetchRetailerUrl() {
        // The observer is bound to the activity's lifecycle, not the fragment's view.
        sharedRetailerViewModel.getFetchURLResponse().observe(requireActivity(), new Observer<MAtmResult<Map<String,RetailerResponse>>>() {
            @Override
            public void onChanged(MAtmResult<Map<String,RetailerResponse>> response) {
                Map<String,RetailerResponse> responseMap= response.getData();
                if(responseMap!=null){
                    refundUrl= responseMap.get("CASHOUT_MITRA");
                    sendOtpUrl=responseMap.get("SEND_OTP_CASHOUT_MITRA");
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Only adds the footer while on the first page, so repeated full pages do not add the same
     * footer view again.
     */
    private void addFooterView() {
        if (minRecordsCount == 0)
            lvTransactionHistory.addFooterView(mFooterView);
    }

    /**
     * Builds a refund OTP request from the current item and submits it; the reply comes back
     * through onOtpGenerated.
     */
    private void generateOTP() {
        final SendOtpRequestDTO requestDTO = new SendOtpRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLanguageId("001");
        requestDTO.setChannel("RAPP");
        String mobileNo = item.getCustomerId();
        // Keeps only the last 10 characters of the customer id, so a 12-digit id with a 2-digit
        // prefix becomes its final 10 digits; ids of 10 or fewer are sent as they are.
        if (mobileNo.length() > 10)
            mobileNo = mobileNo.substring(mobileNo.length() - 10, mobileNo.length());
        requestDTO.setCustomerId(mobileNo);
        requestDTO.setOtpReqFor("refund");
        requestDTO.setTxnId(item.getVoltTxnId());
        requestDTO.setAmount(item.getTxnAmount());

        showProgressDialog(true);
        // When the fetched entry's current URL is "sendOTPRet", its new URL is used on the default
        // executor; in every other case, including no entry yet, the task targets "sendOTPRet" on
        // the single-threaded executor.
        if(sendOtpUrl!=null){
            if(Objects.equals(sendOtpUrl.getCurrentUrl(), "sendOTPRet")){
                ThreadUtils.getDefaultExecutorService().submit(new RemmitanceGenerateOTPTask(requestDTO,sendOtpUrl.getNewUrl()));
            }
            else{
                ThreadUtils.getSingleThreadedExecutor().submit(new RemmitanceGenerateOTPTask(requestDTO,"sendOTPRet"));
            }
        }
        else{
            ThreadUtils.getSingleThreadedExecutor().submit(new RemmitanceGenerateOTPTask(requestDTO,"sendOTPRet"));
        }

    }

    @Subscribe
    public void onOtpGenerated(GenerateRemmitanceOTPEvent event) {

        if (event == null) {
            return;
        }
        showProgressDialog(false);
        GenerateOTPResponse response = event.getResponse();
        if (response != null) {
            if (response.getCode() == 0 && response.getResponseDTO() != null && response.getResponseDTO().getVerificationToken() != null) {
                GenerateOTPResponseDTO otpResponseDTO = response.getResponseDTO();
                DialogRemmitanceRefund fragRefundDialog = new DialogRemmitanceRefund();
                item.verificationToken = otpResponseDTO.getVerificationToken();
                fragRefundDialog.setRefundUrl(refundUrl);
                fragRefundDialog.setItem(item);
                fragRefundDialog.show(getActivity().getSupportFragmentManager(), "DialogRefund");
            } else {
                // The server message, if any, is appended to the not-sent text.
                Toast.makeText(getContext(), getString(R.string.otp_not_sent) + response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.otp_not_sent), Toast.LENGTH_SHORT).show();
        }
    }

    private void performSearch() {
        performSearch(searchEt.getText().toString());
    }

    /**
     * Does nothing before the first page has built an adapter; afterwards it filters the adapter's
     * rows by the query.
     */
    private void performSearch(String query) {
        if (mAdapter != null) {
            mAdapter.updateListQuery(query);
        }
    }

    /**
     * get Transaction History.
     */
    private void makeTranxHistoryRequest(String fromDate, String toDate) {
        // This moves the shared calendar off "now"; the local mToDate here hides the field of the
        // same name.
        mCalendar.setTime(mTo);
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        final Date mToDate = mCalendar.getTime();
        toDate = dateFormat.format(mToDate.getTime()).toString();

        final PendingListRequestDto mRequestDto = new PendingListRequestDto();
        mRequestDto.setFeSessionId(Util.sessionId());
        mRequestDto.setLangId("001");
        mRequestDto.setChannel("RAPP");
        mRequestDto.setVer(Constants.DEFAULT_VERSION);
        mRequestDto.setStartDate(fromDate);
        mRequestDto.setEndDate(toDate);
        // The status code from statusType, where an empty string stands for all statuses.
        mRequestDto.setTxnStatus(statusType(strTranStatus));
        mRequestDto.setTxnType(strTranType);
        mRequestDto.setCustomerId(mEdtMobileNo.getText().toString());
        // Page size of 50 matches the size checks in onRemmitanceTranxHistoryFetched that show or
        // hide the load-more footer.
        mRequestDto.setMaxRecords("50");
        mRequestDto.setMinRecords(minRecordsCount + "");
        showProgressDialog(true);
        // Clears any earlier error layout before the new request is sent.
        hideErrorLayout();
        // The single-threaded executor runs history requests one after another in the order
        // submitted.
        ThreadUtils.getSingleThreadedExecutor().submit(new RemmitanceTranHistoryTask(mRequestDto));

    }

    /**
     * Sends the history request only when fine location permission is granted, location is on and
     * both LocationUtil checks return true; otherwise it alerts, or asks for location through
     * initiateLocation.
     */
    public void checkLocation() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && (Util.isLocationEnabled(getActivity()))) {
            if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()){
                makeTranxHistoryRequest(mFromDate, mToDate);
            }else{
                Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }

    @Subscribe
    public void onRemmitanceTranxHistoryFetched(RemmitanceHistoryEvent event) {
        PerfLifecycleCallbacks.getInstance().stopTrace("remmitance_transaction_loading");
        showProgressDialog(false);

        RemmitanceHistoryResponse response = event.getResponse();
        // Kept in a field so the last reply stays available after this handler returns.
        responseDTO = response.getResponseDTO();
        if (response.getCode() == 0) {
            if (responseDTO != null
                    && responseDTO.getTxnRecords() != null
                    && responseDTO.getTxnRecords().getTxnRecord() != null
                    && responseDTO.getTxnRecords().getTxnRecord().size() > 0) {
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RemmitanceHistoryAdapter(getActivity(), responseDTO.getTxnRecords().getTxnRecord(), onClickListener);
                    // A full page of exactly 50 suggests more records, so the load-more footer is
                    // offered; a shorter first page gets no footer.
                    if (responseDTO.getTxnRecords().getTxnRecord().size() == 50) {
                        addFooterView();
                    }
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    if (responseDTO.getTxnRecords() != null) {
                        // A later page is appended; fewer than 50 rows means the last page, so the
                        // footer is removed, while exactly 50 leaves room for another load.
                        mAdapter.addItems(responseDTO.getTxnRecords().getTxnRecord());
                        tvEmptyView.setVisibility(View.GONE);
                        if (responseDTO.getTxnRecords().getTxnRecord().size() < 50) {
                            lvTransactionHistory.removeFooterView(mFooterView);
                        } else if (responseDTO.getTxnRecords().getTxnRecord().size() == 50) {
                            addFooterView();
                        }
                    }
                }

            } else if (responseDTO != null
                    && (responseDTO.getTxnRecords() == null ||
                    responseDTO.getTxnRecords().getTxnRecord() == null ||
                    responseDTO.getTxnRecords().getTxnRecord().size() == 0)) {
                // An empty adapter is still attached on the first page so later searches and
                // filters have a list to work with.
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RemmitanceHistoryAdapter(getActivity(), new ArrayList<RemmitanceHistoryResponseDTO.TxnRecord>(), onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page means the previous page ended the data exactly at a
                    // multiple of 50, so only the footer is dropped.
                    lvTransactionHistory.removeFooterView(mFooterView);
                }
            }
        } else if (response.getCode() == 3) {
            if (responseDTO != null
                    && (responseDTO.getTxnRecords() == null ||
                    responseDTO.getTxnRecords().getTxnRecord() == null ||
                    responseDTO.getTxnRecords().getTxnRecord().size() == 0)) {
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RemmitanceHistoryAdapter(getActivity(), new ArrayList<RemmitanceHistoryResponseDTO.TxnRecord>(), onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    lvTransactionHistory.removeFooterView(mFooterView);
                }
            }
        } else {
            tvEmptyView.setVisibility(View.GONE);
            // A null message text adds nothing after the fixed prefix.
            showErrorLayout("Error in Fetching Transaction list. "
                    + (response.getMessageText() != null ? response.getMessageText() : ""));
        }
    }

    @Override
    protected void onRetryClicked() {
        eventClick(FirebaseEventType.RETRY.name());
        // Retries with the current offset and filters, so a failed load-more asks for the same
        // page again.
        checkLocation();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clearing the text also clears the list filter, through the text watcher.
        if (searchEt != null)
            searchEt.setText("");
    }

    public void setFromDate(Date date, SimpleDateFormat simpleDateFormat) {
        // The label reads "FROM", a line break, then the date; the grey span covers the 4-letter
        // word and the bold span runs from the line break to the end.
        String sequence = "FROM\n" + simpleDateFormat.format(date);
        SpannableString spannableString = new SpannableString(sequence);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, sequence.length(), 0);
        tvFromDate.setText(spannableString);

    }

    public void setSummary() {
        // substring(5) removes "FROM\n" and substring(3) removes "TO\n" from the labels, leaving
        // just the display dates to insert into the header string.
        String sequence = getString(R.string.message_history_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));
        SpannableString spannableSum = new SpannableString(sequence);
        // The span offsets assume the resource puts a 25-character lead-in, one separator, the
        // from date, a 4-character joiner, then the to date. With an 11-character date such as "dd
        // MMM yyyy", the bold from date spans 26 to 37, the small grey joiner 37 to 41, and the
        // bold to date 41 to the end.
        spannableSum.setSpan(new RelativeSizeSpan(0.8f), 0, 25, 0);
        spannableSum.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 25, 0);
        spannableSum.setSpan(new StyleSpan(Typeface.BOLD), 26, 26 + tvFromDate.getText().toString().substring(5).length(), 0);
        spannableSum.setSpan(new StyleSpan(Typeface.BOLD), 30 + tvFromDate.getText().toString().substring(5).length(), sequence.length(), 0);
        spannableSum.setSpan(new RelativeSizeSpan(0.8f), 26 + tvFromDate.getText().toString().substring(5).length(), 30 + tvFromDate.getText().toString().substring(5).length(), 0);
        spannableSum.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 26 + tvFromDate.getText().toString().substring(5).length(), 30 + tvFromDate.getText().toString().substring(5).length(), 0);
        tvSummary.setText(spannableSum);
    }

    public void setToDate(Date date, SimpleDateFormat simpleDateFormat) {
        // Same layout as the from label, with the 2-letter word "TO" in grey.
        String sequence = "TO\n" + simpleDateFormat.format(date);
        SpannableString spannableString = new SpannableString(sequence);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, sequence.length(), 0);
        tvToDate.setText(spannableString);
    }

    /**
     * Wires the footer, modify, cancel, date and search actions; only called when a token exists.
     */
    public void setViewsOnClickListeners() {
        mFooterView.findViewById(R.id.btn_tranx_list_footer_load_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.LOADMORE.name());
                // Moves the offset forward by one page of 50 before requesting, so the reply is
                // appended by onRemmitanceTranxHistoryFetched.
                minRecordsCount = minRecordsCount + 50;
                checkLocation();
            }
        });

        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.MODIFY_DT.name());
                // Swaps the compact summary header for the filter panel.
                rlHeaderInner.setVisibility(View.VISIBLE);
                ll_tran_status.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.CANCEL.name());
                // Rebuilds the summary from the current labels; dates picked before cancelling
                // stay chosen.
                setSummary();
                llHeaderOuter.setVisibility(View.VISIBLE);
                rlHeaderInner.setVisibility(View.GONE);
                ll_tran_status.setVisibility(View.GONE);
            }
        });

        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.FROM_DT.name());
                mFromDatePicker.show();
            }
        });

        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.TO_DT.name());

                mToDatePicker.show();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.SEARCH.name());
                // The local mFrom holds the to date and mto holds the from date, both asked for in
                // a year-first pattern in which string order matches date order; a negative
                // compare means the to date is before the from date.
                String mFrom = TextUtils.getFormattedDateString("dd-MMM-yy", "yyyy-MM-dd HH:mm:ss", mToDate);
                String mto = TextUtils.getFormattedDateString("dd-MMM-yy", "yyyy-MM-dd HH:mm:ss", mFromDate);

                if (mFrom.compareTo(mto) < 0) {
                    Toast.makeText(getActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                } else if (Util.getDaysDifference(FragmentRemmitanceTranxHistory.this.mFrom, mTo) > 30) {
                    Toast.makeText(getActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                } else if (!mEdtMobileNo.getText().toString().equalsIgnoreCase("") && mEdtMobileNo.getText().length() != 10) {
                    Util.setInputLayoutError(inputLayoutMobileNo, "Enter correct mobile number");
                } else {
                    setSummary();
                    llHeaderOuter.setVisibility(View.VISIBLE);
                    rlHeaderInner.setVisibility(View.GONE);
                    // Dropping the adapter makes the next reply build a fresh list instead of
                    // appending to the old results.
                    if (mAdapter != null) {
                        mAdapter = null;
                        lvTransactionHistory.setAdapter(mAdapter);
                    }
                    minRecordsCount = 0;
                    // The footer is removed only while visible, and paging restarts from offset 0.
                    if (mFooterView.getVisibility() == View.VISIBLE)
                        lvTransactionHistory.removeFooterView(mFooterView);

                    checkLocation();
                }


            }
        });

    }

    /**
     * Turns a status spinner label, in any case, into the code the server expects; "ALL" becomes
     * an empty string, and any label not listed is returned unchanged.
     */
    public String statusType(String statusType) {
        if (statusType.equalsIgnoreCase("ALL")) {
            statusType = "";
        } else if (statusType.equalsIgnoreCase("Success")) {
            statusType = "SUCCESS";
        } else if (statusType.equalsIgnoreCase("Failed")) {
            statusType = "FAILED";
        } else if (statusType.equalsIgnoreCase("Timeout")) {
            statusType = "TIMEOUT";
        } else if (statusType.equalsIgnoreCase("Refund Pending")) {
            statusType = "REFUND_PENDING";
        } else if (statusType.equalsIgnoreCase("Refund Failed")) {
            statusType = "REFUND_FAILED";
        }
        return statusType;
    }



}
