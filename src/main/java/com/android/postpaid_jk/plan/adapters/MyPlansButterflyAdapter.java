/*
 * Lists plans as rows showing name, price and freebie count, with at most one row highlighted. A
 * click requests rebinds of the old and new selected rows and passes the clicked plan to the
 * listener set through setItemClickListener, which must be set before the first click.
 * selectPosition lets a caller mark a row without a click, and clearSelection removes the mark.
 */
package com.android.postpaid_jk.plan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.utils.LogUtils;

import java.util.List;

public class MyPlansButterflyAdapter extends RecyclerView.Adapter<MyPlansButterflyAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;
    /**
     * -1 means no plan is selected; onBindViewHolder compares each position against this value to
     * choose the row's colours.
     */
    private int selectedPosition = -1;
    private final String logTag = "MyPlansButterflyAdapter";
    private boolean debugEnabled = true;

    public interface OnItemClickListener {
        void onPlanClick(MyPlanBean plan);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView freebiesCountView;
        private TextView planNameView;
        private TextView priceView;

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.fb);
            priceView = view.findViewById(R.id.Wa);
            freebiesCountView = view.findViewById(R.id.Fa);
            planNameView = view.findViewById(R.id.Ra);
        }
    }

    private Context context;
    private List plans;

    public MyPlansButterflyAdapter(Context context, List plans) {
        this.context = context;
        this.plans = plans;
    }

    public void clearSelection() {
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyPlanBean plan = (MyPlanBean) plans.get(position);

        // Both branches set every colour, so a recycled row never keeps the highlight from its
        // previous position.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.q));
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.r));
            holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.r));
            holder.freebiesCountView.setTextColor(ContextCompat.getColor(context, R.color.r));
            holder.planNameView.setTextColor(ContextCompat.getColor(context, R.color.r));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.r));
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.h));
            holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.h));
            holder.freebiesCountView.setTextColor(ContextCompat.getColor(context, R.color.i));
            holder.planNameView.setTextColor(ContextCompat.getColor(context, R.color.f));
        }

        // The listener captures the bind-time position. Notifying the old position before
        // overwriting selectedPosition lets that row rebind with plain colours, and notifying the
        // new one redraws it highlighted.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.logDebug("eCaf", "MyPlansButterflyAdapter >> onClick, Postn: "+position, debugEnabled);
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
                itemClickListener.onPlanClick((MyPlanBean) plans.get(position));
            }
        });

        // Shows whichever value CommonUtils.valueOrDefault returns for the plan's price point and
        // price plan.
        holder.priceView.setText(CommonUtils.valueOrDefault(plan.getPricePoint(), plan.getPricePlan()));
        holder.planNameView.setText(String.valueOf(plan.getPlanName()));
        holder.freebiesCountView.setText(String.format("%s myPACKS", plan.getNoOfFreebies()));
        // INVISIBLE rather than GONE keeps the view's space in the layout, so rows without
        // freebies keep the same arrangement.
        holder.freebiesCountView.setVisibility(plan.getNoOfFreebies() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.Y, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Replaces the list and redraws all rows; selectedPosition is kept, so it now refers to
     * whatever plan sits at that index.
     */
    public void setPlans(List plans) {
        this.plans = plans;
        notifyDataSetChanged();
    }

    /**
     * The row rebinds on a later layout pass, by which time selectedPosition holds the new value,
     * so it draws highlighted.
     */
    public void selectPosition(int position) {
        notifyItemChanged(position);
        this.selectedPosition = position;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
