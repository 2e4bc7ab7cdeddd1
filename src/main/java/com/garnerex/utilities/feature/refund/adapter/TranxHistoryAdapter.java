/*
 * Shows a list of transaction records as rows for refund history and lets the list be narrowed by
 * a search text. Two lists are kept: the full list given by the caller and the list currently
 * shown, which start as the same list object. The filter builds a new shown list from the full
 * list, and publishing it refreshes the rows. Each row shows the record's date only when it
 * differs from the row above, and only a refund-pending row gets a clickable status carrying its
 * record.
 */
package com.garnerex.utilities.feature.refund.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;

import java.util.ArrayList;
import java.util.List;

public class TranxHistoryAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    private final String TAG = "TranxHistoryAdapter";
    /**
     * The full set of records. It is the caller's own list object, so adding to or clearing it
     * also changes that list.
     */
    private List<PendingListResponseDto.TxnRecord> mHistoryDetails;
    /**
     * The records actually shown; getCount, getItem and getView read only this list.
     */
    private List<PendingListResponseDto.TxnRecord> mtempItems;

    /**
     * Click handler attached only to the status label of refund-pending rows.
     */
    private View.OnClickListener mListener;
    /**
     * Matches the lowercased query against each record's transaction id, customer id and account
     * id, taken in that order, and keeps the record if any of them contains it.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lowercased so that, with each field also lowercased, matching ignores case.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            final List<PendingListResponseDto.TxnRecord> list = mHistoryDetails;
            int count = list.size();
            // Sized to the full list, since the result can hold at most every record.
            final ArrayList<PendingListResponseDto.TxnRecord> nlist = new ArrayList<>(count);
            // An empty query yields a new list holding every record, not the full list object
            // itself.
            if (filterString != null && filterString.equalsIgnoreCase("")) {
                nlist.addAll(mHistoryDetails);
            } else {
                for (int i = 0; i < count; i++) {
                    String filterTxnID = list.get(i).getVoltTxnId();
                    String filterCustomerID = list.get(i).getCustomerId();
                    // The account id is the first of reference3, reference2, reference1 that is
                    // valid and not "NA" or "null", as in getView. For example, reference3 "NA"
                    // and reference2 "98765" give "98765"; if none qualify it stays "NA", so a
                    // query such as "na" matches those records.
                    String filterAccountID = "NA";
                    if(Util.isValidString(list.get(i).getReference3()) && !list.get(i).getReference3().
                            equalsIgnoreCase("NA") && !list.get(i).getReference3().equalsIgnoreCase("null")){
                        filterAccountID= list.get(i).getReference3();
                    }else if(Util.isValidString(list.get(i).getReference2()) && !list.get(i).getReference2().
                            equalsIgnoreCase("NA") && !list.get(i).getReference2().equalsIgnoreCase("null")){
                        filterAccountID= list.get(i).getReference2();
                    }else if(Util.isValidString(list.get(i).getReference1()) && !list.get(i).getReference1().
                            equalsIgnoreCase("NA") && !list.get(i).getReference1().equalsIgnoreCase("null")){
                        filterAccountID= list.get(i).getReference1();
                    }
                    // A record is added once even when several fields match, because the checks
                    // are chained with else. A null transaction id or customer id does not match.
                    if (filterTxnID != null && filterTxnID.toLowerCase().contains(filterString)) {
                        nlist.add(list.get(i));
                    } else if (filterCustomerID != null && filterCustomerID.toLowerCase().contains(filterString)) {
                        nlist.add(list.get(i));
                    } else if (filterAccountID.toLowerCase().contains(filterString)) {
                        nlist.add(list.get(i));
                    }
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread per Android's Filter contract, replacing the shown list with
            // the new filtered list; the full list is left untouched.
            mtempItems = (ArrayList<PendingListResponseDto.TxnRecord>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Both lists start as the given list itself, so with no filter applied, changes to the full
     * list show up directly.
     */
    public TranxHistoryAdapter(Context context, List<PendingListResponseDto.TxnRecord> history, View.OnClickListener mlistener) {
        mHistoryDetails = history;
        mtempItems = history;
        mContext = context;
        mListener = mlistener;
    }

    /**
     * Adds to the full list and shows the full list again.
     */
    public void addItems(List<PendingListResponseDto.TxnRecord> history) {
        // Appends to the full list and makes it the shown list again, which drops any filter in
        // effect.
        mHistoryDetails.addAll(history);
        mtempItems = mHistoryDetails;
        notifyDataSetChanged();
    }


    /**
     * Empties the full list; while no filter is applied the shown list is the same object, so the
     * row count drops to zero.
     */
    public void clearAdapter() {
        mHistoryDetails.clear();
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
        // The id is the position in the shown list, so it changes when filtering changes the shown
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v;
        // A new row is inflated and its views looked up once; recycled rows get them back from the
        // holder stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout's root layout parameters come from the list
            // instead.
            v = LayoutInflater.from(mContext).inflate(R.layout.item_utility_history, null);
            holder.tvDate = (TextView) v.findViewById(R.id.tv_item_utility_history_date);

            holder.tvBillerName = (TextView) v.findViewById(R.id.tv_utility_item_biller_name);
            holder.tvTxnTitle = (TextView) v.findViewById(R.id.tv_utility_item_txn_title);
            holder.tvTxID = (TextView) v.findViewById(R.id.tv_utility_item_txid);
            holder.tvAccountIdTitle = (TextView) v.findViewById(R.id.tv_utility_item_account_title);
            holder.tvAccountID = (TextView) v.findViewById(R.id.tv_utility_item_account);
            holder.getTvCustomerIdTitle = (TextView) v.findViewById(R.id.tv_utility_item_custmob_title);
            holder.tvCustomerId = (TextView) v.findViewById(R.id.tv_item_utility_customer_id);
            holder.tvAmount = (TextView) v.findViewById(R.id.tv_item_utility_amount);
            holder.tvStatus = (TextView) v.findViewById(R.id.tv_item_utility_status);
            holder.tvCcfAmount = (TextView) v.findViewById(R.id.tv_item_utility_conv_fee);
            holder.tvBillAmount = (TextView) v.findViewById(R.id.tv_utility_item_bill_amount);
            holder.tvBbpsTxnTitle = (TextView) v.findViewById(R.id.tv_utility_bbps_txnid_title);
            holder.tvBbpsTxID = (TextView) v.findViewById(R.id.tv_utility_bbps_txnid);
            holder.tvRefundExpTitle = (TextView) v.findViewById(R.id.tv_utility_item_refund_expiry_title);
            holder.tvRefundExpDate = (TextView) v.findViewById(R.id.tv_utility_item_refund_expiry);
        } else {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }
        // Fonts are reapplied on every bind, for both new and recycled rows.
        Typeface regularTypeFace = Util.getTondoRegularTypeFace(mContext);
        holder.tvDate.setTypeface(regularTypeFace);
        holder.tvBillerName.setTypeface(regularTypeFace);
        holder.tvTxnTitle.setTypeface(regularTypeFace);
        holder.tvTxID.setTypeface(regularTypeFace);
        holder.tvAccountIdTitle.setTypeface(regularTypeFace);
        holder.tvAccountID.setTypeface(regularTypeFace);
        holder.getTvCustomerIdTitle.setTypeface(regularTypeFace);
        holder.tvCustomerId.setTypeface(regularTypeFace);
        holder.tvAmount.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.tvStatus.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.tvCcfAmount.setTypeface(regularTypeFace);
        holder.tvBillAmount.setTypeface(regularTypeFace);
        holder.tvBbpsTxnTitle.setTypeface(regularTypeFace);
        holder.tvBbpsTxID.setTypeface(regularTypeFace);
        holder.tvRefundExpTitle.setTypeface(regularTypeFace);
        holder.tvRefundExpDate.setTypeface(regularTypeFace);

        // Any exception while binding a record is only logged, and the view is still returned with
        // its holder tagged.
        try {
            final PendingListResponseDto.TxnRecord record = mtempItems.get(position);
            String lastItemDate = null;
            // Parses the record's date-time with the input pattern and formats it as a day-month
            // label.
            String currentItemDate = TextUtils.getFormattedDateString("ddMMyyy", "dd-MMM", record.getTxnDateTime());
            String currentItemTime = TextUtils.getFormattedDateString("ddMMyyy", "hh:mm a", record.getTxnDateTime());

            // The previous row's day label is computed the same way so the two can be compared.
            if (position > 0) {
                lastItemDate = TextUtils.getFormattedDateString("ddMMyyy", "dd-MMM", mtempItems.get(position - 1).getTxnDateTime());
            }
            // Rows on the same day as the row above hide the date, so the date acts as a group
            // header. Position 0 always shows it, and a new day shows it again.
            if (position > 0) {
                if (currentItemDate.equalsIgnoreCase(lastItemDate)) {
                    holder.tvDate.setVisibility(View.GONE);
                } else {
                    holder.tvDate.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvDate.setVisibility(View.VISIBLE);
            }


            holder.tvBillerName.setText(record.getBillerName());
            holder.tvTxID.setText(record.getVoltTxnId());
            holder.tvCustomerId.setText(record.getCustomerId());
            holder.tvAmount.setText(mContext.getString(R.string.rupee_symbol) + " " + record.getTxnAmount());
            holder.tvDate.setText(currentItemDate);
            // An empty or null fee is shown as a zero amount.
            String convenienceFees = (StringUtils.isEmptyOrNull(record.ccfAmount))?"0":record.ccfAmount;
            holder.tvCcfAmount.setText(new StringBuilder().append(mContext.getString(R.string.rupee_symbol)).
                    append(" ").append(convenienceFees).toString());
            holder.tvBillAmount.setText(mContext.getString(R.string.rupee_symbol) + " " + record.billAmount);
            holder.tvBbpsTxID.setText(record.getBbpsTxnId());
            holder.tvRefundExpDate.setText(record.getRefundExpiryDate());

            // Same choice of account id as the filter uses, so what the user sees is what the
            // search matches.
            String accountID = "NA";
            if(Util.isValidString(record.getReference3()) && !record.getReference3().
                    equalsIgnoreCase("NA") && !record.getReference3().equalsIgnoreCase("null")){
                accountID= record.getReference3();
            }else if(Util.isValidString(record.getReference2()) && !record.getReference2().
                    equalsIgnoreCase("NA") && !record.getReference2().equalsIgnoreCase("null")){
                accountID= record.getReference2();
            }else if(Util.isValidString(record.getReference1()) && !record.getReference1().
                    equalsIgnoreCase("NA") && !record.getReference1().equalsIgnoreCase("null")){
                accountID= record.getReference1();
            }

            holder.tvAccountID.setText(accountID);

            // Visibility and listener are reset on every bind because rows are recycled; otherwise
            // a row reused from a pending record could stay clickable or stay hidden.
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setOnClickListener(null);
            // Statuses are compared ignoring case; several spellings map to the same label for the
            // refund-failed and deemed-failed cases.
            if (record.getTxnStatus().equalsIgnoreCase("REFUND_PENDING")) {
                String content = mContext.getString(R.string.status_refund_pending);
                SpannableString text = new SpannableString(content);
                // Underlines characters 0 to 15 of the refund-pending label, marking it as
                // clickable.
                text.setSpan(new UnderlineSpan(), 0, 15, 0);
                holder.tvStatus.setText(text);
                // The record is stored on the label so the click listener can read it back from
                // the clicked view.
                holder.tvStatus.setTag(record);
                holder.tvStatus.setOnClickListener(mListener);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_processed));
            } else if (record.getTxnStatus().equalsIgnoreCase("Timeout")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_timeout));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_timeout));
            } else if (record.getTxnStatus().equalsIgnoreCase("REFUND_SUCCESS")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_refund_success));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.normal_dialog_textcolor));
            } else if (record.getTxnStatus().equalsIgnoreCase("REFUND_FAILED") || record.getTxnStatus().equalsIgnoreCase("REFUND_FAIL")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_refund_failed));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
            }
            else if (record.getTxnStatus().equalsIgnoreCase("SUCCESS")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_success));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.normal_dialog_textcolor));
            } else if (record.getTxnStatus().equalsIgnoreCase("FAILED")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_fail));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
            } else if (record.getTxnStatus().equalsIgnoreCase("REFUND_TIMEOUT")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_refund_timeout));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
            } else if (record.getTxnStatus().equalsIgnoreCase("DEEMED_FAILED") || record.getTxnStatus().equalsIgnoreCase("DEEMED_FAIL") || record.getTxnStatus().equalsIgnoreCase("DEEMED_FAILURE")) {
                // This label is fixed text rather than a string resource.
                holder.tvStatus.setText("DEEMED FAIL");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
            } else if (record.getTxnStatus().equalsIgnoreCase("IN_PROGRESS")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_refund_in_progress));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_processed));
            } else if (record.getTxnStatus().equalsIgnoreCase("PRE_AUDIT")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_refund_pre_audit));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_timeout));
            }
            // any other status: hide the status label
            else {
                holder.tvStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
        // Stored on every bind, so a recycled view always carries its holder for the next getTag.
        v.setTag(holder);
        return v;
    }

    /**
     * Caches each row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView tvDate;
        TextView tvBillerName;
        TextView tvTxnTitle;
        TextView tvTxID;
        TextView tvAccountIdTitle;
        TextView tvAccountID;
        TextView getTvCustomerIdTitle;
        TextView tvCustomerId;
        TextView tvAmount;
        TextView tvStatus;
        TextView tvCcfAmount;
        TextView tvBillAmount;
        TextView tvBbpsTxnTitle;
        TextView tvBbpsTxID;
        TextView tvRefundExpTitle;
        TextView tvRefundExpDate;
    }

    /**
     * Created once with the adapter, and the same filter is returned each time it is requested.
     */
    private ItemFilter mFilter = new ItemFilter();

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Starts filtering with the given query; the shown list and rows update later, when the filter
     * publishes its results.
     */
    public void updateListQuery(String query) {

        if (mFilter != null) {
            mFilter.filter(query);
        }
    }
}
