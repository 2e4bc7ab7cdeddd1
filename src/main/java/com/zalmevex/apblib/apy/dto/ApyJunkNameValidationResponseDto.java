/*
 * Models a response whose payload, Data, holds a list of JunkNameValues, each a key paired with an
 * error message, which Gson reads from the junkValues array. Both nested classes are Parcelable:
 * Data writes its list with writeTypedList and rebuilds it with JunkNameValues.CREATOR, so
 * JunkNameValues must keep its write and read orders in step.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApyJunkNameValidationResponseDto extends CommonResponseDTO<ApyJunkNameValidationResponseDto.Data> {

    public static class Data implements Parcelable{

        /**
         * The Java field name differs from the JSON key junkValues, and Gson maps by the
         * annotation.
         */
        @SerializedName("junkValues")
        private ArrayList<JunkNameValues> junkNameValuesArrayList;

        protected Data(Parcel in) {
            // Uses JunkNameValues.CREATOR to read each element in the format writeTypedList
            // produced; a list written as null comes back as null.
            this.junkNameValuesArrayList = in.createTypedArrayList(JunkNameValues.CREATOR);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public ArrayList<JunkNameValues> getJunkNameValuesArrayList() {
            return junkNameValuesArrayList;
        }

        public void setJunkNameValuesArrayList(ArrayList<JunkNameValues> junkNameValuesArrayList) {
            this.junkNameValuesArrayList = junkNameValuesArrayList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.junkNameValuesArrayList);
        }
    }

    /**
     * One key with the error message that goes with it; neither field is checked or given a
     * default, so either may be null when the JSON omits it.
     */
    public static class JunkNameValues implements Parcelable{

        @SerializedName("key")
        private String key;

        @SerializedName("errorMessage")
        private String errorMessage;

        /**
         * Reads key before errorMessage, the same order writeToParcel uses.
         */
        protected JunkNameValues(Parcel in) {
            this.key = in.readString();
            this.errorMessage = in.readString();
        }

        public static final Creator<JunkNameValues> CREATOR = new Creator<JunkNameValues>() {
            @Override
            public JunkNameValues createFromParcel(Parcel source) {
                return new JunkNameValues(source);
            }

            @Override
            public JunkNameValues[] newArray(int size) {
                return new JunkNameValues[size];
            }
        };

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getKey() {
            return key;
        }

        public void setErrorMessage(String errrorMessage) {
            this.errorMessage = errrorMessage;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.errorMessage);
        }
    }

}
