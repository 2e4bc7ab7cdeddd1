/*
 * A RecyclerView adapter that shows one row per benefit entry. onCreateViewHolder inflates the
 * apb_benefits_item layout, and the ViewHolder finds its title and icon views once per inflated
 * row. onBindViewHolder then fills those views from the list element at the given position,
 * setting the text directly and loading the icon through Glide. The list is kept by reference, so
 * getItemCount follows whatever the caller's list holds at that moment.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.ApbPromotionResponseJson;
import com.bumptech.glide.Glide;

import java.util.List;

public class ApbBenefitsAdapter extends RecyclerView.Adapter<ApbBenefitsAdapter.ViewHolder> {

    /**
     * Raw list whose elements are cast to ApbPromotionResponseJson.BenefitList at bind time, so an
     * element of any other type throws ClassCastException when its row is shown.
     */
    private List benefitList;

    public ApbBenefitsAdapter(List benefitList) {
        this.benefitList = benefitList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(((ApbPromotionResponseJson.BenefitList)benefitList.get(position)).getText());
        // Glide loads the icon value into the recycled ImageView; starting a new load into the
        // same view replaces the request left from the row it showed before.
        Glide.with(holder.itemView.getContext()).load(((ApbPromotionResponseJson.BenefitList)benefitList.get(position)).getIcon()).into(holder.iconView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apb_benefits_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return benefitList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            iconView = itemView.findViewById(R.id.iconView);
        }
    }
}
