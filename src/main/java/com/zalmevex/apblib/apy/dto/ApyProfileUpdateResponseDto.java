/*
 * Holds the payload of a profile update response: CommonResponseDTO's type parameter is bound to
 * Data, which Gson fills from the purposeCode, purposeRefNo, txnAmount and usePHFlow keys. Data is
 * also Parcelable and writes its fields in a fixed order, which its Parcel constructor reads back
 * in the same order.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class ApyProfileUpdateResponseDto extends CommonResponseDTO<ApyProfileUpdateResponseDto.Data> {
    public static class Data implements Parcelable {
        public static final Creator<ApyProfileUpdateResponseDto.Data> CREATOR = new Creator<ApyProfileUpdateResponseDto.Data>() {
            @Override
            public ApyProfileUpdateResponseDto.Data createFromParcel(Parcel in) {
                return new ApyProfileUpdateResponseDto.Data(in);
            }

            @Override
            public ApyProfileUpdateResponseDto.Data[] newArray(int size) {
                return new ApyProfileUpdateResponseDto.Data[size];
            }
        };
        @SerializedName("purposeRefNo")
        private String purposeRefNumber;

        public String getPurposeCode() {
            return purposeCode;
        }

        public String getPurposeRefNumber() {
            return purposeRefNumber;
        }

        public double getTxnAmount() {
            return txnAmount;
        }

        public Boolean getUsePHFlow() {
            return usePHFlow;
        }

        public void setUsePHFlow(Boolean usePHFlow) {
            this.usePHFlow = usePHFlow;
        }

        /**
         * Starts as FALSE, and Gson builds Data through its no-arg constructor, so a response that
         * lacks this key keeps that value.
         */
        @SerializedName("usePHFlow")
        private Boolean usePHFlow = Boolean.FALSE;

        @SerializedName("purposeCode")
        private String purposeCode;

        @SerializedName("txnAmount")
        private double txnAmount;

        public Data() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes purposeCode, then purposeRefNumber, then txnAmount, then the flag as one byte, 1
         * for true and 0 for false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(purposeCode);
            dest.writeString(purposeRefNumber);
            dest.writeDouble(txnAmount);
            dest.writeByte((byte) (usePHFlow ? 1 : 0));
        }

        protected Data(Parcel in) {
            purposeCode = in.readString();
            purposeRefNumber = in.readString();
            txnAmount = in.readDouble();
            // Any nonzero byte reads as true, so the flag always comes back as a non-null Boolean.
            usePHFlow = in.readByte() != 0;
        }
    }
}
