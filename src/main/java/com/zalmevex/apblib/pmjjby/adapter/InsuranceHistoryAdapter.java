/*
 * RecyclerView adapter that shows insurance history rows and can narrow them by mobile number. It
 * keeps two list fields: the rows on screen and the complete list that the filter searches. Both
 * start as the same reference. Calling updateListQuery runs the Filter, whose published result
 * replaces the on-screen list with a new ArrayList and refreshes the view. Rows are bound with the
 * callback so that each view holder can report clicks.
 */
package com.zalmevex.apblib.pmjjby.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.pmjjby.dto.InsuranceHistoryListDto;
import com.zalmevex.apblib.pmjjby.viewholder.InsuranceHistoryItemViewHolder;
import com.zalmevex.apblib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InsuranceHistoryAdapter extends RecyclerView.Adapter<InsuranceHistoryItemViewHolder> implements Filterable {

    /**
     * Rows currently displayed; this is the complete list itself until a filter result is
     * published, then a separate filtered copy.
     */
    private List<InsuranceHistoryListDto.InsuranceHistoryItem> mInsuranceHistoryList;
    /**
     * Source for every filter pass; it grows through addItems.
     */
    private List<InsuranceHistoryListDto.InsuranceHistoryItem> mInsuranceHistoryCompleteList;
    private InsuranceHistoryCallback historyCallback;
    private Filter filter;


    public InsuranceHistoryAdapter(List<InsuranceHistoryListDto.InsuranceHistoryItem> mInsuranceHistoryList, InsuranceHistoryCallback callback) {
        this.historyCallback = callback;
        this.mInsuranceHistoryList = mInsuranceHistoryList;
        // Sharing one reference means that, until a filter runs, appending to either field appends
        // to both.
        this.mInsuranceHistoryCompleteList = mInsuranceHistoryList;
    }

    /**
     * A null list is ignored. No notify call is made here, so the caller must notify the adapter
     * for new rows to appear.
     */
    public void addItems(List<InsuranceHistoryListDto.InsuranceHistoryItem> list) {
        if (list != null) {
            if (mInsuranceHistoryList == null) {
                mInsuranceHistoryList = list;
                mInsuranceHistoryCompleteList = list;
            } else {
                mInsuranceHistoryCompleteList.addAll(list);
                // Both fields may reference the same list; avoid adding the items twice
                if (mInsuranceHistoryList != mInsuranceHistoryCompleteList) {
                    mInsuranceHistoryList.addAll(list);
                }
            }
        }
    }


    @Override
    public InsuranceHistoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.insurance_history_item, parent, false);
        return new InsuranceHistoryItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InsuranceHistoryItemViewHolder holder, int position) {


        // Position indexes the displayed list, not the complete one.
        holder.setData(mInsuranceHistoryList.get(position), historyCallback);
    }

    @Override
    public int getItemCount() {
        // Zero covers an adapter constructed with a null list and not yet filled by addItems.
        if (mInsuranceHistoryList != null)
            return mInsuranceHistoryList.size();
        else
            return 0;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * the displayed list changes some time after this returns.
     */
    public void updateListQuery(String query) {
        getFilter().filter(query);
    }

    @Override
    public Filter getFilter() {
        // The filter is created once on first use and reused for later queries.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequenceQueryText) {
                    String mobileNumber = null;
                    if (charSequenceQueryText != null) {
                        // The query is trimmed and lower-cased, then matched by substring: " 345 "
                        // becomes "345" and matches an item whose mobile number is "123456".
                        mobileNumber = charSequenceQueryText.toString().trim().toLowerCase();
                    }
                    FilterResults filterResults = new FilterResults();
                    List<InsuranceHistoryListDto.InsuranceHistoryItem> filteredList = new ArrayList<>();
                    // An empty or null query copies the whole complete list into a new list, so
                    // even the unfiltered state no longer shares a reference with the complete
                    // list.
                    if (mobileNumber == null || mobileNumber.equalsIgnoreCase("")) {
                        filteredList.addAll(mInsuranceHistoryCompleteList);
                    } else {
                        for (int i = 0; i < mInsuranceHistoryCompleteList.size(); i++) {
                            // Items with a null or empty mobile number are never matched by a
                            // non-empty query.
                            if (!StringUtils.isEmptyOrNull(mInsuranceHistoryCompleteList.get(i).getMobileNo()))
                                if (mInsuranceHistoryCompleteList.get(i).getMobileNo().contains(mobileNumber)) {
                                    filteredList.add(mInsuranceHistoryCompleteList.get(i));
                                }
                        }
                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The cast holds because performFiltering always stores an ArrayList in
                    // values.
                    mInsuranceHistoryList = (ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    /**
     * Passed to each view holder along with its item in onBindViewHolder.
     */
    public interface InsuranceHistoryCallback {

        void onHistoryClickListener(String action, @NonNull InsuranceHistoryListDto.InsuranceHistoryItem mPaymentHubTransactionDto);

    }
}
