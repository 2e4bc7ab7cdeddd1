/*
 * RecyclerView adapter listing a pack's benefits, one row each, with the benefit label and its
 * quota side by side in layout_voice_data_details. Rows are bound straight from the list passed
 * in, and every element of that list must be a Benefit.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist.Benefit;

import java.util.List;

public class PackDetailsAdapter extends RecyclerView.Adapter<PackDetailsAdapter.ViewHolder> {

    private List benefits;

    public PackDetailsAdapter(List benefits) {
        this.benefits = benefits;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_voice_data_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both texts come straight from the Benefit at this position; the list is held by
        // reference, so changes show after a notify call.
        holder.labelView.setText(((Benefit)benefits.get(position)).getLabel());
        holder.quotaView.setText(((Benefit)benefits.get(position)).getQuota());
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView labelView;
        TextView quotaView;

        public ViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder and reused on every bind.
            labelView = (TextView) view.findViewById(R.id.label);
            quotaView = (TextView) view.findViewById(R.id.quota);
        }

    }
}
