/*
 * Binds each inbox detail record to one row showing its activity type, start date-time, status and
 * sub-status. onCreateViewHolder inflates one row layout. Its ViewHolder looks up the four text
 * views once, so binding only sets text. The item list is kept by reference, not copied, so it
 * stays the caller's list.
 */
package com.android.postpaid_jk.inbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.inbox.beans.InboxDetailBean;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.List;

public class InboxDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Untyped list; every element must be an InboxDetailBean or the cast in onBindViewHolder
     * throws ClassCastException.
     */
    private List items;

    public InboxDetailsAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the list must be non-null; an empty list
        // shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast runs before the holder check. Only holders of this adapter's own ViewHolder
        // type get their text set; any other holder is left as it is.
        InboxDetailBean item = (InboxDetailBean) items.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder vHolder = (ViewHolder) holder;
            // Blank fields clear the recycled view's previous text, so a reused row never shows
            // values from an earlier item.
            if (CommonUtilities.isNotBlank(item.getActType())) {
                vHolder.getActTypeView().setText(item.getActType());
            } else {
                vHolder.getActTypeView().setText("");
            }

            if (CommonUtilities.isNotBlank(item.getStartDateTime())) {
                vHolder.getStartDateTimeView().setText(item.getStartDateTime());
            } else {
                vHolder.getStartDateTimeView().setText("");
            }

            if (CommonUtilities.isNotBlank(item.getStatus())) {
                vHolder.getStatusView().setText(item.getStatus());
            } else {
                vHolder.getStatusView().setText("");
            }

            if (CommonUtilities.isNotBlank(item.getSubStatus())) {
                vHolder.getSubStatusView().setText(item.getSubStatus());
            } else {
                vHolder.getSubStatusView().setText("");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.postpaid_inbox_detail_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the four text views found by id once per created row, so rebinding a recycled row
     * needs no lookups. The getters are private and only the outer adapter reads them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView actTypeView;

        private TextView getActTypeView() {
            return actTypeView;
        }

        private TextView startDateTimeView;

        private TextView getStartDateTimeView() {
            return startDateTimeView;
        }

        private TextView subStatusView;

        private TextView getSubStatusView() {
            return subStatusView;
        }

        private TextView statusView;

        private TextView getStatusView() {
            return statusView;
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            actTypeView = itemView.findViewById(R.id.O9);
            startDateTimeView = itemView.findViewById(R.id.w9);
            statusView = itemView.findViewById(R.id.N9);
            subStatusView = itemView.findViewById(R.id.J9);
        }
    }
}
