/*
 * Feeds pension history items to a RecyclerView and narrows them by a mobile number query. Two
 * lists are kept: the complete list that addItems grows, and the displayed list read by
 * getItemCount and onBindViewHolder. Both start as the same object; a filter pass builds a new
 * list from the complete one and publishes it as the displayed list, after which the two are
 * separate and addItems must append to each.
 */
package com.zalmevex.apblib.apy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.apy.viewholder.PensionHistoryItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PensionHistoryAdapter extends RecyclerView.Adapter<PensionHistoryItemViewHolder> implements Filterable {

    private Filter filter;
    /**
     * Rows currently shown; either the same object as the complete list or a filtered copy.
     */
    private List<PensionHistoryResponseDto.PensionHistoryItem> mPensionHistoryList;
    /**
     * Every item received so far, which is the source each filter pass reads from.
     */
    private List<PensionHistoryResponseDto.PensionHistoryItem> mPensionHistoryCompleteList;


    public PensionHistoryAdapter(List<PensionHistoryResponseDto.PensionHistoryItem> mPensionHistoryList) {
        this.mPensionHistoryList = mPensionHistoryList;
        mPensionHistoryCompleteList = mPensionHistoryList;
    }

    /**
     * Null input is ignored; a first non-null list is adopted as-is for both fields rather than
     * copied, so later appends also change the caller's list.
     */
    public void addItems(List<PensionHistoryResponseDto.PensionHistoryItem> mPensionHistoryList) {
        if (mPensionHistoryList != null) {
            if (this.mPensionHistoryList == null) {
                this.mPensionHistoryList = mPensionHistoryList;
                mPensionHistoryCompleteList = mPensionHistoryList;
            } else {
                // While both fields share one object, this single append also updates the
                // displayed list.
                mPensionHistoryCompleteList.addAll(mPensionHistoryList);
                // Both fields may point to the same list until a filter has been applied
                if (this.mPensionHistoryList != mPensionHistoryCompleteList) {
                    this.mPensionHistoryList.addAll(mPensionHistoryList);
                }
            }
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and reused for every query.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // The query is trimmed and lowercased; for example, " 98 " becomes "98", which
                    // matches a mobile number "9876543210" through contains.
                    String query = (constraint != null) ? constraint.toString().trim().toLowerCase() : null;

                    FilterResults result = new FilterResults();
                    List<PensionHistoryResponseDto.PensionHistoryItem> filteredItems = new ArrayList<>();
                    // This leaves values null, which publishResults treats as no change.
                    if (mPensionHistoryCompleteList == null) {
                        return result;
                    }

                    if (query != null && !query.equalsIgnoreCase("")) {
                        for (int i = 0; i < mPensionHistoryCompleteList.size(); i++) {
                            if (mPensionHistoryCompleteList.get(i).getMobileNo().contains(query)) {
                                filteredItems.add(mPensionHistoryCompleteList.get(i));
                            }
                        }
                    } else {
                        // An empty query still yields a new list, so after any pass the displayed
                        // and complete lists are no longer the same object.
                        filteredItems.addAll(mPensionHistoryCompleteList);
                    }
                    result.values = filteredItems;
                    result.count = filteredItems.size();
                    return result;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (results.values == null) {
                        return;
                    }
                    // Android's Filter calls this on the main thread after performFiltering has
                    // run on a worker thread, so the swap and the notify happen where RecyclerView
                    // reads the list.
                    mPensionHistoryList = (ArrayList<PensionHistoryResponseDto.PensionHistoryItem>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return mPensionHistoryList != null ? mPensionHistoryList.size() : 0;
    }

    /**
     * Filtering is asynchronous, so the shown rows change only when publishResults runs later.
     */
    public void updateListQuery(String query) {
        getFilter().filter(query);
    }

    @Override
    public void onBindViewHolder(@NonNull PensionHistoryItemViewHolder holder, int position) {
        holder.setData(mPensionHistoryList.get(position));
    }

    @NonNull
    @Override
    public PensionHistoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.apb_pension_history_item, parent, false);
        return new PensionHistoryItemViewHolder(view);
    }
}
