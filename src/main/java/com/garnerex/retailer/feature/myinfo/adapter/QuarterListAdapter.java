/*
 * Feeds TDS quarter options to a spinner, showing each quarter's getValue text. getView and
 * getDropDownView both delegate to initView, so the closed spinner and its dropdown use the same
 * single-text row. initView reuses a recycled row through the ViewHolder kept in its tag.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.feature.myinfo.dto.TDSQuarterDTO;

import java.util.ArrayList;

public class QuarterListAdapter extends ArrayAdapter<TDSQuarterDTO> {
    private ArrayList<TDSQuarterDTO> tdsQuarterDTOArrayList;

    public QuarterListAdapter(Context mContext, int layoutId, ArrayList<TDSQuarterDTO> quarterDTOArrayList){
        super(mContext, layoutId, quarterDTOArrayList);
        // The same list object the superclass holds, so getCount here and the inherited getItem
        // read the same entries.
        this.tdsQuarterDTOArrayList = quarterDTOArrayList;
    }

    private View initView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            // Always inflates spinner_item; the layoutId given to the constructor only reaches the
            // superclass.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemView = (TextView) convertView.findViewById(R.id.tv_autocomplete_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TDSQuarterDTO item = getItem(position);

        // For a null entry the recycled row keeps its previous text.
        if (item != null) {
            viewHolder.itemView.setText(item.getValue());
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return tdsQuarterDTOArrayList.size();
    }

    private static class ViewHolder {
        private TextView itemView;
    }

    @Override

    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return initView(position, convertView, parent);

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        return initView(position, convertView, parent);
    }
}
