/*
 * Holds one question with its answer; the question is fixed at construction, while setAnswer can
 * replace the answer later.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.bean;

public class RetailerMpinQuestionVO {
    String mQuestion;
    String mAnswer;
    public RetailerMpinQuestionVO(String question, String answer){
        this.mQuestion = question;
        this.mAnswer = answer;
    }
    public String getAnswer() {
        return mAnswer;
    }
    public String getQuestion() {
        return mQuestion;
    }

    public void setAnswer(String answer){
        mAnswer = answer;
    }
}
