/*
 * Shows CYNNumberBean rows in a RecyclerView, keeps one row highlighted and reports taps to a
 * listener. onBindViewHolder picks each row's background by comparing its position with
 * selectedPosition, fills three text views from the bean, and installs a click handler that moves
 * the highlight and calls the listener set through setOnItemClickListener. setItems and clearItems
 * swap or empty the list and redraw all rows, while clearSelection redraws only the old selection.
 */
package com.zalmevex.agilelabs.prepaid.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.CYNNumberBean;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.util.List;

public class CYNNumberAdapter extends RecyclerView.Adapter<CYNNumberAdapter.ViewHolder> {

    private Activity activity;
    private List items;
    /**
     * -1 means nothing is selected; any other value is the adapter position drawn with R.color.l.
     */
    private int selectedPosition = -1;
    private OnItemClickListener itemClickListener;

    public CYNNumberAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }


    public void clearSelection(){
        // notifyItemChanged only schedules a rebind, which runs after the reset, so the old row is
        // redrawn with R.color.q.
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // items is a raw List, so each element must be a CYNNumberBean or this cast throws.
        final CYNNumberBean item = (CYNNumberBean) items.get(position);
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.l));
        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.q));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != -1) {
                    // The previous row is notified before reassigning so both rows repaint; moving
                    // from 2 to 5 rebinds row 2 with R.color.q and row 5 with R.color.l.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    itemClickListener.onItemClick((CYNNumberBean) items.get(position));
                }
            }
        });
        holder.resourceIdView.setText(item.getResourceId());
        holder.locationView.setText(item.getHlrLocation());
        // Visibility is set in both branches because holders are recycled; GONE for a null or
        // empty date frees its space.
        if (!Utils.isNullOrEmpty(item.getDueDate())) {
            holder.dueDateView.setVisibility(View.VISIBLE);
            holder.dueDateView.setText(item.getDueDate());
        }
        else holder.dueDateView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.prepaid_cyn_number_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    public void clearItems(){
        // Empties the same list object that was passed to the constructor or to setItems.
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView resourceIdView, locationView, dueDateView;
        public ViewHolder(View itemView) {
            super(itemView);
            resourceIdView = itemView.findViewById(R.id.J5);
            locationView = itemView.findViewById(R.id.z5);
            dueDateView = itemView.findViewById(R.id.D5);
        }
    }




    public interface OnItemClickListener {
        void onItemClick(CYNNumberBean number);
    }
}
