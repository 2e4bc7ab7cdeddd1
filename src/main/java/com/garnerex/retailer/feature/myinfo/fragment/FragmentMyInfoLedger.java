/*
 * Lets a retailer pick a from/to date range of at most MAX_ALLOWED_DAYS, fetch the transaction
 * records for that range in the background, and browse them in a list with a text filter.
 * onCreateView registers on the event bus and runs init, which builds the list header, the
 * load-more footer and two linked date pickers, and then wires the click listeners. A load starts
 * from onLegderSelect, the search button, the footer or the retry dialog; each goes through
 * checkLocation, which submits RetailerSOATask via makeTranxHistoryRequest. The reply arrives in
 * onRetailerSOAReceived, which creates, appends to or empties the adapter, or shows a retry
 * dialog. The picker listeners keep mFrom/mTo and their yyyy-MM-dd strings mFromDate/mToDate in
 * step.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myinfo.adapter.InstantLedgerAdapter;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOARequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAResponseDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOAEvent;
import com.garnerex.retailer.feature.myinfo.response.RetailerSOAResponse;
import com.garnerex.retailer.feature.myinfo.task.RetailerSOATask;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Also acts as the callback for the error dialog: its first button retries the load and its second
 * only closes the dialog.
 */
public class FragmentMyInfoLedger extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {

    // Largest allowed span between from and to dates, in days
    private static final int MAX_ALLOWED_DAYS = 30;

    View header;
    ListView lvTransactionHistory;
    InstantLedgerAdapter mAdapter;
    TextView tvEmptyView;
    private View mView;
    private View mFooterView;
    LinearLayout llHeaderOuter;
    RelativeLayout rlHeaderInner;
    RelativeLayout rlHeaderMain;
    TextView tvCancel;
    TextView tvModify;
    TextView tvSearch;
    TextView tvFromDate;
    TextView tvToDate;
    TextView tvSummary;
    private EditText searchEt;


    /**
     * Captured when the fragment is constructed, so both pickers open on that day and the first
     * from date equals today, giving an initial range of zero days.
     */
    Calendar mCalendar = Calendar.getInstance();
    private DatePickerDialog mFromDatePicker;
    private DatePickerDialog mToDatePicker;

    /**
     * yyyy-MM-dd strings sent in the request; the search button compares them as strings, which
     * matches date order because the format is zero-padded with the year first.
     */
    String mFromDate;
    String mToDate;
    private Date mFrom;
    private Date mTo;
    boolean bInit = true;
    /**
     * Starts at 1 and is put back to 1 by a new search; addFooterView uses the value 1 to know the
     * footer is not yet attached.
     */
    private int minRecordsCount = 1;

    public FragmentMyInfoLedger() {
    }

    /**
     * Attaches the load-more footer only while the count is 1, then adds 20, so a second call
     * before a reset never attaches the footer twice.
     */
    private void addFooterView() {
        if (minRecordsCount == 1) {
            lvTransactionHistory.addFooterView(mFooterView);
        }
        minRecordsCount = minRecordsCount + 20;
    }

    /**
     * Milliseconds between the dates divided by 86,400,000 and truncated toward zero, so the
     * result is negative when from is after to. Example: to one day and 23 hours after from gives
     * 1; from two days after to gives -2. A null date yields 0.
     */
    public static int getDaysDifference(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null)
            return 0;
        return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    private void init() {
        lvTransactionHistory = (ListView) mView.findViewById(R.id.lv_my_info_ledger);
        tvEmptyView = (TextView) mView.findViewById(android.R.id.empty);
        header = getActivity().getLayoutInflater().inflate(R.layout.instant_ledger_header, null);
        // The header is attached here, before any adapter is set, because older ListView versions
        // reject headers added after setAdapter.
        lvTransactionHistory.addHeaderView(header);
        mFooterView = getActivity().getLayoutInflater().inflate(
                R.layout.tranx_list_footer, null);
        rlHeaderInner = header.findViewById(R.id.rl_header_inner);
        rlHeaderMain = header.findViewById(R.id.rl_header_main);
        llHeaderOuter = header.findViewById(R.id.ll_header_outer);
        tvCancel = header.findViewById(R.id.tv_cancel);
        tvModify = header.findViewById(R.id.tv_modify);
        tvSearch = header.findViewById(R.id.tv_search);
        // This replaces the earlier lookup, so later visibility changes act on the empty view
        // inside the header.
        tvEmptyView = header.findViewById(R.id.tv_empty_view);
        tvFromDate = header.findViewById(R.id.tv_from_date);
        tvToDate = header.findViewById(R.id.tv_to_date);
        tvSummary = header.findViewById(R.id.tv_summary);
        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) mFooterView
                .findViewById(R.id.btn_tranx_list_footer_load_more)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        // Two formats: yyyy-MM-dd for the request and the search-button check, and dd MMM yyyy for
        // the labels and the summary.
        final SimpleDateFormat sdf1Month = new SimpleDateFormat(
                "yyyy-MM-dd");
        final SimpleDateFormat sdf = new SimpleDateFormat(
                "dd MMM yyyy");
        mToDate = sdf1Month.format(new Date());
        // Opens collapsed, with the summary row shown and the date editor hidden; tvModify and
        // tvCancel switch between the two.
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
        Date toDate1 = new Date();
        setToDate(toDate1, sdf);
        mTo = toDate1;

        // After storing the picked to date, this resets the from date when the range is invalid.
        // Example with from on day 0: picking day 45 gives diff 45 > 30, so from is reset; day 20
        // gives 20 and is kept; a to date 10 days before from gives -10, which also resets. A diff
        // of exactly -30 matches none of the tests and is kept.
        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Date toDate = TextUtils.getDate(year, month, day);

                mTo = toDate;
                setToDate(mTo, sdf);
                mToDate = sdf1Month.format(mTo);
                Date fromDate;
                int diff = getDaysDifference(mFrom, mTo);
                if (diff < -MAX_ALLOWED_DAYS || diff > MAX_ALLOWED_DAYS ||
                /*If from Date is after to date*/
                        (diff < 0 && diff > -MAX_ALLOWED_DAYS)) {
                    // The new from date comes from getCustomDate with a DATE offset of
                    // -MAX_ALLOWED_DAYS applied to the picked day.
                    Calendar tempCal = TextUtils.getCustomDate(year, month, day, Calendar.DATE, -MAX_ALLOWED_DAYS);
                    fromDate = tempCal.getTime();
                    mFrom = fromDate;
                    setFromDate(fromDate, sdf);
                    mFromDate = sdf1Month.format(mFrom);
                    //Setting From Date Picker
                    mFromDatePicker.updateDate(tempCal.get(Calendar.YEAR), tempCal.get(Calendar.MONTH), tempCal.get(Calendar.DATE));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        // Stops the to picker from offering days after now.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        Date fromDate = mCalendar.getTime();
        mFrom = fromDate;
        mFromDate = sdf1Month.format(mFrom);
        setFromDate(fromDate, sdf);
        // Mirror of the to-picker listener: when the new range is invalid, the to date is moved
        // MAX_ALLOWED_DAYS after the picked from date. Example: with to on day 10, picking day 20
        // as from gives diff -10, so to moves forward.
        mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Date fromDate = TextUtils.getDate(year, month, day);

                mFrom = fromDate;
                setFromDate(mFrom, sdf);
                mFromDate = sdf1Month.format(mFrom);
                Date toDate;
                int diff = getDaysDifference(mFrom, mTo);

                if (diff > MAX_ALLOWED_DAYS || diff < -MAX_ALLOWED_DAYS ||
                /*If from Date is after to date*/
                        (diff < 0 && diff > -MAX_ALLOWED_DAYS)) {
                    Calendar tempCal = TextUtils.getCustomDate(year, month, day, Calendar.DATE, MAX_ALLOWED_DAYS);
                    toDate = tempCal.getTime();
                    // Clamps the moved to date to the current time so the range never ends in the
                    // future.
                    if (toDate.compareTo(new Date()) > 0) {
                        toDate = new Date();
                    }
                    mTo = toDate;
                    setToDate(mTo, sdf);
                    mToDate = sdf1Month.format(mTo);
                    //Setting To Date Picker
                    mToDatePicker.updateDate(tempCal.get(Calendar.YEAR), tempCal.get(Calendar.MONTH), tempCal.get(Calendar.DATE));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        // Must run after setFromDate and setToDate above, because setSummary reads the text of
        // those two labels.
        setSummary();
        searchEt = header.findViewById(R.id.et_instant_ledger_header);
        // The right-hand drawable acts as a state flag: a search icon while the box is empty and a
        // delete icon once it has text.
        searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_delete), null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit, so clearing the box through the delete icon also restores
                // the unfiltered list.
                performSearch(s.toString());
            }
        });

        // Works on index 2, the right drawable. getX is relative to the view, so view width minus
        // drawable width marks where the icon starts; a touch released there clears the text. It
        // returns false so the EditText still gets the touch for the cursor and keyboard.
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (searchEt.getCompoundDrawables()[2] != null) {
                        if (event.getX() >= (searchEt.getRight() - searchEt.getLeft() - searchEt.getCompoundDrawables()[2].getBounds().width())) {
                            searchEt.setText("");
                        }
                    }
                }
                return false;
            }
        });

        // Only the keyboard's search action is consumed; any other action returns false and gets
        // the default handling.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Sends the current mFromDate/mToDate with the session id and fixed language and channel
     * values. The loading dialog shown here is dismissed in onRetailerSOAReceived. The
     * single-threaded executor runs the submitted tasks one at a time in order.
     */
    private void makeTranxHistoryRequest() {
        RetailerSOARequestDTO dto = new RetailerSOARequestDTO();
        dto.setFeSessionId(Util.sessionId());
        dto.setToDate(mToDate);
        dto.setFromDate(mFromDate);
        dto.setLangId("001");
        dto.setChannel("RAPP");
        dto.setVer(Constants.DEFAULT_VERSION);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new RetailerSOATask(dto));
    }

    private void performSearch() {
        performSearch(searchEt.getText().toString());
    }

    /**
     * Does nothing until the first response has created the adapter.
     */
    private void performSearch(String text) {
        if (mAdapter != null) {
            mAdapter.updateListQuery(text);
        }
    }


    /**
     * When the location permission is missing or location is off, it hands over to
     * initiateLocation(true). Otherwise the request goes out only when both LocationUtil checks
     * pass, and an error alert is shown if they do not. Any exception is logged and dropped, so
     * neither a request nor a dialog follows.
     */
    public void checkLocation() {
        try {
            boolean locationPermission = PermissionUtil.checkPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION);
            boolean isLocationEnabled = locationPermission && Util.isLocationEnabled(getActivity());
            if (!locationPermission || !isLocationEnabled) {
                initiateLocation(true);
            } else {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    makeTranxHistoryRequest();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }

            }
        } catch (Exception e) {
            Log.d("TODO", "EXCEPTION");

        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.LEDGER;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity as soon as the fragment is created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bus registration here is matched by the unregister in onDestroyView. init must run
        // before setViewsOnClickListeners, because the listeners use the header views and footer
        // that init creates.
        mView = inflater.inflate(R.layout.frag_my_info_ledger, null);
        BusProvider.getInstance().register(this);
        init();
        setViewsOnClickListeners();
        return mView;
    }

    /**
     * Loads only when no adapter exists, so selecting the ledger again after a load keeps the
     * current list; the search button nulls the adapter to force a fresh load.
     */
    public void onLegderSelect() {
        if (mAdapter == null) {
            checkLocation();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * On code 0 with records, the first reply creates the adapter and later replies append to it.
     * On code 0 with an empty list, the first reply sets an empty adapter and shows the empty
     * view, while a later reply removes the footer because there is nothing more to load. A null
     * DTO, a non-zero code or a null response all open the retry dialog.
     */
    @Subscribe
    public void onRetailerSOAReceived(RetailerSOAEvent event) {
        DialogUtil.dismissLoadingDialog();
        RetailerSOAResponse response = event.getResponse();
        DialogGeneric dg = new DialogGeneric();
        if (response != null && response.getCode() == 0) {
            RetailerSOAResponseDTO dto = response.getResponseDTO();
            if (dto != null && dto.getTxnList() != null && dto.getTxnList().size() > 0) {
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new InstantLedgerAdapter(getActivity(), dto.getTxnList());
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    if (dto.getTxnList() != null) {
                        mAdapter.addItems(dto.getTxnList());
                        tvEmptyView.setVisibility(View.GONE);
                    }
                }
            } else if (dto != null && (dto.getTxnList() == null || dto.getTxnList().size() == 0)) {
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new InstantLedgerAdapter(getActivity(), new ArrayList<>());
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    lvTransactionHistory.removeFooterView(mFooterView);
                }

            } else {
                // Reached only with a non-null response whose DTO is null, so reading the message
                // text needs no response check here.
                dg.config("Error in Fetching Transaction list. " + (response.getMessageText() != null ? response.getMessageText() : ""),
                        "Retry", "Cancel", true,
                        getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                        this);
                dg.show(getActivity().getSupportFragmentManager(), "Transaction History Error Dialog");

            }


        } else {
            // The response may be null on this path, so it is checked before its message text is
            // read.
            dg.config("Error in Fetching Transaction list. " + (response != null && response.getMessageText() != null ? response.getMessageText() : ""),
                    "Retry", "Cancel", true,
                    getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                    getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                    this);
            dg.show(getActivity().getSupportFragmentManager(), "Transaction History Error Dialog");

        }

    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
        checkLocation();
    }

    /**
     * The label text is "FROM", a newline and the date. "FROM" (characters 0 to 4) is grey, and
     * the newline and date are bold; setSummary relies on this five-character prefix.
     */
    public void setFromDate(Date fromDate, SimpleDateFormat sdf) {
        String sourceString = "FROM" + "\n" + sdf.format(fromDate);
        SpannableString spannableString = new SpannableString(sourceString);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, sourceString.length(), 0);
        tvFromDate.setText(spannableString);
    }

    /**
     * Runs on both date labels, so their prefixes must stay "TO\n" and "FROM\n".
     */
    public void setSummary() {
        // substring(3) strips "TO\n" and substring(5) strips "FROM\n", leaving only the dd MMM
        // yyyy dates.
        String toDate = tvToDate.getText().toString().substring(3);
        String fromDate = tvFromDate.getText().toString().substring(5);
        String word = getString(R.string.message_history_header, fromDate, toDate);
        Spannable wordtoSpan = new SpannableString(word);
        // The fixed offsets require the formatted message_history_header to carry a 25-character
        // lead-in and the from date at index 26, followed by exactly four characters before the to
        // date.
        wordtoSpan.setSpan(new RelativeSizeSpan(0.8f), 0, 25, 0);     // set size
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 25, 0);
        // Example with an 11-character date such as dd MMM yyyy in English: from is bold over 26
        // to 37, the separator is small grey over 37 to 41, and to is bold from 41 to the end.
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 26, 26 + fromDate.length(), 0);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 26 + fromDate.length() + 4, word.length(), 0);
        wordtoSpan.setSpan(new RelativeSizeSpan(0.8f), 26 + fromDate.length(), 26 + fromDate.length() + 4, 0);
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 26 + fromDate.length(), 26 + fromDate.length() + 4, 0);
        tvSummary.setText(wordtoSpan);
    }

    /**
     * Same layout as setFromDate with a three-character "TO\n" prefix; only "TO" (0 to 2) is grey.
     */
    public void setToDate(Date todate, SimpleDateFormat sdf) {
        String sourceString = "TO" + "\n" + sdf.format(todate);
        SpannableString spannableString = new SpannableString(sourceString);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, sourceString.length(), 0);
        tvToDate.setText(spannableString);
    }

    public void setViewsOnClickListeners() {
        // Load-more reruns the request with unchanged dates; since mAdapter is kept, the reply is
        // appended to the list.
        mFooterView.findViewById(R.id.btn_tranx_list_footer_load_more)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkLocation();
                    }
                });

        tvModify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.MODIFY_DT.name());
                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });

        // Cancel does not restore earlier dates: picker changes stay in mFrom/mTo and now appear
        // in the summary.
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSummary();
                eventClick(FirebaseEventType.CANCEL.name());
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
                // The string order check runs first, so the day-range check that follows only
                // needs to catch ranges longer than MAX_ALLOWED_DAYS.
                if (mToDate.compareTo(mFromDate) < 0) {
                    Toast.makeText(getActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                } else if (getDaysDifference(mFrom, mTo) > MAX_ALLOWED_DAYS) {
                    Toast.makeText(getActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                } else {
                    setSummary();
                    llHeaderOuter.setVisibility(View.VISIBLE);
                    rlHeaderInner.setVisibility(View.GONE);
                    // Dropping the adapter and resetting the count makes the coming reply build a
                    // new list instead of appending to the old range.
                    if (mAdapter != null) {
                        mAdapter = null;
                        lvTransactionHistory.setAdapter(null);
                        minRecordsCount = 1;
                    }

                    checkLocation();
                }

            }
        });
    }
}
