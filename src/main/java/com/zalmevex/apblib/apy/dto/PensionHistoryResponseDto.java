/*
 * Response for a pension history lookup: CommonResponseDTO's payload is bound to Data, which Gson
 * fills from the pensions JSON array, one PensionHistoryItem per entry. The outer
 * getPensionHistoryList lets callers reach the list without unwrapping Data themselves. Data and
 * each item are Parcelable: Data writes the list as a typed list, and each element is written and
 * read through PensionHistoryItem's own field order and CREATOR.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PensionHistoryResponseDto extends CommonResponseDTO<PensionHistoryResponseDto.Data> {
    /**
     * Returns null when the response carried no data, and otherwise Data's own list rather than a
     * copy, so changes the caller makes show through in the response.
     */
    public ArrayList<PensionHistoryItem> getPensionHistoryList() {
        if (getData() != null) {
            return getData().getPensionHistoryList();
        }
        return null;
    }

    public static class Data implements Parcelable {
        @SerializedName("pensions")
        private ArrayList<PensionHistoryItem> pensionHistoryList = new ArrayList<>();

        public Data() {
        }

        public static final Creator<PensionHistoryResponseDto.Data> CREATOR = new Creator<PensionHistoryResponseDto.Data>() {
            @Override
            public PensionHistoryResponseDto.Data createFromParcel(Parcel in) {
                return new PensionHistoryResponseDto.Data(in);
            }

            @Override
            public PensionHistoryResponseDto.Data[] newArray(int size) {
                return new PensionHistoryResponseDto.Data[size];
            }
        };

        public ArrayList<PensionHistoryItem> getPensionHistoryList() {
            return pensionHistoryList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the element count, then each item through its writeToParcel, and
            // createTypedArrayList in the constructor below reads that same layout back.
            dest.writeTypedList(this.pensionHistoryList);
        }

        protected Data(Parcel in) {
            // Replaces the initial empty list, and the CREATOR passed here must be the item type's
            // so that each element is rebuilt by its Parcel constructor.
            this.pensionHistoryList = in.createTypedArrayList(PensionHistoryItem.CREATOR);
        }
    }

    public static class PensionHistoryItem implements Parcelable {

        public static final Creator<PensionHistoryItem> CREATOR = new Creator<PensionHistoryItem>() {
            @Override
            public PensionHistoryItem createFromParcel(Parcel in) {
                return new PensionHistoryItem(in);
            }

            @Override
            public PensionHistoryItem[] newArray(int size) {
                return new PensionHistoryItem[size];
            }
        };

        public String getDate() {
            return date;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getName() {
            return name;
        }

        /**
         * Several JSON keys differ from the field names: customerName maps to name, txnDate to
         * date, customerId to mobileNo and amount to pensionPremium, so the getters return the
         * values of those keys.
         */
        @SerializedName(value = "pensionLabel")
        private String pensionLabel;
        @SerializedName(value = "customerName")
        private String name;
        @SerializedName(value = "txnDate")
        private String date;
        @SerializedName(value = "customerId")
        private String mobileNo;
        @SerializedName(value = "pensionStatus")
        private String pensionStatus;
        /**
         * An int field, so it stays 0 when the amount key is absent.
         */
        @SerializedName(value = "amount")
        private int pensionPremium;

        public String getPensionStatus() {
            return pensionStatus;
        }

        public int getPensionPremium() {
            return pensionPremium;
        }

        public String getPensionType() {
            return pensionType;
        }

        public int getPensionStatusCode() {
            return pensionStatusCode;
        }

        @SerializedName("pensionType")
        private String pensionType;
        /**
         * Left at 0 when the JSON has no pensionStatusCode key.
         */
        @SerializedName("pensionStatusCode")
        private int pensionStatusCode;

        public String getPensionLabel() {
            return pensionLabel;
        }

        public PensionHistoryItem() {
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPensionLabel(String pensionLabel) {
            this.pensionLabel = pensionLabel;
        }

        public void setPensionPremium(int pensionPremium) {
            this.pensionPremium = pensionPremium;
        }

        public void setPensionStatus(String pensionStatus) {
            this.pensionStatus = pensionStatus;
        }

        public void setPensionStatusCode(int pensionStatusCode) {
            this.pensionStatusCode = pensionStatusCode;
        }

        public void setPensionType(String pensionType) {
            this.pensionType = pensionType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five strings, then pensionPremium as an int, then pensionType, then
         * pensionStatusCode as an int. The two ints sit at fixed positions, so the constructor
         * must read in exactly this order or every later value shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pensionLabel);
            dest.writeString(this.name);
            dest.writeString(this.date);
            dest.writeString(this.mobileNo);
            dest.writeString(this.pensionStatus);
            dest.writeInt(this.pensionPremium);
            dest.writeString(this.pensionType);
            dest.writeInt(this.pensionStatusCode);
        }

        protected PensionHistoryItem(Parcel in) {
            this.pensionLabel = in.readString();
            this.name = in.readString();
            this.date = in.readString();
            this.mobileNo = in.readString();
            this.pensionStatus = in.readString();
            this.pensionPremium = in.readInt();
            this.pensionType = in.readString();
            this.pensionStatusCode = in.readInt();
        }
    }
}
