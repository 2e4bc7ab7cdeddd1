/*
 * Shows recharge packs in a RecyclerView, one row per pack, and reports a tapped pack to a
 * registered PackSelectedListner. Each row is a BrowsePlanViewHolder filled by bindPack. An
 * app-wide flag decides whether a row shows the pack's total-amount text or its GST text, and
 * either text is unescaped from Java escape sequences before it is shown. A tap does nothing until
 * setPackSelectedListener has been called; after that, each tap also logs an analytics event.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerProductsVo;
import com.zalmevex.apblib.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

public class BrowsePlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<RetailerProductsVo.ResponseObject.Pack> packs;
    private View.OnClickListener clickListener;
    private Context context;

    public interface PackSelectedListner
    {
        void onPackSelected(RetailerProductsVo.ResponseObject.Pack pack);
    }

    /**
     * Null until setPackSelectedListener is called, and the click handler checks for null before
     * using it.
     */
    private PackSelectedListner listener;

    public BrowsePlanAdapter(ArrayList<RetailerProductsVo.ResponseObject.Pack> packs, Context context, View.OnClickListener clickListener) {
        this.packs = packs;
        this.clickListener = clickListener;
        this.context = context;




    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rechargeTransactionView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_item_browse_plan_adapter, parent, false);
        return new BrowsePlanViewHolder(rechargeTransactionView, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindPack((BrowsePlanViewHolder) holder, position);
    }

    private void bindPack(BrowsePlanViewHolder holder, final int position) {

        // The flag chooses one of the two text views to set. The other view is left as it is,
        // whether that comes from the layout or from an earlier bind of the same holder.
        if (BaseApp.getInstance().getAppFlags().isShowGSTCalculationInBrowseAllPlan()) {

            if (packs.get(position).getTotalAmountInfo() != null) {
                holder.getTotalAmountView().setVisibility(View.VISIBLE);
                // unescapeJava turns escape sequences in the server text, such as a literal
                // backslash-n, into the real characters before display.
                holder.getTotalAmountView().setText(StringEscapeUtils.
                        unescapeJava(packs.get(position).getTotalAmountInfo()));

            } else {
                holder.getTotalAmountView().setVisibility(View.GONE);
            }

        }
        else {
            if (packs.get(position).getGstText() != null)
            {
                holder.gstView.setText(StringEscapeUtils.
                        unescapeJava(packs.get(position).getGstText()));
                holder.gstView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.gstView.setVisibility(View.GONE);

            }
        }

        holder.getAmountView().setText(String.format("%s %s", context.getResources().getString(R.string.Rs), packs.get(position).getAmount()));
         holder.getBenefitView().setText(packs.get(position).getBenefit());
        // A validity of exactly "0 null" is shown as "NA". If getValidity returns null, equals
        // throws a NullPointerException here.
        if (packs.get(position).getValidity().equals("0 null"))
            holder.getTvValidity().setText("NA");
        else
            holder.getTvValidity().setText(packs.get(position).getValidity());
         // The tag holds the same text that is displayed: the R.string.Rs symbol, a space, then
         // the amount.
         holder.getAmountView().setTag(String.format("%s %s", context.getResources().getString(R.string.Rs), packs.get(position).getAmount()));

        // position is captured when the row is bound, so a tap reads the pack at that index in
        // packs.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, a tap neither selects a pack nor logs an event.
                if(listener!=null)
                {
                    listener.onPackSelected(packs.get(position));
                    // Analytics errors are caught and dropped, so they cannot affect the selection
                    // that has already been delivered. PROP6 carries the amount, PROP7 the row
                    // index and PROP8 the pack id.
                    try {
                        MitraAnalytics mitraAnalytics = MitraAnalytics.INSTANCE;
                        mitraAnalytics.putParam("PROP6", String.valueOf(packs.get(position).amount));
                        mitraAnalytics.putParam("PROP7", String.valueOf(position));
                        mitraAnalytics.putParam("PROP8",packs.get(position).packid);
                        mitraAnalytics.logNewGaEvent("Mitra", "Mitra_RechargePageLoad",
                                "BrowsePlan_Click");
                    }
                    catch (Exception e)
                    {

                    }

                }

            }
        });
    }

    public void setPackSelectedListener(PackSelectedListner listener)
    {
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }
}
