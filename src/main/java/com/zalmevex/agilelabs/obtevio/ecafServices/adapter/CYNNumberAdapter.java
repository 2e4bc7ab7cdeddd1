/*
 * Lists CYN number entries in a RecyclerView and highlights at most one row, tracked by
 * selectedPosition. A tap moves the highlight by refreshing the old row and the new row, then
 * passes the tapped CYNNumberBean to the listener. setItems replaces the list, clearItems empties
 * it, and clearSelection removes the highlight. A listener must be set before the first tap.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CYNNumberBean;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.apblib.R;

import java.util.List;

/**
 * Adapter for the list of CYN numbers; one row can be selected at a time.
 */
public class CYNNumberAdapter extends RecyclerView.Adapter<CYNNumberAdapter.ViewHolder>  {

    private List items;
    /**
     * -1 is the value of RecyclerView.NO_POSITION and means that no row is highlighted.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;
    private Activity activity;

    public interface OnItemClickListener {
        void onItemClick(CYNNumberBean item);
    }

    public CYNNumberAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Empties the list object the caller passed in, because items holds that same reference.
     * selectedPosition is left unchanged.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Only the list reference changes. selectedPosition keeps its index, so the row now at that
     * index is the one highlighted.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener( OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)  {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_cyn_number_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CYNNumberBean item = (CYNNumberBean) items.get(position);
        // The background is set on every bind because a recycled holder may still carry the colour
        // of the row it showed before.
        if (selectedPosition == position) {
            // Change background to selected color
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.lavender));
        } else {
            // Change background to default color
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        // Set click listener to change selected item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, so this check only
                // filters out -1.
                if (position != RecyclerView.NO_POSITION) {
                    // The previous row is refreshed first so that it rebinds white, then the new
                    // row rebinds lavender. For example, moving from row 2 to row 5 rebinds rows 2
                    // and 5.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    // Throws a NullPointerException if setOnItemClickListener was never called.
                    listener.onItemClick((CYNNumberBean) items.get(position));
                }
            }
        });


        holder.getResourceIdView().setText(item.getResourceId());
        holder.getHlrLocationView().setText(item.getHlrLocation());

        // The due-date view is hidden whenever isNullOrEmpty reports the date as missing, and
        // shown otherwise.
        if (!RetailerUtils.getInstance().isNullOrEmpty(item.getDueDate())) {
            holder.getDueDateView().setVisibility(View.VISIBLE);
            holder.getDueDateView().setText(item.getDueDate());

        } else {

            holder.getDueDateView().setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The current row is refreshed before the index is cleared. Clearing first would refresh
     * nothing and leave the old highlight on screen.
     */
    public  void clearSelection() {
        notifyItemChanged(selectedPosition);
        selectedPosition = RecyclerView.NO_POSITION;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView resourceIdView;
        private TextView hlrLocationView;
        private TextView dueDateView;


        public ViewHolder(View itemView) {
            super(itemView);

            resourceIdView = itemView.findViewById(R.id.txt_resource_id);
            hlrLocationView = itemView.findViewById(R.id.txt_hlr_location);
            dueDateView = itemView.findViewById(R.id.txt_due_date);

        }

        private TextView getHlrLocationView() {
            return hlrLocationView;
        }

        private TextView getDueDateView() {
            return dueDateView;
        }

        private TextView getResourceIdView() {
            return resourceIdView;
        }

    }

}
