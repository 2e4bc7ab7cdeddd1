/*
 * Holds the footer row of a RecyclerView list: three text inputs, a submit button, two action
 * texts and a status view. Submit taps are handled here, packing the three inputs into an
 * AgentListVO that becomes the button's tag before the button is passed to the shared listener.
 * The two action texts go to that listener directly and get no tag here. Constructor flags decide
 * whether the pin code row, the second action and the status view appear.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentListVO;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public class UdaiAgentFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private EditText firstInput;
    private View.OnClickListener clickListener;
    private EditText secondInput;
    private EditText thirdInput;
    private Button submitButton;
    private TextView firstActionText;
    private TextView secondActionText;
    private RelativeLayout contentLayout;
    private CardView cardView;
    private RetailerTypefaceView statusView;

    /**
     * hideCodeLayout hides rel_pin_code_row. hideSuccess hides the second action and the status
     * view; otherwise both are set visible, so their state is fixed at creation either way.
     */
    public UdaiAgentFooterViewHolder(View itemView, View.OnClickListener clickListener, boolean hideCodeLayout, boolean hideSuccess) {
        super(itemView);
        this.cardView=(CardView)itemView.findViewById(R.id.crd_header_container_two);
        firstInput = (EditText) itemView.findViewById(R.id.name_edittext);
        secondInput = (EditText) itemView.findViewById(R.id.address_edittext);
        thirdInput = (EditText) itemView.findViewById(R.id.pin_code_edittext);
        firstActionText = (TextView) itemView.findViewById(R.id.txt_action_google_agent);
        secondActionText = (TextView) itemView.findViewById(R.id.txt_get_direction);
        statusView=(RetailerTypefaceView) itemView.findViewById(R.id.txt_get_status);
        submitButton = (Button) itemView.findViewById(R.id.btn_agent_add_cancel);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.rel_google_agent_row_item_container);
        this.clickListener = clickListener;
        submitButton.setOnClickListener(this);
        firstActionText.setOnClickListener(clickListener);
        secondActionText.setOnClickListener(clickListener);
        if (hideCodeLayout) {
            itemView.findViewById(R.id.rel_pin_code_row).setVisibility(View.GONE);
        }

        if(hideSuccess){
            secondActionText.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }else{
            secondActionText.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        }

    }

    public CardView getCardView() {
        return cardView;
    }

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public EditText getFirstInput() {
        return firstInput;
    }

    public EditText getThirdInput(){

        return thirdInput;
    }

    public EditText getSecondInput() {
        return secondInput;
    }




    /**
     * Reads the inputs at tap time, in order first, second, third, and replaces any earlier tag on
     * the clicked view; the listener receives the submit button itself.
     */
    @Override
    public void onClick(View v) {
        AgentListVO agentListVO = new AgentListVO(this.firstInput.getText().toString(), this.getSecondInput().getText().toString(),thirdInput.getText().toString());
        v.setTag(agentListVO);
        this.clickListener.onClick(v);
    }
}
