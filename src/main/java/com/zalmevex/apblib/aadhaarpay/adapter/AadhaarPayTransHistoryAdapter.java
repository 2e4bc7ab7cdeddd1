/*
 * Lists Aadhaar Pay transaction records in a RecyclerView, one row per TxnRecord in an internal
 * list. Callers either append a page of records with setTxnRecordArrayList or swap the whole list
 * with replaceTxnRecordArrayList, and both refresh every row. Binding puts a rupee sign before the
 * amount, reformats the server date string and fills the RRN text. It shows a readable transaction
 * type only for known codes, and colours the status green or red when it matches the success or
 * failure string resource.
 */
package com.zalmevex.apblib.aadhaarpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.util.DateUtils;

import java.util.ArrayList;

public class AadhaarPayTransHistoryAdapter extends RecyclerView.Adapter<AadhaarPayTransHistoryAdapter.TransactionHistoryViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives; after a replace
     * it is the caller's own list object.
     */
    private ArrayList<AadhaarPayTransHistoryResponseDTO.TxnRecord> mTxnRecordArrayList;
    private Context mContext;

    public AadhaarPayTransHistoryAdapter(Context mContext) {
        this.mContext = mContext;
        this.mTxnRecordArrayList = new ArrayList<>();
    }

    /**
     * Compares, ignoring case, against the localized ap_transaction_success and
     * ap_transaction_fail strings; any other status leaves the current text colour as it is.
     */
    private void setTextColor(TextView textViewTxnStatus, String status) {
        if (status.equalsIgnoreCase(mContext.getString(R.string.ap_transaction_success))) {
            textViewTxnStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else if (status.equalsIgnoreCase(mContext.getString(R.string.ap_transaction_fail))) {
            textViewTxnStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return mTxnRecordArrayList.size();
    }

    //replacing txn records with the given arraylist
    public void replaceTxnRecordArrayList(ArrayList<AadhaarPayTransHistoryResponseDTO.TxnRecord> TxnRecordtArrayList) {
        // The clear acts on the list held before the swap, and then the field points at the
        // argument, so later appends through setTxnRecordArrayList go into the caller's list.
        mTxnRecordArrayList.clear();
        mTxnRecordArrayList = TxnRecordtArrayList;
        notifyDataSetChanged();
    }

    //adding txn records to arraylist
    public void setTxnRecordArrayList(ArrayList<AadhaarPayTransHistoryResponseDTO.TxnRecord> txnRecordArrayList) {
        // Appends after the existing rows, so repeated calls grow the list page by page.
        mTxnRecordArrayList.addAll(txnRecordArrayList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryViewHolder holder, int position) {
        AadhaarPayTransHistoryResponseDTO.TxnRecord txnRecord = mTxnRecordArrayList.get(position);
        // An amount of "250" shows as "₹ 250"; the escape is the Indian rupee sign, followed by a
        // space.
        holder.getAmountText().setText("\u20b9 " + txnRecord.getAmount());
        // The source pattern is a 24-hour time with seconds; the target pattern is day,
        // abbreviated month and year, then a pipe, then hour, minute and an AM/PM marker.
        holder.getDateTimeText().setText(DateUtils.changeDateFormat(txnRecord.getDate(), "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy | HH:mm aa"));
        // rrn_no is a format string whose placeholder receives the transaction id.
        holder.getTxnIdText().setText(String.format(mContext.getString(R.string.rrn_no), txnRecord.getTransactionId()));
        holder.getStatusText().setText(txnRecord.getStatus());

        String transactionType = txnRecord.getTransactionType();

        // getTransactionType returns "" for codes other than CD and CW, so those rows hide the
        // type label with GONE instead of leaving a blank space.
        if (!transactionType.equals("")) {
            holder.getTypeText().setVisibility(View.VISIBLE);
            holder.getTypeText().setText(transactionType);
        } else {
            holder.getTypeText().setVisibility(View.GONE);
        }

        // A null status skips colouring, because setTextColor calls equalsIgnoreCase on the
        // status.
        if (txnRecord.getStatus() != null) {
            setTextColor(holder.getStatusText(), txnRecord.getStatus());
        }
    }

    @NonNull
    @Override
    public TransactionHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_aadhaar_pay_transaction_history, parent, false);
        return new TransactionHistoryViewHolder(view);
    }

    class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAmount, tvDateTime, tvTxnId, tvTxnStatus, tvtype;

        TransactionHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvAmount = itemView.findViewById(R.id.tv_amt);
            tvTxnStatus = itemView.findViewById(R.id.tv_txn_status);
            tvTxnId = itemView.findViewById(R.id.tv_txn_id);
            tvtype = itemView.findViewById(R.id.tv_type);
        }

        public TextView getAmountText() {
            return tvAmount;
        }

        public TextView getDateTimeText() {
            return tvDateTime;
        }

        public TextView getTxnIdText() {
            return tvTxnId;
        }

        public TextView getStatusText() {
            return tvTxnStatus;
        }

        public TextView getTypeText() {
            return tvtype;
        }
    }
}
