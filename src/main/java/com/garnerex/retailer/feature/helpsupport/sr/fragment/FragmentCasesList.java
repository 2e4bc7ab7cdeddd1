/*
 * Shows a list of support cases for a chosen date range, either the user's own cases (argument
 * "query" is 0) or another customer's cases, which first need details from
 * DialogPastCustomerQueries. init builds a list header with from/to date pickers that keep the
 * range within about 30 days, a summary line, and a Modify/Cancel/Search flow. Each search builds
 * a FetchModeCasesRequestDTO and runs FetchModeCasesTask on a single-threaded executor. The
 * FetchModeCasesEvent is received through the event bus in onCaseLogsFetched, which fills the
 * adapter. Tapping a row opens FragmentCaseDetail under the child tag "detail", which doBack and
 * onActivityResult look up and forward to.
 */
package com.garnerex.retailer.feature.helpsupport.sr.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentPastQueries;
import com.garnerex.retailer.feature.helpsupport.sr.adapter.FetchModeCaseListAdapter;
import com.garnerex.retailer.feature.helpsupport.sr.dialog.DialogPastCustomerQueries;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;
import com.garnerex.retailer.feature.helpsupport.sr.event.FetchModeCasesEvent;
import com.garnerex.retailer.feature.helpsupport.sr.response.FetchModeCasesResponse;
import com.garnerex.retailer.feature.helpsupport.sr.task.FetchModeCasesTask;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentCasesList extends Fragment implements  AdapterView.OnItemClickListener, DialogPastCustomerQueries.CustomerDialogEventListener {

    /**
     * Root view inflated in onCreateView; init finds the list and title in it, so init must run
     * after inflation.
     */
    private View mView;

    private ListView lvSRLogs;

    /**
     * Set in init from the "query" argument; picks the self or other-customer request, whether
     * custToken is captured, and the "Type" passed to the detail screen.
     */
    private boolean isSelf;

    boolean bInit;

    /**
     * Range bounds formatted as "yyyy-MM-dd HH:mm:ss" and sent in requests. The year-first,
     * fixed-width format makes the string comparison in the Search handler follow chronological
     * order.
     */
    String mToDate, mFromDate;

    /**
     * Verification token stored by onSuccess and sent again on every later other-customer search.
     */
    private String verificationCode;

    TextView tvCancel, tvModify, tvSearch, tvEmptyView, tvFromDate, tvToDate, tvSummary;

    RelativeLayout rlHeaderMain;

    LinearLayout llHeaderOuter;

    RelativeLayout rlHeaderInner;

    private View header;

    /**
     * Created in the constructor; supplies the pickers' initial day and the default from date, so
     * defaults reflect when the fragment was constructed.
     */
    Calendar mCalendar;
    /**
     * Date forms of the range, used only for day-difference checks; the request uses the string
     * fields.
     */
    private Date mFrom, mTo;
    private int which;

    private String customerID;

    private String otp;

    /**
     * Customer token taken from an other-customer response; while it is null, a search reopens the
     * customer dialog instead of sending a request.
     */
    private  String custToken;
    private DatePickerDialog mFromDatePicker, mToDatePicker;

    FetchModeCaseListAdapter mAdapter;

    /**
     * Rows shown by mAdapter; onItemClick indexes into it, so it must match the adapter's data.
     */
    private List<FetchModeCasesResponseDTO.EntryList> entryList;

    public FragmentCasesList() {
        mCalendar = Calendar.getInstance();
        bInit = true;
    }

    private void init() {
        mView.findViewById(R.id.tv_frag_sr_log_title).setVisibility(View.GONE);
        lvSRLogs = (ListView) mView.findViewById(R.id.lv_mer_srlog);
        tvEmptyView = (TextView) mView.findViewById(android.R.id.empty);
        // Inflated without a parent and added as a ListView header, so it scrolls with the rows
        // and takes list position 0.
        header = getActivity().getLayoutInflater().inflate(R.layout.sr_logs_header,
                null);
        lvSRLogs.addHeaderView(header);

        rlHeaderInner = (RelativeLayout) header.findViewById(R.id.rl_header_inner);
        rlHeaderMain = (RelativeLayout) header.findViewById(R.id.rl_header_main);
        llHeaderOuter = (LinearLayout) header.findViewById(R.id.ll_header_outer);
        tvCancel = header.findViewById(R.id.tv_cancel);
        tvModify = header.findViewById(R.id.tv_modify);
        tvSearch = header.findViewById(R.id.tv_search);
        // Replaces the view found at android.R.id.empty, so every later visibility change acts on
        // the header's empty-text view.
        tvEmptyView = header.findViewById(R.id.tv_empty_view);
        tvFromDate = header.findViewById(R.id.tv_from_date);
        tvToDate = header.findViewById(R.id.tv_to_date);
        tvSummary = header.findViewById(R.id.tv_summary);

        tvEmptyView.setText("No Cases are found for selected date limit");

        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        // simpleDateFormat produces request strings; format1 produces the "dd MMM yyyy" text shown
        // in the header.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy");

        Date date = new Date();
        mToDate =simpleDateFormat.format(date);

        // Starts collapsed: the summary row is shown and the date-editing row is hidden until
        // Modify is tapped.
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);

        Date d = new Date();
        // The to text must be set before setSummary runs, because setSummary reads it back from
        // tvToDate.
        setToDate(d, format1);
        mTo = d;
        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                Date selectedDate = TextUtils.getDate(year, month, day);
                mTo = selectedDate;
                setToDate(mTo, format1);
                mToDate = simpleDateFormat.format(selectedDate);
                // Differences of 0 to 30 days, and exactly -30, leave mFrom alone. Any other value
                // resets it to 30 days before the picked to date. For example, when mFrom is 45
                // days before the new to date, the difference is 45 and the from date moves.
                int difference = getDaysDifference(mFrom, mTo);
                if (difference < -30 || difference > 30 || (difference < 0 && difference > -30)) {
                    Calendar calendar1 = TextUtils.getCustomDate(year, month, day, Calendar.DATE, -30);
                    Date date = calendar1.getTime();
                    mFrom = date;
                    setFromDate(date, new SimpleDateFormat("dd MMM yyyy"));
                    mFromDate = simpleDateFormat.format(date);
                    // Keeps the from dialog's shown date in step with mFrom, so reopening it
                    // starts on the corrected day.
                    mFromDatePicker.updateDate(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DATE));
                }
            }

        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DATE));
        Date date1 = new Date();
        // Caps the to picker at the current moment so no future end date can be chosen.
        mToDatePicker.getDatePicker().setMaxDate(date1.getTime());

        /*
         * Default date values are set when the view is created
         */

        Date date2 = mCalendar.getTime();
        // Builds mCalendar's day at 00:00:00. The request's from string therefore covers the whole
        // day, while mFrom keeps the construction time.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR));
        instance.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH));
        instance.set(Calendar.DATE, mCalendar.get(Calendar.DATE));

        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);

        Date date3 = instance.getTime();

        /*
         * Default From date is current date
         */
        mFrom = date2;
        mFromDate =simpleDateFormat.format(date3);

        setFromDate(date2, format1);

        mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                Date selectedDate = TextUtils.getDate(year, month, day);
                mFrom = selectedDate;
                setFromDate(selectedDate, new SimpleDateFormat("dd MMM yyyy"));
                mFromDate = simpleDateFormat.format(selectedDate);

                int difference = getDaysDifference(mFrom, mTo);
                // This uses the same accepted range as the to picker. Otherwise the to date is set
                // 30 days after the picked from date and capped at now, because the to picker
                // forbids future dates.
                if (difference > 30 || difference < -30 || (difference < 0 && difference > -30)) {
                    Calendar calendar1 = TextUtils.getCustomDate(year, month, day, Calendar.DATE, 30);
                    Date date = calendar1.getTime();
                    Date newCurrentDate = new Date();
                    if (date.compareTo(newCurrentDate)  > 0) {
                        date = newCurrentDate;
                    }
                    mTo = date;
                    setToDate(date, new SimpleDateFormat("dd MMM yyyy"));
                    mToDate = simpleDateFormat.format(date);
                    mToDatePicker.updateDate(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DATE));
                }
            }

        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DATE));

        Date date4 = new Date();
        mFromDatePicker.getDatePicker().setMaxDate(date4.getTime());
        // Needs both date texts already set, because it slices them back out of the two TextViews.
        setSummary();
        setViewsOnClickListeners();

        // Requires a "query" argument; 0 fetches the user's own cases immediately, and any other
        // value first asks for customer details.
        if ((which = getArguments().getInt("query")) == 0) {
            isSelf = true;
            /*
             * My Cases will directly call for Fetch SR Cases
             */
            makeFetchSelfCasesCall();
        } else {
            isSelf = false;
            /*
             * Other Queries click event will open customer dailog to get customer details
             */
            openCustomerDialog();
        }
    }

    /*
     * Method to get number of days between two dates
     * @param from start Date
     * @param to end Date
     * */
    public static int getDaysDifference(Date from, Date to) {
        // A missing bound yields 0, which every caller treats as within range.
        if(from==null||to==null)
            return 0;
        // Integer division by 86,400,000 ms truncates toward zero, so a span of 30 days and 10
        // hours counts as 30.
        return (int)( (to.getTime() - from.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * type is 0 for own cases and 1 for other-customer cases. The loading dialog stays up until
     * onCaseLogsFetched dismisses it. The single-threaded executor runs overlapping searches one
     * after another.
     */
    private void makeFetchModeCasesCall(FetchModeCasesRequestDTO dto, int type) {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchModeCasesTask(dto, type));
    }

    /**
     * Reuses the customer ID, OTP and verification token from the last dialog success.
     */
    private void makeFetchOtherCasesCall() {
        FetchModeCasesRequestDTO dto = new FetchModeCasesRequestDTO();
        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setEndDate(mToDate);
        dto.setFromDate(mFromDate);
        dto.setOtp(otp);

        dto.setVerificationToken(verificationCode);
        dto.setCustomerId(customerID);
        dto.setPartner("RAPP");
        if(custToken!=null){
            dto.setCustToken(custToken);
            makeFetchModeCasesCall(dto, 1);
        }else{
            openCustomerDialog();
        }

    }

    /**
     * Sends only the common fields and the date range; no customer fields are needed for the
     * user's own cases.
     */
    private void makeFetchSelfCasesCall() {
        FetchModeCasesRequestDTO dto = new FetchModeCasesRequestDTO();
        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setEndDate(mToDate);
        dto.setFromDate(mFromDate);
        makeFetchModeCasesCall(dto, 0);
    }

    /**
     * Passes the current range strings to the dialog and registers this fragment to receive
     * onSuccess or onCancelClicked.
     */
    private void openCustomerDialog() {
        DialogPastCustomerQueries dia = new DialogPastCustomerQueries();
        Bundle bundle = new Bundle();
        bundle.putString("queryToDate", mToDate);
        bundle.putString("queryFromDate", mFromDate);
        dia.setArguments(bundle);
        dia.setListener(this);
        dia.show(getChildFragmentManager(), "CustomerOTPDialog");


    }

    private void setViewsOnClickListeners() {
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });
        // Cancel does not revert picked dates. setSummary shows whatever the date views now hold,
        // and those dates are used on the next search.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSummary();
                llHeaderOuter.setVisibility(View.VISIBLE);
                rlHeaderInner.setVisibility(View.GONE);
            }
        });
        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFromDatePicker.show();
            }
        });
        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mToDatePicker.show();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects an end before the start, then a span over 30 days; only a valid range
                // collapses the header and fetches.
                if (mToDate.compareTo(mFromDate) < 0) {
                    Toast.makeText(getActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                } else if (getDaysDifference(mFrom, mTo) > 30) {
                    Toast.makeText(getActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                } else {
                    setSummary();
                    llHeaderOuter.setVisibility(View.VISIBLE);
                    rlHeaderInner.setVisibility(View.GONE);

                    // Clears the list while the new request runs, so old rows do not stay visible
                    // under the loading dialog.
                    if(mAdapter!= null) {
                        mAdapter = null;
                        lvSRLogs.setAdapter(mAdapter);
                    }
                    if (isSelf) {
                        makeFetchSelfCasesCall();
                    } else {
                        makeFetchOtherCasesCall();
                    }
                }
            }
        });
    }

    /**
     * Returns true when back was handled here. When a detail screen is open and its own doBack
     * returns false, the detail is popped. Returns false when no detail is shown, leaving back
     * handling to the caller.
     */
    public boolean doBack() {
        FragmentManager childFrmgr = getChildFragmentManager();
        Fragment fragment = childFrmgr.findFragmentByTag("detail");
        if (fragment != null && (fragment instanceof FragmentCaseDetail)) {
            FragmentCaseDetail Fdetails = (FragmentCaseDetail) fragment;
            boolean OnBackPressed = Fdetails.doBack();
            if (!OnBackPressed) {
                childFrmgr.popBackStackImmediate();
                LogUtils.errorLog("", "Fragment CaseDetails Popped : True Return");
                OnBackPressed = true;
                return OnBackPressed;
            }
            return OnBackPressed;
        }
        return false;
    }

    /**
     * Forwards results to the open detail screen, since it was added through this fragment's child
     * manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager childFrmgr = getChildFragmentManager();
        Fragment fragment = childFrmgr.findFragmentByTag("detail");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else
            LogUtils.errorLog("", "FragmentDetails NULL");
    }

    /**
     * Only when hosted by FragmentPastQueries, pops that parent's child back stack, closing this
     * list after the dialog is cancelled.
     */
    @Override
    public void onCancelClicked() {
        if (getParentFragment() instanceof FragmentPastQueries) {
            getParentFragment().getChildFragmentManager().popBackStackImmediate();
            Toast.makeText(getContext(), "FragmentPastQueries", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onCaseLogsFetched(FetchModeCasesEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchModeCasesResponse response = event.getResponse();
        if (response != null) {
            FetchModeCasesResponseDTO responseDTO = response.getResponseDTO();
            // The token is kept only for other-customer lookups, so later searches can skip the
            // dialog.
            if (responseDTO != null &&
                    responseDTO.getCustToken() != null&&!isSelf) {
                this.custToken = responseDTO.getCustToken();
            }
            // Success requires code 0 and a non-null summary with an entry list; an empty list
            // shows the empty-text view.
            if (response.getCode() == 0 && responseDTO != null && responseDTO.getSummary() != null && responseDTO.getSummary().getEntryList() != null) {
                entryList = responseDTO.getSummary().getEntryList();
                mAdapter = new FetchModeCaseListAdapter(getActivity(), entryList);
                lvSRLogs.setAdapter(mAdapter);
                lvSRLogs.setOnItemClickListener(this);
                if (entryList.size() > 0) {
                    tvEmptyView.setVisibility(View.GONE);
                } else if (entryList.size() == 0) {
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else if (response.getCode() != 0 && !isSelf) {
                if (response.getErrorCode().equalsIgnoreCase("56765") && !isSelf) {
                    openCustomerDialog();
                }
            } else {
                Toast.makeText(getContext(), "Error fetching Case logs : " + response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(getContext(), "Cases logs doesn't fetched", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_sr_log, container, false);

        // Registered before init because init may start a fetch whose event must find this
        // subscriber.
        BusProvider.getInstance().register(this);

        init();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so no event reaches a destroyed view.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,  long l) {
       /*
        * Position is offset by 1 because header is part of ListView
        * */
        if(entryList != null && position > 0) {

            try {
                LogUtils.errorLog("", "Position Clicked : " + position);
                // Missing nested values throw, and the catch below logs them without opening a
                // detail screen.
                FetchModeCasesResponseDTO.EntryList data = entryList.get(position - 1);
                String id_case = data.getNameValueList().getId().getValue();
                String caseNo = data.getNameValueList().getCaseNumber().getValue();
                String caseTitle = data.getNameValueList().getName().getValue();
                Fragment detailsFrag = new FragmentCaseDetail();
                Bundle bundle = new Bundle();
                bundle.putBoolean("dtIsSelf", isSelf);
                if (isSelf) {
                    bundle.putInt("Type", 0);
                } else {
                    bundle.putInt("Type", 1);
                }
                bundle.putString("caseID", id_case);
                bundle.putString("caseIDNumber", caseNo);
                bundle.putString("srtitleName", caseTitle);
                detailsFrag.setArguments(bundle);
                FragmentTransaction transaction = getChildFragmentManager()
                        .beginTransaction();
                // The tag "detail" is the tag doBack and onActivityResult search for.
                transaction.addToBackStack("detail");
                transaction.replace(R.id.frag_container_past, detailsFrag, "detail");
                transaction.commit();
            }catch (Exception e){
                LogUtils.errorLog("", e.getMessage());
            }

        }
    }

    /**
     * The dialog supplies an event it already fetched, and it is handled as if it came from the
     * bus. The stored credentials are reused by later searches.
     */
    @Override
    public void onSuccess(String customerID, String otp, String verificationToken, FetchModeCasesEvent event) {
        this.customerID = customerID;
        this.otp = otp;
        this.verificationCode = verificationToken;
        onCaseLogsFetched(event);
    }

    /**
     * From date is set on TextView with proper font-color and font-type(Bold)
     */
    public void setFromDate(Date date, SimpleDateFormat format) {
        // "FROM" (indices 0 to 4) is grey and the rest is bold; setSummary drops the first 5
        // characters ("FROM\n") to recover the date.
        String fromDate = "FROM\n" + format.format(date);
        SpannableString spannableString = new SpannableString(fromDate);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, fromDate.length(), 0);
        tvFromDate.setText(spannableString);
    }

    /**
     * Summary info (from date to date ) is set on TextView
     */
    public void setSummary() {
        // Span offsets assume the string resource puts a 17-character lead-in before the from date
        // at index 18, with a 4-character joiner before the to date. For an 11-character date, the
        // from date is bold from 18 to 29, the joiner is small grey from 29 to 33, and the to date
        // is bold from 33 to the end.
        String summaryText = getString(R.string.message_sr_logs_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));
        SpannableString summarySpannable = new SpannableString(summaryText);
        summarySpannable.setSpan(new RelativeSizeSpan((float) (0.8)), 0, 17, 0);
        summarySpannable.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 17, 0);
        summarySpannable.setSpan(new StyleSpan(Typeface.BOLD), 18, 18 + tvFromDate.getText().toString().substring(5).length(), 0);
        summarySpannable.setSpan(new StyleSpan(Typeface.BOLD), 18 + tvFromDate.getText().toString().substring(5).length() + 4, summaryText.length(), 0);
        summarySpannable.setSpan(new RelativeSizeSpan((float) (0.8)), 18 + tvFromDate.getText().toString().substring(5).length(), 18 + tvFromDate.getText().toString().substring(5).length() + 4, 0);

        summarySpannable.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 18 + tvFromDate.getText().toString().substring(5).length(), 18 + tvFromDate.getText().toString().substring(5).length() + 4, 0);
        tvSummary.setText(summarySpannable);
    }

    /**
     * To date is set on TextView with proper font-color and font-type(Bold)
     */
    public void setToDate(Date date,SimpleDateFormat format) {
        // "TO" (indices 0 to 2) is grey and the rest is bold; setSummary drops the first 3
        // characters ("TO\n") to recover the date.
        String toDate = "TO\n" + format.format(date);
        SpannableString spannableString = new SpannableString(toDate);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, toDate.length(), 0);
        tvToDate.setText(spannableString);
    }
}
