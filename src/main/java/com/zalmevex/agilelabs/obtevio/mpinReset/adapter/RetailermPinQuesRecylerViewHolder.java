/*
 * Holds one question row and reports back to its adapter. Every text change sends the full answer
 * and the holder's current adapter position to RetailerQuestionListAdpater's answer listener. The
 * keyboard's Next action asks the focus listener to move focus from this row. Both listeners are
 * attached once in the constructor, so a recycled holder keeps a single watcher and needs no
 * rewiring on bind.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.RetailermPinQuestionListFragment;

public class RetailermPinQuesRecylerViewHolder extends  RecyclerView.ViewHolder implements TextWatcher, TextView.OnEditorActionListener{
    private LinearLayout rowLayout;
    private EditText answerView;
    private TextView numberView;
    private TextView questionView;
    private RetailerQuestionListAdpater.RefreshEditTextValueListner refreshListener;
    private RetailermPinQuestionListFragment.RequestfocusListner focusListener;



    public RetailermPinQuesRecylerViewHolder(View v, RetailerQuestionListAdpater.RefreshEditTextValueListner listener, RetailermPinQuestionListFragment.RequestfocusListner focusListener) {
        super(v);

        numberView = (TextView) v.findViewById(R.id.tv_number);
        questionView= (TextView)v.findViewById(R.id.tv_questions);
        answerView =(EditText)v.findViewById(R.id.et_answer) ;
        rowLayout = (LinearLayout)v.findViewById(R.id.ll_root);
        answerView.addTextChangedListener(this);

        answerView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        answerView.setOnEditorActionListener(this);

        this.refreshListener = listener;
        this.focusListener = focusListener;
    }


    public LinearLayout getRowLayout(){
        return rowLayout;
    }


    public EditText getAnswerView(){
        return answerView;
    }

    public TextView getNumberView(){
        return numberView;
    }

    public TextView getQuestionView(){
        return questionView;
    }




    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    /**
     * Reads getAdapterPosition at the moment of the change rather than a stored index, so the
     * answer lands in the row's current slot. It also fires when the adapter calls setText during
     * binding.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.refreshListener.onAnswerChanged(s.toString(), this.getAdapterPosition());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (focusListener!=null){
            focusListener.requestFocusOn(this.getAdapterPosition());

        }

        return true;
    }
}
