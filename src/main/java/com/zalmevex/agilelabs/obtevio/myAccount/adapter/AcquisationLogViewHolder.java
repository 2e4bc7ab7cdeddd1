package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one acquisition log row, looked up once per holder so rebinding a recycled
 * row does no view lookups.
 */
public class AcquisationLogViewHolder extends RecyclerView.ViewHolder {


    TextView tvFailureReason;
    TextView btnMobileAction;
    TextView tvKycType;
    TextView tvRepush;
    TextView tvDate;
    TextView tvStatus;
    TextView tvCafNum;
    TextView tvLoginId;
    TextView tvMobile;
    TextView tvName;
    TextView tvTransactionId;



    private final CardView cardView;


    /**
     * Each lookup casts to the declared type, so the row layout must supply every id with a
     * matching view class or construction throws.
     */
    public AcquisationLogViewHolder(View itemView) {
        super(itemView);
        tvCafNum = (TextView) itemView.findViewById(2131368109);
        tvDate = (TextView) itemView.findViewById(2131368154);
        tvMobile = (TextView) itemView.findViewById(2131368298);
        tvKycType = (TextView) itemView.findViewById(2131366319);
        tvStatus = (TextView) itemView.findViewById(2131368428);
        tvLoginId = (TextView) itemView.findViewById(2131368288);
        tvTransactionId = (TextView) itemView.findViewById(2131368473);
        tvFailureReason = (TextView) itemView.findViewById(2131368700);
        tvRepush = (TextView) itemView.findViewById(2131366813);
        tvName = (TextView) itemView.findViewById(2131368305);
        btnMobileAction = (TextView) itemView.findViewById(2131362896);
        // The card is the only final view; it is looked up once and kept for the click handler set
        // on every bind.
        cardView = (CardView) itemView.findViewById(2131367974);
    }

    public TextView getTvFailureReason() {
        return tvFailureReason;
    }

    public TextView getBtnMobileAction() {
        return btnMobileAction;
    }

    public TextView getTvKycType() {
        return tvKycType;
    }


    public TextView getTvRepush() {
        return tvRepush;
    }

    public CardView getCardView() {
        return cardView;
    }


    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvStatus() {
        return tvStatus;
    }

    public TextView getTvCafNum() {
        return tvCafNum;
    }

    public TextView getTvLoginId() {
        return tvLoginId;
    }

    public TextView getTvMobile() {
        return tvMobile;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvTransactionId() {
        return tvTransactionId;
    }
}
