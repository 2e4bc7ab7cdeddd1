/*
 * Shows bank entries in a filterable list, matching the typed text against bank names without
 * regard to case. The adapter keeps two references: mNamesAll, the full list given at
 * construction, and mNames, the rows currently shown, which begin as the same object. ItemFilter
 * builds a matching list in performFiltering, which Filter runs off the UI thread, then
 * publishResults swaps it into mNames and notifies the list. getView reuses rows by keeping a
 * ViewHolderDefault in each row view's tag.
 */
package com.zalmevex.apblib.sendmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class IFSCListAdapter extends BaseAdapter implements Filterable {

    /**
     * Rows currently shown; the filter replaces this reference, while mNamesAll is never
     * reassigned after construction.
     */
    private List<FetchIFSCResponse.BankData> mNames = null;
    private List<FetchIFSCResponse.BankData> mNamesAll = null;
    private Context mContext = null;
    private ItemFilter mFilter = new ItemFilter();


    public IFSCListAdapter(Context context, List<FetchIFSCResponse.BankData> listNames) {
        mContext = context;
        mNames = listNames;
        mNamesAll = listNames;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        if (mNames == null) {
            return 0;
        }
        return mNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; for a non-empty list, an out-of-range position
        // still makes get throw.
        if (mNames == null || mNames.size() == 0) {
            return null;
        }

        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderDefault viewHolder = null;

        // Inflates only when there is no recycled view; the holder saved in the tag lets later
        // calls skip the lookups.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_ifsc_generic_list, parent, false);

            viewHolder = createViewHolder(convertView);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderDefault) convertView.getTag();
        }

        bindViewHolder(viewHolder, position);
        return convertView;
    }

    private ViewHolderDefault createViewHolder(final View v) {
        return new ViewHolderDefault(v);
    }

    /**
     * Besides setting the text, this stores the bound BankData on the holder, so it can be reached
     * through the row view's tag.
     */
    private void bindViewHolder(final ViewHolderDefault vh, final int position) {
        vh.textView.setTypeface(Util.getTondoRegularTypeFace(mContext));
        vh.textView.setText(mNames.get(position).getBankName());
        vh.setText(mNames.get(position));
    }

    @Override
    public Filter getFilter() {
        // mFilter is already created where the field is declared, so this branch runs only if the
        // field was later set to null.
        if (mFilter == null)
            mFilter = new ItemFilter();

        return mFilter;
    }


    public class ViewHolderDefault {
        public FetchIFSCResponse.BankData bankData;
        public TextView textView;

        public void setText(final FetchIFSCResponse.BankData bank) {
            bankData = bank;
        }

        public ViewHolderDefault(View inView) {
            textView = (TextView) inView.findViewById(R.id.tv_item_name);
        }

    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // Both sides are uppercased before the substring test, so the constraint "ion" matches
            // the bank name "Union Bank" because "UNION BANK" contains "ION".
            if (constraint != null && constraint.length() != 0) {
                List<FetchIFSCResponse.BankData> filterList = new ArrayList<>();
                List<FetchIFSCResponse.BankData> allNames = mNamesAll;


                for (FetchIFSCResponse.BankData data : allNames) {
                    if (data.getBankName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(data);
                    }
                }

                results.values = filterList;
                results.count = filterList.size();

            } else {
                // A null or empty constraint brings back the full list itself, not a copy.
                results.values = mNamesAll;
                results.count = mNamesAll.size();
            }


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Both branches install the new list; zero matches call notifyDataSetInvalidated, and
            // any other count calls notifyDataSetChanged.
            if (results.count == 0) {
                mNames = (List) results.values;
                notifyDataSetInvalidated();
            } else {
                mNames = (List) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
