/*
 * Lists ledger transactions in a filterable list, one row per entry, with a day header shown only
 * where the day changes from the row above. The list given to the constructor is the full source,
 * while getCount, getItem and getView read the currently shown list. ItemFilter searches the full
 * source and replaces the shown list with a new filtered list. addItems and clearAdapter change
 * the full source in place and then show it again, which drops any active filter. New filter
 * results appear only after publishResults posts them.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAResponseDTO;

import java.util.ArrayList;
import java.util.List;

public class InstantLedgerAdapter extends BaseAdapter implements Filterable {

    private final String TAG = "InstantLedgerAdapter";
    /**
     * Full source list; the filter always searches this list and never the shown one.
     */
    private List<RetailerSOAResponseDTO.LedgerObject> mHistoryDetails;
    /**
     * Rows currently displayed: either the same object as mHistoryDetails or a new list produced
     * by the last filter run.
     */
    private List<RetailerSOAResponseDTO.LedgerObject> mtempItems;

    /**
     * The one filter instance, returned by getFilter and also used by updateListQuery.
     */
    private ItemFilter mFilter = new ItemFilter();
    private View.OnClickListener mListener;
    Context mContext;

    public InstantLedgerAdapter(Context context, List<RetailerSOAResponseDTO.LedgerObject> pPendingDetails) {
        this.mHistoryDetails = pPendingDetails;
        // Both fields point at the caller's list, so until a filter runs, addItems and
        // clearAdapter change the shown rows too. After a filter, they point the shown rows back
        // at the full source.
        this.mtempItems = pPendingDetails;
        this.mContext = context;

    }

    /**
     * Appends to the full source rather than the shown list, then shows the full source, so any
     * filtered view is replaced by all rows.
     */
    public void addItems(List<RetailerSOAResponseDTO.LedgerObject> temp) {
        mHistoryDetails.addAll(temp);
        mtempItems = mHistoryDetails;
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list in place, so any other holder of that list also sees it empty.
     */
    public void clearAdapter(){
        mHistoryDetails.clear();
        mtempItems = mHistoryDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mtempItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mtempItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the shown list, so the same entry gets a different id once a filter
        // removes rows above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View row = convertView;
        if (row == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            row = inflater.inflate(R.layout.item_instant_ledger, null);

            holder.tvDate = (TextView) row.findViewById(R.id.tv_item_ledger_date);
            holder.tvTxnId = (TextView) row.findViewById(R.id.tv_item_ledger_txnid);
            holder.tvAction = (TextView) row.findViewById(R.id.tv_item_ledger_action);
            holder.tvTime = (TextView) row.findViewById(R.id.tv_item_ledger_time);
            holder.tvAmount = (TextView) row.findViewById(R.id.tv_item_ledger_amount);
            holder.tvOpening = (TextView) row.findViewById(R.id.tv_item_ledger_amount_opening);
            holder.tvClosing = (TextView) row.findViewById(R.id.tv_item_ledger_amount_closing);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        Typeface tondoType = Util.getTondoRegularTypeFace(mContext);

        holder.tvClosing.setTypeface(tondoType);
        holder.tvOpening.setTypeface(tondoType);
        holder.tvAction.setTypeface(tondoType);
        holder.tvTime.setTypeface(tondoType);
        holder.tvDate.setTypeface(tondoType);
        holder.tvTxnId.setTypeface(tondoType);
        holder.tvAmount.setTypeface(tondoType);

        String date = "";
        String time = "";

        // If any step below throws, for example on a missing date or indicator, the message is
        // only logged and the row is returned with whatever text it held when recycled.
        try {
            RetailerSOAResponseDTO.LedgerObject ledgerObject = mtempItems.get(position);
            // The timestamp has a 'T' between date and time; replacing it gives the 'yyyy-MM-dd
            // HH:mm:ss' form the parser expects, which then yields a day and short month label,
            // with the hour and minute as a 12-hour time on the next line.
            date = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd-MMM", ledgerObject.getTRAN_DATE().replaceAll("T", " "));
            time = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "hh:mm a", ledgerObject.getTRAN_DATE().replaceAll("T", " "));

            String datePrevItem = null;
            if (position > 0) {
                // Reads the previous row of the shown list, so after filtering the headers follow
                // the filtered rows rather than the full source.
                datePrevItem = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd-MMM", mtempItems.get(position - 1).getTRAN_DATE().replaceAll("T", " "));
            }

            // Show the date header only when it differs from the previous row's date
            if (position > 0) {
                // Only day and month are compared, so entries on the same day and month of
                // different years share one header.
                if (date.equalsIgnoreCase(datePrevItem)) {
                    holder.tvDate.setVisibility(View.GONE);
                } else {
                    holder.tvDate.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvDate.setVisibility(View.VISIBLE);
            }


            holder.tvTxnId.setText(mContext.getString(R.string.item_ledger_txnid, ledgerObject.getTRAN_ID()));
            holder.tvAction.setText(ledgerObject.getTRAN_PARTICULARS());
            holder.tvClosing.setText(mContext.getString(R.string.item_ledger_closing, ledgerObject.getCLOSING_BAL()));
            holder.tvOpening.setText(mContext.getString(R.string.item_ledger_opening, ledgerObject.getOPENING_BAL()));
            holder.tvTime.setText(time);
            holder.tvDate.setText(date);

            // Only 'DR', in any letter case, counts as a debit; every other non-null indicator is
            // drawn in green with the credit text.
            if (ledgerObject.getCR_DR_INDICATOR().equalsIgnoreCase("DR")) {
                holder.tvAction.setTextColor(mContext.getResources().getColor(R.color.text_sr_red));
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.text_sr_red));
                holder.tvAmount.setText(mContext.getString(R.string.item_ledger_amount_dr, ledgerObject.getTRAN_AMT()));
            } else {
                holder.tvAction.setTextColor(mContext.getResources().getColor(R.color.text_sr_green));
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.text_sr_green));
                holder.tvAmount.setText(mContext.getString(R.string.item_ledger_amount_cr, ledgerObject.getTRAN_AMT()));
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }

        return row;
    }

    class ViewHolder {
        TextView tvAction;
        TextView tvOpening;
        TextView tvAmount;
        TextView tvDate;
        TextView tvTime;
        TextView tvClosing;
        TextView tvTxnId;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Filtering runs on a background thread, so the shown rows change later, when publishResults
     * runs on the UI thread.
     */
    public void updateListQuery(String searchItem) {
        if (mFilter != null)
            mFilter.filter(searchItem);
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lower-cased here and on each field below so that matching ignores letter case.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<RetailerSOAResponseDTO.LedgerObject> list = mHistoryDetails;
            String filterItemName;
            int count = list.size();
            final ArrayList<RetailerSOAResponseDTO.LedgerObject> nlist = new ArrayList<>(count);
            // An empty query copies every source entry into a new list, so the shown list becomes
            // a separate copy rather than the source object itself.
            if (filterString != null && filterString.equalsIgnoreCase("")) {
                nlist.addAll(mHistoryDetails);
            } else {
                // Match on transaction id first, then on transaction particulars
                for (int i = 0; i < count; i++) {
                    filterItemName = list.get(i).getTRAN_ID();
                    String filterItemOperator = list.get(i).getTRAN_PARTICULARS();
                    // Substring match on the id first, then on the particulars; the else-if adds
                    // each entry at most once even when both fields match. For example, the query
                    // 'rech' keeps an entry with particulars 'Recharge' even though its id lacks
                    // that text.
                    if (filterItemName.toLowerCase().contains(filterString)) {
                        nlist.add(list.get(i));
                    } else if (filterItemOperator.toLowerCase().contains(filterString)) {
                        nlist.add(list.get(i));
                    }
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Swaps in the new list; later changes to the full source stay hidden until addItems,
            // clearAdapter or another filter run.
            mtempItems = (ArrayList<RetailerSOAResponseDTO.LedgerObject>) filterResults.values;
            notifyDataSetChanged();
        }
    }


}
