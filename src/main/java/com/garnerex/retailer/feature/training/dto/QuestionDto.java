/*
 * Carries one question from the question response to the screen and back into the submit request.
 * Gson fills id, text and options, the screen records the choice through the setters, and the same
 * object is then sent in the answer list. Parcelable lets it travel in a Bundle, writing and
 * reading the five fields in one fixed order.
 */
package com.garnerex.retailer.feature.training.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One training question with its options; answer and radioButtonCheckId hold the retailer's
 * choice (-1: not answered yet).
 */
public class QuestionDto implements Parcelable {
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("questionDetail")
    private String questionDetail;
    @SerializedName("options")
    private ArrayList<String> options;
    @SerializedName("answer")
    private String answer;
    /**
     * Gson uses the no-argument constructor, so a JSON body without this key leaves -1, while an
     * explicit JSON null sets it to null.
     */
    @SerializedName("radioButtonCheckId")
    private Integer radioButtonCheckId = -1;

    public QuestionDto() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other mixes up the values.
     */
    protected QuestionDto(Parcel in) {
        questionId = in.readString();
        questionDetail = in.readString();
        // createStringArrayList returns null for a list that was written as null.
        options = in.createStringArrayList();
        answer = in.readString();
        // readValue with Integer's class loader pairs with writeValue, which keeps a null choice
        // as null instead of failing on unboxing.
        radioButtonCheckId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionId);
        dest.writeString(questionDetail);
        dest.writeStringList(options);
        dest.writeString(answer);
        dest.writeValue(radioButtonCheckId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionDto> CREATOR = new Creator<QuestionDto>() {
        @Override
        public QuestionDto createFromParcel(Parcel in) {
            return new QuestionDto(in);
        }

        @Override
        public QuestionDto[] newArray(int size) {
            return new QuestionDto[size];
        }
    };

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionDetail() {
        return questionDetail;
    }

    public void setQuestionDetail(String questionDetail) {
        this.questionDetail = questionDetail;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getRadioButtonCheckId() {
        return radioButtonCheckId;
    }

    public void setRadioButtonCheckId(Integer radioButtonCheckId) {
        this.radioButtonCheckId = radioButtonCheckId;
    }
}
