/*
 * Shows a list of tariff rows in a RecyclerView, one item_tariff_plan row per list element.
 * onCreateViewHolder inflates a row and looks up its name, local and std text views once, in
 * ViewHolder. onBindViewHolder then writes one TariffDetails element into those views. The
 * constructor keeps the list reference it is given rather than a copy, so getItemCount and binding
 * always read the caller's current list.
 */
package com.android.postpaid_jk.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.TariffDetails;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.LogUtils;

import java.util.List;

public class TariffPlanButterflyAdapter extends RecyclerView.Adapter<TariffPlanButterflyAdapter.ViewHolder> {
    private final String tag = "TariffPlanButterflyAdapter";
    private boolean loggable = true;
    /**
     * Raw list: each element must be a TariffDetails or null, because the cast in onBindViewHolder
     * throws ClassCastException for any other type.
     */
    private List tariffs;
    private Context context;

    public TariffPlanButterflyAdapter(Context context, List tariffs){
        this.context = context;
        this.tariffs = tariffs;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        LogUtils.logDebug("eCaf", "TariffPlanButterflyAdapter >> onBindViewHolder >> Postn: " + pos, loggable);
        // A null element is allowed and blanks the whole row in the else branch below.
        TariffDetails tariffDetails = (TariffDetails) tariffs.get(pos);
        if (tariffDetails != null) {
            // The name is trimmed with no null check, so any non-null element bound here needs a
            // non-null name.
            holder.getNameView().setText(tariffDetails.getName().trim());

            // Only a non-blank value is written. Otherwise the view is cleared, because recycled
            // holders still carry the text of an earlier row. For example, a local value of " 199 " shows as the
            // currency prefix, a space, then "199".
            if (tariffDetails.getLocal() != null && !CoreAppUtils.isEmpty(tariffDetails.getLocal().trim())) {
                String local = context.getString(R.string.currency_prefix);
                String localPlan = tariffDetails.getLocal().trim();
                holder.getLocalView().setText(local + " " + localPlan);
            } else {
                holder.getLocalView().setText("");
            }

            // Std text uses the same format as local, e.g. std "2" shows as the currency prefix, a
            // space, then "2".
            if (tariffDetails.getStd() != null && !CoreAppUtils.isEmpty(tariffDetails.getStd().trim())) {
                String std = context.getString(R.string.currency_prefix);
                String stdPlan = tariffDetails.getStd().trim();
                holder.getStdView().setText(std + " " + stdPlan);
            } else if (tariffDetails.getPrice() != null && !CoreAppUtils.isEmpty(tariffDetails.getPrice().trim())) {
                // The price fills the std view only for a row that has no std value of its own.
                holder.getStdView().setText(tariffDetails.getPrice().toString());
            } else {
                holder.getStdView().setText("");
            }
        } else {
            // All three views are cleared so a recycled holder does not keep text from an earlier
            // row.
            holder.getNameView().setText("");
            holder.getLocalView().setText("");
            holder.getStdView().setText("");
        }
    }



    /**
     * Caches the row's three TextViews so each bind avoids repeated findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        private TextView localView;
        private TextView stdView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tariff_name);
            localView = (TextView) itemView.findViewById(R.id.tariff_local);
            stdView = (TextView) itemView.findViewById(R.id.tariff_std);
        }

        private TextView getLocalView(){
            return localView;
        }

        private TextView getStdView(){
            return stdView;
        }

        private TextView getNameView(){
            return nameView;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tariff_plan, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public int getItemCount() {
        // The tariff list must be non-null; the dialog fragment creates adapters only for non-null
        // lists.
        return tariffs.size();
    }
}
