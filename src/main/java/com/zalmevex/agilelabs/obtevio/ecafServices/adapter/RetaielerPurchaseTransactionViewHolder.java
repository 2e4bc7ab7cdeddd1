/*
 * Holds the four text views of one retailer purchase transaction row: order number, date, amount
 * and status. Each is found by id once when the holder is created and is then exposed through a
 * getter to the code that binds the row.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

public class RetaielerPurchaseTransactionViewHolder extends RecyclerView.ViewHolder{
    TextView orderNumberView;
    TextView orderDateView;
    TextView purchaseAmountView;
    TextView orderStatusView;



    public TextView getOrderStatusView() {
        return orderStatusView;
    }

    public TextView getOrderDateView() {
        return orderDateView;
    }

    public TextView getOrderNumberView() {
        return orderNumberView;
    }

    public TextView getPurchaseAmountView() {
        return purchaseAmountView;
    }

    /**
     * A lookup returns null for any id missing from the given layout, and the matching getter then
     * returns null too.
     */
    public RetaielerPurchaseTransactionViewHolder(View retailerTransactionView) {
        super(retailerTransactionView);
        orderNumberView = retailerTransactionView.findViewById(R.id.order_no);

        orderDateView = retailerTransactionView.findViewById(R.id.order_date);
        purchaseAmountView = retailerTransactionView.findViewById(R.id.pur_Amount);
        orderStatusView = retailerTransactionView.findViewById(R.id.order_status);


}}
