/*
 * Lists remittance transactions with a day header, beneficiary, transaction id, customer id,
 * account, amount and a coloured status, and lets the rows be searched by transaction id or
 * customer id. mHistoryDetails is the master list, the caller's own object, which addItems and
 * clearAdapter change. mtempItems is the list that is shown; updateListQuery runs ItemFilter, and
 * publishResults points mtempItems at the new result list. A day header appears only when a
 * record's day differs from the row above it. Refund-pending rows get a clickable status that
 * carries the record to the caller's listener.
 */
package com.zalmevex.apblib.sendmoney.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class RemmitanceHistoryAdapter extends BaseAdapter implements Filterable {

	/**
	 * Master list: the same object given to the constructor, changed in place by addItems and
	 * clearAdapter and read by the filter.
	 */
	private List<RemmitanceHistoryResponseDTO.TxnRecord> mHistoryDetails = null;
	/**
	 * Rows that are shown; at first the same object as the master, and after filtering a separate
	 * ArrayList made by ItemFilter.
	 */
	private List<RemmitanceHistoryResponseDTO.TxnRecord> mtempItems = null;
	private ItemFilter mFilter = new ItemFilter();
	private final String accountNo = "Account No";
	Context mContext;
	private View.OnClickListener mListener;
	public RemmitanceHistoryAdapter(Context ctx,
			List<RemmitanceHistoryResponseDTO.TxnRecord> items, View.OnClickListener listCallback) {
		mHistoryDetails = items;
		mtempItems = items;
		mContext = ctx;
		mListener = listCallback;
	}
	
	/**
	 * After appending, the shown list is pointed back at the master, so any active filter is
	 * dropped and every record is shown.
	 */
	public void addItems(final List<RemmitanceHistoryResponseDTO.TxnRecord> items) {
		mHistoryDetails.addAll(items);
		mtempItems = mHistoryDetails;
		notifyDataSetChanged();
	}
	
	/**
	 * Only the master is emptied; the view goes empty only when mtempItems is still the same
	 * object, meaning no filter result has been published since construction or the last addItems.
	 */
	public void clearAdapter() {
		mHistoryDetails.clear();
		notifyDataSetChanged();
	}

	/**
	 * Count, getItem and getItemData all read the shown list, so they follow the current filter.
	 */
	@Override
	public int getCount() {
		return mtempItems.size();
	}

	@Override
	public Filter getFilter() {
		return mFilter;
	}

	@Override
	public Object getItem(int position) {
		return mtempItems.get(position);
	}

	public RemmitanceHistoryResponseDTO.TxnRecord getItemData(
			int position) {
		return mtempItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
    public View getView(int index, View view, ViewGroup parent) {
		ViewHolder holder;
		String preDateString = null;
		
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_utility_history, null);
			holder.tvDate = (TextView) view
					.findViewById(R.id.tv_item_utility_history_date);
			holder.tvBillerName = (TextView) view
					.findViewById(R.id.tv_utility_item_biller_name);
			holder.tvTxnTitle = (TextView) view
					.findViewById(R.id.tv_utility_item_txn_title);
			holder.tvTxID = (TextView) view
					.findViewById(R.id.tv_utility_item_txid);
			holder.tvAccountIdTitle = (TextView) view
					.findViewById(R.id.tv_utility_item_account_title);
			holder.tvAccountID = (TextView) view
					.findViewById(R.id.tv_utility_item_account);
			holder.getTvCustomerIdTitle = (TextView) view
					.findViewById(R.id.tv_utility_item_custmob_title);
			holder.tvCustomerId = (TextView) view
					.findViewById(R.id.tv_item_utility_customer_id);
			holder.tvAmount = (TextView) view
					.findViewById(R.id.tv_item_utility_amount);
			holder.tvStatus = (TextView) view
					.findViewById(R.id.tv_item_utility_status);
			
			view.setTag(holder);
			
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Typefaces and the account title are set on every bind, so new and recycled views look
		// the same.
		Typeface regularTypeface = Util.getTondoRegularTypeFace(mContext);
		holder.tvDate.setTypeface(regularTypeface);
		holder.tvBillerName.setTypeface(regularTypeface);
		holder.tvTxnTitle.setTypeface(regularTypeface);
		holder.tvTxID.setTypeface(regularTypeface);
		holder.tvAccountIdTitle.setTypeface(regularTypeface);
		holder.tvAccountIdTitle.setText(accountNo);
		holder.tvAccountID.setTypeface(regularTypeface);
		holder.getTvCustomerIdTitle.setTypeface(regularTypeface);
		holder.tvCustomerId.setTypeface(regularTypeface);
		holder.tvAmount.setTypeface(Util.getTondoBoldTypeFace(mContext));
		holder.tvStatus.setTypeface(Util.getTondoBoldTypeFace(mContext));
	
		try {
			final RemmitanceHistoryResponseDTO.TxnRecord txnRecord = mtempItems
					.get(index);
			// The time string and each day string below are parsed from the record's "yyyy-MM-dd
			// HH:mm:ss" timestamp; the day string uses the "dd-MMM" form.
			final String dateStr = TextUtils.getFormattedDateString(
					"yyyy-MM-dd HH:mm:ss", "dd-MMM",
					mtempItems.get(index).getTxnDateTime());
			final String timeStr = TextUtils.getFormattedDateString(
					"yyyy-MM-dd HH:mm:ss", "hh:mm a",
					mtempItems.get(index).getTxnDateTime());
			// Only the next-earlier row in the shown list is compared, so a header is hidden when
			// two adjacent records fall on the same day, and the first row always shows its
			// header.
			if (index > 0) {
				preDateString = TextUtils.getFormattedDateString(
						"yyyy-MM-dd HH:mm:ss", "dd-MMM",
						mtempItems.get(index - 1).getTxnDateTime());
			}
			if (index > 0) {
				if (dateStr.equalsIgnoreCase(preDateString) == true) {
					holder.tvDate.setVisibility(View.GONE);
				} else {
					holder.tvDate.setVisibility(View.VISIBLE);

				}
			} else {
				holder.tvDate.setVisibility(View.VISIBLE);
			}
			holder.tvBillerName.setText(txnRecord.getBeneName());
			holder.tvTxID.setText(txnRecord.getVoltTxnId());
			holder.tvCustomerId.setText(txnRecord.getCustomerId());
			holder.tvAmount.setText(mContext.getString(R.string.rupee_symbol)
					+ " " + txnRecord.getTxnAmount());
			holder.tvDate.setText(dateStr);
			holder.tvAccountID.setText(txnRecord.getBeneAccNo());
			// Visibility and click listener are reset first, because a recycled status view may
			// still be clickable from an earlier refund-pending row.
			holder.tvStatus.setVisibility(View.VISIBLE);
			holder.tvStatus.setOnClickListener(null);
			// Status matching ignores case. Only REFUND_PENDING gets underlined text, the record
			// as the tag and the caller's listener, so that listener can get the TxnRecord back
			// from the clicked view's tag.
			if (txnRecord.getTxnStatus().equalsIgnoreCase("REFUND_PENDING")) {
				SpannableString content = new SpannableString(mContext.getString(R.string.status_refund_pending));
				content.setSpan(new UnderlineSpan(), 0 , 15, 0);
				holder.tvStatus.setText(content);
				holder.tvStatus.setTag(txnRecord);
				holder.tvStatus.setOnClickListener(mListener);
				holder.tvStatus.setTextColor(mContext.getResources().getColor(
						R.color.dash_processed));
			} else if (txnRecord.getTxnStatus().equalsIgnoreCase("Timeout")) {
				holder.tvStatus.setText(mContext
						.getString(R.string.status_timeout));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(
						R.color.dash_timeout));
			} else if (txnRecord.getTxnStatus().equalsIgnoreCase("SUCCESS")) {
				holder.tvStatus.setText(mContext
						.getString(R.string.status_success));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(
						R.color.normal_dialog_textcolor));
			} else if (txnRecord.getTxnStatus().equalsIgnoreCase("FAILED")) {
				holder.tvStatus.setText(mContext
						.getString(R.string.status_fail));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(
						R.color.dash_failed));
			} else if (txnRecord.getTxnStatus().equalsIgnoreCase("PENDING")) {
				holder.tvStatus.setText(mContext
						.getString(R.string.status_pending_proccessed));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(
						R.color.normal_dialog_textcolor));
			} else if (txnRecord.getTxnStatus().equalsIgnoreCase("PROCESSED")) {
				holder.tvStatus.setText(mContext
						.getString(R.string.status_pending_proccessed));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(
						R.color.dash_failed));
			} else if (txnRecord.getTxnStatus().equalsIgnoreCase("PENDING_REVERSAL")) {
				holder.tvStatus.setText(mContext
						.getString(R.string.status_pending_reversal));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(
						R.color.dash_failed));
			} else {
				holder.tvStatus.setText(txnRecord.getTxnStatus());
				holder.tvStatus.setTextColor(mContext.getResources().getColor(
						R.color.dash_failed));
			}
		} catch (final Exception e) {
		}
		view.setTag(holder);
		return view;
	}

	/**
	 * Updating list with query
	 * 
	 * @param inQuery
	 */
	public void updateListQuery(String inQuery) {
		if (mFilter != null)
			mFilter.filter(inQuery);
	}

	public class ViewHolder {
		TextView tvDate;
		TextView tvBillerName;
		TextView tvTxnTitle;
		TextView tvTxID;
		TextView tvAccountIdTitle;
		TextView tvAccountID;
		TextView getTvCustomerIdTitle;
		TextView tvCustomerId;
		TextView tvAmount;
		TextView tvStatus;
	}

	private class ItemFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence searchCriteria) {

			// The query is lowercased once, and each record's fields are lowercased before the
			// substring test.
			String filterString = searchCriteria.toString().toLowerCase();

			FilterResults filterResultItems = new FilterResults();

			List<RemmitanceHistoryResponseDTO.TxnRecord> mItems = getHistoryDetails();

			final int count = mItems.size();
			final ArrayList<RemmitanceHistoryResponseDTO.TxnRecord> filteredItems = new ArrayList<RemmitanceHistoryResponseDTO.TxnRecord>(
					count);

			// An empty query copies every master record into a new list, so the shown list is a
			// separate object from the master.
			if (filterString != null
					&& filterString.equalsIgnoreCase("")) {
				filteredItems.addAll(getHistoryDetails());

			} else {

				String filterableNameForBeneName;
				String filterableNameForBeneId;

				// The transaction id is tested first and the customer id only if that fails, so
				// each record is added at most once; the query "ab12" matches the id "XAB123"
				// because "xab123" contains it.
				for (int i = 0; i < count; i++) {
					filterableNameForBeneName = mItems.get(i).getVoltTxnId();
					filterableNameForBeneId = mItems.get(i).getCustomerId();
					if (filterableNameForBeneName.toLowerCase().contains(
							filterString)) {
						filteredItems.add(mItems.get(i));
					} else if (filterableNameForBeneId.toLowerCase().contains(filterString)) {

						filteredItems.add(mItems.get(i));
					}
				}
			}
			filterResultItems.values = filteredItems;
			filterResultItems.count = filteredItems.size();

			return filterResultItems;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// Only the shown list is replaced; the master stays as it was, so a later query
			// searches all records again.
			mtempItems = (ArrayList<RemmitanceHistoryResponseDTO.TxnRecord>) results.values;
			notifyDataSetChanged();

		}
	}

	/**
	 * Gives the filter the master list, not the filtered one.
	 */
	private List<RemmitanceHistoryResponseDTO.TxnRecord> getHistoryDetails() {
		return mHistoryDetails;
	}

}
