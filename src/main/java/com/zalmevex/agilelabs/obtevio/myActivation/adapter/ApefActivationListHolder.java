/*
 * Row view holder for the activation status list. The constructor looks up the row's views once,
 * and the adapter fills them through the getters on every bind. Taps on the expand layout are
 * forwarded to the adapter's ISubmitButton together with the holder's adapter position, which
 * counts the header as position 0.
 */
package com.zalmevex.agilelabs.obtevio.myActivation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;

public class ApefActivationListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


    RelativeLayout reasonLayout;
    TextView reasonView;
    ImageView statusIcon;
    /**
     * Receives expand-layout taps; it is set in the constructor and called without a null check,
     * so a null listener makes the first tap throw NullPointerException.
     */
    ApefActiviationListAdapter.ISubmitButton submitListener;

    RelativeLayout expandLayout;

    TextView typeView,dateView,valueView;
    private RelativeLayout rowLayout;

    public RelativeLayout getReasonLayout() {
        return reasonLayout;
    }

    public RelativeLayout getRowLayout() {
        return rowLayout;
    }

    public RelativeLayout getExpandLayout() {
        return expandLayout;
    }

    public ImageView getStatusIcon() {
        return statusIcon;
    }

    public TextView getReasonView() {
        return reasonView;
    }

    public TextView getDateView() {
        return dateView;
    }

    public TextView getTypeView() {
        return typeView;
    }

    public TextView getValueView() {
        return valueView;
    }

    public ApefActivationListHolder(View view, ApefActiviationListAdapter.ISubmitButton submitListener, Context context) {
        super(view);
        typeView=view.findViewById(R.id.type);
        dateView=view.findViewById(R.id.date);
        valueView=view.findViewById(R.id.value);
        statusIcon=view.findViewById(R.id.status_icon);
        reasonView=view.findViewById(R.id.reason);
        reasonLayout=view.findViewById(R.id.reason_layout);
        expandLayout=view.findViewById(R.id.expand_layout);
        rowLayout=view.findViewById(R.id.row_layout);
        // Only the expand layout gets a click listener here, so taps elsewhere in the row are not
        // reported.
        expandLayout.setOnClickListener(this);
        this.submitListener=submitListener;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition includes the header row, so the first data row reports 1.
        // RecyclerView returns NO_POSITION (-1) when the holder's position is not currently known,
        // for example while it is being removed.
        submitListener.onClick(v,getAdapterPosition());
    }
}
