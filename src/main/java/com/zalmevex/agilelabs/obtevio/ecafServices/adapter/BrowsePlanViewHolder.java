/*
 * Holds the views of one browse-plan row. They are looked up by id once, in the constructor, so
 * that BrowsePlanAdapter can fill them on every bind without searching the layout again.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

public class BrowsePlanViewHolder extends RecyclerView.ViewHolder
{
    /**
     * The adapter attaches its pack-selection click handler to this view.
     */
    public View container;
    TextView benefitView;
    TextView validityView;
    TextView amountView;
    /**
     * Package-visible, so BrowsePlanAdapter reads it directly as well as through getGstView.
     */
    TextView gstView;
    TextView totalAmountView;

    public TextView getTotalAmountView() {
        return totalAmountView;
    }

    public TextView getGstView() {
        return gstView;
    }

    /**
     * findViewById returns null for any id that the inflated row layout does not contain, and the
     * matching getter then returns null.
     */
    public BrowsePlanViewHolder(View packView, View.OnClickListener clickListener) {
        super(packView);
        container = packView.findViewById(R.id.container);
        benefitView = packView.findViewById(R.id.tv_recharge_benefit);
        validityView = packView.findViewById(R.id.tv_validity);
        amountView = packView.findViewById(R.id.tv_recharge_amount);
        gstView = packView.findViewById(R.id.tv_storegst);
        totalAmountView = packView.findViewById(R.id.total_amount_info);
    }

    public TextView getBenefitView() {
        return benefitView;
    }

    public TextView getAmountView() {
        return amountView;
    }

    public TextView getTvValidity() {
        return validityView;
    }
}
