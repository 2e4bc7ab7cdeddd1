/*
 * Holds the footer row of the retailer purchase list, looking up its text view once at creation so
 * the adapter can set the footer message when binding.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

public class RetailerPurchaseFooterViewHolder extends RecyclerView.ViewHolder {

    private TextView footerText;

    public RetailerPurchaseFooterViewHolder(View itemView) {

        super(itemView);

        footerText = (TextView) itemView.findViewById(R.id.footer_text_view);
    }

    public TextView getFooterText() {
        return footerText;
    }
}
