/*
 * Response payload of a fulfilment call: Gson fills Data from the amount, isRetryNeeded, status
 * and txnDate keys, and Data can then be passed between Android components as a Parcelable. The
 * parcel layout is amount, then the retry flag as one byte, then status, then txnDate, and the
 * Parcel constructor reads them in that same order.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class FullFillmentResponseDto extends CommonResponseDTO<FullFillmentResponseDto.Data> {
    public static class Data implements Parcelable {
        public static final Creator<FullFillmentResponseDto.Data> CREATOR = new Creator<FullFillmentResponseDto.Data>() {
            @Override
            public FullFillmentResponseDto.Data createFromParcel(Parcel in) {
                return new FullFillmentResponseDto.Data(in);
            }

            @Override
            public FullFillmentResponseDto.Data[] newArray(int size) {
                return new FullFillmentResponseDto.Data[size];
            }
        };
        @SerializedName("amount")
        private double amount;
        /**
         * Boxed, so it stays null when the key is absent from the JSON, and callers of
         * getRetryNeeded must allow for null on a freshly parsed object.
         */
        @SerializedName("isRetryNeeded")
        private Boolean isRetryNeeded;
        @SerializedName("status")
        private String status;
        @SerializedName("txnDate")
        private String txnDate;

        public Data() {
        }

        public double getAmount() {
            return amount;
        }

        public Boolean getRetryNeeded() {
            return isRetryNeeded;
        }

        public String getStatus() {
            return status;
        }

        public String getTxnDate() {
            return txnDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(amount);
            // a missing retry flag is written as false
            dest.writeByte((byte) (Boolean.TRUE.equals(isRetryNeeded) ? 1 : 0));
            dest.writeString(status);
            dest.writeString(txnDate);
        }

        protected Data(Parcel in) {
            amount = in.readDouble();
            // Always yields a non-null value, so a flag that was null before parceling comes back
            // as FALSE, not null.
            isRetryNeeded = in.readByte() != 0;
            status = in.readString();
            txnDate = in.readString();
        }
    }
}
