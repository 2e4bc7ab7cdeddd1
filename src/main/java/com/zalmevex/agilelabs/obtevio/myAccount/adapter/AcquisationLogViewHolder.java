/*
 * Holds the views of one acquisition-log row, so they are looked up by id only once per inflated
 * row instead of on every bind. AcquisitionLogAdapter inflates the row layout and builds this
 * holder from it. On each bind it reaches every view through the getters to set text, visibility
 * and click listeners. The holder keeps no item data, so a recycled holder carries only the view
 * state that the last bind left behind.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmevex.agilelabs.obtevio.R;

public class AcquisationLogViewHolder extends RecyclerView.ViewHolder {


    TextView tvFailureReason;
    /**
     * Declared as a TextView but used as a click target: the adapter attaches a listener to it and
     * shows it only for some rows.
     */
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



    /**
     * Final because it is set once here; the adapter attaches the whole-row click to this card.
     */
    private final CardView cardView;


    public AcquisationLogViewHolder(View itemView) {
        super(itemView);
        // Each lookup searches only itemView's subtree; an id absent from the inflated layout
        // yields null, and the matching getter then returns null.
        tvCafNum = (TextView) itemView.findViewById(R.id.tvCafNum);
        tvDate = (TextView) itemView.findViewById(R.id.custom_acquistation_view_item_tvDate);
        tvMobile = (TextView) itemView.findViewById(R.id.custom_acquistation_view_item_tvMobile);
        tvKycType = (TextView) itemView.findViewById(R.id.tvKycType);
        tvStatus = (TextView) itemView.findViewById(R.id.custom_acquistation_view_item_tvStatus);
        tvLoginId = (TextView) itemView.findViewById(R.id.tvLoginId);
        tvTransactionId = (TextView) itemView.findViewById(R.id.tvTransactionId);
        tvFailureReason = (TextView) itemView.findViewById(R.id.tvFailureReason);
        tvRepush = (TextView) itemView.findViewById(R.id.tvRepush);
        tvName = (TextView) itemView.findViewById(R.id.custom_acquistation_view_item_tvName);
        btnMobileAction = (TextView) itemView.findViewById(R.id.btnMobileAction);
        cardView = (CardView) itemView.findViewById(R.id.item_broadband_status_cardView_2);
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
