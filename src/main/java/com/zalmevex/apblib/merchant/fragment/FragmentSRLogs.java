/*
 * Shows the user's SR log entries from about the last 30 days in a list. onCreateView inflates the
 * layout, registers on the Otto bus and finds the list view, then builds a date-range request and
 * submits a fetch task on the single-threaded executor behind a loading dialog. The SRListEvent
 * handler dismisses the dialog and binds the returned entries to the list.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.adapter.SRLogsWithoutDateAdapter;
import com.zalmevex.apblib.merchant.dto.SRListRequestDTO;
import com.zalmevex.apblib.merchant.dto.SRListResponseDTO;
import com.zalmevex.apblib.merchant.event.SRListEvent;
import com.zalmevex.apblib.merchant.response.SRListResponse;
import com.zalmevex.apblib.merchant.task.SRListFetchTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FragmentSRLogs extends Fragment {
	private View mView;
	private ListView lvSRLogs;
	
	/**
	 * Must run before the fetch is started, because the event handler writes to lvSRLogs.
	 */
	private void init()
	{
		TextView tvTitle = (TextView) mView.findViewById(R.id.tv_frag_sr_log_title);
		tvTitle.setText("My account-SR Logs");
		
		lvSRLogs = (ListView) mView.findViewById(R.id.lv_mer_srlog);
	}

	/**
	 * Requests up to 100 records from index 0, filtered on entryDateTime between a start and an
	 * end date. Both dates are formatted as a two-digit day, an English month abbreviation and a
	 * two-digit year to match the dd-MON-yy pattern in the clause.
	 */
	private void makeSRLogsCall() {
		SRListRequestDTO requestDTO = new SRListRequestDTO();

		Calendar cal = Calendar.getInstance();
		DateFormat formate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
		String endDateStr = formate.format(cal.getTime());
		// start of the range: 30 days back, computed in long to avoid int overflow
		cal.setTimeInMillis( cal.getTimeInMillis() - 30L*24*60*60*1000 );
		// The calendar is moved back only after endDateStr has been formatted, so swapping these
		// steps would make both dates the same.
		String startDateStr = formate.format(cal.getTime());

			requestDTO.setRecordsPerReq("100");
			requestDTO.setStartIndex("0");
			requestDTO.setWhereClause("entryDateTime BETWEEN to_date (:" +
					startDateStr +
					":,:dd-MON-yy:) and to_date (:" +
					endDateStr +
					":,:dd-MON-yy:)");

			DialogUtil.showLoadingDialog(FragmentSRLogs.this.getActivity());
			ThreadUtils.getSingleThreadedExecutor().submit(new SRListFetchTask(requestDTO));
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.frag_sr_log, container,false);

		BusProvider.getInstance().register(this);
		
		init();

		makeSRLogsCall();
		
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		BusProvider.getInstance().unregister(this);
	}
		
	@Subscribe
	public void onSRLogListFetched(SRListEvent event) {
		DialogUtil.dismissLoadingDialog();
		
		SRListResponse response = event.getResponse();
		
		if(response != null && response.getCode() == 0 ){
			
			SRListResponseDTO responseDTO = response.getResponseDTO();
			
			SRLogsWithoutDateAdapter adapter =
					new SRLogsWithoutDateAdapter(getContext(),
							responseDTO.getSummary().getEntry_list());
			lvSRLogs.setAdapter(adapter);
			
		}else{

			Toast.makeText(getContext(),
					"SR Logs Don't Fetched",
					Toast.LENGTH_SHORT).show();
			
		}
	}

}
