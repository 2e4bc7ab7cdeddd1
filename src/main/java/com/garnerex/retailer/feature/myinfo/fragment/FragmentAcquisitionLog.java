/*
 * Shows an acquisition log for a user-chosen date range as a list, and opens a detail dialog for a
 * tapped entry. The header switches between a read-only summary (llHeaderOuter) and an editor
 * (rlHeaderInner) with two date pickers that pull each other back into a range of at most 30 days.
 * Search validates the range, clears the list and then runs a location check; only when that
 * passes is a request built from mFromDate and mToDate and sent to a background task. The result
 * comes back as a bus event that fills the list or shows the empty view. The Date fields mFrom and
 * mTo and their string forms mFromDate and mToDate are shared by every handler and are updated
 * together.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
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

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;
import com.garnerex.retailer.feature.myinfo.LogDetailListDialog;
import com.garnerex.retailer.feature.myinfo.adapter.AcquisitionLogAdapter;
import com.garnerex.retailer.feature.myinfo.dto.FetchAcquisitionResponseDTO;
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionRequestDTO;
import com.garnerex.retailer.feature.myinfo.response.FetchAcquisitionResponse;
import com.garnerex.retailer.feature.myinfo.task.FetchAcquisitionLogTask;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentAcquisitionLog extends FragmentAPBBase {

    private ListView lvCommission;

    private AcquisitionLogAdapter mAdapter;
    /**
     * Entries from the last non-empty successful response, kept so a tapped list row can be mapped
     * back to its entry.
     */
    ArrayList<FetchAcquisitionResponseDTO.AcquisitionLogObject> arraylist;
    private List<FetchModeCasesResponseDTO.EntryList> entryList;

    private TextView tvFromDate;
    private TextView tvToDate;
    private LinearLayout llHeaderOuter;
    private RelativeLayout rlHeaderInner;
    private TextView tvCancel;
    private TextView tvModify;
    private TextView tvSearch;
    private TextView tvSummary;

    /**
     * Range bounds in dd-MMM-yyyy form, sent as the request's from and to dates.
     */
    private String mFromDate;
    private String mToDate;

    /**
     * Captured when the fragment is created; it seeds both pickers' initial dates and the default
     * from date.
     */
    private Calendar mCalendar = Calendar.getInstance();

    private DatePickerDialog mFromDatePicker;
    private DatePickerDialog mToDatePicker;

    /**
     * The same range bounds as Date values, used for the ordering and 30-day checks; each handler
     * sets them together with the matching string.
     */
    private Date mFrom;
    private Date mTo;
    private View mView;
    private TextView tvEmptyView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater
                .inflate(R.layout.fragment_commision, container, false);

        // Registered before init() because init() ends in checkLocation(), which can start a fetch
        // whose result arrives over the bus; unregistered in onDestroyView.
        BusProvider.getInstance().register(this);

        init();

        return mView;
    }

    private TextView tvTitle;
    private View dateRangeSelector;

    private void init() {

        tvTitle = mView.findViewById(R.id.tv_frag_sr_log_title);
        tvTitle.setText("Reports - Acquisition Log");

        lvCommission = (ListView) mView.findViewById(R.id.lvCommission);
        // The header becomes list position 0, so every data row's position is one more than its
        // index in arraylist.
        View v_header = View.inflate(getActivity(), R.layout.header_acquisition, null);
        lvCommission.addHeaderView(v_header);

        dateRangeSelector = mView.findViewById(R.id.dateRangeSelector);
        rlHeaderInner = dateRangeSelector.findViewById(R.id.rl_header_inner);
        llHeaderOuter = dateRangeSelector.findViewById(R.id.ll_header_outer);

        tvCancel = (TextView) dateRangeSelector.findViewById(R.id.tv_cancel);
        tvModify = (TextView) dateRangeSelector.findViewById(R.id.tv_modify);
        tvSearch = (TextView) dateRangeSelector.findViewById(R.id.tv_search);
        tvEmptyView = (TextView) dateRangeSelector.findViewById(R.id.tv_empty_view);

        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));

        tvFromDate = (TextView) dateRangeSelector.findViewById(R.id.tv_from_date);
        tvToDate = (TextView) dateRangeSelector.findViewById(R.id.tv_to_date);
        tvSummary = (TextView) dateRangeSelector.findViewById(R.id.tv_summary);

        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));

        // sdf formats the request strings and fromSdf formats the on-screen labels; with
        // three-letter month names a fromSdf date is 11 characters long.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        final SimpleDateFormat fromSdf = new SimpleDateFormat("dd MMM yyyy");


        mToDate = sdf.format(new Date());

        // Starts in the summary state, with the editor and the empty view hidden.
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);

        Date d1 = new Date();
        setToDate(d1, fromSdf);
        mTo = d1;
        mToDatePicker = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        Date d = TextUtils.getDate(year, monthOfYear,
                                dayOfMonth);

                        mTo = d;
                        setToDate(d, fromSdf);
                        mToDate = sdf.format(d);

                        // The newly picked to date is compared against the current from date; a
                        // negative result means the from date now lies after it.
                        int diff = getDaysDifference(mFrom, mTo);

                        // Out of range: move the from date to 30 days before the chosen to date
                        if (diff < -30 || diff > 30 || (diff < 0 && diff > -30)) {
                            Calendar mDate = TextUtils.getCustomDate(year, monthOfYear,
                                    dayOfMonth, 5, -30);
                            Date d1 = mDate.getTime();
                            mFrom = d1;
                            setFromDate(d1, fromSdf);
                            mFromDate = sdf.format(d1);
                            mFromDatePicker.updateDate(
                                    mDate.get(Calendar.YEAR),
                                    mDate.get(Calendar.MONTH),
                                    mDate.get(Calendar.DAY_OF_MONTH));


                        }
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // Blocks future dates, so mTo can never be later than now through this picker.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        Date today = mCalendar.getTime();

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH));
        cal.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));

        // This is today at midnight. It is sent as mFromDate and kept in mFrom, so the default
        // range covers today only.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Date p28day = cal.getTime();
        mFrom = p28day;
        mFromDate = sdf.format(p28day);
        // The label uses the creation time, not midnight, but both fall on the same calendar day,
        // so the text matches mFrom.
        setFromDate(today, fromSdf);

        mFromDatePicker = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        final Date d = TextUtils.getDate(year, monthOfYear,
                                dayOfMonth);

                        mFrom = d;
                        setFromDate(d, fromSdf);
                        mFromDate = sdf.format(d);
                        int diff = getDaysDifference(mFrom, mTo);

                        // Out of range: move the to date to 30 days after the chosen from date, capped at today
                        if (diff > 30 || diff < -30 || (diff < 0 && diff > -30)) {
                            Calendar mDate = TextUtils.getCustomDate(year, monthOfYear,
                                    dayOfMonth, 5, 30);
                            Date d1 = mDate.getTime();

                            // Adding 30 days can pass today, which the to-picker does not allow,
                            // so the to date is capped at now.
                            if (d1.compareTo(new Date()) > 0) {
                                d1 = new Date();
                            }
                            mTo = d1;
                            setToDate(d1, fromSdf);
                            mToDate = sdf.format(d1);

                            mToDatePicker.updateDate(
                                    mDate.get(Calendar.YEAR),
                                    mDate.get(Calendar.MONTH),
                                    mDate.get(Calendar.DAY_OF_MONTH));


                        }

                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // Called only after both date labels are set, because it builds the summary from their
        // text.
        setSummary();

        setViewsOnClickListeners();
        lvCommission.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showLogDetailDialog(position);
            }
        });
    }

    private AdapterView.OnItemClickListener onItemClickListener;


    /**
     * The location prompt is shown when fine-location permission is missing or location is off.
     * The fetch runs only when both LocationUtil checks return true; in every other case an error
     * alert is shown and nothing is requested.
     */
    private void checkLocation() {
        if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                || !Util.isLocationEnabled(getActivity())) {
            initiateLocation(true);
        } else if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
            makeFetchAcquisitionLogCall();
        } else
            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
    }

    /**
     * Builds the request from the current string bounds, so those strings must be updated before
     * this runs.
     */
    private void makeFetchAcquisitionLogCall() {
        FetchCommissionRequestDTO dto = new FetchCommissionRequestDTO();
        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setToDate(mToDate);
        dto.setFromDate(mFromDate);
        dto.setLangId("001");

        makeFetchAcquisitionLogCall(dto);
    }

    /**
     * Besides wiring the header controls, this ends by calling checkLocation(), which gives the
     * first fetch for the default range.
     */
    private void setViewsOnClickListeners() {

        tvModify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.MODIFY_DT.name());
                // Modify swaps the summary for the editor; the pickers keep their current dates.
                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The summary is rebuilt from the label text, which already shows any dates picked
                // while editing; mFrom and mTo also keep those picked values.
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
                // Checks run in order: reversed range first, then a span over 30 days; only a
                // range passing both is searched.
                if (mTo.compareTo(mFrom) < 0) {
                    Toast.makeText(getActivity(), getString(R.string.message_history_date_compare),
                            Toast.LENGTH_SHORT).show();

                } else if (getDaysDifference(mFrom, mTo) > 30) {
                    Toast.makeText(
                            getActivity(),
                            getString(R.string.message_transaction_history_range_exceed),
                            Toast.LENGTH_SHORT).show();
                } else {

                    setSummary();
                    llHeaderOuter.setVisibility(View.VISIBLE);
                    rlHeaderInner.setVisibility(View.GONE);
                    // Setting a null adapter empties the list so old rows are not shown while the
                    // new request runs.
                    if (mAdapter != null) {
                        mAdapter = null;
                        lvCommission.setAdapter(mAdapter);
                    }

                    checkLocation();
                }
            }
        });
        checkLocation();
    }

    /**
     * Opens a LogDetailListDialog for the date of the tapped entry.
     */
    private void showLogDetailDialog(int position) {

        // Position 0 is the list header
        if (position < 1 || arraylist == null) {
            return;
        }
        // The header offset is removed here: tapping position 3 opens arraylist index 2.
        FetchAcquisitionResponseDTO.AcquisitionLogObject acquisitionLogObject = arraylist.get(position - 1);
        LogDetailListDialog logDetailListDialog = new LogDetailListDialog(getActivity(),
                acquisitionLogObject.getDate());
        logDetailListDialog.show();


    }

    /**
     * Shows the loading dialog and then queues the task on a single-threaded executor, so requests
     * run one at a time in the order they were submitted; onAcquisitionLogFetched dismisses the
     * dialog.
     */
    private void makeFetchAcquisitionLogCall(FetchCommissionRequestDTO requestDTO) {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(
                new FetchAcquisitionLogTask(requestDTO));
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.ACQUISITION_LOG;
    }

    /**
     * Bus handler for the fetch result. A successful response with at least one entry fills the
     * list; an empty list, a null list or a failed response hides the list and shows the empty
     * view.
     */
    @Subscribe
    public void onAcquisitionLogFetched(FetchAcquisitionResponse response) {


        // Dismissed first, so the loading dialog closes on every outcome.
        DialogUtil.dismissLoadingDialog();
        if (response.isSuccessful()) {
            if (response.getResponseDTO().getTxnList() != null && response.getResponseDTO().getTxnList().size() > 0) {
                tvEmptyView.setVisibility(View.GONE);
                lvCommission.setVisibility(View.VISIBLE);
                // Stored so showLogDetailDialog can look up the entry behind a tapped row.
                arraylist = response.getResponseDTO().getTxnList();
                mAdapter = new AcquisitionLogAdapter(getActivity(), response.getResponseDTO().getTxnList());
                lvCommission.setAdapter(mAdapter);
            } else {
                tvEmptyView.setVisibility(View.VISIBLE);
                lvCommission.setVisibility(View.GONE);
            }
        } else {
            tvEmptyView.setVisibility(View.VISIBLE);
            lvCommission.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * The label texts are cut to their date parts: substring(5) drops "FROM" plus the newline, and
     * substring(3) drops "TO" plus the newline. The span offsets assume the formatted summary
     * string puts the from date at index 21, followed by four separator characters and then the to
     * date. With an 11-character from date, the bold span covers 21 to 32, the small grey span 32
     * to 36, and bold again from 36 to the end.
     */
    public void setSummary() {
        String txt = getString(R.string.message_summary_header, tvFromDate
                        .getText().toString().substring(5), tvToDate.getText()
                .toString().substring(3));
        SpannableString ss = new SpannableString(txt);
        // The first 20 characters, the lead-in text, are drawn smaller and in grey.
        ss.setSpan(new RelativeSizeSpan(0.8f), 0, 20, 0);
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources()
                .getColor(R.color.tv_color_grey3)), 0, 20, 0);

        // Bolds the from date, which starts at index 21.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 21, 21
                        + tvFromDate.getText().toString().substring(5).length(),
                0);
        // Bolds everything after the four characters that follow the from date, which is the to
        // date.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 25
                        + tvFromDate.getText().toString().substring(5).length(),
                txt.length(), 0);

        // The four characters between the two dates get the same small grey style as the lead-in.
        ss.setSpan(new RelativeSizeSpan(0.8f), 21
                        + tvFromDate.getText().toString().substring(5).length(),
                25 + tvFromDate.getText().toString().substring(5).length(), 0);
        ss.setSpan(
                new ForegroundColorSpan(getActivity().getResources().getColor(
                        R.color.tv_color_grey3)),
                21 + tvFromDate.getText().toString().substring(5).length(),
                25 + tvFromDate.getText().toString().substring(5).length(), 0);

        tvSummary.setText(ss);

    }

    /**
     * Renders "FROM", a newline and the date, with the grey hint color on the first four
     * characters and bold from there on. setSummary depends on this five-character prefix.
     */
    public void setFromDate(Date date, SimpleDateFormat sdf) {
        String txt = "FROM" + "\n" + sdf.format(date);
        SpannableString ss = new SpannableString(txt);
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources()
                        .getColor(R.color.tv_hint_color_grey1)), 0, 4,
                0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 4, txt.length(),
                0);
        tvFromDate.setText(ss);
    }

    /**
     * Same layout as setFromDate with the two-character "TO" prefix; setSummary strips three
     * characters including the newline.
     */
    public void setToDate(Date date, SimpleDateFormat sdf) {
        String txt = "TO" + "\n" + sdf.format(date);
        SpannableString ss = new SpannableString(txt);
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources()
                        .getColor(R.color.tv_hint_color_grey1)), 0, 2,
                0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 2, txt.length(),
                0);
        tvToDate.setText(ss);
    }

    /**
     * Returns whole days from startDate to endDate, negative when endDate is earlier, and 0 when
     * either date is null.
     */
    public static int getDaysDifference(Date startDate, Date endDate) {
        if (startDate == null || endDate == null)
            return 0;
        // Integer division truncates toward zero: midnight to 18:00 on the same day is 0.75 days
        // and gives 0, and 30 days 23 hours gives 30.
        return (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
    }
}
