/*
 * Models the result of an insurance payment: CommonResponseDTO carries a DataBean whose nine
 * string fields Gson fills from the JSON keys of the same names. Those fields cover the amount,
 * insurance id, policy number and status, narration, policy start and end dates, retailer mobile
 * number and prId. DataBean is Parcelable so the result can be passed between Android screens, and
 * its Parcel constructor and writeToParcel must list the fields in the same order. No field is
 * converted, so dates and amounts stay in whatever text form the JSON held.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class ShopInsPaymentResponseDto extends CommonResponseDTO<ShopInsPaymentResponseDto.DataBean> {

    /**
     * Static nested class, so it can be created without an enclosing response object; its only
     * constructor takes a Parcel.
     */
    public static class DataBean implements Parcelable {
        @SerializedName("amount")
        private String amount;
        @SerializedName("insuranceId")
        private String insuranceId;
        @SerializedName("policyNumber")
        private String policyNumber;
        @SerializedName("retMobileNumber")
        private String retMobileNumber;
        /**
         * Kept separate from insuranceId and policyNumber; all three arrive as independent strings
         * and are never cross-checked here.
         */
        @SerializedName("prId")
        private String prId;
        @SerializedName("policyStatus")
        private String policyStatus;
        @SerializedName("narration")
        private String narration;
        /**
         * Plain text as received; nothing here parses or validates it as a date.
         */
        @SerializedName("policyStartDate")
        private String policyStartDate;
        @SerializedName("policyEndDate")
        private String policyEndDate;

        /**
         * Reads nine strings in writeToParcel's order; if one read were moved, e.g. policyStatus
         * read before prId, each field would receive the other's value.
         */
        protected DataBean(Parcel in) {
            amount = in.readString();
            insuranceId = in.readString();
            policyNumber = in.readString();
            retMobileNumber = in.readString();
            prId = in.readString();
            policyStatus = in.readString();
            narration = in.readString();
            policyStartDate = in.readString();
            policyEndDate = in.readString();
        }

        /**
         * Looked up by Android under the name CREATOR; newArray returns an array of nulls of the
         * requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getAmount() {
            return amount;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public String getNarration() {
            return narration;
        }

        public String getPolicyEndDate() {
            return policyEndDate;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public String getPolicyStartDate() {
            return policyStartDate;
        }

        public String getPolicyStatus() {
            return policyStatus;
        }

        public String getPrId() {
            return prId;
        }

        public String getRetMobileNumber() {
            return retMobileNumber;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public void setPolicyEndDate(String policyEndDate) {
            this.policyEndDate = policyEndDate;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        public void setPolicyStartDate(String policyStartDate) {
            this.policyStartDate = policyStartDate;
        }

        public void setPolicyStatus(String policyStatus) {
            this.policyStatus = policyStatus;
        }

        public void setPrId(String prId) {
            this.prId = prId;
        }

        public void setRetMobileNumber(String retMobileNumber) {
            this.retMobileNumber = retMobileNumber;
        }

        @Override
        public int describeContents() {
            // 0: the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same sequence as the Parcel constructor, amount first and policyEndDate last; adding
            // a field means appending it in both places at the same position.
            dest.writeString(amount);
            dest.writeString(insuranceId);
            dest.writeString(policyNumber);
            dest.writeString(retMobileNumber);
            dest.writeString(prId);
            dest.writeString(policyStatus);
            dest.writeString(narration);
            dest.writeString(policyStartDate);
            dest.writeString(policyEndDate);
        }
    }
}
