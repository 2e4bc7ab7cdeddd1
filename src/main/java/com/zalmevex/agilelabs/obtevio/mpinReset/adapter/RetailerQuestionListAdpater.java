/*
 * Backs a RecyclerView that lists security questions as numbered, editable rows, followed by one
 * footer row. Edits flow from each row's EditText through the question holder's TextWatcher into
 * answerListener, which writes them into the questions array that getQuestions hands back.
 * Validation is driven by the caller in this order: clearValidationErrors, then validateAll to
 * flag rows, then showError and a rebind to display messages. Each row's input mode comes from its
 * regex name through configureInput.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailermPinQuestionListVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.RetailermPinQuestionListFragment;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RetailerQuestionListAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RetailermPinQuestionListVO.ResponseObject[] questions;
    private String footerType;
    private View.OnClickListener dobClickListener;
    private RetailermPinQuestionListFragment.RequestfocusListner focusListener;
    private View.OnFocusChangeListener focusChangeListener;
    /**
     * Set only by showError and cleared only by clearValidationErrors. Neither call rebinds rows,
     * so the caller must refresh the list before the change shows.
     */
    private boolean showErrors;

    private class VIEW_TYPES {
        static final int FOOTER = 3;
        static final int QUESTION = 2;
    }

    /**
     * Receives every text change from question holders. Here id is the holder's adapter position,
     * which for question rows is also the index into questions.
     */
    RefreshEditTextValueListner answerListener = new RefreshEditTextValueListner() {
        @Override
        public void onAnswerChanged(String answer, int id) {
            questions[id].setAnswer(answer);
        }
    };

    public RetailerQuestionListAdpater(RetailermPinQuestionListVO.ResponseObject[] questions, Context context, View.OnClickListener dobClickListener, RetailermPinQuestionListFragment.RequestfocusListner focusListener, View.OnFocusChangeListener listner, String footerType) {
        this.context = context;
        this.footerType = footerType;
        this.questions = questions;
        this.dobClickListener = dobClickListener;
        this.focusListener = focusListener;
        this.focusChangeListener = listner;
    }

    /**
     * The footer sits one past the last question. For example, with 3 questions, positions 0 to 2
     * are questions and 3 is the footer; an empty array gives a list with only the footer.
     */
    private boolean isPositionFooter(int position) {
        return position == questions.length;
    }

    @Override
    public int getItemCount() {
        // Add extra view to show the footer view
        return questions.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionFooter(position) ? VIEW_TYPES.FOOTER : VIEW_TYPES.QUESTION;
    }

    /**
     * rowPosistion is the row index, the same value bindQuestionRow stores as the answer view's
     * tag. notifyDataSetChanged rebinds every row so the new answer appears in its EditText.
     */
    public void updateAnswer(int rowPosistion, String ans) {
        questions[rowPosistion].setAnswer(ans);
        notifyDataSetChanged();
    }

    public RetailermPinQuestionListVO.ResponseObject[] getQuestions() {
        return this.questions;
    }

    /**
     * Every branch resets hint, input type, enabled, touch focus, click listener and clickable,
     * because a recycled answer view keeps whatever its previous row set. For "dob" the field
     * cannot take touch focus, so a tap reaches dobClickListener instead of opening the keyboard.
     * Unknown names get a plain text field.
     */
    public void configureInput(EditText answerView, String name) {

        if (name.equalsIgnoreCase("text")) {
            answerView.setInputType(InputType.TYPE_CLASS_TEXT);
            answerView.setEnabled(true);
            answerView.setHint("");
            answerView.setFocusableInTouchMode(true);
            answerView.setOnClickListener(null);
            answerView.setClickable(true);
        } else if (name.equalsIgnoreCase("numeric")) {
            answerView.setInputType(InputType.TYPE_CLASS_NUMBER);
            answerView.setEnabled(true);
            answerView.setClickable(true);
            answerView.setHint("");
            answerView.setFocusableInTouchMode(true);
            answerView.setOnClickListener(null);
        } else if (name.equalsIgnoreCase("dob")) {
            answerView.setInputType(InputType.TYPE_CLASS_TEXT);
            answerView.setHint("DD/MM/YYYY");
            answerView.setEnabled(true);
            answerView.setFocusableInTouchMode(false);
            answerView.setOnClickListener(dobClickListener);
            answerView.setClickable(true);
        } else {
            answerView.setHint("");
            answerView.setInputType(InputType.TYPE_CLASS_TEXT);
            answerView.setEnabled(true);
            answerView.setOnClickListener(null);
            answerView.setFocusableInTouchMode(true);
            answerView.setClickable(true);
        }

    }

    /**
     * Colours alternate by position (0 is light gray, 1 is white), and the shown number is
     * position plus one. Setting the answer text also fires the holder's TextWatcher. With
     * showErrors on, an empty answer gets the fixed prompt and a filled one has its error cleared.
     * With showErrors off, a filled answer shows its regex error message only while its validation
     * flag is set.
     */
    private void bindQuestionRow(RetailermPinQuesRecylerViewHolder vh, int position) {
        RetailermPinQuestionListVO.ResponseObject question = questions[position];

        //Set Item Color
        if ((position % 2) == 0) {
            vh.getRowLayout().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context, R.color.light_gray));
        } else {
            vh.getRowLayout().setBackgroundColor(RetailerUtils.getInstance().getColorCompat(context, R.color.white));
        }
        vh.getNumberView().setText(String.valueOf((position + 1)));
        vh.getQuestionView().setText(question.getText());
        vh.getAnswerView().setText(question.getAnswer());
        vh.getAnswerView().setTag(position);

        configureInput(vh.getAnswerView(), question.getMpinRegex().getName());

        if (showErrors && vh.getAnswerView().getText().toString().equalsIgnoreCase("")) {
            vh.getAnswerView().setError("Please answer the question");
        } else {
            if (!showErrors && !vh.getAnswerView().getText().toString().equalsIgnoreCase("")) {
                if (question.isvalidationError()) {
                    vh.getAnswerView().setError(question.getMpinRegex().getErrorMessage());
                } else {
                    vh.getAnswerView().setError(null);
                }
            } else {
                vh.getAnswerView().setError(null);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPES.QUESTION) {
            bindQuestionRow((RetailermPinQuesRecylerViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        v = inflater.inflate(R.layout.item_question, parent, false);
        if (viewType == VIEW_TYPES.QUESTION) {
            View view = inflater.inflate(R.layout.item_question, parent, false);
            return new RetailermPinQuesRecylerViewHolder(view, answerListener, focusListener);
        } else {
            if (viewType == VIEW_TYPES.FOOTER) {
                View view = inflater.inflate(R.layout.item_mpin_submit, parent, false);
                return new RetailermPinFooterRecylerViewHolder(view, context, dobClickListener, footerType);
            } else {
                return new RetailermPinQuesRecylerViewHolder(v, answerListener, focusListener);
            }
        }
    }

    public interface RefreshEditTextValueListner {
        public void onAnswerChanged(String ans, int id);
    }

    /**
     * Empty answers and dob rows always pass, as does a null expression. Otherwise the whole
     * answer must match: for example, expression [0-9]{4} accepts 1234 but rejects 12345, because
     * matches needs the full string.
     */
    private boolean isAnswerValid(String answer, String expression, String name) {
        if (answer.equalsIgnoreCase("") || name.equalsIgnoreCase("dob")) {
            return true;
        } else if (expression == null) {
            return true;
        } else {
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(answer);
            return matcher.matches();
        }
    }

    /**
     * Returns true when at least one answer fails. It only sets validation flags and never clears
     * them, so flags from an earlier run remain unless clearValidationErrors is called first.
     */
    public boolean validateAll() {
        int invalidCount = 0;
        for (RetailermPinQuestionListVO.ResponseObject responseObject : this.questions) {
            if (!isAnswerValid(responseObject.getAnswer(), responseObject.getMpinRegex().getExpression(), responseObject.getMpinRegex().getName())) {
                responseObject.setValildationError(true);
                invalidCount++;
            }
        }
        return invalidCount > 0;
    }

    public void showError() {
        this.showErrors = true;
    }

    public void clearValidationErrors() {
        for (RetailermPinQuestionListVO.ResponseObject responseObject : this.questions) {
            responseObject.setValildationError(false);
        }
        this.showErrors = false;
    }
}
