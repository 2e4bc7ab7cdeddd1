/*
 * Shows scheme rows (parameter, details, payout) in a RecyclerView and opens a dialog with a row's
 * payout text when its payout cell is tapped. The adapter itself is the click listener for every
 * payout cell. bindScheme stores the row's position as the cell's tag, and onClick reads that tag
 * back to find the item in schemeItems. Holders set fixed fonts, sizes and the payout colour once
 * at creation; bindScheme only sets texts, the tag and alternating backgrounds.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaSchemeVo.ResponseObject;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.ArrayList;

public class NavratnaSchemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnClickListener {
    private Context context;

    /**
     * Raw list whose elements are cast to RetailerNavratnaSchemeVo.ResponseObject both on bind and
     * on click.
     */
    private ArrayList schemeItems;

    public NavratnaSchemeAdapter(ArrayList schemeItems, Context context) {
        this.schemeItems = schemeItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return schemeItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NavratnaSchemeViewHolder holder = (NavratnaSchemeViewHolder) viewHolder;
        bindScheme(holder, i);
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position written by bindScheme and is unboxed here, so only
        // payout cells that have been bound carry a usable tag.
        int index = (int) view.getTag();

        RetailerUtils.getInstance()
                .showOkDialog(context, ((ResponseObject) schemeItems.get(index)).getPayout(),
            new OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.navratna_scheme_item_view, viewGroup, false);

        return new NavratnaSchemeViewHolder(itemView);
    }

    /**
     * @param holder ViewHolder
     * @param index  Position in the List/ArrayList
     */
    private void bindScheme(NavratnaSchemeViewHolder holder, int index) {
        holder.parameterView.setText(((ResponseObject) schemeItems.get(index)).getParameter());
        holder.detailsView.setText(((ResponseObject) schemeItems.get(index)).getDetails());
        holder.payoutView.setText(((ResponseObject) schemeItems.get(index)).getPayout());
        // The tag is rewritten on every bind, not once per holder, because recycled cells move
        // between positions and must point at the row they currently show.
        holder.payoutView.setTag(index);
        holder.payoutView.setOnClickListener(this);

        // Even positions get light-grey borders and odd ones white, on all three cells.
        if (index % 2 == 0) {
            holder.parameterView.setBackground(RetailerUtils.getInstance().getDrawable(context,R.drawable.border_light_grey));
            holder.detailsView.setBackground(RetailerUtils.getInstance().getDrawable(context,R.drawable.border_light_grey));
            holder.payoutView.setBackground(RetailerUtils.getInstance().getDrawable(context,R.drawable.border_light_grey));
        } else {
            holder.parameterView.setBackground(RetailerUtils.getInstance().getDrawable(context,R.drawable.border_white));
            holder.detailsView.setBackground(RetailerUtils.getInstance().getDrawable(context,R.drawable.border_white));
            holder.payoutView.setBackground(RetailerUtils.getInstance().getDrawable(context,R.drawable.border_white));
        }

    }

    /**
     * Class containing view components to be bound
     */
    public static class NavratnaSchemeViewHolder extends RecyclerView.ViewHolder {
        public TextView parameterView;
        public TextView detailsView;
        public TextView payoutView;

        public NavratnaSchemeViewHolder(View itemView) {
            super(itemView);

            parameterView = itemView.findViewById(R.id.scheme_parameter_view);
            detailsView = itemView.findViewById(R.id.scheme_details_view);
            payoutView = itemView.findViewById(R.id.scheme_payout_view);
            // Styling is fixed per holder because it never varies by row. A null typeface with a
            // style applies bold to the default family, and setTextSize(14) is in sp.
            parameterView.setTypeface(null, Typeface.BOLD);
            parameterView.setTextSize(14);
            detailsView.setTypeface(null, Typeface.BOLD);
            detailsView.setTextSize(14);
            payoutView.setTextColor(RetailerUtils.getInstance().getColor(itemView.getContext(),R.color.colorPrimaryDark));
            payoutView.setTextSize(14);
        }
    }
}
