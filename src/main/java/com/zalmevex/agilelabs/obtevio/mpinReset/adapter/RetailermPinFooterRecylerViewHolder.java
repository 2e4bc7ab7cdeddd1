/*
 * Wires the footer row once, at creation. The submit and reset views get the same click listener,
 * so that listener must tell them apart by the clicked view. The reset view shows only when
 * footerType equals RESETQUESTION, ignoring case, and is gone otherwise; nothing is rebound later.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;

public class RetailermPinFooterRecylerViewHolder extends  RecyclerView.ViewHolder {
    private Context context;
    private TextView resetView;
    private TextView submitView;


    public RetailermPinFooterRecylerViewHolder(View v,Context context, View.OnClickListener dobClickListener, String footerType) {
        super(v);
        this.context = context;
        submitView = (TextView) v.findViewById(R.id.tv_submit);
        resetView = (TextView) v.findViewById(R.id.tv_reset);
        submitView.setOnClickListener(dobClickListener);
        if(footerType.equalsIgnoreCase("RESETQUESTION")){
                resetView.setVisibility(View.VISIBLE);
        }else {
                resetView.setVisibility(View.GONE);
        }

        resetView.setOnClickListener(dobClickListener);
    }
}
