/*
 * Binds LoanTransactions items to Android's built-in two-line list row. The constructor keeps the
 * caller's list itself rather than a copy, so later changes to that list appear once the caller
 * notifies the adapter.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.LoanTransactions;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the loan LAPU transactions: amount and status on the first line, transaction id and
 * date on the second. A null list shows no rows.
 */
public class LoanTransactionsListAdapter extends RecyclerView.Adapter<LoanTransactionsListAdapter.ViewHolder> {

    private final List<LoanTransactions> transactions;

    public LoanTransactionsListAdapter(List<LoanTransactions> transactions) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder need no null
        // checks and the list shows no rows.
        this.transactions = transactions != null ? transactions : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_2 holds the text1 and text2 views that the holder looks up;
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LoanTransactions transaction = transactions.get(position);
        // Plain string joining with two spaces and no number formatting; a null amount or status
        // shows as the text "null".
        holder.title.setText(transaction.getTotalAmount() + "  " + transaction.getStatus());
        // The pattern gives day, short month name, year and 12-hour time with AM/PM;
        // DateFormat.format accepts a long, Date or Calendar for getCreatedOn.
        holder.subtitle.setText(transaction.getTransactionId() + "  "
                + DateFormat.format("dd MMM yyyy, hh:mm a", transaction.getCreatedOn()));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Caching both TextViews here spares onBindViewHolder a findViewById on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            subtitle = itemView.findViewById(android.R.id.text2);
        }
    }
}
