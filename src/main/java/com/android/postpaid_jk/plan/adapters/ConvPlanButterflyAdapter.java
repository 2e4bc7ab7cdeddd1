/*
 * Lists conventional plans with a single highlighted row: selectedPosition marks it, and a tap
 * moves the highlight and passes the tapped MyPlanBean to the OnItemClickListener. clearSelection
 * and setSelectedPosition let the owner reset or preset the highlight.
 */
package com.android.postpaid_jk.plan.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.utils.LogUtils;

import java.util.List;

public class ConvPlanButterflyAdapter extends RecyclerView.Adapter<ConvPlanButterflyAdapter.ViewHolder> {
    private final String TAG = "ConvPlanButterflyAdapter";
    private boolean loggingEnabled = true;
    private List items;
    private Activity activity;
    /**
     * NO_POSITION means no row is highlighted.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Must be set before the first tap, because the click handler calls it without a null check.
     */
    private OnItemClickListener itemClickListener;

    public ConvPlanButterflyAdapter(Activity ctx, List data) {
        this.activity = ctx;
        this.items = data;
    }

    public void clearSelection() {
        notifyItemChanged(selectedPosition);
        selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MyPlanBean item = (MyPlanBean) items.get(position);
        // The highlighted row uses drawable d and every other row uses drawable c.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.d);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.c);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LogUtils.logDebug("eCaf", TAG + " >> onClick, Postn: " + position, loggingEnabled);
                if (position != RecyclerView.NO_POSITION) {
                    // The previous row is refreshed before selectedPosition changes so it is
                    // redrawn without the highlight, and the new row is refreshed so it gets it.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    itemClickListener.onItemClick((MyPlanBean) items.get(position));
                }
            }
        });

        holder.getPlanNameView().setText(item.getPlanName());
        // Price text is bold, starts with string z, and is followed by the value
        // CommonUtils.valueOrDefault picks from the price point and the price.
        holder.getPriceView().setText(Html.fromHtml("<b>" + activity.getString(R.string.z) + CommonUtils.valueOrDefault(item.getPricePoint(), item.getPrice()) + "</b>"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.postpaid_conv_plan_item, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    public void clearItems() {
        // Empties the list object the adapter holds, which is the same list that was passed to the
        // constructor or to setItems.
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Rebinding happens on the next layout pass, so notifying before the assignment still
        // draws the given row as highlighted.
        notifyItemChanged(position);
        selectedPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MyPlanBean item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView planNameView;
        private TextView priceView;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            planNameView = (TextView) itemLayoutView.findViewById(R.id.o5);
            priceView = (TextView) itemLayoutView.findViewById(R.id.n5);
        }

        public TextView getPlanNameView() {
            return planNameView;
        }

        public TextView getPriceView() {
            return priceView;
        }
    }

}
