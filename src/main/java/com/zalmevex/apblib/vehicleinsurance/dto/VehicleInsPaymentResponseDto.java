/*
 * Maps a response body onto typed fields: CommonResponseDTO is given the nested DataBean as its
 * type argument, and Gson fills DataBean from the JSON keys named in SerializedName. DataBean can
 * also travel as a Parcel, writing eight strings and two ints in a fixed order that its Parcel
 * constructor reads back. The list of TransactionStatusDetailsBean entries, which are not
 * Parcelable, is left out of that form and arrives only through JSON.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no members of its own; all of its response content sits in the nested DataBean passed
 * as the type argument.
 */
public class VehicleInsPaymentResponseDto extends CommonResponseDTO<VehicleInsPaymentResponseDto.DataBean> {

    public static class DataBean implements Parcelable {


        @SerializedName("billerName")
        private String billerName;
        @SerializedName("customerNumber")
        private String customerNumber;
        @SerializedName("narration")
        private String narration;
        @SerializedName("prId")
        private String prId;
        @SerializedName("purposeRefNo")
        private String purposeRefNo;
        /**
         * Reads the JSON key puporseCode exactly as written; a response that sends the key
         * purposeCode instead leaves this field null.
         */
        @SerializedName("puporseCode")
        private String puporseCode;
        /**
         * status and totalAmount are ints, so a JSON value with a fraction, such as 12.5, makes
         * Gson fail the parse, and a missing key leaves 0.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("totalAmount")
        private int totalAmount;
        /**
         * Filled only by Gson. The Parcel methods skip it, so a DataBean rebuilt from a parcel
         * holds null here.
         */
        @SerializedName("transactionStatusDetails")
        private List<TransactionStatusDetailsBean> transactionStatusDetails;
        @SerializedName("txnMessage")
        private String txnMessage;
        @SerializedName("type")
        private String type;

        /**
         * Reads in the order writeToParcel writes: prId, type, puporseCode, purposeRefNo,
         * totalAmount, txnMessage, status, narration, customerNumber, billerName. The two ints sit
         * fifth and seventh, so moving either readInt misaligns every value after it.
         */
        protected DataBean(Parcel in) {
            this.prId = in.readString();
            this.type = in.readString();
            this.puporseCode = in.readString();
            this.purposeRefNo = in.readString();
            this.totalAmount = in.readInt();
            this.txnMessage = in.readString();
            this.status = in.readInt();
            this.narration = in.readString();
            this.customerNumber = in.readString();
            this.billerName = in.readString();
        }

        public String getBillerName() {
            return billerName;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getNarration() {
            return narration;
        }

        public String getPrId() {
            return prId;
        }

        public String getPuporseCode() {
            return puporseCode;
        }

        public String getPurposeRefNo() {
            return purposeRefNo;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        /**
         * Can return null when the JSON lacks the key or after a parcel round trip, so callers
         * must check before iterating.
         */
        public List<TransactionStatusDetailsBean> getTransactionStatusDetails() {
            return transactionStatusDetails;
        }

        public String getTxnMessage() {
            return txnMessage;
        }

        public String getType() {
            return type;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public void setCustomerNumber(String customerNumber) {
            this.customerNumber = customerNumber;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public void setPrId(String prId) {
            this.prId = prId;
        }

        public void setPuporseCode(String puporseCode) {
            this.puporseCode = puporseCode;
        }

        public void setPurposeRefNo(String purposeRefNo) {
            this.purposeRefNo = purposeRefNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransactionStatusDetails(List<TransactionStatusDetailsBean> transactionStatusDetails) {
            this.transactionStatusDetails = transactionStatusDetails;
        }

        public void setTxnMessage(String txnMessage) {
            this.txnMessage = txnMessage;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor above, two ints included;
         * transactionStatusDetails is not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.prId);
            dest.writeString(this.type);
            dest.writeString(this.puporseCode);
            dest.writeString(this.purposeRefNo);
            dest.writeInt(this.totalAmount);
            dest.writeString(this.txnMessage);
            dest.writeInt(this.status);
            dest.writeString(this.narration);
            dest.writeString(this.customerNumber);
            dest.writeString(this.billerName);
        }

        /**
         * Rebuilds a DataBean through the protected Parcel constructor; newArray returns an array
         * of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One entry of transactionStatusDetails, with six strings filled by Gson; its status is
         * text, unlike the int status of DataBean. It does not implement Parcelable, so it cannot
         * be written into a Parcel as it stands.
         */
        public static class TransactionStatusDetailsBean {



            @SerializedName("description")
            private String description;
            @SerializedName("errorCode")
            private String errorCode;
            @SerializedName("ftTxnId")
            private String ftTxnId;
            @SerializedName("paymentMode")
            private String paymentMode;
            @SerializedName("status")
            private String status;
            @SerializedName("transactionDateTime")
            private String transactionDateTime;

            public String getDescription() {
                return description;
            }

            public String getErrorCode() {
                return errorCode;
            }

            public String getFtTxnId() {
                return ftTxnId;
            }

            public String getPaymentMode() {
                return paymentMode;
            }

            public String getStatus() {
                return status;
            }

            public String getTransactionDateTime() {
                return transactionDateTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setErrorCode(String errorCode) {
                this.errorCode = errorCode;
            }

            public void setFtTxnId(String ftTxnId) {
                this.ftTxnId = ftTxnId;
            }

            public void setPaymentMode(String paymentMode) {
                this.paymentMode = paymentMode;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTransactionDateTime(String transactionDateTime) {
                this.transactionDateTime = transactionDateTime;
            }
        }
    }
}
