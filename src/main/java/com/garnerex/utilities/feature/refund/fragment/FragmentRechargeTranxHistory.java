/*
 * Lists recharge transactions for a chosen date range and lets the user refund a listed
 * transaction, either directly or after an OTP step. Creating the view registers the fragment on
 * the event bus, builds a list header with from/to date pickers and a numeric search box, and
 * requests the list for the current range; the result arrives in onTranxHistoryFetched, which
 * creates the adapter or appends to it. The two date pickers pull each other back when a pick
 * would leave the range over 30 days or reversed. Tapping a row stores its record in item, which
 * the OTP and refund event handlers then read and update.
 */
package com.garnerex.utilities.feature.refund.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.merchant.dialog.DialogRefund;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PerfLifecycleCallbacks;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.cashdeposit.GenerateOTPTask;
import com.garnerex.utilities.feature.refund.adapter.TranxHistoryAdapter;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.GenerateOtpRefundRechargeEvent;
import com.garnerex.utilities.feature.refund.event.PendingListRechargeEvent;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.garnerex.utilities.feature.refund.response.PendingListResponse;
import com.garnerex.utilities.feature.refund.task.PendingListTask;
import com.garnerex.utilities.feature.refund.task.RefundTask;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentRechargeTranxHistory extends TransactionHistoryParentFragment {

    private final String TAG = "FragmentRechargeTranxHistory";
    /**
     * Date objects for the range, used for day-difference checks and to derive the request's end
     * date; they are kept alongside the "ddMMyyy" strings in mFromDate and mToDate.
     */
    private Date mTo, mFrom;
    private DatePickerDialog mToDatePicker;
    private DatePickerDialog mFromDatePicker;
    private DateFormat dateFormat;
    /**
     * Set to true after a successful Search tap, so a recreated view restores the stored date
     * strings instead of resetting the range to today.
     */
    private boolean isRequestTabChange;
    /**
     * Shared by both pickers for their initial dates and mutated by makeTranxHistoryRequest, which
     * moves it to one day after mTo.
     */
    Calendar mCalendar = Calendar.getInstance();
    View header;
    TranxHistoryAdapter mAdapter;
    boolean bInit = true;
    LinearLayout llHeaderOuter;
    RelativeLayout rlHeaderInner, rlHeaderMain;
    TextView tvCancel, tvModify, tvSearch, tvEmptyView, tvFromDate, tvToDate, tvSummary;
    ListView lvTransactionHistory;
    /**
     * Range bounds in "ddMMyyy" form, e.g. the 5th of the 3rd month is written day "05" then month
     * "03" then the year.
     */
    String mFromDate = "", mToDate = "";
    private EditText searchEt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity before any view is created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from a container are not applied.
        mView = inflater.inflate(R.layout.frag_utility_tranx_history, null);
        // Registered before init and the first request so the response event can reach the
        // @Subscribe handlers; it is unregistered in onDestroyView.
        BusProvider.getInstance().register(this);
        // The trace started here is stopped in onTranxHistoryFetched when the first list response
        // arrives.
        PerfLifecycleCallbacks.getInstance().startTrace("recharge_transaction_loading");
        init();
        setViewsOnClickListeners();
        onRechargeSelect();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void init() {
        super.init();
        lvTransactionHistory = (ListView) mView.findViewById(R.id.lv_utility_tranx_history);
        tvEmptyView = (TextView) mView.findViewById(android.R.id.empty);
        header = getActivity().getLayoutInflater().inflate(R.layout.instant_ledger_header, null);
        // The date controls, summary and search box all live in this header view, so they scroll
        // with the list rows.
        lvTransactionHistory.addHeaderView(header);

        rlHeaderInner = (RelativeLayout) header.findViewById(R.id.rl_header_inner);
        rlHeaderMain = (RelativeLayout) header.findViewById(R.id.rl_header_main);
        llHeaderOuter = (LinearLayout) header.findViewById(R.id.ll_header_outer);
        tvCancel = (TextView) header.findViewById(R.id.tv_cancel);
        tvModify = (TextView) header.findViewById(R.id.tv_modify);
        tvSearch = (TextView) header.findViewById(R.id.tv_search);
        // Replaces the list-level empty view found above; from here on the header's empty text is
        // the one that onTranxHistoryFetched shows and hides.
        tvEmptyView = (TextView) header.findViewById(R.id.tv_empty_view);
        tvFromDate = (TextView) header.findViewById(R.id.tv_from_date);
        tvToDate = (TextView) header.findViewById(R.id.tv_to_date);
        tvSummary = (TextView) header.findViewById(R.id.tv_summary);

        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));

        DateFormat inlineDateFormat = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
        SimpleDateFormat readableDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        // Starts in summary mode: the outer summary row is visible and the inner date-editing row
        // stays hidden until Modify is tapped.
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
        dateFormat = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);

        Date currentDate = new Date();
        // After a search, the view is rebuilt from the stored mToDate string; a parse failure
        // leaves the "to" label as the layout defines it.
        if (isRequestTabChange) {
            DateFormat inputDateFormat = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
            try {
                setToDate(inputDateFormat.parse(mToDate), readableDateFormat);
            } catch (ParseException ignored) {
            }
        } else {
            // On a fresh start, the "to" bound is today, in both string and Date form.
            mToDate = inlineDateFormat.format(new Date());
            mToDate = dateFormat.format(currentDate).toString();
            Date tempDate = new Date();
            setToDate(tempDate, readableDateFormat);
            mTo = tempDate;
        }
        // Picking a "to" date updates mTo, its label and string, then checks the range against
        // mFrom.
        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Date toDate = TextUtils.getDate(year, month, dayOfMonth);
                mTo = toDate;
                setToDate(toDate, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                mToDate = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH).format(toDate);
                int diff = getDaysDifference(mFrom, mTo);
                // Matches a range longer than 30 days or a "from" date after the new "to" date
                // (any negative difference other than exactly -30). In those cases "from" is moved
                // to 30 days before the picked date, e.g. a 45-day range becomes 30 days.
                if (diff < -30 || diff > 30 || (diff < 0 && diff > -30)) {
                    Calendar minusCalendar = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DATE, -30);
                    Date date30DaysEarlier = minusCalendar.getTime();
                    mFrom = date30DaysEarlier;
                    setFromDate(date30DaysEarlier, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                    mFromDate = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH).format(date30DaysEarlier);
                    // Keeps the other dialog's wheels in step with the adjusted "from" date so it
                    // opens on that date next time.
                    mFromDatePicker.updateDate(minusCalendar.get(Calendar.YEAR), minusCalendar.get(Calendar.MONTH), minusCalendar.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // Future dates cannot be picked as the "to" bound.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        if (isRequestTabChange) {
            DateFormat inputDateFomat = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
            try {
                setFromDate(inputDateFomat.parse(mFromDate), readableDateFormat);
            } catch (ParseException e) {
            }
        } else {
            // On first creation mCalendar holds the moment the fragment was built, so the initial
            // range is a single day, today to today.
            mFrom = mCalendar.getTime();
            mFromDate = dateFormat.format(currentDate).toString();
            setFromDate(mFrom, readableDateFormat);
        }

        // Mirror of the "to" listener: picking a "from" date that leaves the range over 30 days or
        // reversed pushes "to" forward 30 days.
        mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Date fromDate = TextUtils.getDate(year, month, dayOfMonth);
                mFrom = fromDate;
                setFromDate(fromDate, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                mFromDate = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH).format(fromDate);
                int diff = getDaysDifference(mFrom, mTo);
                if (diff > 30 || diff < -30 || (diff < 0 && diff > -30)) {
                    Calendar plusCalendar = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DATE, 30);
                    Date date30DaysLater = plusCalendar.getTime();
                    Date newCurrentDate = new Date();
                    // The pushed "to" date is capped at the current moment, so a "from" date 10
                    // days ago gives a "to" of now, not 20 days ahead.
                    if (date30DaysLater.compareTo(newCurrentDate) > 0) {
                        date30DaysLater = newCurrentDate;
                    }
                    mTo = date30DaysLater;
                    setToDate(date30DaysLater, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                    mToDate = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH).format(date30DaysLater);
                    mToDatePicker.updateDate(plusCalendar.get(Calendar.YEAR), plusCalendar.get(Calendar.MONTH), plusCalendar.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // Must run after both labels are set, because setSummary reads the date text back out of
        // them.
        setSummary();
        searchEt = (EditText) header.findViewById(R.id.et_instant_ledger_header);
        // Number-only input, so the query typed here is digits.
        searchEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start,
                                          int before, int count) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start,
                                      int before, int count) {
                // The right-hand icon doubles as a state flag: a delete icon while text is
                // present, a search icon when empty; the touch listener below relies on that slot
                // being filled.
                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(android.R.drawable.ic_delete), null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(android.R.drawable.ic_menu_search), null);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Filters the list on every edit, so no explicit submit is needed for filtering.
                performSearch(s.toString());
            }
        });

        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the right-hand drawable clears the query
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable; the tap counts
                    // only if its x falls within that drawable's width from the view's right edge.
                    if (searchEt.getCompoundDrawables()[2] != null) {
                        if (event.getX() >= (searchEt.getRight() - searchEt.getLeft()
                                - searchEt.getCompoundDrawables()[2].getBounds().width())) {
                            searchEt.setText("");
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard's search action re-applies the current text as the filter; it
                    // does not fetch from the service.
                    eventClick(FirebaseEventType.SEARCH.name());
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        if (isRequestTabChange) {
            int[] fromDate = getDayMonthYearSeparated(mFromDate);
            mFromDatePicker.updateDate(fromDate[2], (fromDate[1] - 1), fromDate[0]);
            int[] toDate = getDayMonthYearSeparated(mToDate);
            mToDatePicker.updateDate(toDate[2], (toDate[1] - 1), toDate[0]);
        }
    }

    /**
     * Splits a "ddMMyyy" date string into day, month and year.
     * @param dateText date in "ddMMyyy" form
     * @return array of day, month (1-based) and year
     */
    public int[] getDayMonthYearSeparated(String dateText) {
        // Left as zeros if parsing fails, so callers receive {0, 0, 0} on bad input.
        int[] array = new int[3];
        DateFormat currentFormat = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
        try {
            Date date = currentFormat.parse(dateText);
            // Reformats to "dd/MM/yyyy" and splits on '/', giving day, month and year as separate
            // ints; the month stays 1-based, so callers subtract one for DatePicker.
            SimpleDateFormat newDtFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            String newStr = newDtFormat.format(date);
            String[] array1 = newStr.split("/");
            array[0] = Integer.parseInt(array1[0]);
            array[1] = Integer.parseInt(array1[1]);
            array[2] = Integer.parseInt(array1[2]);
        } catch (ParseException e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
        return array;
    }

    private void performSearch(String pQuery) {
        // Before the first response there is no adapter, and the query is dropped.
        if (mAdapter != null)
            mAdapter.updateListQuery(pQuery);
    }

    private void performSearch() {
        performSearch(searchEt.getText().toString());
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Each row's tag carries its TxnRecord; it is kept in item for the OTP and refund
                // handlers that run later.
                item = (PendingListResponseDto.TxnRecord) v.getTag();
                // The listed prepaid transaction types, or records flagged refund-without-OTP, go
                // straight to the refund call; every other type first needs an OTP.
                if (item.getTxnType().equalsIgnoreCase("AIRTELPREPAID") || item.getTxnType().equalsIgnoreCase("VODAFONEPREPAID")
                        || item.getTxnType().equalsIgnoreCase("JIOPREPAID") || item.getTxnType().equalsIgnoreCase("BSNLPREPAID") || item.getTxnType().equalsIgnoreCase("MTNLPREPAID") || item.isRefundWithoutOTP()) {
                    makeRefundRequest();
                } else {
                    generateOTP();
                }
            } catch (Exception ex) {
                Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void generateOTP() {
        GenerateOTPRequestDTO requestDTO = new GenerateOTPRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        String customerId = item.getCustomerId();
        // Only the last 10 characters of the customer id are sent, e.g. a 12-character id keeps
        // characters 3 to 12; ids of 10 characters or fewer are sent unchanged.
        if (customerId != null && customerId.length() > 10) {
            customerId = customerId.substring(customerId.length() - 10, customerId.length());
        }
        requestDTO.setCustomerId(customerId);
        requestDTO.setPartnerId("RETAPP");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setUcid("RECHARGE-REFUND");
        // The progress dialog stays up until onOtpGenerated hides it.
        showProgressDialog(true);
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateOTPTask(requestDTO, 203));
    }

    @Subscribe
    public void onOtpGenerated(final GenerateOtpRefundRechargeEvent pEvent) {
        showProgressDialog(false);
        GenerateOTPResponse response = pEvent.getResponse();
        if (response != null && response.getCode() == 0 && response.getResponseDTO() != null) {
            GenerateOTPResponseDTO generateOTPResponseDTO = response.getResponseDTO();
            DialogRefund newRefundFragment = new DialogRefund();
            item.verificationToken = generateOTPResponseDTO.getVerificationToken();
            newRefundFragment.setItem(item);
            newRefundFragment.show(getActivity().getSupportFragmentManager(), "DialogRefund");
        } else {
            Toast.makeText(getContext(), "OTP not generated." + (response != null ? response.getMessageText() : ""), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onRetryClicked() {
        eventClick(FirebaseEventType.RETRY.name());
        // Retry sends an empty start date; the end date is still derived from mTo inside
        // makeTranxHistoryRequest.
        makeTranxHistoryRequest("", "");
    }

    public void setViewsOnClickListeners() {
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.MODIFY_DT.name());
                // Swaps the header into editing mode, showing the date pickers and Search button
                // in place of the summary row.
                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.CANCEL.name());
                // Cancel rebuilds the summary from the labels and returns to summary mode; dates
                // already picked stay in the fields.
                setSummary();
                llHeaderOuter.setVisibility(View.VISIBLE);
                rlHeaderInner.setVisibility(View.GONE);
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
                // A search runs only with the fine location permission granted and location turned
                // on; otherwise initiateLocation is called instead.
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    // Both LocationUtil checks must return true to continue; if either fails, an
                    // error alert is shown and no request is made.
                    if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        // Both bounds are reformatted to "yyyy-MM-dd HH:mm:ss" so that plain
                        // string comparison follows date order; "to" must be the same day as
                        // "from" or later.
                        if (TextUtils.getFormattedDateString("ddMMyyy", "yyyy-MM-dd HH:mm:ss", mToDate).compareTo(TextUtils.getFormattedDateString("ddMMyyy", "yyyy-MM-dd HH:mm:ss", mFromDate)) >= 0) {
                            // Uses the Date fields rather than the strings; a difference of
                            // exactly 30 days is still allowed.
                            if (getDaysDifference(mFrom, mTo) <= 30) {
                                setSummary();
                                llHeaderOuter.setVisibility(View.VISIBLE);
                                rlHeaderInner.setVisibility(View.GONE);
                                if (mAdapter != null) {
                                    // Dropping the adapter makes onTranxHistoryFetched build a
                                    // fresh list instead of appending the new range to the old
                                    // rows.
                                    mAdapter = null;
                                    lvTransactionHistory.setAdapter(null);
                                }
                                makeTranxHistoryRequest(mFromDate, mToDate);
                                // From now on, rebuilding the view keeps the searched range
                                // instead of resetting it to today.
                                isRequestTabChange = true;
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                }else{
                    initiateLocation(true);
                }
            }

        });
    }

    /**
     * Whole days between the two dates, truncated toward zero: 30 days and 10 hours gives 30, and
     * a "from" 12 hours after "to" gives 0. A null date on either side also gives 0.
     */
    public static int getDaysDifference(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null)
            return 0;
        return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    public void onRechargeSelect() {
        // Fetches only while no adapter exists, so returning to this tab after a load does not
        // refetch.
        if (mAdapter == null) {
            // When initially user clicks this tab that time call service.
            makeTranxHistoryRequest(mFromDate, mToDate);
        }
    }

    private void makeTranxHistoryRequest(String pFromDate, String pToDate) {
        // The end date sent to the service is the day after the selected "to" date
        mCalendar.setTime(mTo);
        // The end date sent is the day after mTo, e.g. a range ending on the 10th is sent with an
        // end date of the 11th. This also moves the shared mCalendar.
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        String toDateTemp = dateFormat.format(mCalendar.getTime().getTime()).toString();
        PendingListRequestDto requestDTO = new PendingListRequestDto();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setChannel("RAPP");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setStartDate(pFromDate);
        requestDTO.setEndDate(toDateTemp);
        requestDTO.setRechargeType("ALL");
        // The progress dialog shown here is hidden in onTranxHistoryFetched, and any earlier error
        // layout is cleared before the call.
        showProgressDialog(true);
        hideErrorLayout();
        ThreadUtils.getSingleThreadedExecutor().submit(new PendingListTask(requestDTO, 101));
    }

    @Subscribe
    public void onTranxHistoryFetched(final PendingListRechargeEvent pEvent) {
        PerfLifecycleCallbacks.getInstance().stopTrace("recharge_transaction_loading");
        showProgressDialog(false);
        PendingListResponse response = pEvent.getResponse();
        // Branches on the response: records present create or extend the adapter; an empty or
        // missing record list gives an empty list with the empty text, but only when no adapter
        // exists yet; a missing body or a non-zero code shows the error layout with the server
        // message.
        if (response != null && response.getCode() == 0) {
            PendingListResponseDto pendingListDTO = response.getResponseDTO();
            if (pendingListDTO != null && pendingListDTO.getTxnRecords() != null && pendingListDTO.getTxnRecords().size() > 0) {
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new TranxHistoryAdapter(getActivity(), pendingListDTO.getTxnRecords(),onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    if (pendingListDTO.getTxnRecords() != null) {
                        // When an adapter already exists, the new records are appended, not
                        // swapped in, which is why Search clears the adapter first.
                        mAdapter.addItems(pendingListDTO.getTxnRecords());
                        tvEmptyView.setVisibility(View.GONE);
                    }
                }
            } else if (pendingListDTO != null && ((pendingListDTO.getTxnRecords() == null) || pendingListDTO.getTxnRecords().size() == 0)) {
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new TranxHistoryAdapter(getActivity(), new ArrayList<PendingListResponseDto.TxnRecord>(),onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                showErrorLayout("Error in Fetching Transaction list. " + (response.getMessageText() != null ? response.getMessageText() : ""));
            }
        } else {
            showErrorLayout("Error in Fetching Transaction list. " + (response != null && response.getMessageText() != null ? response.getMessageText() : ""));
        }
    }

    public void setFromDate(Date mFrom, SimpleDateFormat sdf) {
        // The label reads "FROM", a newline and the date; setSummary depends on this
        // five-character prefix.
        String from = "FROM" + "\n" + sdf.format(mFrom);
        SpannableString ss = new SpannableString(from);
        // Greys the four letters "FROM" and bolds everything after them, including the date.
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 4, from.length(), 0);
        tvFromDate.setText(ss);
    }

    public void setToDate(Date mTo, SimpleDateFormat sdf) {
        // The label reads "TO", a newline and the date; setSummary strips this three-character
        // prefix.
        String to = "TO" + "\n" + sdf.format(mTo);
        SpannableString ss = new SpannableString(to);
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 2, to.length(), 0);
        tvToDate.setText(ss);
    }

    public void setSummary() {
        // substring(5) and substring(3) strip the "FROM\n" and "TO\n" prefixes, leaving just the
        // two formatted dates for the summary text.
        String showingText = getString(R.string.message_history_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));
        SpannableString ss = new SpannableString(showingText);
        // The span offsets are fixed: characters 0 to 25 are the small grey lead-in, the from date
        // is bolded starting at index 26, four small grey characters follow it, and the rest is
        // the bold to date. They line up only if the string resource keeps that layout.
        ss.setSpan(new RelativeSizeSpan(0.8f), 0, 25, 0);
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 25, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 26, 26 + tvFromDate.getText().toString().substring(5).length(), 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 30 + tvFromDate.getText().toString().substring(5).length(), showingText.length(), 0);
        ss.setSpan(new RelativeSizeSpan(0.8f), 26 + tvFromDate.getText().toString().substring(5).length(), 30 + tvFromDate.getText().toString().substring(5).length(), 0);
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 26 + tvFromDate.getText().toString().substring(5).length(), 30 + tvFromDate.getText().toString().substring(5).length(), 0);
        tvSummary.setText(ss);
    }

    private void makeRefundRequest() {
        RefundRequestDto requestDTO = new RefundRequestDto();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setChannel("RAPP");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setCustomerId(item.getCustomerId());
        requestDTO.setPartnerId("RETAPP");
        // Sends whatever token the record holds: the one stored by onOtpGenerated on the OTP path,
        // or the record's existing value on the direct path; the OTP itself is sent empty.
        requestDTO.setVerificationToken(item.verificationToken);
        requestDTO.setOtp("");
        requestDTO.setVoltTxnId(item.getVoltTxnId());
        requestDTO.setAmount(item.getTxnAmount());
        requestDTO.setTxnType(item.getTxnType());
        // The loading dialog shown here is dismissed in onRefundComplete.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new RefundTask(requestDTO));
    }

    @Subscribe
    public void onRefundComplete(final RefundEvent pEvent) {
        DialogUtil.dismissLoadingDialog();
        if (item == null) {
            return;
        }
        APBResponse response = pEvent.getResponse();
        Bundle bundle = new Bundle();
        if (response.getCode() == 0) {
            item.setTxnStatus("REFUND_SUCCESS");
            item.isSucess = true;
            item.errMsg = "";
        } else {
            item.isSucess = false;
            if (response.isVoltRequestTimeOut()) {
                item.setTxnStatus("REFUND_TIMEOUT");
                item.isTimeout = true;
                item.errMsg = getString(R.string.refund_timeout_msg);
            } else {
                item.setTxnStatus("REFUND_FAILED");
                item.errMsg = response.getMessageText();
            }
        }
        if (mAdapter != null) {
            // Redraws the rows so the updated status and flags of the selected record show in the
            // list.
            mAdapter.notifyDataSetChanged();
        }
        bundle.putParcelable("refundObject", item);
        Toast.makeText(getActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The record from the last row tap; it is set only by the row click listener and read by the
     * OTP and refund paths, so it holds the last-tapped row until another tap replaces it.
     */
    private PendingListResponseDto.TxnRecord item;

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Supplies the journey name that the parent fragment asks for when labelling events from
        // this screen.
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // Supplies the screen name that the parent fragment asks for when labelling events from
        // this screen.
        return FirebaseScreenName.RECHARGE;
    }
}
