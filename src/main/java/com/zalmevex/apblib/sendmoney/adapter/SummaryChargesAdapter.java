/*
 * Fills a list view with split transactions, one row per item, showing the transaction amount in
 * one text view and its charge in the other, both formatted through string resources. Rows are
 * recycled through a view holder kept in each row's tag, so the two text views are looked up only
 * when a row is first inflated.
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

public class SummaryChargesAdapter extends BaseAdapter {

    private Context mContext;
    private List<SplitTxnResponseDTO.Txns> mItems;

    public SummaryChargesAdapter(Context context, ArrayList<SplitTxnResponseDTO.Txns> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(final int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so an id matches the same item only while the list order
        // stays unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means no recycled row is available, so a new row is inflated, its two
        // text views are found once, and they are kept in a holder set as the row's tag. A
        // recycled row gets its holder back from that tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_send_money_txns, parent, false);
            holder = new ViewHolder();

            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_item_send_money_txn);
            holder.mValue = (TextView) convertView.findViewById(R.id.tv_item_send_money_txn_value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Typefaces are set on every bind, so recycled rows get them again as well as new ones.
        holder.mTitle.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.mValue.setTypeface(Util.getTondoRegularTypeFace(mContext));

        // The amount goes into the title through the rupee_edit format and the charge into the
        // value through summary_charge, both read from the item at this position.
        holder.mTitle.setText(mContext.getString(R.string.rupee_edit, mItems.get(position).getTxnAmount()));
        holder.mValue.setText(mContext.getString(R.string.summary_charge, mItems.get(position).getTxnCharge()));

        return convertView;
    }

    /**
     * Holds the two text views found at inflation, so rebinding a recycled row needs no view
     * lookups.
     */
    public class ViewHolder {

        TextView mTitle;
        TextView mValue;

    }

}
