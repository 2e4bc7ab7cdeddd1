/*
 * List adapter that shows one row per commission transaction: customer number, transaction time,
 * original amount and commission. It reads items by position from the list passed to the
 * constructor and reuses rows through a ViewHolder kept in each view's tag.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailResponseDTO;

import java.util.ArrayList;

public class CommissionDetailAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, so getCount and getView see whatever the list holds at the moment they
     * run.
     */
    private ArrayList<CommissionDetailResponseDTO.CommissionDetail> commissionDetails;

    public CommissionDetailAdapter(Context context, ArrayList<CommissionDetailResponseDTO.CommissionDetail> commissionDetails) {
        this.mContext = context;
        this.commissionDetails = commissionDetails;

    }

    @Override
    public int getCount() {
        return commissionDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return commissionDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its four text views; a recycled row
        // takes them from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commission_detail, parent, false);

            holder = new ViewHolder();
            holder.tvCustomerNumber = (TypefaceTextView) convertView
                    .findViewById(R.id.tvCustomerNumber);
            holder.tvTime = (TypefaceTextView) convertView
                    .findViewById(R.id.tvTime);
            holder.tvAmount = (TypefaceTextView) convertView
                    .findViewById(R.id.tvAmount);
            holder.tvCommission = (TypefaceTextView) convertView
                    .findViewById(R.id.tvCommission);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // Every holder field is set on each call, so a recycled row shows no leftover text from
        // its previous position.
        CommissionDetailResponseDTO.CommissionDetail commissionDetail = commissionDetails.get(position);

        holder.tvCustomerNumber.setText(commissionDetail.getCUSTOMER_NUMBER());
        holder.tvTime.setText(commissionDetail.getTRAN_TIME());
        // Amounts are shown as received, with a currency sign in front and no number formatting.
        holder.tvAmount.setText("\u20b9" + commissionDetail.getORIG_INPUT_AMT());
        holder.tvCommission.setText("\u20b9" + commissionDetail.getCOMMISSION());

        return convertView;
    }

    public class ViewHolder {
        TypefaceTextView tvCustomerNumber, tvTime, tvAmount, tvCommission;

    }
}
