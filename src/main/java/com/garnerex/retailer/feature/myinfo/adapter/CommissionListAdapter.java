/*
 * List adapter that groups commissions by payment date into one expandable row per date. Each row
 * shows the date and totals summed over its commissions, and nests one sub-view per commission
 * category. Tapping a sub-view starts a background detail fetch; the reply comes back on the event
 * bus to commissionDetailFetched, which opens a CommissionDetailListDialog. The adapter registers
 * on the bus in its constructor, and its owner must call unregisterBus to end that registration.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.dialog.CommissionDetailListDialog;
import com.garnerex.retailer.feature.myinfo.dto.Commission;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailResponseDTO;
import com.garnerex.retailer.feature.myinfo.event.CommissionDetailEvent;
import com.garnerex.retailer.feature.myinfo.response.CommissionDetailResponse;
import com.garnerex.retailer.feature.myinfo.task.CommissionDetailTask;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

public class CommissionListAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * Each key of listHashMap appears exactly once in dates, so getCount, which uses the map size,
	 * equals the number of dates getView can index.
	 */
	private HashMap<String, ArrayList<Commission>> listHashMap;
	private ArrayList<String> dates;

	public CommissionListAdapter(Context context, ArrayList<Commission> list) {
		mContext = context;
		BusProvider.getInstance().register(this);
		listHashMap = new HashMap<>();
		dates = new ArrayList<>();
		// Group commissions by payment date, keeping dates in first-seen order
		for (int i = 0; i < list.size(); i++) {
			ArrayList<Commission> arrayList;
			// For payment dates A, B, A the result is dates [A, B], with A mapped to two
			// commissions and B to one.
			if (listHashMap.containsKey(list.get(i).getPAYMENT_DATE())) {
				arrayList = listHashMap.get(list.get(i).getPAYMENT_DATE());
			} else {
				arrayList = new ArrayList<>();
				dates.add(list.get(i).getPAYMENT_DATE());
			}

			arrayList.add(list.get(i));
			// The put is needed for a new date; for an existing date it stores the same list
			// again.
			listHashMap.put(list.get(i).getPAYMENT_DATE(), arrayList);

		}

	}

	@Override
	public int getCount() {
		return listHashMap.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the whole commission list for the date at that row, not a single Commission.
		return listHashMap.get(dates.get(i));
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commission, viewGroup, false);

			holder = new ViewHolder();
			holder.tvDate = (TypefaceTextView) convertView.findViewById(R.id.tvDate);
			holder.tvTotalTransactionValue = (TypefaceTextView) convertView.findViewById(R.id.tvTotalTransactionValue);
			holder.tvTotalTransaction = (TypefaceTextView) convertView.findViewById(R.id.tvTotalTransaction);
			holder.tvTotalCommission = (TypefaceTextView) convertView.findViewById(R.id.tvTotalCommission);
			holder.ivShowDetail = (ImageView) convertView.findViewById(R.id.ivShowDetail);
			holder.llDetail = (LinearLayout) convertView.findViewById(R.id.llDetail);
			holder.llChildContainer = (LinearLayout) convertView.findViewById(R.id.llChildContainer);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		ArrayList<Commission> list = listHashMap.get(dates.get(position));


		holder.tvDate.setText(dates.get(position));

		// A recycled row still holds the sub-views of its previous date, so they are cleared
		// before the new ones are added.
		holder.llChildContainer.removeAllViews();
		float totalOrgAmount = 0;
		long totalTransactionCount = 0;
		float totalCommission = 0;


		for (int i = 0; i < list.size(); i++) {
			View view = View.inflate(mContext, R.layout.item_sub_commission, null);
			TypefaceTextView tvTitle = (TypefaceTextView) view.findViewById(R.id.tvTitle);
			TypefaceTextView tvTxn = (TypefaceTextView) view.findViewById(R.id.tvTxn);
			TypefaceTextView tvValue = (TypefaceTextView) view.findViewById(R.id.tvValue);
			TypefaceTextView tvCommission = (TypefaceTextView) view.findViewById(R.id.tvCommission);


			tvTitle.setText(list.get(i).getCATEGORY_DESCRIPTION());
			tvTxn.setText(list.get(i).getTRAN_COUNT());
			tvValue.setText("\u20b9" + list.get(i).getTOTAL_ORIG_TRANA_AMT());
			tvCommission.setText("\u20b9" + list.get(i).getTOTAL_ACTOR_COMMISSION());

			holder.llChildContainer.addView(view);

			// Each string is parsed as it is summed; commissions "12.50" and "7.25" with counts
			// "3" and "4" give a row total commission of 19.75 and 7 transactions. A string that
			// is not a number makes the parse throw NumberFormatException.
			totalCommission = totalCommission + Float.parseFloat(list.get(i).getTOTAL_ACTOR_COMMISSION());
			totalTransactionCount = totalTransactionCount + Long.parseLong(list.get(i).getTRAN_COUNT());
			totalOrgAmount = totalOrgAmount + Float.parseFloat(list.get(i).getTOTAL_ORIG_TRANA_AMT());

			// Copied into final locals because the anonymous listener cannot capture the changing
			// loop index; each listener keeps the category of its own sub-view.
			final String categoryCode = list.get(i).getCATEGORY_CODE();
			final String category = list.get(i).getCATEGORY_DESCRIPTION();

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Passes the category code for the request and the description, which is
					// stored for the detail dialog.
					makeFetchDetailCall(dates.get(position), categoryCode, category);
				}
			});


		}

		holder.tvTotalTransactionValue.setText("\u20b9" + totalOrgAmount);
		holder.tvTotalTransaction.setText(totalTransactionCount + "");
		holder.tvTotalCommission.setText("\u20b9" + totalCommission);


		// The listener toggles the detail section of the row view it is attached to and switches
		// the arrow image to match.
		final ViewHolder finalHolder = holder;
		holder.ivShowDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (finalHolder.llDetail.getVisibility() == View.VISIBLE) {
					finalHolder.llDetail.setVisibility(View.GONE);
					finalHolder.ivShowDetail.setBackgroundResource(R.drawable.arrow_down);
				} else {
					finalHolder.llDetail.setVisibility(View.VISIBLE);
					finalHolder.ivShowDetail.setBackgroundResource(R.drawable.arrow_up);
				}
			}
		});
		return convertView;
	}

	/**
	 * Shared between a tap and its reply: they hold the date and category description of the
	 * latest tap until commissionDetailFetched passes them to the dialog.
	 */
	private String commissionDetailDate, commissionDetailCat;

	private void makeFetchDetailCall(String date, String category, String categoryDesc) {
		commissionDetailDate = date;
		commissionDetailCat = categoryDesc;
		CommissionDetailRequestDTO dto = new CommissionDetailRequestDTO();
		dto.setChannel("RAPP");
		dto.setFeSessionId(Util.sessionId());
		dto.setVer(Constants.DEFAULT_VERSION);
		dto.setDate(date);
		dto.setTranCategory(category);
		dto.setLangId("001");

		// commissionDetailFetched dismisses the loading dialog whatever the outcome.
		DialogUtil.showLoadingDialog(mContext);
		ThreadUtils.getSingleThreadedExecutor().submit(
				new CommissionDetailTask(dto));
	}

	@Subscribe
	public void commissionDetailFetched(CommissionDetailEvent event) {
		DialogUtil.dismissLoadingDialog();
		CommissionDetailResponse response = event.getResponse();
		// A successful reply with a null or empty transaction list opens nothing and shows no
		// message; a failed reply or a missing DTO shows a toast.
		if (response.isSuccessful() && response.getResponseDTO() != null) {
			CommissionDetailResponseDTO responseDTO = response.getResponseDTO();
			if (responseDTO.getTxnList() != null && responseDTO.getTxnList().size() != 0) {
				new  CommissionDetailListDialog(mContext, responseDTO.getTxnList(), commissionDetailDate, commissionDetailCat).show();
			}
		} else {
			Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The owner must call this when the list is no longer used, because the adapter has no
	 * lifecycle of its own in which to unregister.
	 */
	public void unregisterBus() {
		BusProvider.getInstance().unregister(this);
	}


	class ViewHolder {
		TypefaceTextView tvDate, tvTotalTransactionValue, tvTotalTransaction, tvTotalCommission;
		ImageView ivShowDetail;
		LinearLayout llDetail, llChildContainer;
	}
}
