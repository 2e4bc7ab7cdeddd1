/*
 * Lists service requests with a date header for each day, a case number and a coloured state.
 * getView reads each record's name-value list for the entered date, case number and state.
 * addItems appends to the list given to the constructor and redraws. Rows are recycled through a
 * ViewHolder cached in the view tag.
 */
package com.zalmevex.apblib.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.dto.SRListResponseDTO.SRData;
import com.zalmevex.apblib.util.TextUtils;

import java.util.List;

public class SRLogsAdapter extends BaseAdapter {

    private Context mContext;
    private List<SRData> mHomeItems;

    public SRLogsAdapter(Context context, List<SRData> homeItems) {
        this.mHomeItems = homeItems;
        this.mContext = context;
    }

    /**
     * Appends to the list shared with the caller, so the caller's own list grows as well.
     */
    public void addItems(List<SRData> aTxnRecord) {
        mHomeItems.addAll(aTxnRecord);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return mHomeItems.size();

    }


    @Override
    public Object getItem(int position) {

        return mHomeItems.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its views looked up once; a recycled row reuses the holder
        // from its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_sr_log, parent, false);
             holder = new ViewHolder();
            holder.status = (TextView) convertView
                    .findViewById(R.id.tv_item_sr_status);
            holder.date = (TextView) convertView
                    .findViewById(R.id.tv_item_sr_time);
            holder.srNumber = (TextView) convertView
                    .findViewById(R.id.tv_item_sr_number);
            holder.tvTransactionDate = (TextView) convertView
                    .findViewById(R.id.tv_transaction_date);
            holder.llTransactionDate= (LinearLayout) convertView
                    .findViewById(R.id.ll_transaction_date);
            holder.viewTopLine = convertView.findViewById(R.id.line_top);
            holder.tvTypeTrans= (TextView) convertView
                    .findViewById(R.id.tv_card_item_tranx_indicator);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        // Entered dates are parsed with the pattern yyyy-MM-dd HH:mm:ss, which has no fraction of
        // a second, unlike the transaction list.
        String time = TextUtils. getFormattedDateString("yyyy-MM-dd HH:mm:ss", "hh:mm a", mHomeItems.get(position).
                getName_value_list().getDate_entered().getValue());
        String date = TextUtils. getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", mHomeItems.get(position).
                getName_value_list().getDate_entered().getValue());

        String defaultDate= null;
        if(position>0)
            defaultDate=  TextUtils. getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", mHomeItems.get(position - 1).
                    getName_value_list().getDate_entered().getValue());

        // The header shows on the first row and whenever the day differs from the row above, so
        // requests of one day sit under a single header; this relies on input ordered by date.
        if (position> 0) {
            if (date.equals(defaultDate)) {
                holder.llTransactionDate.setVisibility(View.GONE);
            } else {
                holder.llTransactionDate.setVisibility(View.VISIBLE);
            }

        } else {
                holder.llTransactionDate.setVisibility(View.VISIBLE);
            // The first row has no line above it.
            holder.viewTopLine.setVisibility(View.GONE);

        }

        // The row shows the raw entered-date value as received, not a formatted time.
        holder.date.setText(mHomeItems.get(position).
                getName_value_list().getDate_entered().getValue());
        holder.srNumber.setText("SR #: "+mHomeItems.get(position).
                getName_value_list().getCase_number().getValue() );


        String status= mHomeItems.get(position).
                getName_value_list().getState().getValue();
        // State open in any letter case is coloured green, and every other state red.
        if(status.equalsIgnoreCase("open")){

            holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_green));
        }else {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_red));
        }
        holder.status.setText(status) ;
        // The header shows the day in the form dd MMM yyyy.
        holder.tvTransactionDate.setText(date);
        return convertView;
    }

    public class ViewHolder {

        TextView date, status, srNumber,tvTransactionDate,tvTypeTrans;
        LinearLayout llTransactionDate;
        View viewTopLine;
    }

}
