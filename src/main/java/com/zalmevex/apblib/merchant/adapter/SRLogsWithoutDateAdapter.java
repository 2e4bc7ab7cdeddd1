/*
 * Lists service requests as flat rows with no day headers. Each row shows the raw entered date,
 * the case number prefixed with SR #: and the state, coloured by whether it is open. addItems
 * appends to the caller's list and redraws. Rows are recycled through a ViewHolder cached in the
 * view tag.
 */
package com.zalmevex.apblib.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.dto.SRListResponseDTO.SRData;
import com.zalmevex.apblib.util.TextUtils;

import java.util.List;

public class SRLogsWithoutDateAdapter extends BaseAdapter {

    private Context mContext;
    private List<SRData> mHomeItems;

    public SRLogsWithoutDateAdapter(Context context, List<SRData> homeItems) {
        this.mHomeItems = homeItems;
        this.mContext = context;
    }

    /**
     * Appends to the list shared with the caller, so the caller's own list grows too.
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

        // Ids are just positions in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only the three text views of this layout are looked up; the holder has no header fields.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_sr_list_without_date, parent, false);
            holder = new ViewHolder();
            holder.status = (TextView) convertView
                    .findViewById(R.id.tv_item_sr_status);
            holder.date = (TextView) convertView
                    .findViewById(R.id.tv_item_sr_time);
            holder.srNumber = (TextView) convertView
                    .findViewById(R.id.tv_item_sr_number);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String time = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "hh:mm a", mHomeItems.get(position).
                getName_value_list().getDate_entered().getValue());
        String date = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", mHomeItems.get(position).
                getName_value_list().getDate_entered().getValue());

        String defaultDate = null;
        if (position > 0)
            defaultDate = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", mHomeItems.get(position).
                    getName_value_list().getDate_entered().getValue());

        // The date_entered value is shown exactly as received, with no formatting.
        holder.date.setText(mHomeItems.get(position).
                getName_value_list().getDate_entered().getValue());
        holder.srNumber.setText("SR #: " + mHomeItems.get(position).
                getName_value_list().getCase_number().getValue());


        String status = mHomeItems.get(position).
                getName_value_list().getState().getValue();
        // State open in any letter case is green and all others red, so Closed shows red.
        if (status.equalsIgnoreCase("open")) {

            holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_green));
        } else {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_red));
        }
        holder.status.setText(status);

        return convertView;
    }

    public class ViewHolder {

        TextView date, status, srNumber;
    }

}
