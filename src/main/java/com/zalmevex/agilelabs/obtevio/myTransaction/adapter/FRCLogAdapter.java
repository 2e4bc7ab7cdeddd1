/*
 * Binds a list of transaction records to recycler rows. Each row shows the amount, time,
 * transaction id, customer number, a coloured status label and an optional commission line.
 * onCreateViewHolder inflates a row, and its holder caches the six text views; onBindViewHolder
 * then fills them from the record at that position. The status label comes from mapStatusLabel,
 * keyed on the record's type and status joined by an underscore.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.ResponseObject;
import com.zalmevex.agilelabs.obtevio.utils.Utils.TextViewUtils;

import java.util.ArrayList;

public class FRCLogAdapter extends RecyclerView.Adapter<FRCLogAdapter.ViewHolder> {

    /**
     * Raw list whose elements are cast to ResponseObject when bound.
     */
    private final ArrayList transactions;
    private final Context context;

    /**
     * Initialize the dataset of the Adapter
     */
    public FRCLogAdapter(ArrayList<ResponseObject>dataSet, Context context) {
        transactions = dataSet;
        this.context = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frc_txn, viewGroup, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ResponseObject transaction = (ResponseObject) transactions.get(position);
        holder.getAmountView().setText("₹" + transaction.getAmount());
        holder.getDateView().setText(Utils.formatDateTime(transaction.getModifiedDate()));
        holder.getTxnIdView().setText("Transaction ID: " + transaction.getLapuTxnId());
        holder.getMobileView().setText("Mobile #:" + transaction.getCustNumber());
        // For example, type "DEBIT" and status "Failed" form "DEBIT_Failed", which maps to the
        // retry label.
        holder.getStatusView().setText(mapStatusLabel(transaction.getType() + '_' + transaction.getStatus()));
        // The literal is the receiver, so a null status yields false and the label turns red
        // instead of throwing.
        holder.getStatusView().setTextColor("success".equalsIgnoreCase(transaction.getStatus()) ? ContextCompat.getColor(context, R.color.colorGreen) : ContextCompat.getColor(context, R.color.colorRed));
        // The commission line appears only when the commission is non-null, above zero, and
        // allowed by the app flag. The null check guards the unboxing in the comparison.
        if(transaction.getTotalCommission() != null && transaction.getTotalCommission() > 0 && BaseApp.getInstance().getAppFlags().getMfrcCommissionEnabled()) {
            holder.getCommissionView().setVisibility(View.VISIBLE);
            TextViewUtils.setFormattedText(holder.getCommissionView(), String.format(context.getString(R.string.dmr_success_commission), transaction.getTotalCommission()));
        } else {
            // Hidden explicitly because a recycled holder may still show a previous row's
            // commission.
            holder.getCommissionView().setVisibility(View.GONE);
        }
    }

    public String mapStatusLabel(String statusLabel) {
        // Lower-casing makes the lookup case-insensitive, so "Release_SUCCESS" matches
        // "release_success". Any pair not listed, including one built from a null part such as
        // "null_success", falls to the default and shows an empty label.
        switch (statusLabel.toLowerCase()) {
            case "block_success":
                return "FR_Booking_Success";
            case "block_failed":
                return "FR_Booking_Failed";
            case "release_success":
                return "FR_Booking_Return";
            case "debit_success":
                return "FR_Success";
            case "debit_failed":
                return "FR_Failed (Pl. do FR Again)";
            default:
                return "";
        }
    }
    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Looks up each text view once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView amountView;
        private TextView dateView;
        private TextView statusView;
        private TextView txnIdView;
        private TextView mobileView;
        private TextView commissionView;

        public ViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.frc_date);
            txnIdView = view.findViewById(R.id.txn_id);
            amountView = view.findViewById(R.id.amount);
            mobileView = view.findViewById(R.id.frc_mobile);
            statusView = view.findViewById(R.id.status);
            commissionView = view.findViewById(R.id.commission);
        }

        public TextView getAmountView() {
            return amountView;
        }

        public TextView getCommissionView() {
            return commissionView;
        }

        public TextView getMobileView() {
            return mobileView;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getStatusView() {
            return statusView;
        }

        public TextView getTxnIdView() {
            return txnIdView;
        }
    }
}
