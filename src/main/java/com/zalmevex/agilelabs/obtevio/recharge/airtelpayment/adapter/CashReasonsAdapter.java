/*
 * Shows a list of reasons as radio buttons with a single selection across all rows. Clicking a
 * row's button stores its adapter position in selectedPosition and passes that reason's code to
 * the ReasonSelectionListener. It then redraws every row, so onBindViewHolder checks only the
 * button whose position matches. The selection lives in the adapter rather than in the recycled
 * views, so a reused holder always gets the right checked state when it is bound again.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.ReasonList;

import java.util.ArrayList;

public class CashReasonsAdapter extends RecyclerView.Adapter<CashReasonsAdapter.ViewHolder> {

    private ArrayList reasons;
    private ReasonSelectionListener listener;

    /**
     * -1 means nothing is selected, so every button starts unchecked on first display.
     */
    private int selectedPosition = -1;

    public CashReasonsAdapter(ArrayList reasons, ReasonSelectionListener listener) {
        this.reasons = reasons;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The checked state is set on every bind because a recycled holder may still show the
        // state of the row it displayed before.
        holder.radioButton.setChecked(selectedPosition == position);
        holder.radioButton.setText(((ReasonList)reasons.get(position)).getReasonDescription());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash_reason_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton radioButton;
        public ViewHolder(View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.reasonView);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() can return NO_POSITION while a layout is pending, and
                    // then the click is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    // The listener gets the reason code, while the row shows the reason
                    // description.
                    listener.onReasonSelected(((ReasonList)reasons.get(position)).getReasonCode());
                    // Rebinding all rows is what clears the check on the row that was selected
                    // before, since each button is not linked to the others.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Callback through which the chosen reason code leaves the adapter; it fires on every click,
     * including a click on the row that is already selected.
     */
    public interface ReasonSelectionListener {
        void onReasonSelected(String reason);
    }
}
