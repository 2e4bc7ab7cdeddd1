/*
 * Base RecyclerView adapter that shows BaseModel items and filters them by search text. It keeps
 * two list references: itemList, which getItemCount, getItem and onBindViewHolder read, and
 * origList, the unfiltered source that the filter searches. Both start as the caller's list
 * object. Publishing a filter result swaps itemList for a new copy, while setItems and clear point
 * origList back at itemList, so later filters search whatever was set last. Subclasses supply
 * onCreateViewHolder and can use the inflate helpers.
 */
package com.zalmevex.apblib.payments.genrerics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericBaseAdapter<T extends BaseModel, U extends BaseViewHolder> extends RecyclerView.Adapter<U> implements Filterable {

    private List<T> itemList;
    private List<T> origList;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private ItemFilter mFilter = new ItemFilter();



    public GenericBaseAdapter(Context context, List<T> dataItems) {
        this.mContext = context;
        this.itemList = dataItems;
        this.origList = dataItems;
        layoutInflater = LayoutInflater.from(context);
    }

    public void add(T item) {
        if (null == item)
            throw new IllegalArgumentException("Cannot add null item to the Recycler adapter");
        else {
            itemList.add(item);
            // After a filter, itemList is a separate copy, so the item must also go into origList;
            // while both name one list, a second add would put it in twice.
            if (origList != itemList)
                origList.add(item);
            notifyItemInserted(itemList.size() - 1);
        }
    }

    /**
     * The int argument is ignored, and this overload always notifies at once.
     */
    public void setItems(List<T> items, int a){
        setItems(items, true);
    }

    public void updateItems(List<T> updatedItems, DiffUtil.Callback diffCallback) {
        // The diff is computed before the contents change, with move detection off, and is then
        // dispatched as fine-grained notifications instead of notifyDataSetChanged.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, false);
        setItems(updatedItems, false);
        diffResult.dispatchUpdatesTo(this);
    }

    public void updateItems(List<T> updatedItems) {
        setItems(updatedItems, false);
    }

    public void setItems(List<T> items) {
        this.itemList = items;
        this.origList = items;
        notifyDataSetChanged();
    }

    /**
     * Copies items into the current itemList object rather than keeping the caller's reference, so
     * items must not be that same list, because clear would empty it before addAll runs. Resetting
     * origList to the new contents also drops any active filter result.
     */
    public void setItems(List<T> items, boolean notifyNow) {
        if (null == items)
            throw new IllegalArgumentException("Cannot set `null` item to the Recycler adapter");
        else {
            this.itemList.clear();
            this.itemList.addAll(items);
            this.origList = this.itemList;
            if (notifyNow) {
                notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        this.itemList.clear();
        this.origList = this.itemList;
        notifyDataSetChanged();
    }

    public T getItem(int position){
        return itemList.get(position);
    }

    @Override
    public void onBindViewHolder(U holder, int position) {
        holder.bindData(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @NonNull
    protected View inflate(@LayoutRes int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
        return layoutInflater.inflate(layoutId, parent, attachToRoot);
    }

    @NonNull
    protected View inflate(@LayoutRes int layoutId, @Nullable ViewGroup parent) {
        // attachToRoot defaults to false because RecyclerView attaches item views itself.
        return inflate(layoutId, parent, false);
    }




    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<T> filteredList = new ArrayList<T>();
            // Rebuilds the source from the visible items if origList is null.
            if (null == origList) {
                // When no original list is kept
                origList = new ArrayList<>(itemList);
            }
            if (constraint != null && constraint.length() > 0) {

                if ((null != origList) && (origList.size() > 0)) {
                    // When list is not empty
                    for (final T t : origList) {
                        String attributeToSearch = t.getAttributeToSearch();
                        // The match is a case-insensitive substring test; for example, the
                        // constraint "ram" keeps an item whose search text is "Ramesh". Each
                        // item's search text must be non-null.
                        if ((attributeToSearch.toLowerCase()).contains(constraint.toString().toLowerCase())) {
                            filteredList.add(t);
                        }
                    }
                }

                results.values = filteredList;
                results.count = filteredList.size();
            } else {
                // An empty or null constraint returns the unfiltered list itself, which
                // publishResults then copies.
                results.values = origList;
                results.count = origList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result is copied so later edits don't change origList; this cast needs
            // results.values to be a List.
            itemList = new ArrayList<T>((List<T>) results.values);
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

}
