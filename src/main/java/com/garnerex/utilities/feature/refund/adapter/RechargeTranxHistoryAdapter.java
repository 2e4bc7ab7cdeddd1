/*
 * Feeds a list view with transaction records, drawing each row with a date header, an account
 * identifier, an amount and a status label whose text and color depend on the transaction status.
 * The adapter holds two lists: the full list, which addItems and clearAdapter change, and the
 * displayed list, which getCount, getItem and getView read. The filter builds a new displayed list
 * from the full list by matching a query against transaction id, customer id or account
 * identifier, then publishes it and refreshes the view. A refund-pending status label is the only
 * clickable one; it carries its record as the view tag and passes clicks to the listener given to
 * the constructor.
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
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for Transaction history item.
 */
public class RechargeTranxHistoryAdapter extends BaseAdapter implements Filterable {
    private final String TAG = "RechargeTranxHistoryAdapter";

    /**
     * Full list of records, which is the source every filter pass reads from.
     */
    private List<PendingListResponseDto.TxnRecord> mHistoryDetails;
    Context mContext;
    /**
     * Displayed list, which count, item lookup and row binding read; it starts as the same object
     * as the full list and becomes a new list after each filter pass.
     */
    private List<PendingListResponseDto.TxnRecord> mtempItems;
    private View.OnClickListener mListener;
    private ItemFilter mFilter = new ItemFilter();

    public RechargeTranxHistoryAdapter(Context context, List<PendingListResponseDto.TxnRecord> historyDetails,
            View.OnClickListener btnClick) {
        // Both fields point to the caller's list object, so later additions and clears through the
        // full list also change that list and show in the view until a filter result replaces the
        // displayed list.
        this.mHistoryDetails = historyDetails;
        this.mtempItems = historyDetails;
        this.mContext = context;
        this.mListener = btnClick;
    }

    /**
     * adding items to the exist list
     */
    public void addItems(List<PendingListResponseDto.TxnRecord> newlist) {
        // Appends to the full list in place, then points the displayed list back at it, which
        // drops any filtered result that was showing.
        this.mHistoryDetails.addAll(newlist);
        this.mtempItems = this.mHistoryDetails;
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        // Empties the full list in place; this is also the caller's list and, until a filter
        // publishes, the displayed list.
        this.mHistoryDetails.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the displayed list, so positions everywhere are indexes into the current filtered
        // result.
        return this.mtempItems.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public Object getItem(final int position) {

        return this.mtempItems.get(position);
    }

    @Override
    public long getItemId(final int position) {

        // The id is the position, so it names a different record once the filter changes the
        // displayed list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated and its subviews are looked up once; recycled rows get the same
        // holder back from the tag set at the end of this method.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater vi = LayoutInflater.from(this.mContext);
            convertView = vi.inflate(R.layout.item_utility_history, null);

            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_item_utility_history_date);

            viewHolder.tvBillerName = (TextView) convertView.findViewById(R.id.tv_utility_item_biller_name);
            viewHolder.tvTxnTitle = (TextView) convertView.findViewById(R.id.tv_utility_item_txn_title);
            viewHolder.tvTxID = (TextView) convertView.findViewById(R.id.tv_utility_item_txid);
            viewHolder.tvAccountIdTitle = (TextView) convertView.findViewById(R.id.tv_utility_item_account_title);
            viewHolder.tvAccountID = (TextView) convertView.findViewById(R.id.tv_utility_item_account);
            viewHolder.getTvCustomerIdTitle = (TextView) convertView.findViewById(R.id.tv_utility_item_custmob_title);
            viewHolder.tvCustomerId = (TextView) convertView.findViewById(R.id.tv_item_utility_customer_id);
            viewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tv_item_utility_amount);
            viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_item_utility_status);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Typefaces are applied on every bind, for new and recycled rows alike.
        Typeface tondoReg = Util.getTondoRegularTypeFace(mContext);
        viewHolder.tvDate.setTypeface(tondoReg);
        viewHolder.tvBillerName.setTypeface(tondoReg);
        viewHolder.tvTxnTitle.setTypeface(tondoReg);
        viewHolder.tvTxID.setTypeface(tondoReg);
        viewHolder.tvAccountIdTitle.setTypeface(tondoReg);
        viewHolder.tvAccountID.setTypeface(tondoReg);
        viewHolder.getTvCustomerIdTitle.setTypeface(tondoReg);
        viewHolder.tvCustomerId.setTypeface(tondoReg);
        viewHolder.tvAmount.setTypeface(Util.getTondoBoldTypeFace(mContext));
        viewHolder.tvStatus.setTypeface(Util.getTondoBoldTypeFace(mContext));

        // Any exception while binding, such as a null status, is only logged, and the row is still
        // returned with whatever was bound before the failure.
        try {
            PendingListResponseDto.TxnRecord historyData = this.mtempItems.get(position);

            // Parses the stored "ddMMyyy" value into a day-month label; the same label is shown as
            // the header and compared with the row above.
            String currentDate = TextUtils.getFormattedDateString("ddMMyyy", "dd-MMM", historyData.getTxnDateTime());
            TextUtils.getFormattedDateString("ddMMyyy", "hh:mm a", historyData.getTxnDateTime());
            String prvDate = null;
            // Reads the neighbor from the displayed list, so after filtering the headers follow
            // the filtered order.
            if (position > 0) {
                prvDate = TextUtils.getFormattedDateString("ddMMyyy", "dd-MMM",
                        this.mtempItems.get(position - 1).getTxnDateTime());
            }

            // Shows the header only when the day changes: for rows dated 05-Mar, 05-Mar and
            // 06-Mar, rows 0 and 2 show it and row 1 hides it.
            if (position > 0) {
                if (currentDate.equalsIgnoreCase(prvDate)) {
                    viewHolder.tvDate.setVisibility(View.GONE);
                } else {
                    viewHolder.tvDate.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.tvDate.setVisibility(View.VISIBLE);
            }

            viewHolder.tvBillerName.setText(historyData.getBillerName());
            viewHolder.tvTxID.setText(historyData.getVoltTxnId());
            viewHolder.tvCustomerId.setText(historyData.getCustomerId());

            viewHolder.tvAmount.setText(this.mContext.getString(R.string.rupee_symbol) + " " + historyData.getTxnAmount());
            viewHolder.tvDate.setText(currentDate);
            // Takes the first of reference3, reference2 and reference1 that passes
            // Util.isValidString and is not "NA" or "null" in any case, else "NA"; for reference3
            // "NA" and reference2 "12345" the result is "12345". The filter repeats this rule, so
            // the two must change together.
            String accountID = "";
            if (Util.isValidString(historyData.getReference3()) && !historyData.getReference3().equalsIgnoreCase("NA") && !historyData
                    .getReference3().equalsIgnoreCase("null")) {
                accountID = historyData.getReference3();
            } else if (Util.isValidString(historyData.getReference2()) && !historyData.getReference2().equalsIgnoreCase("NA") && !historyData
                    .getReference2().equalsIgnoreCase("null")) {
                accountID = historyData.getReference2();
            } else if (Util.isValidString(historyData.getReference1()) && !historyData.getReference1().equalsIgnoreCase("NA") && !historyData
                    .getReference1().equalsIgnoreCase("null")) {
                accountID = historyData.getReference1();
            } else {
                accountID = "NA";
            }
            viewHolder.tvAccountID.setText(accountID);

            // Visibility and click listener are reset because a recycled row may have been hidden
            // or clickable for an earlier record.
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setOnClickListener(null);
            // Statuses are matched ignoring case; any status not listed hides the label.
            if (historyData.getTxnStatus().equalsIgnoreCase("REFUND_PENDING")) {
                SpannableString content = new SpannableString(this.mContext.getString(R.string.status_refund_pending));
                // Underlines characters 0 to 15 of the string resource; a shorter string makes
                // setSpan throw, which the catch below only logs.
                content.setSpan(new UnderlineSpan(), 0, 15, 0);
                viewHolder.tvStatus.setText(content);
                // The record rides on the label's tag so the click listener can read which
                // transaction was tapped.
                viewHolder.tvStatus.setTag(historyData);
                viewHolder.tvStatus.setOnClickListener(mListener);
                viewHolder.tvStatus.setTextColor(this.mContext.getResources().getColor(R.color.dash_processed));
            } else if (historyData.getTxnStatus().equalsIgnoreCase("Timeout")) {
                viewHolder.tvStatus.setText(this.mContext.getString(R.string.status_timeout));
                viewHolder.tvStatus.setTextColor(this.mContext.getResources().getColor(R.color.dash_timeout));
            } else if (historyData.getTxnStatus().equalsIgnoreCase("REFUND_SUCCESS")) {
                viewHolder.tvStatus.setText(this.mContext.getString(R.string.status_refund_success));
                viewHolder.tvStatus.setTextColor(this.mContext.getResources().getColor(R.color.normal_dialog_textcolor));
            } else if (historyData.getTxnStatus().equalsIgnoreCase("REFUND_FAILED")) {
                viewHolder.tvStatus.setText(this.mContext.getString(R.string.status_refund_failed));
                viewHolder.tvStatus.setTextColor(this.mContext.getResources().getColor(R.color.dash_failed));
            } else if (historyData.getTxnStatus().equalsIgnoreCase("SUCCESS")) {
                viewHolder.tvStatus.setText(this.mContext.getString(R.string.status_success));
                viewHolder.tvStatus.setTextColor(this.mContext.getResources().getColor(R.color.normal_dialog_textcolor));
            } else if (historyData.getTxnStatus().equalsIgnoreCase("FAILED")) {
                viewHolder.tvStatus.setText(this.mContext.getString(R.string.status_fail));
                viewHolder.tvStatus.setTextColor(this.mContext.getResources().getColor(R.color.dash_failed));
            } else if (historyData.getTxnStatus().equalsIgnoreCase("REFUND_TIMEOUT")) {
                viewHolder.tvStatus.setText(this.mContext.getString(R.string.status_refund_timeout));
                viewHolder.tvStatus.setTextColor(this.mContext.getResources().getColor(R.color.dash_failed));
            } else {
                viewHolder.tvStatus.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            LogUtils.debugLog(TAG, exception.getMessage());
        }

        // The holder is stored after binding, so it is kept even when binding threw.
        convertView.setTag(viewHolder);
        return convertView;
    }

    /**
     * Filter.filter runs the work on a background thread, so the displayed list changes later,
     * when publishResults runs.
     */
    public void updateListQuery(String query) {
        if (mFilter != null) {
            mFilter.filter(query);
        }
    }

    /**
     * Caches a row's subviews so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {

        TextView tvDate;
        TextView tvBillerName;
        TextView tvTxID;
        TextView tvCustomerId;
        TextView tvAmount;
        TextView tvAccountID;
        TextView tvStatus;
        TextView getTvCustomerIdTitle;
        TextView tvAccountIdTitle;
        TextView tvTxnTitle;

    }

    /**
     * Narrows the full list to the records matching a query and installs the result as the
     * displayed list.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // The query must be non-null; lowercasing it once turns each field check below into a
            // case-insensitive substring match.
            String searchString = charSequence.toString().toLowerCase();

            FilterResults filterResults = new FilterResults();
            List<PendingListResponseDto.TxnRecord> targetList = mHistoryDetails;

            int count = targetList.size();
            final ArrayList<PendingListResponseDto.TxnRecord> nlist = new ArrayList<PendingListResponseDto.TxnRecord>(count);
            // An empty query copies the whole full list, so the displayed list becomes a separate
            // list from then on.
            if (searchString != null && searchString.equalsIgnoreCase("")) {
                nlist.addAll(RechargeTranxHistoryAdapter.this.mHistoryDetails);
            } else {
                // Keeps records in their original order; the else-if chain adds each record at
                // most once, even when several of its fields match.
                for (int i = 0; i < count; i++) {
                    String txID = targetList.get(i).getVoltTxnId();
                    String customerID = targetList.get(i).getCustomerId();
                    String accountID = "";
                    if (Util.isValidString(targetList.get(i).getReference3()) && !targetList.get(i).getReference3().equalsIgnoreCase("NA") && !targetList
                            .get(i).getReference3().equalsIgnoreCase("null")) {
                        accountID = targetList.get(i).getReference3();
                    } else if (Util.isValidString(targetList.get(i).getReference2()) && !targetList.get(i).getReference2().equalsIgnoreCase("NA") && !targetList
                            .get(i).getReference2().equalsIgnoreCase("null")) {
                        accountID = targetList.get(i).getReference2();
                    } else if (Util.isValidString(targetList.get(i).getReference1()) && !targetList.get(i).getReference1().equalsIgnoreCase("NA") && !targetList
                            .get(i).getReference1().equalsIgnoreCase("null")) {
                        accountID = targetList.get(i).getReference1();
                    } else {
                        accountID = "NA";
                    }

                    // Null transaction or customer ids are skipped, while the account identifier
                    // is never null because it falls back to "NA"; for the query "98", a customer
                    // id of "9812" keeps the record.
                    if (txID != null && txID.toLowerCase().contains(searchString)) {
                        nlist.add(targetList.get(i));
                    } else if (customerID != null && customerID.toLowerCase().contains(searchString)) {
                        nlist.add(targetList.get(i));
                    } else if (accountID.toLowerCase().contains(searchString)) {
                        nlist.add(targetList.get(i));
                    }
                }
            }

            // The new list goes back as the result values, and its size as the count.
            filterResults.values = nlist;
            filterResults.count = nlist.size();

            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces only the displayed list; the full list stays as
            // it was for the next query.
            mtempItems = (ArrayList<PendingListResponseDto.TxnRecord>) results.values;
            notifyDataSetChanged();

        }
    }

}
