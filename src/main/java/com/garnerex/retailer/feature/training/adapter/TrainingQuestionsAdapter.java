/*
 * Renders one question per row with its options as radio buttons created in code, and writes the
 * user's choice back into the matching QuestionDto. Because getItemViewType returns the position,
 * each row is its own view type, so a recycled holder only rebinds the same question and can reuse
 * the buttons it built before. The checked button id and the answer text are stored on the DTOs,
 * and getQuestionList returns that same list so the caller can read the answers.
 */
package com.garnerex.retailer.feature.training.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.feature.training.dto.QuestionDto;

import java.util.ArrayList;

public class TrainingQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<QuestionDto> questionList;
    private RadioGroup lastCheckedRadioGroup = null;

    public TrainingQuestionsAdapter(Context context, ArrayList<QuestionDto> data) {
        this.context = context;
        questionList = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training_question, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps holders from being shared between questions, which is
        // what lets onBindViewHolder find earlier buttons by id.
        return position;
    }

    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        QuestionDto data = questionList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvQuestion.setText(data.getQuestionDetail());
        // Radio button ids (and tags) are (position + 1) * 100 plus the option index.
        int uid = (position + 1) * 100;
        // A group that already has children was built for this same position, so its buttons are
        // found by id and relabelled rather than added again.
        if (viewHolder.answerGroup.getChildCount() > 0) {
            for (String option : data.getOptions()) {

                // E.g. at position 2 the ids run 300, 301, 302; ids stay distinct across rows only
                // while a question has fewer than 100 options.
                RadioButton temp = (RadioButton) viewHolder.answerGroup.findViewById(uid++);
                temp.setText(option);
                if (data.getRadioButtonCheckId() != -1 && data.getRadioButtonCheckId() == temp.getId()) {
                    temp.setChecked(true);
                }

            }
        } else {
            for (String option : data.getOptions()) {
                RadioButton temp = new RadioButton(context);
                temp.setId(uid);
                // The tag repeats the id as an Integer so the listener can store it directly as
                // the checked id.
                temp.setTag(uid++);
                temp.setText(option);
                if (data.getRadioButtonCheckId() != -1 && data.getRadioButtonCheckId() == temp.getId()) {
                    temp.setChecked(true);
                }
                viewHolder.answerGroup.addView(temp);
            }
        }

        // Removes the listener from an earlier bind before attaching a new one that captures this
        // position.
        viewHolder.answerGroup.setOnCheckedChangeListener(null);


        viewHolder.answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The low two digits of the id are the option index, which matches the child index
                // because buttons were added in option order; e.g. id 302 gives child 2.
                int radioButtonID = id%100;

                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton checkedButton = (RadioButton) radioGroup.getChildAt(radioButtonID);
                // Saving the full id lets a later bind re-check the same button through
                // getRadioButtonCheckId.
                questionList.get(position).setRadioButtonCheckId((Integer) checkedButton.getTag());
                questionList.get(position).setAnswer(checkedButton.getText().toString().trim());
            }
        });
    }


    @Override
    public int getItemCount() {
        return questionList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion;
        private RadioGroup answerGroup;

        public ViewHolder(View v) {
            super(v);
            tvQuestion = v.findViewById(R.id.tv_item_question);
            answerGroup = v.findViewById(R.id.radioGroupTrainingAnswers);

        }

    }

    /**
     * Returns the adapter's own list, so it carries the answers recorded by the radio group
     * listeners.
     */
    public ArrayList<QuestionDto> getQuestionList() {
        return questionList;
    }
}
