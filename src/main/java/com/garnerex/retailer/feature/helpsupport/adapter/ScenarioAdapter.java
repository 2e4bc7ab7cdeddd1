/*
 * Feeds a list of scenario choices to an AdapterView, each row showing the choice's text id in
 * bold above its text in regular weight. Row views are reused: a new view is inflated only when
 * none is offered, and its ViewHolder is kept in the view tag.
 */
package com.garnerex.retailer.feature.helpsupport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioResponseDTO;

import java.util.List;

public class ScenarioAdapter extends BaseAdapter {
    private List<ScenarioResponseDTO.ChoiceList> mHomeItems;
    private Context mContext;

    public ScenarioAdapter(Context context, List<ScenarioResponseDTO.ChoiceList> homeItems) {
        mHomeItems = homeItems;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Uses the caller's list by reference, so it must be non-null.
        return mHomeItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mHomeItems.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflator = LayoutInflater.from(mContext);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflator.inflate(R.layout.item_search_dt_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_item_search_dt_Name);
            viewHolder.description = (TextView) convertView.findViewById(R.id.tv_item_search_dt_Description);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries its holder, so the findViewById lookups are skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Typefaces are reapplied on every call, for new and recycled rows alike.
        viewHolder.name.setTypeface(Util.getTondoBoldTypeFace(mContext));
        viewHolder.description.setTypeface(Util.getTondoRegularTypeFace(mContext));

        viewHolder.name.setText(mHomeItems.get(position).getTextId());
        viewHolder.description.setText(mHomeItems.get(position).getText());
        return convertView;
    }

    public class ViewHolder {
        TextView name;
        TextView description;
    }
}
