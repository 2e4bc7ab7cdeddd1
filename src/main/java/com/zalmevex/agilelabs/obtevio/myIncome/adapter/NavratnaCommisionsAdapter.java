/*
 * Renders a list of commission rows in a RecyclerView, one row per ResponseObject, showing
 * parameter, target and achievement text. onCreateViewHolder inflates a row and builds a holder.
 * The holder looks up the views, loads the Font Awesome typeface for the status cell and remembers
 * the achievement cell's original text colours. onBindViewHolder hands each position to
 * bindCommission, which fills the texts, colours the achievement, picks a status glyph by
 * comparing the two numbers, and alternates light-grey and white borders by position. Holders are
 * recycled, so each bind must reset any colour and glyph it might have changed.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaCommisionsVo.ResponseObject;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.ArrayList;

public class NavratnaCommisionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Raw list. bindCommission casts each element to RetailerNavratnaCommisionsVo.ResponseObject,
     * so any other element type fails with ClassCastException when its row binds.
     */
    private ArrayList commissionItems;

    public NavratnaCommisionsAdapter(ArrayList commissionItems, Context context) {
        this.commissionItems = commissionItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return commissionItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates
        // NavratnaCommisionsViewHolder, and the adapter has a single view type.
        NavratnaCommisionsViewHolder holder = (NavratnaCommisionsViewHolder) viewHolder;
        bindCommission(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.navratna_commision_item_view, viewGroup, false);

        return new NavratnaCommisionsViewHolder(itemView, context);
    }

    /**
     * @param holder ViewHolder
     * @param index  Position in the List/ArrayList
     */
    private void bindCommission(NavratnaCommisionsViewHolder holder, int index) {
        holder.targetView.setText(((ResponseObject) commissionItems.get(index)).getTarget());
        holder.achievementView.setText(((ResponseObject) commissionItems.get(index)).getAchievement());
        holder.parameterView.setText(((ResponseObject) commissionItems.get(index)).getParameter());
        // Target and achievement are compared only when both are plain unsigned digit strings;
        // "12.5", "-3" or "" skip the comparison, so such a row shows the layout's achievement
        // colour and no status icon.
        if(((ResponseObject) commissionItems.get(index)).getAchievement().matches("[0-9]+") && ((ResponseObject) commissionItems.get(index)).getTarget().matches("[0-9]+")) {

            // Example: target "100" with achievement "80" takes this branch and gives red text
            // with the cross glyph. "100"/"120" takes the next branch with a green tick, and
            // "100"/"100" takes the last with a green equals sign.
            if (Integer.parseInt(((ResponseObject) commissionItems.get(index)).getTarget()) > Integer.parseInt(((ResponseObject) commissionItems.get(index)).getAchievement())) {
                holder.achievementView.setTextColor(RetailerUtils.getInstance().getColor(context,R.color.red));
                holder.statusView.setTextColor(RetailerUtils.getInstance().getColor(context,R.color.red));
                holder.statusView.setText(context.getResources().getString(R.string.faIconCross));
            } else if (Integer.parseInt(((ResponseObject) commissionItems.get(index)).getTarget()) < Integer.parseInt(((ResponseObject) commissionItems.get(index)).getAchievement())) {
                holder.achievementView.setTextColor(RetailerUtils.getInstance().getColor(context,R.color.green));
                holder.statusView.setTextColor(RetailerUtils.getInstance().getColor(context,R.color.green));
                holder.statusView.setText(context.getResources().getString(R.string.faIconTick));
            } else if (Integer.parseInt(((ResponseObject) commissionItems.get(index)).getTarget()) == Integer.parseInt(((ResponseObject) commissionItems.get(index)).getAchievement())) {
                holder.achievementView.setTextColor(RetailerUtils.getInstance().getColor(context,R.color.green));
                holder.statusView.setTextColor(RetailerUtils.getInstance().getColor(context,R.color.green));
                holder.statusView.setText(context.getResources().getString(R.string.faIconEqualSign));
            }
        } else {
            // Restores the colours captured when the holder was built, since a recycled holder may
            // still carry red or green from an earlier row. Clearing the status text likewise
            // removes a stale glyph.
            holder.achievementView.setTextColor(holder.defaultAchievementColors);
            holder.statusView.setText("");
        }
        // Even positions (0, 2, 4...) get light-grey borders and odd ones white. Only parameter,
        // target and the row layout are restyled; the achievement and status cells keep their
        // layout backgrounds.
        if (index % 2 == 0) {
            holder.parameterView
                    .setBackground(RetailerUtils.getInstance().getDrawable(
                            context, R.drawable.border_light_grey)); // applying Light Grey rectangle border to even rows
            holder.targetView.setBackground(RetailerUtils.getInstance().getDrawable(
                    context, R.drawable.border_light_grey));
            holder.rowView.setBackground(RetailerUtils.getInstance().getDrawable(
                    context, R.drawable.border_light_grey));
        } else {
            holder.parameterView.setBackground(RetailerUtils.getInstance().getDrawable(
                    context, R.drawable.border_white));
            holder.targetView.setBackground(RetailerUtils.getInstance().getDrawable(
                    context, R.drawable.border_white));
            holder.rowView.setBackground(RetailerUtils.getInstance().getDrawable(
                    context, R.drawable.border_white));
        }

    }

    /**
     * Class containing view components to be bound
     */
    public static class NavratnaCommisionsViewHolder extends RecyclerView.ViewHolder {
        public TextView parameterView;
        public TextView targetView;
        public TextView achievementView;
        public TextView statusView;
        public View rowView;
        /**
         * Text colours of the achievement cell as inflated, read once in the constructor before
         * any bind recolours it.
         */
        private final ColorStateList defaultAchievementColors;

        public NavratnaCommisionsViewHolder(View itemView, Context context) {
            super(itemView);

            // The typeface is read from assets each time a holder is created. It is applied only
            // to the status cell, so the glyph strings set during binding render as icons.
            Typeface fontAwesomeTypeface = Typeface.createFromAsset(context
                    .getAssets(), "fonts/fontawesome.otf"); // loading Font Awesome font

            parameterView=(TextView)itemView.findViewById(R.id.parameter_view);
            targetView=(TextView)itemView.findViewById(R.id.target_view);
            achievementView=(TextView)itemView.findViewById(R.id.achievement_view);
            defaultAchievementColors = achievementView.getTextColors();
            statusView=(TextView)itemView.findViewById(R.id.status_view);
            rowView = itemView.findViewById(R.id.row_layout);

            statusView.setTypeface(fontAwesomeTypeface);
        }
    }
}
