/*
 * Holds one list item with an icon, title, subtitle, amount and date texts and two action texts.
 * Taps on either action are handled here: the tapped view is tagged with the item's data index and
 * then passed to the shared listener, which receives the action view itself. The adapter fills the
 * texts through the getters.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;

public class UdaiAgentListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView iconImage;
    private TextView titleText;
    private TextView subtitleText;
    private TextView amountText;
    private TextView dateText;
    private View.OnClickListener clickListener;
    private TextView firstActionText;
    private TextView secondActionText;

    /**
     * Passing true for showStatus hides rel_status_layout; false leaves it as the layout inflated
     * it.
     */
    public UdaiAgentListViewHolder(View itemView,View.OnClickListener clickListener,boolean showStatus) {
        super(itemView);
        this.clickListener=clickListener;
        this.iconImage=(ImageView) itemView.findViewById(R.id.img_google_agent_icon);
        this.titleText=(TextView) itemView.findViewById(R.id.txt_google_agent_list_title);
        this.subtitleText=(TextView) itemView.findViewById(R.id.txt_google_agent_list_subtitle);
        this.amountText=(TextView) itemView.findViewById(R.id.txt_google_agent_list_amount);
        this.dateText=(TextView) itemView.findViewById(R.id.txt_google_agent_list_date_time);
        this.firstActionText=(TextView) itemView.findViewById(R.id.txt_agent_list_first_action);
        this.secondActionText=(TextView) itemView.findViewById(R.id.txt_agent_list_second_action);
        this.secondActionText.setOnClickListener(this);
        this.firstActionText.setOnClickListener(this);
        if(showStatus){
            itemView.findViewById(R.id.rel_status_layout).setVisibility(View.GONE);
        }
    }

    public TextView getFirstActionText() {
        return firstActionText;
    }

    public TextView getSecondActionText() {
        return secondActionText;
    }

    public TextView getDateText() {
        return dateText;
    }


    public TextView getSubtitleText() {
        return subtitleText;
    }


    public TextView getTitleText() {
        return titleText;
    }


    public TextView getAmountText() {
        return amountText;
    }

    /**
     * getAdapterPosition counts every row in the adapter, so the item at adapter position 3 is
     * tagged 2. When the holder is not bound, it returns RecyclerView.NO_POSITION, which is -1,
     * and the tag becomes -2.
     */
    @Override
    public void onClick(View v) {
        // position minus one to skip the header row
        v.setTag(getAdapterPosition()-1);

        this.clickListener.onClick(v);
    }
}
