package com.garnerex.retailer.feature.training.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The retailer's answers to the training questions, with the same header fields as the question
 * request.
 */
public class SubmitTrainingRequestDto extends ProceedTrainingRequestDto {
    @SerializedName("answerList")
    private AnswerList answerList;

    public void setAnswerList(AnswerList answerList) {
        this.answerList = answerList;
    }

    public class AnswerList {
        @SerializedName("question")
        private ArrayList<QuestionDto> question;

        public void setQuestion(ArrayList<QuestionDto> question) {
            this.question = question;
        }
    }
}
