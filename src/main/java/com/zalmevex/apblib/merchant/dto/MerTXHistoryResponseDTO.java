/*
 * Holds a transaction history response: the outer object carries code, error code, message, app
 * version and a record count, plus a wrapper object that holds the record list. The expected JSON
 * shape is {"txnRecords": {"txnRecord": [ ... ]}}, so callers reach the rows through
 * getTxnRecords().getTxnRecord(). The list is passed on by reference, for example to
 * DialogDownload.setItems for the Excel export.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MerTXHistoryResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("messageText")
    private String messageText;
    /**
     * The record count arrives as a String, separate from the list, and nothing here keeps it
     * equal to the list's size.
     */
    @SerializedName("noRecords")
    private String noRecords;
    /**
     * This field has no initializer, so it is null whenever the "txnRecords" key is missing.
     * Callers should check it before calling getTxnRecord.
     */
    @SerializedName("txnRecords")
    private TxnRecords txnRecords;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getNoRecords() {
        return noRecords;
    }

    public TxnRecords getTxnRecords() {
        return txnRecords;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setNoRecords(String noRecords) {
        this.noRecords = noRecords;
    }

    public void setTxnRecords(TxnRecords txnRecords) {
        this.txnRecords = txnRecords;
    }

    /**
     * Each value of a record is a String, the amount and date included. DialogDownload writes
     * dateTime, ampTxnId, mobNumber and amount into its sheet without any conversion.
     */
    public class TxnRecord {
        @SerializedName("amount")
        private String amount;
        @SerializedName("ampTxnId")
        private String ampTxnId;
        @SerializedName("dateTime")
        private String dateTime;
        @SerializedName("description")
        private String description;
        @SerializedName("mobNumber")
        private String mobNumber;
        @SerializedName("name")
        private String name;
        @SerializedName("paymentRefNo")
        private String paymentRefNo;
        @SerializedName("txnStatus")
        private String txnStatus;
        @SerializedName("txnType")
        private String txnType;

        public String getAmount() {
            return amount;
        }

        public String getAmpTxnId() {
            return ampTxnId;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDescription() {
            return description;
        }

        public String getMobNumber() {
            return mobNumber;
        }

        public String getName() {
            return name;
        }

        public String getPaymentRefNo() {
            return paymentRefNo;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnType() {
            return txnType;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmpTxnId(String ampTxnId) {
            this.ampTxnId = ampTxnId;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMobNumber(String mobNumber) {
            this.mobNumber = mobNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaymentRefNo(String paymentRefNo) {
            this.paymentRefNo = paymentRefNo;
        }

        public void setTxnStatus(String txnStatus) {
            this.txnStatus = txnStatus;
        }

        public void setTxnType(String txnType) {
            this.txnType = txnType;
        }
    }

    /**
     * This wrapper exists only to match the nested JSON object that holds the array.
     */
    public class TxnRecords {
        @SerializedName("txnRecord")
        private List<MerTXHistoryResponseDTO.TxnRecord> txnRecord = new ArrayList<>();

        public List<TxnRecord> getTxnRecord() {
            // Returns the stored list itself, so changes made through it change the response.
            return txnRecord;
        }

        public void setTxnRecord(List<TxnRecord> txnRecord) {
            this.txnRecord = txnRecord;
        }
    }
}
