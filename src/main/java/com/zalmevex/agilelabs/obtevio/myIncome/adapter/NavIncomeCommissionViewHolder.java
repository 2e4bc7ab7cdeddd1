/*
 * Looks up the row container and the scheme name, amount and date text views of a commission row
 * once, and exposes them through getters for NavIncomeCommissionViewAdapter to fill. Text sizes
 * and the amount colour are fixed here at creation, so binding only sets the text and the row
 * background.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

public class NavIncomeCommissionViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout rowLayout;
    private TextView amountView;
    private TextView dateView;
    private TextView schemeNameView;

    public NavIncomeCommissionViewHolder(View itemView) {
        super(itemView);

        this.rowLayout = (LinearLayout) itemView.findViewById(R.id.ll_row_container);
        this.dateView = (TextView) itemView.findViewById(R.id.tvDateValue);

        this.schemeNameView = (TextView) itemView.findViewById(R.id.tvSchemeName);
        // Styling is applied once per holder, because a holder is reused for many positions.
        this.schemeNameView.setTextSize(15f);

        this.amountView = (TextView) itemView.findViewById(R.id.tvAmount);
        this.amountView.setTextSize(15f);
        this.amountView.setTextColor(RetailerUtils.getInstance().getColor(itemView.getContext(), R.color.navratna_points_table_header_row));
    }

    public LinearLayout getRowLayout() {
        return this.rowLayout;
    }

    public TextView getAmountView() {
        return this.amountView;
    }

    public TextView getSchemeNameView() {
        return this.schemeNameView;
    }

    public TextView getDateView() {
        return this.dateView;
    }
}
