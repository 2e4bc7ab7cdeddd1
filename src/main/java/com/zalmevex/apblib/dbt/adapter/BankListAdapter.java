/*
 * Shows bank names in a RecyclerView, filters them by a typed substring, and reports clicked rows
 * to a SearchItemClickListener. The full list stays unchanged. Item count, binding and clicks all
 * read mFilteredList, which starts as a copy of the full list and is replaced each time a filter
 * publishes results. Search results may gain an extra row for the last linked bank at the top.
 */
package com.zalmevex.apblib.dbt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> implements Filterable {

	List<GetBankListDBTResponseDTO.BankItem> mBankItemList;
	/**
	 * Starts as a copy of every item, so the whole list shows before any search is made.
	 */
	List<GetBankListDBTResponseDTO.BankItem> mFilteredList=new ArrayList<>();
	SearchItemClickListener mListener;
	private boolean isLastBankExist=false;
	private String lastLinkedBankName;
	private String lastLinkedBankIIN;

	public BankListAdapter(List<GetBankListDBTResponseDTO.BankItem> itemList, SearchItemClickListener listener, String lastLinkedBankName,String lastLinkedBankIIN) {
		mListener = listener;
		this.mBankItemList = itemList;
		this.lastLinkedBankName = lastLinkedBankName;
		this.lastLinkedBankIIN = lastLinkedBankIIN;
		mFilteredList.addAll(mBankItemList);
		checkLastBankNameExist();
	}

	/**
	 * Sets the flag when any item's name equals the last linked bank name, ignoring case. Nothing
	 * in this class sets it back to false.
	 */
	private void checkLastBankNameExist() {
		for (int i = 0; i < mBankItemList.size(); i++) {
			if (mBankItemList.get(i).getBankName().equalsIgnoreCase(lastLinkedBankName)) {
				isLastBankExist = true;
			}
		}
	}

	public interface SearchItemClickListener {

		void onSearchItemClickListener(GetBankListDBTResponseDTO.BankItem itemModel);
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// A new list is built here and swapped in on the UI thread in publishResults, so the
				// list that getItemCount and onBindViewHolder read is not changed meanwhile.
				List<GetBankListDBTResponseDTO.BankItem> filteredList = new ArrayList<>();

				// A null or empty query becomes "". Every name contains "", so the full list comes
				// back.
				String filterPattern = constraint == null ? "" : constraint.toString().toLowerCase();
				if (mBankItemList != null) {

					for (int i = 0; i < mBankItemList.size(); i++) {
						if (mBankItemList.get(i).getBankName().toLowerCase().contains(filterPattern)) {
							filteredList.add(mBankItemList.get(i));
						}

					}
				}
				// From three typed characters on, if the last linked bank name starts with the
				// query, a new item with the upper-cased name and the last linked IIN goes to row
				// 0. For example, a last name of "Union Bank" and a query of "uni" put "UNION
				// BANK" first, while "un" adds nothing. A matching list item is kept as well, so
				// the name can appear twice.
				if (filterPattern.length() >= 3 && lastLinkedBankName != null && lastLinkedBankName.toLowerCase().startsWith(filterPattern.toString().toLowerCase())) {
					GetBankListDBTResponseDTO.BankItem itemInfo = new GetBankListDBTResponseDTO.BankItem(lastLinkedBankName.toUpperCase(),lastLinkedBankIIN);
					filteredList.add(0, itemInfo);
				}
				FilterResults results = new FilterResults();
				results.values = filteredList;
				results.count = filteredList.size();
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Swapped in on the UI thread, so the list is replaced whole rather than changed
				// in place.
				mFilteredList = (List<GetBankListDBTResponseDTO.BankItem>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public int getItemCount() {
		return mFilteredList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView mHeaderText;

		public ViewHolder(final View aView) {
			super(aView);
			mHeaderText = (TextView) aView.findViewById(R.id.option_header_text);
			aView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final BankListAdapter outerClass = BankListAdapter.this;
					SearchItemClickListener listener = outerClass.mListener;
					if (listener != null) {
						int position = getAdapterPosition();
						// The position can be NO_POSITION, or past the end of a list just replaced
						// by publishResults, so both cases are checked before reading.
						if (position != RecyclerView.NO_POSITION && position < outerClass.mFilteredList.size()) {
							listener.onSearchItemClickListener(outerClass.mFilteredList.get(position));
						}
					}
				}
			});
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Reads the filtered list, matching the count that getItemCount reports.
		holder.mHeaderText.setText(mFilteredList.get(position).getBankName());
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_list_header_view, parent, false);
		return new ViewHolder(view);
	}
}
