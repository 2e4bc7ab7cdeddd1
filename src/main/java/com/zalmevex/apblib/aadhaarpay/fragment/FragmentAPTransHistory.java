/*
 * Shows a filterable, paginated list of transactions in one of two history modes, picked by the
 * int argument that getInstance stores and onCreate reads. onCreate creates the calendar and view
 * model and subscribes to the data and error LiveData before onCreateView builds the views, so
 * init can read mCalendar and start the first request for today. The date pickers move the
 * opposite date when a range is over 30 days or runs backwards. The Go button starts a fresh
 * search only after the location checks pass. Each request records in mIsPaginationCall whether it
 * is a fresh search or a further page, and the data observer reads that flag to replace or extend
 * the adapter's list.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.adapter.AadhaarPayTransHistoryAdapter;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.aadhaarpay.viewmodels.AadhaarPayTransHistoryViewModel;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.recylerview.util.EndlessRecyclerViewScrollListener;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Click handling relies on eventClick and initiateLocation, which are inherited from the base
 * class because this class does not define them.
 */
public class FragmentAPTransHistory extends FragmentBaseAadhaar implements View.OnClickListener {
    /**
     * Dates are kept in yyyyMMdd form, and getTransactionHistory converts them to yyyy-MM-dd for
     * the request.
     */
    private String mFromDate = "", mToDate = "";
    private Calendar mCalendar;
    public static final int AADHAAR_PAY_TRANS_HISTORY = 1;
    public static final int AEPS_TRANS_HISTORY = 2;
    private static final String TRANSACTION_HISTORY_TYPE = "TransactionHistoryType";
    /**
     * Holds AADHAAR_PAY_TRANS_HISTORY or AEPS_TRANS_HISTORY from the arguments. It stays 0 when
     * there are no arguments and becomes -1 when the key is absent.
     */
    private int mTransHistoryOption;
    private RecyclerView mRecyclerView;
    private AadhaarPayTransHistoryViewModel mViewModel;
    private DatePickerDialog mToDatePicker, mFromDatePicker;
    private AadhaarPayTransHistoryAdapter mAdapter;
    private DateFormat dateFormat;
    /**
     * These are the dates behind the labels, and getDaysDifference compares them whenever either
     * picker changes.
     */
    private Date mFrom, mTo;
    private View mView;
    private TextView tvFromDate, tvToDate;
    private LinearLayout mLinearLayoutTransFilter;
    private Spinner mSpinnerStatusType, mSpinnerTransType;
    private String mStrTranStatus = "", mStrTransType = "";
    private CardView mCvTransHistory;
    private FrameLayout mFrameErrorLayout;
    private TextView mErrorViewMsg;
    /**
     * The record window sent with each request. A fresh search resets it to 0..50, and each
     * further page moves it up by 50.
     */
    private int minRecordsCount, maxRecordsCount = 50;
    private LinearLayoutManager mLinearLayoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * getTransactionHistory sets this before each request, and the data observer reads it to
     * choose between replacing and extending the list.
     */
    private boolean mIsPaginationCall;

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.AEPS;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so root layout attributes that need a container are not
        // applied.
        mView = inflater.inflate(R.layout.frag_ap_trans_history, null);
        init();
        // Must run after init, because the scroll listener uses the layout manager that init
        // creates.
        setViewsOnClickListeners();

        return mView;
    }

    private void init() {
        mLinearLayoutTransFilter = mView.findViewById(R.id.ll_tran_status);
        mSpinnerStatusType = mView.findViewById(R.id.spn_status_type);
        mSpinnerTransType = mView.findViewById(R.id.spn_txn_type);

        ImageView ivFilter = mView.findViewById(R.id.iv_filter);
        mCvTransHistory = mView.findViewById(R.id.cv_trans_history);
        mFrameErrorLayout = mView.findViewById(R.id.error_layout);
        mErrorViewMsg = mView.findViewById(R.id.tv_error_message);
        // The error layout is used here only for messages, so its retry button stays hidden.
        mView.findViewById(R.id.btn_retry).setVisibility(View.GONE);

        // AEPS mode hides the title and shows the transaction-type filter. Any other value,
        // including 0 or -1, gets the Aadhaar Pay layout.
        if (mTransHistoryOption == AEPS_TRANS_HISTORY) {
            mView.findViewById(R.id.tv_title).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_trans_type).setVisibility(View.VISIBLE);

        } else {
            mView.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_trans_type).setVisibility(View.GONE);
        }

        mRecyclerView = mView.findViewById(R.id.rv_trans_history);
        ivFilter.setVisibility(View.VISIBLE);
        ivFilter.setOnClickListener(this);

        tvFromDate = mView.findViewById(R.id.tv_from_date);
        tvToDate = mView.findViewById(R.id.tv_to_date);
        mView.findViewById(R.id.btn_go).setOnClickListener(this);

        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));

        tvFromDate.setOnClickListener(this);
        tvToDate.setOnClickListener(this);
        setSpinnerData();
        String[] transType = getResources().getStringArray(R.array.ap_trans_type_options);
        ArrayAdapter transTypeAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, transType);
        mSpinnerTransType.setAdapter(transTypeAdapter);
        mSpinnerTransType.setSelection(0);

        // to set date picker data on tv
        dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        final SimpleDateFormat mFormatLabel = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        //default to-date during app launch
        Date currentDate = new Date();
        // The to-date starts at today, and the from-date below does too, so the first request
        // spans a single day.
        mToDate = dateFormat.format(currentDate).toString();
        setToDate(currentDate, mFormatLabel);
        mTo = currentDate;

        // The picker opens on the date onCreate captured in mCalendar. Each pick rewrites mTo, its
        // label and mToDate before the range check runs.
        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Date date = TextUtils.getDate(year, month, dayOfMonth);
                mTo = date;
                setToDate(date, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                mToDate = dateFormat.format(date).toString();
                int differenceDays = getDaysDifference(mFrom, mTo);
                // getDaysDifference(mFrom, mTo) is positive when to follows from. If to lands more
                // than 30 days after from, or before it by any amount other than exactly 30 days,
                // the from-date is replaced by the date TextUtils.getCustomDate derives with a -30
                // day offset. For example, from 1 Jan with to set to 15 Feb gives 45, which
                // triggers the reset, and the from picker is moved to the new date.
                if (differenceDays < -30 || differenceDays > 30 || (differenceDays < 0 && differenceDays > -30)) {
                    Calendar mNextToCal = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DAY_OF_MONTH, -30);
                    mFrom = mNextToCal.getTime();
                    setFromDate(mFrom, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                    mFromDate = dateFormat.format(mFrom).toString();
                    mFromDatePicker.updateDate(mNextToCal.get(Calendar.YEAR), mNextToCal.get(Calendar.MONTH),
                            mNextToCal.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // Both pickers stop at the current moment, so no future date can be chosen.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());


        //default from-date during app launch
        mFrom = mCalendar.getTime();
        // The from-date also starts on today, taken from mCalendar for the Date and from
        // currentDate for the request string.
        mFromDate = dateFormat.format(currentDate).toString();
        setFromDate(mFrom, mFormatLabel);

        mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Date date = TextUtils.getDate(year, month, dayOfMonth);
                mFrom = date;
                setFromDate(date, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                mFromDate = dateFormat.format(date).toString();
                int differenceDays = getDaysDifference(mFrom, mTo);
                // Mirrors the to-picker check. When the range is too wide or reversed, the to-date
                // becomes the date TextUtils.getCustomDate derives 30 days ahead.
                if (differenceDays > 30 || differenceDays < -30 || (differenceDays < 0 && differenceDays > -30)) {
                    Calendar mNextToCal = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DAY_OF_MONTH, 30);
                    Date date1 = mNextToCal.getTime();
                    // compareTo above zero means the derived date is after now, so it is capped to
                    // keep it within the pickers' maximum.
                    if(date1.compareTo(new Date()) > 0){
                        date1 = new Date();
                    }
                    mTo = date1;
                    setToDate(mTo, mFormatLabel);
                    mToDate = dateFormat.format(mTo).toString();
                    mToDatePicker.updateDate(mNextToCal.get(Calendar.YEAR), mNextToCal.get(Calendar.MONTH),
                            mNextToCal.get(Calendar.DAY_OF_MONTH));

                }

            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        mAdapter = new AadhaarPayTransHistoryAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSpinnerStatusType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The label is stored as shown, and getTransactionHistory maps ALL to an empty
                // string before sending.
                mStrTranStatus = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mSpinnerTransType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Read only in AEPS mode, because Aadhaar Pay requests always send AP.
                mStrTransType = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The first load runs as a fresh search. The status and type fields start as empty
        // strings, the same value sent for ALL.
        getTransactionHistory(false);
    }


    //Method to change format of from Date
    public void setFromDate(Date date, SimpleDateFormat format) {
        String fromDate = "FROM\n" + format.format(date);
        SpannableString mSpannableStringFromDate = new SpannableString(fromDate);
        // The grey span covers characters 0 to 4, exactly "FROM". The bold span runs from the
        // newline to the end, so only the date is bold.
        mSpannableStringFromDate.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        mSpannableStringFromDate.setSpan(new StyleSpan(Typeface.BOLD), 4, fromDate.length(), 0);
        tvFromDate.setText(mSpannableStringFromDate);
    }

    //Method to change format of to date
    public void setToDate(Date date, SimpleDateFormat format) {

        String toDate = "TO\n" + format.format(date);
        SpannableString mSpannableStringToDate = new SpannableString(toDate);
        // Same layout as setFromDate, but the prefix "TO" has two characters, so the grey span
        // ends at 2.
        mSpannableStringToDate.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        mSpannableStringToDate.setSpan(new StyleSpan(Typeface.BOLD), 2, toDate.length(), 0);
        tvToDate.setText(mSpannableStringToDate);
    }

    /**
     * Fills the status filter from its resource array and selects the first entry. The AEPS type
     * spinner is filled the same way inline in init.
     */
    public void setSpinnerData() {
        String[] statusType = getResources().getStringArray(R.array.ap_trans_history_filter_options);
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, statusType);
        mSpinnerStatusType.setAdapter(spinnerArrayAdapter);
        mSpinnerStatusType.setSelection(0);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

        // Without arguments, mTransHistoryOption keeps 0, which falls into the Aadhaar Pay
        // branches just as -1 does.
        if (getArguments() != null) {
            mTransHistoryOption = getArguments().getInt(TRANSACTION_HISTORY_TYPE, -1);
        }
        // Must be set here because init, which runs later from onCreateView, reads it for both
        // pickers' start dates and the default from-date.
        mCalendar = Calendar.getInstance();
        mViewModel = new ViewModelProvider(this).get(AadhaarPayTransHistoryViewModel.class);
        // The observers are bound to the fragment's own lifecycle, so they are registered once per
        // fragment instance rather than per view.
        observeHistoryData();
    }

    private void observeHistoryData() {
        mViewModel.getAPTransHistoryLiveData().observe(this, new Observer<AadhaarPayTransHistoryResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable AadhaarPayTransHistoryResponseDTO.DataDTO dataDTO) {
                // The loading dialog is dismissed for every emission, including a null payload, to
                // pair with the show call in getTransactionHistory.
                DialogUtil.dismissLoadingDialog();
                if (dataDTO != null) {
                    // An empty list on a fresh search hides the history card and shows the
                    // no-record message in the error layout. A null payload changes nothing except
                    // dismissing the loading dialog.
                    if (dataDTO.getTxnRecordArrayList().size() == 0 && !mIsPaginationCall) {
                        mCvTransHistory.setVisibility(View.GONE);
                        mFrameErrorLayout.setVisibility(View.VISIBLE);
                        mErrorViewMsg.setText(getString(R.string.no_record_found));
                    } else {
                        mFrameErrorLayout.setVisibility(View.GONE);
                        mCvTransHistory.setVisibility(View.VISIBLE);
                        // An empty further page also lands here: it hides the error layout and
                        // passes the empty list to setTxnRecordArrayList.
                        if (mIsPaginationCall)
                            mAdapter.setTxnRecordArrayList(dataDTO.getTxnRecordArrayList());
                        else {
                            mAdapter.replaceTxnRecordArrayList(dataDTO.getTxnRecordArrayList());
                        }
                    }
                }
            }
        });
        mViewModel.getAPTransHistoryErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                // Errors show the message without changing the history card's visibility or the
                // adapter contents.
                mFrameErrorLayout.setVisibility(View.VISIBLE);
                mErrorViewMsg.setText(s);
            }
        });
    }

    /**
     * Builds one request from the current filter state and hands it to the view model. Results
     * come back only through the observers registered in observeHistoryData.
     */
    private void getTransactionHistory(boolean isPaginationCall) {

        DialogUtil.showLoadingDialog(getActivity());
        String fromDate = DateUtils.changeDateFormat(mFromDate, "yyyyMMdd",
                "yyyy-MM-dd");
        String toDate = DateUtils.changeDateFormat(mToDate, "yyyyMMdd",
                "yyyy-MM-dd");
        // Stored before the request so the observer knows how to apply this response.
        mIsPaginationCall = isPaginationCall;
        // A fresh search restarts at the first window, 0 to 50. A pagination call keeps the window
        // that onLoadMore just advanced.
        if (!isPaginationCall) {
            minRecordsCount = 0;
            maxRecordsCount = 50;
        }
        String strSource = "MAPP";
        String strTranType = "AP";
        // Aadhaar Pay mode always sends type AP and source MAPP. AEPS mode sends the chosen type
        // (empty for ALL) with source RAPP.
        if (mTransHistoryOption == AEPS_TRANS_HISTORY) {
            strTranType = mStrTransType.equalsIgnoreCase("ALL") ? "" : mStrTransType;
            strSource = "RAPP";
        }

        // The field itself is overwritten, so it stays empty until the status spinner reports a
        // selection again.
        if (mStrTranStatus.equalsIgnoreCase("ALL")) {
            mStrTranStatus = "";
        }

        mViewModel.getAadhaarPayTransactionHistory(fromDate, toDate, mStrTranStatus, strTranType, minRecordsCount, maxRecordsCount, strSource);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_filter) {
            eventClick(FirebaseEventType.FILTER.name());
            // Toggles the filter row between visible and gone, and leaves the current filter
            // values untouched.
            if (mLinearLayoutTransFilter.getVisibility() == View.GONE) {
                mLinearLayoutTransFilter.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutTransFilter.setVisibility(View.GONE);
            }
        } else if (id == R.id.tv_from_date) {
            eventClick(FirebaseEventType.FROM_DT.name());
            mFromDatePicker.show();
        } else if (id == R.id.tv_to_date) {
            eventClick(FirebaseEventType.TO_DT.name());
            mToDatePicker.show();
        } else if (id == R.id.btn_go) {
            eventClick(FirebaseEventType.PROCEED.name());
            // A search runs only when fine-location permission is granted, location is enabled,
            // and both LocationUtil checks return true. A failed LocationUtil check shows an
            // alert. Missing permission or disabled location calls initiateLocation(true) instead.
            if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    getTransactionHistory(false);
                else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));

            } else {
                initiateLocation(true);
            }
        }
    }

    public void setViewsOnClickListeners() {
        // Loads the next page once the adapter holds at least maxRecordsCount items
        scrollListener = new EndlessRecyclerViewScrollListener(5, mLinearLayoutManager) {
            @Override
            public void onLoadMore(
                    int page, int totalItemsCount, RecyclerView view) {
                // For example, the first page asks for 0..50. Once the adapter holds 50 items, the
                // window becomes 51..100 and a pagination request starts. A page shorter than the
                // window leaves the count below maxRecordsCount, so no further pages are
                // requested.
                if (mAdapter.getItemCount() >= maxRecordsCount) {
                    minRecordsCount = maxRecordsCount + 1;
                    maxRecordsCount = maxRecordsCount + 50;
                    getTransactionHistory(true);
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Stores the mode under TRANSACTION_HISTORY_TYPE, which onCreate reads back. Pass
     * AADHAAR_PAY_TRANS_HISTORY or AEPS_TRANS_HISTORY.
     */
    public static FragmentAPTransHistory getInstance(int transHistoryOption) {
        FragmentAPTransHistory apTranHistory = new FragmentAPTransHistory();
        Bundle args = new Bundle();
        args.putInt(TRANSACTION_HISTORY_TYPE, transHistoryOption);
        apTranHistory.setArguments(args);
        return apTranHistory;
    }

    //Returns the number of whole days between two dates, 0 if either is null.
    public static int getDaysDifference(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null)
            return 0;

        // Integer division truncates toward zero, so 45.5 days gives 45, half a day earlier gives
        // 0, and a to-date 31 days before gives -31. The divisor of 86,400,000 ms fits in an int.
        return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
    }
}
