/*
 * Holds the header row of a RecyclerView list with two text inputs and a submit button. A submit
 * tap packs the two inputs, plus an empty third value, into an AgentListVO, sets it as the
 * button's tag and passes the button to the shared listener. The other views are only looked up
 * and exposed through getters for the adapter to fill.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentListVO;

public class UdaiAgentHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    private EditText firstInput;
    private EditText secondInput;
    private Button submitButton;
    TextView textViewA;
    private TextView headerText;

    TextView textViewB;
    private CardView cardViewA;
    private CardView cardViewB;
    View.OnClickListener clickListener;


    /**
     * When hideCodeLayout is true, rel_header_two and img_upload_button are hidden; when false
     * they keep the visibility the layout gives them.
     */
    public UdaiAgentHeaderViewHolder(View itemView, View.OnClickListener clickListener,boolean hideCodeLayout) {
        super(itemView);
        this.firstInput = (EditText) itemView.findViewById(R.id.ed_header_one);
        this.secondInput = (EditText) itemView.findViewById(R.id.ed_header_two);
        this.submitButton = (Button) itemView.findViewById(R.id.btn_google_agent_cancel);
        this.cardViewA=(CardView) itemView.findViewById(R.id.crd_header_footer);
        this.headerText=(TextView)itemView.findViewById(R.id.txt_google_agent_header) ;

        this.cardViewB=(CardView) itemView.findViewById(R.id.crd_header_container_one) ;
        textViewA=(TextView) itemView.findViewById(R.id.txt_header_footer);
        // The view with this id must be a TextView, or the cast throws ClassCastException during
        // construction.
        textViewB=(TextView) itemView.findViewById(R.id.crd_header_container);
        this.clickListener = clickListener;
        this.submitButton.setOnClickListener(this);


        if(hideCodeLayout){
            itemView.findViewById(R.id.rel_header_two).setVisibility(View.GONE);
            itemView.findViewById(R.id.img_upload_button).setVisibility(View.GONE);
        }
    }


    public TextView getHeaderText() {
        return headerText;
    }

    public CardView getCardViewB() {
        return cardViewB;
    }

    public CardView getCardViewA() {
        return cardViewA;
    }


    public EditText getFirstInput() {
        return firstInput;
    }

    public EditText getSecondInput() {
        return secondInput;
    }

    public TextView getTextViewB() {
        return this.textViewB;
    }

    public TextView getTextViewA() {
        return this.textViewA;
    }
    /**
     * The third AgentListVO value is always the empty string here, where the footer passes its
     * third input; the clicked view's tag is overwritten on every tap.
     */
    @Override
    public void onClick(View v) {
        AgentListVO agentListVO = new AgentListVO(this.firstInput.getText().toString(), this.secondInput.getText().toString(),"");

        v.setTag(agentListVO);
        this.clickListener.onClick(v);
    }
}
