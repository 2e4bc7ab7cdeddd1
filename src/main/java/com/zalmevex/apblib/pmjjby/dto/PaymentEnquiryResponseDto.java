/*
 * Maps a response whose top-level "data" object becomes PaymentEnquiryResponseData, whose
 * transactionStatusDetails array becomes TransactionStatusDetail items. The outer data holds prId,
 * purpose code and reference, an overall status, a message and a total, and each detail row holds
 * its own timestamp, amount, description, status, mode, ftTxnId and errorCode as strings. Every
 * field is @Expose, so parsing still works when Gson is set to skip fields without that
 * annotation.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentEnquiryResponseDto {

    @SerializedName("data")
    private PaymentEnquiryResponseData data;

    /**
     * Returns null when the response has no "data" object, so check it before reading any field.
     */
    public PaymentEnquiryResponseData getData() {
        return data;
    }

    public static class PaymentEnquiryResponseData {

        @Expose
        @SerializedName("prId")
        private String prId;

        @Expose
        @SerializedName("purposeCode")
        private String purposeCode;

        @Expose
        @SerializedName("purposeRefNo")
        private String purposeRefNo;

        /**
         * This is a boxed Integer, so a missing status is null; comparing it with == against an
         * int, or unboxing it, would then throw a NullPointerException.
         */
        @Expose
        @SerializedName("status")
        private Integer status;

        @Expose
        @SerializedName("txnMessage")
        private String txnMessage;

        /**
         * Also boxed and null when absent. It is a whole number, while each detail row's amount is
         * a String, so summing rows means parsing them first.
         */
        @Expose
        @SerializedName("totalAmount")
        private Integer totalAmount;

        /**
         * The explicit null initializer matches the field default. Gson replaces it only when the
         * key is present, so a response without details returns null, not an empty list.
         */
        @Expose
        @SerializedName("transactionStatusDetails")
        private List<TransactionStatusDetail> transactionStatusDetails = null;

        public String getPrId() {
            return prId;
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public String getPurposeRefNo() {
            return purposeRefNo;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public List<TransactionStatusDetail> getTransactionStatusDetails() {
            return transactionStatusDetails;
        }

        public String getTxnMessage() {
            return txnMessage;
        }

        public void setPrId(String prId) {
            this.prId = prId;
        }

        public void setPurposeCode(String purposeCode) {
            this.purposeCode = purposeCode;
        }

        public void setPurposeRefNo(String purposeRefNo) {
            this.purposeRefNo = purposeRefNo;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTotalAmount(Integer totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransactionStatusDetails(List<TransactionStatusDetail> transactionStatusDetails) {
            this.transactionStatusDetails = transactionStatusDetails;
        }

        public void setTxnMessage(String txnMessage) {
            this.txnMessage = txnMessage;
        }
    }

    /**
     * Holds one element of transactionStatusDetails. All seven fields are strings, so timestamps
     * and amounts arrive unparsed in whatever format the server sends.
     */
    public static class TransactionStatusDetail {

        @Expose
        @SerializedName("transactionDateTime")
        private String transactionDateTime;

        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("description")
        private String description;

        /**
         * This status is a String, unlike the Integer status of the enclosing data, so the two
         * cannot be compared directly.
         */
        @Expose
        @SerializedName("status")
        private String status;

        @Expose
        @SerializedName("ftTxnId")
        private String ftTxnId;

        @Expose
        @SerializedName("paymentMode")
        private String paymentMode;

        @Expose
        @SerializedName("errorCode")
        private String errorCode;

        public String getAmount() {
            return amount;
        }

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

        public void setAmount(String amount) {
            this.amount = amount;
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
