/*
 * Shows a merchant's transaction totals for a date range picked with two date dialogs. onCreate
 * gets the view model and registers its observers before onCreateView runs init. init starts both
 * dates at today, builds the pickers and sends the first request. The pickers keep the range
 * within 30 days and no later than today, and the Go button re-requests with the current yyyyMMdd
 * strings. State is shared between the Date fields (mFrom, mTo) used for range checks and the
 * matching string fields (mFromDate, mToDate) sent to the view model, so every date change updates
 * both.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.aadhaarpay.viewmodels.MerchantPerformanceViewModel;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FragmentMerchantPerformance extends FragmentBaseAadhaar implements View.OnClickListener {
    private DatePickerDialog mFromDatePicker;
    private DatePickerDialog mToDatePicker;
    private TextView mTvFromDate, mTvToDate, mTvTotalTransactions, mTvTotalTransactionAmt, mTvTotalCost, mTvNetEarning;
    private MerchantPerformanceViewModel mMerchantPerformanceViewModel;
    private Date mFrom, mTo;
    private String mFromDate = "", mToDate = "";
    private Calendar mCalendar = Calendar.getInstance();
    private View mView;
    private DateFormat mDateFormat;

    public void setFromDate(Date from, SimpleDateFormat simpleDateFormat) {
        // "FROM\n" is five characters: indices 0–4 get the grey hint color, and the bold span
        // starts at 4, so it covers the newline and the formatted date.
        String fromDate = "FROM\n" + simpleDateFormat.format(from);
        Spannable spanned = new SpannableString(fromDate);
        spanned.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        spanned.setSpan(new StyleSpan(Typeface.BOLD), 4, fromDate.length(), 0);
        mTvFromDate.setText(spanned);
    }

    public void setToDate(Date to, SimpleDateFormat simpleDateFormat) {
        // Same layout as setFromDate, but "TO" is two characters, so the grey span ends at 2 and
        // bold starts there.
        String toDate = "TO\n" + simpleDateFormat.format(to);
        Spannable sp = new SpannableString(toDate);
        sp.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 2, toDate.length(), 0);
        mTvToDate.setText(sp);
    }

    /**
     * Counts whole days by dividing the millisecond gap by 86,400,000, which truncates toward
     * zero. A 36-hour gap gives 1, and -36 hours gives -1. The result is negative when toDate
     * precedes fromDate and 0 when either date is null.
     */
    public static int getDaysDifference(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null)
            return 0;

        return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    private void init() {
        mTvFromDate = mView.findViewById(R.id.tv_from_date);
        mTvToDate = mView.findViewById(R.id.tv_to_date);
        mTvTotalTransactions = mView.findViewById(R.id.tv_total_trans_value);
        mTvTotalTransactionAmt = mView.findViewById(R.id.tv_total_amt_value);
        mTvTotalCost = mView.findViewById(R.id.tv_total_cost_value);
        mTvNetEarning = mView.findViewById(R.id.tv_net_earning_value);
        //Click listeners
        mView.findViewById(R.id.btn_go).setOnClickListener(this);
        mView.findViewById(R.id.btn_done).setOnClickListener(this);
        mView.findViewById(R.id.iv_filter).setVisibility(View.GONE);
        mTvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        mTvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        mTvFromDate.setOnClickListener(this);
        mTvToDate.setOnClickListener(this);
        // yyyyMMdd strings are what the view model request receives; the "dd MMM yyyy" format is
        // only for the two labels.
        mDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd MMM yyyy");
        Date date = new Date();
        mToDate = mDateFormat.format(date).toString();
        setToDate(date, simpleDateFormat1);
        mTo = date;

        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The new to-date is stored as a Date for the range check and as a yyyyMMdd string
                // for the next request.
                Date date = TextUtils.getDate(year, month, dayOfMonth);
                mTo = date;
                setToDate(mTo, new SimpleDateFormat("dd MMM yyyy"));
                mToDate = new SimpleDateFormat("yyyyMMdd").format(date);

                int daysDiff = getDaysDifference(mFrom, mTo);
                // The condition holds when the difference is above 30 or below -30, or between -29
                // and -1. Examples: a from-date 40 days before the new to-date gives 40, and a
                // from-date 5 days after it gives -5. Both reset the from-date to the shifted
                // calendar.
                if ((daysDiff < -30 || daysDiff > 30) || (daysDiff < 0 && daysDiff > -30)) {
                    // The calendar is built from the chosen day with a -30 offset on DAY_OF_MONTH.
                    // This is the value that becomes the new from-date.
                    Calendar calendar = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DAY_OF_MONTH, -30);

                    mFrom = calendar.getTime();
                    setFromDate(mFrom, new SimpleDateFormat("dd MMM yyyy"));
                    mFromDate = new SimpleDateFormat("yyyyMMdd").format(mFrom);
                    // Moves the from picker's preselected day to the new from-date, so reopening
                    // it shows the adjusted value.
                    mFromDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // The to picker cannot select a day after the moment init ran.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // mCalendar was created with the fragment, so the from-date also starts at the current
        // time. The initial range spans zero days, and both strings are formatted from the same
        // date.
        mFrom = mCalendar.getTime();
        mFromDate = mDateFormat.format(date).toString();
        setFromDate(mFrom, simpleDateFormat1);

        mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Date date = TextUtils.getDate(year, month, dayOfMonth);
                mFrom = date;
                setFromDate(mFrom, new SimpleDateFormat("dd MMM yyyy"));
                mFromDate = new SimpleDateFormat("yyyyMMdd").format(date);

                int daysDiff = getDaysDifference(mFrom, mTo);
                // Mirrors the to-picker check. A from-date more than 30 days before the to-date,
                // or after it, gives a difference outside 0–30. The to-date then becomes the
                // chosen day plus 30.
                if ((daysDiff > 30 || daysDiff < -30) || (daysDiff < 0 && daysDiff > -30)) {
                    Calendar calendar = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DAY_OF_MONTH, 30);

                    Date tempDate = calendar.getTime();

                    // Clamps the shifted to-date to now, so a recent from-date cannot push the
                    // range into the future.
                    if (tempDate.compareTo(new Date()) > 0)
                        tempDate = new Date();

                    mTo = tempDate;
                    setToDate(mTo, new SimpleDateFormat("dd MMM yyyy"));
                    mToDate = new SimpleDateFormat("yyyyMMdd").format(mTo);
                    // The to picker is moved to the unclamped calendar day; mTo and the label use
                    // the clamped date.
                    mToDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        // A loading dialog is shown before each request. Either observer below dismisses it, on
        // data or on error.
        DialogUtil.showLoadingDialog(getActivity());
        mMerchantPerformanceViewModel.getMerchantPerformanceData(mFromDate, mToDate);
    }

    private void observeViewModel() {
        // Observers are bound to the fragment's own lifecycle and are registered once, from
        // onCreate.
        mMerchantPerformanceViewModel.getMerchantPerformanceLiveData().observe(this, new Observer<MerchantPerformanceResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable MerchantPerformanceResponseDTO.DataDTO dataDTO) {
                DialogUtil.dismissLoadingDialog();

                // A null data object only dismisses the loading dialog; the four labels keep their
                // previous values.
                if (dataDTO != null) {
                    MerchantPerformanceResponseDTO.MerchantPerformanceDTO merchantPerformance = dataDTO.getPerformance();
                    mTvTotalTransactions.setText(String.valueOf(merchantPerformance.getTotalTransactions()));
                    mTvTotalTransactionAmt.setText("\u20B9 " + merchantPerformance.getTotalTransactionAmount());
                    mTvTotalCost.setText("\u20B9 " + merchantPerformance.getTotalCostToMerchant());
                    mTvNetEarning.setText("\u20B9 " + merchantPerformance.getNetEarnings());
                }
            }
        });

        mMerchantPerformanceViewModel.getMerchantPerformanceErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                DialogUtil.dismissLoadingDialog();
                // Error responses dismiss the loading dialog and show the message as a long toast.
                Util.showToastL(message);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the views can be looked up by init before
        // the view is returned.
        mView = inflater.inflate(R.layout.frag_merchant_performance, null);
        init();
        return mView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both date labels open their picker dialog, and Go re-sends the current range. Done pops
        // this fragment off the activity's back stack.
        if (id == R.id.tv_from_date) {
            mFromDatePicker.show();
        } else if (id == R.id.tv_to_date) {
            mToDatePicker.show();
        } else if (id == R.id.btn_go) {
            DialogUtil.showLoadingDialog(getActivity());
            mMerchantPerformanceViewModel.getMerchantPerformanceData(mFromDate, mToDate);
        } else if (id == R.id.btn_done) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is disabled for the host activity as soon as the fragment is created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // The view model is scoped to this fragment, and observers are attached right away, so the
        // request from init already has listeners.
        mMerchantPerformanceViewModel = new ViewModelProvider(this).get(MerchantPerformanceViewModel.class);
        observeViewModel();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // No analytics journey or screen name is reported for this screen.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
