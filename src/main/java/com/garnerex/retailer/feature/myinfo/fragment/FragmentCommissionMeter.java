/*
 * Shows a retailer's commission list for a date range of at most 30 days, chosen with two date
 * picker dialogs. Each range bound is held three ways: a Date field used for day-difference
 * checks, a yyyy-MM-dd string sent in the request, and a styled label that setSummary reads back
 * by fixed offsets. Search checks the range, then checkLocation decides whether
 * makeFetchCommissionCall runs. makeFetchCommissionCall shows a loading dialog and submits
 * FetchCommissionTask to an executor. commissionFetched receives a FetchCommissionEvent from the
 * Otto bus and turns it into a list adapter, an empty view or a toast. The bus registration lasts
 * from onCreateView to onDestroyView.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garnerex.retailer.feature.myinfo.adapter.CommissionListAdapter;
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionResponseDTO;
import com.garnerex.retailer.feature.myinfo.event.FetchCommissionEvent;
import com.garnerex.retailer.feature.myinfo.response.FetchCommissionResponse;
import com.garnerex.retailer.feature.myinfo.task.FetchCommissionTask;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FragmentCommissionMeter extends FragmentAPBBase {

	private View mView;
	private TextView tvTitle;
	private ListView lvCommission;

	private CommissionListAdapter mAdapter;
	private TextView tvFromDate;
	private TextView tvToDate;
	/**
	 * Range bounds in yyyy-MM-dd form. These strings go into the request, and the search check
	 * compares them as text, which orders them by date because the format is zero-padded and
	 * year-first.
	 */
	private String mFromDate, mToDate;
	/**
	 * Range bounds as Date values, used for the day-difference checks. They keep the time of day
	 * at which they were set, so they can differ from the strings by hours.
	 */
	private Date mFrom, mTo;

	private DatePickerDialog mFromDatePicker;
	private DatePickerDialog mToDatePicker;
	private TextView tvModify;
	private LinearLayout llHeaderOuter;
	private RelativeLayout rlHeaderInner;
	private TextView tvCancel;
	private TextView tvSearch;
	private TextView tvSummary;
	private TextView tvEmptyView;
	private View dateRangeSelector;
	private List<FetchModeCasesResponseDTO.EntryList> entryList;

	public FragmentCommissionMeter() {
	}

	/**
	 * A fetch runs only when fine-location permission is granted, location is enabled and both
	 * LocationUtil checks return true. A failed coordinate check shows an alert and fetches
	 * nothing. Missing permission or disabled location calls initiateLocation(true) instead.
	 */
	private void checkLocation() {
		if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
			if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
				makeFetchCommissionCall();
			} else {
				Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
			}
		} else {
			initiateLocation(true);
		}
	}

	/**
	 * Counts whole days between the two instants, truncated toward zero by integer division: 30
	 * days and 23 hours gives 30, and a to date 12 hours before the from date gives 0. Either date
	 * null gives 0, and the result is negative once toDate is a full day or more before fromDate.
	 */
	public static int getDaysDifference(Date fromDate, Date toDate) {
		if (fromDate == null || toDate == null)
			return 0;
		return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
	}

	private void init() {
		tvTitle = (TextView) mView.findViewById(R.id.tv_frag_sr_log_title);
		tvTitle.setText("Reports - Commission Meter");
		lvCommission = (ListView) mView.findViewById(R.id.lvCommission);
		dateRangeSelector = mView.findViewById(R.id.dateRangeSelector);
		rlHeaderInner = dateRangeSelector.findViewById(R.id.rl_header_inner);
		llHeaderOuter = dateRangeSelector.findViewById(R.id.ll_header_outer);

		tvCancel = dateRangeSelector.findViewById(R.id.tv_cancel);
		tvModify = dateRangeSelector.findViewById(R.id.tv_modify);
		tvSearch = dateRangeSelector.findViewById(R.id.tv_search);
		tvEmptyView = dateRangeSelector.findViewById(R.id.tv_empty_view);

		tvFromDate = dateRangeSelector.findViewById(R.id.tv_from_date);
		tvToDate = dateRangeSelector.findViewById(R.id.tv_to_date);

		tvSummary = dateRangeSelector.findViewById(R.id.tv_summary);

		tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));

		// sdfServer builds the request strings and sdf builds the visible labels. Both use the
		// default locale and time zone.
		final SimpleDateFormat sdfServer = new SimpleDateFormat("yyyy-MM-dd");
		final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

		// Overwritten below by the yesterday default that setToDate shows.
		mToDate = sdfServer.format(new Date());

		llHeaderOuter.setVisibility(View.VISIBLE);
		rlHeaderInner.setVisibility(View.GONE);
		tvEmptyView.setVisibility(View.GONE);

		// calendar holds yesterday at the current time of day. It seeds both pickers' initial
		// selection and is read again below for the from-date default.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -1);

		// the shown to date defaults to yesterday
		Date toDate = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
		// The label must exist before setSummary runs, because setSummary parses the date back out
		// of this text.
		setToDate(toDate, sdf);
		mTo = toDate;
		mToDate = sdfServer.format(toDate);

		// Picking a to date updates the Date, label and string forms of the to bound. It then
		// pulls the from date back to 30 days before the picked day when the range is reversed or
		// longer than 30 days.
		mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
				Date toDate = TextUtils.getDate(year, month, dayOfMonth);
				mTo = toDate;

				setToDate(toDate, new SimpleDateFormat("dd MMM yyyy"));

				mToDate = sdfServer.format(toDate);

				// Example: the from date is yesterday and the user picks a to date 40 days
				// earlier. diff is -40, so the from date becomes 30 days before the picked day. A
				// diff of exactly -30 matches neither branch and leaves the from date unchanged.
				int diff = getDaysDifference(mFrom, mTo);
				/*
				 *  if to date selected is before 30 days difference
				 *  modify from date
				 */
				if ((diff < -30 || diff > 30) || (diff < 0 && diff > -30)) {
					Calendar calendar = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DATE, -30);
					Date fromDate = calendar.getTime();
					mFrom = fromDate;
					setFromDate(fromDate, new SimpleDateFormat("dd MMM yyyy"));
					mFromDate = sdfServer.format(fromDate);
					// Moving the from picker makes its next opening start on the adjusted from
					// date.
					mFromDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		// The latest selectable to date is yesterday, matching the default.
		mToDatePicker.getDatePicker().setMaxDate(new Date().getTime() - TimeUnit.DAYS.toMillis(1));

		// the from date also defaults to yesterday
		Date fromDate = calendar.getTime();
		// calendar1 copies yesterday's date at midnight, and only its yyyy-MM-dd form is used. So
		// mFromDate names the same day as fromDate, while mFrom keeps the current time of day.
		Calendar calendar1 = Calendar.getInstance();
		calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
		calendar1.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
		calendar1.set(Calendar.DATE, calendar.get(Calendar.DATE));
		calendar1.set(Calendar.HOUR_OF_DAY, 0);
		calendar1.set(Calendar.MINUTE, 0);
		calendar1.set(Calendar.SECOND, 0);
		Date startDate = calendar1.getTime();

		mFrom = fromDate;
		mFromDate = sdfServer.format(startDate);

		setFromDate(fromDate, sdf);

		// Mirrors the to-date listener. When the picked from date makes the range reversed or
		// longer than 30 days, the to date moves to 30 days after the picked day, capped at the
		// current time.
		mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
				Date fromDate = TextUtils.getDate(year, month, dayOfMonth);
				mFrom = fromDate;
				setFromDate(fromDate, new SimpleDateFormat("dd MMM yyyy"));
				mFromDate = sdfServer.format(fromDate);
				int diff = getDaysDifference(mFrom, mTo);
				/*
				 *  if from date selected is before 30 days difference
				 *  modify to date
				 */
				if ((diff > 30 || diff < -30) || (diff < 0 && diff > -30)) {

					Calendar calendar = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DATE, 30);
					Date toDate = calendar.getTime();
					// The cap applies to mTo, its label and its string. The to picker below is
					// moved to the uncapped calendar day.
					if (toDate.compareTo(new Date()) > 0) {
						toDate = new Date();
					}
					mTo = toDate;
					setToDate(toDate, new SimpleDateFormat("dd MMM yyyy"));
					mToDate = sdfServer.format(toDate);

					mToDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		// The from picker has the same yesterday limit as the to picker.
		mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime() - TimeUnit.DAYS.toMillis(1));

		//get and set date ranges in summary view
		setSummary();
		// Wires the listeners, and this also triggers the first fetch for the default range.
		setViewsOnClickListeners();
	}

	//making Fetch Commission Call
	private void makeFetchCommissionCall() {
		// Reads mFromDate and mToDate as they are at call time. Fixed channel, version and
		// language values complete the request.
		FetchCommissionRequestDTO fetchCommissionRequestDTO = new FetchCommissionRequestDTO();
		fetchCommissionRequestDTO.setChannel("RAPP");
		fetchCommissionRequestDTO.setFeSessionId(Util.sessionId());
		fetchCommissionRequestDTO.setVer(Constants.DEFAULT_VERSION);
		fetchCommissionRequestDTO.setToDate(mToDate);
		fetchCommissionRequestDTO.setFromDate(mFromDate);
		fetchCommissionRequestDTO.setLangId("001");
		makeFetchCommissionCall(fetchCommissionRequestDTO);
	}

	//change view listener
	private void setViewsOnClickListeners() {
		// Modify switches visibility from llHeaderOuter to rlHeaderInner. Cancel and a successful
		// search switch it back.
		tvModify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				eventClick(FirebaseEventType.MODIFY_DT.name());
				rlHeaderInner.setVisibility(View.VISIBLE);
				llHeaderOuter.setVisibility(View.GONE);
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Cancel rebuilds the summary from the current labels but does not restore earlier
				// dates. Dates picked before cancelling stay in the fields and strings and are
				// used by the next fetch.
				setSummary();
				eventClick(FirebaseEventType.CANCEL.name());

				llHeaderOuter.setVisibility(View.VISIBLE);
				rlHeaderInner.setVisibility(View.GONE);
			}
		});
		tvFromDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				eventClick(FirebaseEventType.FROM_DT.name());

				mFromDatePicker.show();
			}
		});
		tvToDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				eventClick(FirebaseEventType.TO_DT.name());

				mToDatePicker.show();
			}
		});
		tvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				eventClick(FirebaseEventType.SEARCH.name());

				// Text comparison of the yyyy-MM-dd strings catches a from date later than the to
				// date. The 30-day limit then uses the Date fields, so a range of 30 days plus
				// some hours still passes.
				if (mToDate.compareTo(mFromDate) < 0) {
					Toast.makeText(getActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
				} else if (getDaysDifference(mFrom, mTo) > 30) {
					Toast.makeText(getActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
				} else {
					//get and set date ranges in summary view
					setSummary();

					llHeaderOuter.setVisibility(View.VISIBLE);
					rlHeaderInner.setVisibility(View.GONE);
					tvEmptyView.setVisibility(View.GONE);

					// Detaches the previous results before the new fetch. The list stays empty
					// until commissionFetched sets a new adapter.
					if (mAdapter != null) {
						mAdapter = null;
						lvCommission.setAdapter(mAdapter);
					}
					checkLocation();
				}
			}
		});

		// Runs once while init wires the listeners, fetching the default range of yesterday to
		// yesterday.
		checkLocation();
	}

	/**
	 * Otto delivers FetchCommissionEvent here while the fragment is registered, and the loading
	 * dialog is dismissed first whatever the outcome. A successful response with a non-empty txn
	 * list gets a new adapter. An empty or null list only reveals tvEmptyView, and failure or a
	 * missing DTO shows a generic toast.
	 */
	@Subscribe
	public void commissionFetched(FetchCommissionEvent event) {
		DialogUtil.dismissLoadingDialog();

		FetchCommissionResponse response = event.getResponse();

		if (response.isSuccessful() && response.getResponseDTO() != null) {
			FetchCommissionResponseDTO responseData = response.getResponseDTO();
			if (responseData.getTxnList() != null && responseData.getTxnList().size() != 0) {
				mAdapter = new CommissionListAdapter(getActivity(), responseData.getTxnList());
				lvCommission.setAdapter(mAdapter);
			} else {
				tvEmptyView.setVisibility(View.VISIBLE);
			}
		} else {
			Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns off screen recording for the host activity. requireActivity throws if the fragment
		// is not attached.
		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_commision, container, false);

		// Registering before init matters because init can already submit a fetch whose event must
		// reach commissionFetched. onDestroyView undoes this registration.
		BusProvider.getInstance().register(this);

		init();

		return mView;
	}

	@Override
	public FirebaseJourneyName getEventJourneyName() {
		return FirebaseJourneyName.INFO;
	}

	@Override
	public FirebaseScreenName getEventScreenName() {
		return FirebaseScreenName.COMMISSION_METER;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
		// mAdapter is null when no results have been shown or after a search cleared it.
		if (null != mAdapter) mAdapter.unregisterBus();
	}

	/**
	 * FROM is 4 characters, so indices 0 to 4 are grey and the newline plus date are bold.
	 * setSummary relies on this 5-character prefix.
	 */
	public void setFromDate(Date date, SimpleDateFormat sdf) {
		String s = "FROM\n" + sdf.format(date);
		Spannable spannable = new SpannableString(s);
		spannable.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
		spannable.setSpan(new StyleSpan(Typeface.BOLD), 4, s.length(), 0);
		tvFromDate.setText(spannable);
	}

	public void setSummary() {
		// substring(5) drops FROM and its newline, and substring(3) drops TO and its newline,
		// leaving only the formatted dates.
		String s = getString(R.string.message_summary_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));
		Spannable spannable = new SpannableString(s);
		// The offsets treat the formatted text as 20 leading characters, one character, the from
		// date, a 4-character gap, then the to date. With an 11-character date, 0 to 20 is small
		// and grey, 21 to 32 bold, 32 to 36 small and grey, and 36 to the end bold.
		spannable.setSpan(new RelativeSizeSpan(0.8f), 0, 20, 0);
		spannable.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 20, 0);

		spannable.setSpan(new StyleSpan(Typeface.BOLD), 21, 21 + (tvFromDate.getText().toString()).substring(5).length(), 0);
		spannable.setSpan(new StyleSpan(Typeface.BOLD), 25 + (tvFromDate.getText().toString()).substring(5).length(), s.length(), 0);

		spannable.setSpan(new RelativeSizeSpan(0.8f), 21 + (tvFromDate.getText().toString()).substring(5).length(), 25 + (tvFromDate.getText().toString().substring(5).length()), 0);
		spannable.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 21 + (tvFromDate.getText().toString()).substring(5).length(), 25 + (tvFromDate.getText().toString().substring(5).length()), 0);
		tvSummary.setText(spannable);
	}

	public void setToDate(Date date, SimpleDateFormat sdf) {
		// TO is 2 characters, so the grey span covers 0 to 2 and setSummary strips a 3-character
		// prefix.
		String s = "TO\n" + sdf.format(date);
		Spannable spannable = new SpannableString(s);
		spannable.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
		spannable.setSpan(new StyleSpan(Typeface.BOLD), 2, s.length(), 0);
		tvToDate.setText(spannable);
	}

	private void makeFetchCommissionCall(FetchCommissionRequestDTO fetchCommissionRequestDTO) {
		// submit returns at once. The loading dialog stays up until commissionFetched dismisses
		// it.
		DialogUtil.showLoadingDialog(getActivity());
		ThreadUtils.getSingleThreadedExecutor().submit(new FetchCommissionTask(fetchCommissionRequestDTO));
	}
}
