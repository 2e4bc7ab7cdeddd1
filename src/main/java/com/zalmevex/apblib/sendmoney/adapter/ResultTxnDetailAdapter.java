/*
 * Lists the parts of a split money transfer, each row showing the transaction id, the amount plus
 * charge, and a status label with a colour chosen from an integer code. Rows are reused through a
 * ViewHolder kept in each row view's tag. The item list is stored as given and never changed by
 * the adapter.
 */
package com.zalmevex.apblib.sendmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ResultTxnDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<SplitTxnResponseDTO.Txns> mItems;

    public ResultTxnDetailAdapter(Context mContext, ArrayList<SplitTxnResponseDTO.Txns> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder{
        TextView mTxnId, mAmount, mStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Inflates and looks up the children only for new rows; recycled rows reuse the holder
        // from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_send_money_resdel, parent, false);
            holder = new ViewHolder();
            holder.mTxnId = (TextView)convertView.findViewById(R.id.tv_item_send_money_tnxid);
            holder.mAmount = (TextView)convertView.findViewById(R.id.tv_item_send_money_amount);
            holder.mStatus = (TextView)convertView.findViewById(R.id.tv_item_send_money_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.mTxnId.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.mAmount.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.mStatus.setTypeface(Util.getTondoRegularTypeFace(mContext));

        holder.mTxnId.setText(mItems.get(position).getTxnID());
        // The amount and charge strings are parsed as floats and their sum is put into the
        // rupee_edit string; "100" and "5" give 105.0, shown as "105.0" because a float is joined
        // to "". If either string does not parse, the row shows "Error" instead.
        float f1 = 0, f2 = 0;
        try {
            String val1 = mItems.get(position).getTxnAmount();
            String val2 = mItems.get(position).getTxnCharge();
            f1 = Float.parseFloat(val1);
            f2 = Float.parseFloat(val2);
            holder.mAmount.setText(mContext.getString(R.string.rupee_edit, ""+(f1 + f2)));
        } catch (NumberFormatException e) {
            holder.mAmount.setText("Error");
        }

        // Code 0 shows "Successful" in the normal colour, 2 shows "Time Out!", 3 shows "Not
        // Initiated", and any other value shows "Failure*", all three in the error colour.
        if (mItems.get(position).getTxnStatus() == 0){
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.normal_dialog_textcolor));
            holder.mStatus.setText("Successful");
        } else if (mItems.get(position).getTxnStatus() == 2){
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.error_dialog_textcolor));
            holder.mStatus.setText("Time Out!");
        } else if (mItems.get(position).getTxnStatus() == 3){
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.error_dialog_textcolor));
            holder.mStatus.setText("Not Initiated");
        } else {
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.error_dialog_textcolor));
            holder.mStatus.setText("Failure*");
        }

        return convertView;
    }
}
