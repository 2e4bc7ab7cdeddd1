/*
 * Shows merchant transaction records as list rows with a date header per day and a coloured status
 * label, and narrows them by a text query. mHomeItems holds every record, while mtempItems is the
 * list that getCount, getItem and getView read. Both start as the same list, so records passed to
 * addItems appear at once. Once ItemFilter publishes, mtempItems becomes a new list rebuilt from
 * mHomeItems, and later additions show only after the next filter pass.
 */
package com.zalmevex.apblib.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryResponseDTO.TxnRecord;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DashBoardItemAdapter extends BaseAdapter implements Filterable {

    private Context mContext;
    /**
     * Full record list, shared with the caller; addItems and the filter both read it.
     */
    private List<TxnRecord> mHomeItems;
    private ItemFilter mFilter = new ItemFilter();
    private View.OnClickListener mListener;
    /**
     * Records currently displayed; publishResults replaces it.
     */
    private List<TxnRecord> mtempItems;

    public DashBoardItemAdapter(Context context, List<TxnRecord> homeItems,
                                View.OnClickListener listener) {
        this.mHomeItems = homeItems;
        this.mContext = context;
        this.mListener = listener;
        this.mtempItems = homeItems;
    }

    /**
     * Appends to the full list and redraws; the overview explains when the new records become
     * visible.
     */
    public void addItems(List<TxnRecord> aTxnRecord) {
        mHomeItems.addAll(aTxnRecord);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return mtempItems.size();

    }

    @Override
    public Filter getFilter() {

        return mFilter;
    }

    @Override
    public Object getItem(int position) {

        return mtempItems.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Ids are just positions, so they change whenever the filter alters the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its child views cached in a ViewHolder tag, so a recycled
        // row skips the findViewById lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_dashboard, parent, false);
            holder = new ViewHolder();
            holder.tvTransactionDate = (TextView) convertView
                    .findViewById(R.id.tv_transaction_date);

            holder.amount = (TextView) convertView
                    .findViewById(R.id.tv_item_dashboard_amount);
            holder.date = (TextView) convertView
                    .findViewById(R.id.tv_item_dashboard_date);
            holder.mobile = (TextView) convertView
                    .findViewById(R.id.tv_item_dashboard_mobile_no);
            holder.txID = (TextView) convertView
                    .findViewById(R.id.tv_item_dashboard_txid);
            holder.refund = (TextView) convertView
                    .findViewById(R.id.btn_mer_dashboard_refund);
            holder.llTransactionDate = (LinearLayout) convertView
                    .findViewById(R.id.ll_transaction_date);
            holder.viewTopLine = convertView.findViewById(R.id.line_top);

            holder.tvTypeTrans= (TextView) convertView
                    .findViewById(R.id.tv_card_item_tranx_indicator);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        // Both strings come from the same timestamp, parsed with the pattern yyyy-MM-dd
        // HH:mm:ss.S: one keeps the clock time for the row, the other the day for the header.
        String time = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss.S", "hh:mm a", mtempItems.get(position).getDateTime());
        String date = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", mtempItems.get(position).getDateTime());

        String defaultDate = null;
        if (position > 0)
            defaultDate = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", mtempItems.get(position - 1).getDateTime());

        // The day header shows on the first row and wherever the day differs from the previous
        // row's, so records of one day share one header; this relies on the list being ordered by
        // time.
        if (position > 0) {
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


        String status = mtempItems.get(position).getTxnStatus();

    // Only SUCCESS rows can offer a refund; every other status takes its own colour and label text
    // in the branches below.
    if(status.equalsIgnoreCase("SUCCESS")) {
        try {
            Calendar c = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            // The date string has no time of day, so cal is set from that day alone and diff
            // counts whole days from it up to now.
            cal.setTime( TextUtils.getMyDate(date,"dd MMM yyyy") );

            int toDay = c.get(Calendar.DAY_OF_YEAR);
            int statusDate = cal.get(Calendar.DAY_OF_YEAR);
            // The difference is counted in whole days between the two instants, so a change of
            // year is taken into account.
            int diff = (int) ((c.getTimeInMillis() - cal.getTimeInMillis()) / (24L * 60 * 60 * 1000));
            // A record 29 days old gives diff 29 and shows Refund; at 30 days the view is hidden.
            // A date that fails to parse also hides it.
            if (diff < 30) {
                holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_success));
                holder.refund.setText("Refund");
                holder.refund.setVisibility(View.VISIBLE);
            } else {
                holder.refund.setVisibility(View.GONE);
            }

        }catch (ParseException e){
            holder.refund.setVisibility(View.GONE);
        }
    }else if(status.equalsIgnoreCase("FAILED")){

        holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
        holder.refund.setText(status);
    }else if(status.equalsIgnoreCase("PENDING")){
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_pending));
            holder.refund.setText("Processed");
        }else if(status.equalsIgnoreCase("PENDING_REVERSAL")){
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_pending_reversal));
            holder.refund.setText("Pending reversal");
        }else if(status.equalsIgnoreCase("PROCESSED")){
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_processed));
            holder.refund.setText("Processed");
        }
        else if(status.equalsIgnoreCase("REFUND_PENDING")){
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_refund_pending));
            holder.refund.setText("Refund pending");
        }
        else if(status.equalsIgnoreCase("TIMEOUT")){
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_timeout));
            holder.refund.setText(status);
        }else {
        holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_other));
        holder.refund.setText(status);
    }


        // This runs after the status branches, so for every status other than SUCCESS the refund
        // view is hidden whatever text was set above; only SUCCESS rows keep the visibility chosen
        // by the day check.
        if (!status.equalsIgnoreCase("SUCCESS"))
        holder.refund.setVisibility(View.GONE);

        holder.amount.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.date.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.mobile.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.txID.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.tvTransactionDate.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.amount.setText(mContext.getResources().getString(R.string.rupee_symbol) +" "+ mtempItems.get(position)
                .getAmount());

        holder.date.setText(time);
        holder.mobile.setText("Mobile # : " +mtempItems.get(position)
                .getMobNumber());
        holder.txID.setText("TXN ID : " +mtempItems.get(position).getAmpTxnId()
               );
        holder.tvTransactionDate.setText(date);
        // Tags the refund view with its row position, which code reading the tag can pass to
        // getItem.
        holder.refund.setTag(position);
        return convertView;
    }

    public class ViewHolder {
        TextView amount, date, mobile, txID,tvTransactionDate,tvTypeTrans;
        TextView refund;
        LinearLayout llTransactionDate;
        View viewTopLine;
    }

    /**
     * Starts an asynchronous filter pass; results arrive later through publishResults, so the list
     * has not changed when this returns.
     */
    public void updateListQuery(String aQuery) {

        if (mFilter != null) {
            mFilter.filter(aQuery);
        }
        LogUtils.errorLog("", "Query = " + aQuery);
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String query = constraint.toString().toLowerCase();

            FilterResults result = new FilterResults();
            final List<TxnRecord> list = DashBoardItemAdapter.this.mHomeItems;
            int count = list.size();
            final ArrayList<TxnRecord> nlist = new ArrayList<>(
                    count);
            String filterableName;
            String filterablemobile;

            // An empty query copies every record, which restores the unfiltered list.
            if (query!=null && query.equalsIgnoreCase("")) {
                nlist .addAll (DashBoardItemAdapter.this.mHomeItems);
            } else {

                // A record matches when its transaction id or mobile number contains the query,
                // ignoring case. The else-if adds each record at most once even when both match;
                // query 98 keeps a record with mobile 9812345.
                for (int i = 0; i < count; i++) {
                    filterableName = list.get(i).getAmpTxnId();
                    filterablemobile = list.get(i).getMobNumber();
                    if ((filterableName.toLowerCase().contains(query))) {
                        LogUtils.errorLog("", "Query=" + query + " trasID="
                                + filterableName);
                        nlist.add( list.get(i));
                    } else if ((filterablemobile.toLowerCase().contains(query))) {
                        LogUtils.errorLog("", "Query=" + query + " custID="
                                + filterablemobile);

                        nlist.add(list.get(i));

                    }
                }

            }
            result.values = nlist;
            result.count = nlist.size();

            return result;

        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // Runs on the UI thread, so the displayed list is swapped and redrawn there.
            mtempItems = (ArrayList<TxnRecord>) results.values;
            notifyDataSetChanged();

        }
    }

}
