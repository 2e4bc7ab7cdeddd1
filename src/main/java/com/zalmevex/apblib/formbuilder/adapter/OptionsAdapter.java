/*
 * Backs an expandable list of options whose groups and children come from a filtered copy of the
 * supplied list, narrowed by a case-insensitive substring match on each option's header reference
 * value. The filtered list starts empty and is filled only when the filter publishes results, so
 * nothing is shown until filtering has run at least once. Group views show the header text and
 * optionally an indicator image chosen at construction.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.view.OptionInfo;
import com.zalmevex.apblib.formbuilder.view.RefValueDto;

import java.util.ArrayList;
import java.util.List;

public class OptionsAdapter extends BaseExpandableListAdapter implements Filterable {

    private List<OptionInfo> mOptionInfo;
    private boolean mShouldShowIndicator;

    /**
     * Every group and child lookup reads this list, not mOptionInfo, so positions are positions in
     * the latest filter result.
     */
    private ArrayList<OptionInfo> filteredList = new ArrayList<>();

    public OptionsAdapter(List<OptionInfo> list, boolean shouldShowSubstitute ) {
        this.mOptionInfo = list;
        this.mShouldShowIndicator = shouldShowSubstitute;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return this.filteredList.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, final ViewGroup parent) {
        final ItemViewHolder item;

        if (convertView == null) {
            item = new ItemViewHolder();
            // The inflated view keeps its holder as a tag, so recycled views skip the findViewById
            // lookup.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_list_item_view, null);
            item.mItem = convertView.findViewById(R.id.option_item_text);

            convertView.setTag(item);
        } else {
            item = (ItemViewHolder) convertView.getTag();
        }

        String childValue = "";
        switch (OptionInfo.ModuleType.toClassType(this.filteredList.get(groupPosition).getModuleType())) {
            default:
                break;
        }
        item.mItem.setText(childValue);

        return convertView;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        return this.filteredList.get(groupPosition).getChildList().size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new CustomFilter();

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matches are collected in a local list here, since Filter runs this on a worker
            // thread; the shared list is only replaced in publishResults on the UI thread.
            ArrayList<OptionInfo> matches = new ArrayList<>();

            // We implement here the filter logic
            if (constraint == null)
                constraint = "";

            // A null constraint becomes empty, and since every string contains the empty string,
            // filtering with no text keeps every option.
            constraint = constraint.toString().toLowerCase();
            if (mOptionInfo != null) {
                for (int i = 0; i < mOptionInfo.size(); i++) {
                    // The default label shares the BILLERREFRENCEVALUE branch, so every option,
                    // whatever its module type, has its header cast to RefValueDto and matched.
                    switch (OptionInfo.ModuleType.toClassType(mOptionInfo.get(i).getModuleType())) {
                        default:
                        case BILLERREFRENCEVALUE:
                            String headerValue = ((RefValueDto) mOptionInfo.get(i).getHeader()).getRefValue();
                            headerValue = headerValue.toLowerCase();

                            // Matching ignores case on both sides; for example the constraint "AB"
                            // becomes "ab" and matches a header value "Cabin".
                            if (headerValue.contains(constraint))
                                matches.add(mOptionInfo.get(i));
                            break;
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();

            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The list is cleared and refilled in place, so references obtained from
            // getFilteredList see the new contents.
            filteredList.clear();
            if (results.values != null) {
                filteredList.addAll((List<OptionInfo>) results.values);
            }

            // An empty result invalidates the data set instead of just reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return this.filteredList.get(groupPosition);
    }

    /**
     * Returns the adapter's live list, not a copy, so callers see later filter results and their
     * changes affect what the adapter shows.
     */
    public ArrayList<OptionInfo> getFilteredList() {
        return filteredList;
    }

    @Override
    public int getGroupCount() {
        return this.filteredList.size();
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        final HeaderViewHolder header;
        if (convertView == null) {
            header = new HeaderViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_list_header_view, null);
            header.mHeader = convertView.findViewById(R.id.option_header_text);
            header.mSubstitute = convertView.findViewById(R.id.img_substitute);
            convertView.setTag(header);
        } else {
            header = (HeaderViewHolder) convertView.getTag();
        }

        String mHeaderValue;
        // Only BILLERREFRENCEVALUE options get header text; any other module type shows an empty
        // header.
        switch (OptionInfo.ModuleType.toClassType(this.filteredList.get(groupPosition).getModuleType())) {
            case BILLERREFRENCEVALUE:
                mHeaderValue = ((RefValueDto) this.filteredList.get(groupPosition).getHeader()).getRefValue();
                break;
            default:
                mHeaderValue = "";
                break;
        }

        header.mHeader.setText(mHeaderValue);
        // The indicator is reset to hidden on every call because recycled views may still have it
        // visible from an earlier row.
        header.mSubstitute.setVisibility(View.GONE);

        if (mShouldShowIndicator) {
            header.mSubstitute.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    public List<OptionInfo> getList() {
        return mOptionInfo;
    }

    static class HeaderViewHolder {
        TextView mHeader;
        ImageView mSubstitute;
    }

    static class ItemViewHolder {
        TextView mItem;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that change whenever the filtered list changes, so they are
        // reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

}
