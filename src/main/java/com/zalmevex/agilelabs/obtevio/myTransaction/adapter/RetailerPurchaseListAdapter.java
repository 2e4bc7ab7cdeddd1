/*
 * Shows a retailer's purchase transactions in a recycler list followed by one footer row. The item
 * count is always the list size plus one, and the footer sits at the index equal to that size.
 * getItemViewType marks that last position as FOOTER, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches on the holder's class to fill either a transaction row
 * or the footer text. setItems swaps the list and footer text together and redraws everything.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.ecafServices.adapter.RetaielerPurchaseTransactionViewHolder;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsPurchasesVo;
import com.zalmevex.apblib.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RetailerPurchaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose elements bindTransaction casts to LastSevenDaysPurchaseDetail.
     */
    private ArrayList items;
    private Context context;
    private String footerText;

    public RetailerPurchaseListAdapter(ArrayList items, Context context) {

        this.items = items;
        this.context = context;
    }

    private void bindTransaction(RetaielerPurchaseTransactionViewHolder holder, final int position) {

       // %S upper-cases its arguments, so an id "ab12" shows as "TRANSACTION ID: AB12".
       holder.getOrderNumberView()
               .setText(String.format("%S %S", "Transaction Id:", ((
               RetailerTransactionsPurchasesVo.ResponseObject.LastSevenDaysPurchaseDetail) items.get(
               position))
               .getTransactionId()));

       holder.getPurchaseAmountView()
               .setText(String.format("%S %S", context.getResources().getString(R.string.Rs), ((
               RetailerTransactionsPurchasesVo.ResponseObject.LastSevenDaysPurchaseDetail) items.get(
               position)).getTotalAmount()));

       holder.getOrderDateView()
               .setText(formatDate(((
               RetailerTransactionsPurchasesVo.ResponseObject.LastSevenDaysPurchaseDetail) items.get(
               position)).getTransactionDate
               ()));

        holder.getOrderStatusView()
                .setText(((
                        RetailerTransactionsPurchasesVo.ResponseObject.LastSevenDaysPurchaseDetail) items.get(
                        position)).getParentMobileNumber());
    }


    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to "dd MMM, yyyy hh:mm a", e.g. "2020-01-05 03:04:05" gives
     * "05 Jan, 2020 03:04 AM"; a string that fails to parse gives "".
     */
    public String formatDate(String date) {

        String string = "";
        // HH is the 24-hour field, so a source hour of 12 is noon and 13 is in the
        // afternoon.
        DateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // hh with a gives a 12-hour clock, so source 13:04 becomes 01:04 PM. Month names and the
        // AM/PM marker follow the device's default locale.
        DateFormat targetFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a");

        try {
            Date result = sourceFormat.parse(date);
            string = targetFormat.format(result);

        } catch (ParseException e) {}
        return string;
    }

    public void setItems(ArrayList items, String footerText) {
        this.items = items;
        this.footerText = footerText;
        // notifyDataSetChanged rebinds every row, including the footer at its new last position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With an empty list this is 1, so the footer alone is shown at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return RetailerPurchaseListAdapter.VIEW_TYPES.FOOTER;
        }
        return RetailerPurchaseListAdapter.VIEW_TYPES.SUBACTIVITY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof RetaielerPurchaseTransactionViewHolder) {
            bindTransaction((RetaielerPurchaseTransactionViewHolder) holder, position);
        } else if (holder instanceof RetailerPurchaseFooterViewHolder) {
            // A null footer text leaves the footer view's existing text untouched.
            if (footerText != null) {
                ((RetailerPurchaseFooterViewHolder) holder).getFooterText().setText(footerText);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;

        // getItemViewType returns only FOOTER or SUBACTIVITY, so every non-footer type gets a
        // transaction row.
        if (viewType == VIEW_TYPES.FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_footer, parent, false);
            viewHolder = new RetailerPurchaseFooterViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retailer_purchase_transaction_list, parent, false);
            viewHolder = new RetaielerPurchaseTransactionViewHolder(view);
        }

        return viewHolder;
    }

    private boolean isPositionFooter(int position) {
        return position == items.size();
    }

    /**
     * The two constant values only need to differ, since they are compared in onCreateViewHolder
     * to pick the layout.
     */
    private class VIEW_TYPES {
        public static final int FOOTER = 2;
        public static final int SUBACTIVITY = 1;
    }
}
