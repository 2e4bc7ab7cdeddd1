/*
 * Gson model of a payment enquiry response whose data is a DataBean. The DataBean holds request
 * ids, a numeric status and total amount, a message, and a list of TransactionStatusDetail
 * entries. Each entry has its own id, amount, mode, status, error code and time.
 * FTGroupPaymentEnquiryResponseDto reuses DataBean for its list of results.
 */
package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FTPaymentEnquiryResponseDto extends CommonResponseDTO<FTPaymentEnquiryResponseDto.DataBean> {

    public static class DataBean {

        /**
         * These names match the RequestData values that the payment dialog sends as insurance id
         * and source id.
         */
        @SerializedName("prId")
        @Expose
        private String prId;
        @SerializedName("purposeCode")
        @Expose
        private String purposeCode;
        @SerializedName("purposeRefNo")
        @Expose
        private String purposeRefNo;
        /**
         * Boxed, so a missing key leaves it null, and unboxing it into an int then throws
         * NullPointerException. Here the status is numeric, while each detail's status is a
         * String.
         */
        @SerializedName("status")
        @Expose
        private Integer status;
        /**
         * Also boxed and null when absent. It holds a whole number, unlike each detail's String
         * amount, so a JSON value with a fraction fails to parse.
         */
        @SerializedName("totalAmount")
        @Expose
        private Integer totalAmount;
        @SerializedName("txnMessage")
        @Expose
        private String txnMessage;
        /**
         * Null when the JSON lacks the key; an empty array gives an empty list.
         */
        @SerializedName("transactionStatusDetails")
        @Expose
        private List<TransactionStatusDetail> transactionStatusDetails = null;

        public String getPrId() {
            return prId;
        }

        public void setPrId(String prId) {
            this.prId = prId;
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public void setPurposeCode(String purposeCode) {
            this.purposeCode = purposeCode;
        }

        public String getPurposeRefNo() {
            return purposeRefNo;
        }

        public void setPurposeRefNo(String purposeRefNo) {
            this.purposeRefNo = purposeRefNo;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Integer totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTxnMessage() {
            return txnMessage;
        }

        public void setTxnMessage(String txnMessage) {
            this.txnMessage = txnMessage;
        }

        public List<TransactionStatusDetail> getTransactionStatusDetails() {
            return transactionStatusDetails;
        }

        public void setTransactionStatusDetails(List<TransactionStatusDetail> transactionStatusDetails) {
            this.transactionStatusDetails = transactionStatusDetails;
        }

    }

    /**
     * One entry of the status list. Every field is a String, and Gson also reads JSON numbers into
     * these fields: an amount sent as 250 comes back as the string "250".
     */
    public static class TransactionStatusDetail {

        /**
         * Identifier of this single transfer, kept separate from the prId and purposeRefNo on the
         * enclosing DataBean.
         */
        @SerializedName("ftTxnId")
        @Expose
        private String ftTxnId;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;
        /**
         * A String, unlike the Integer status of DataBean, so compare it as text.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("errorCode")
        @Expose
        private String errorCode;
        /**
         * Kept as the raw JSON text; no date parsing happens here.
         */
        @SerializedName("transactionDateTime")
        @Expose
        private String transactionDateTime;

        public String getFtTxnId() {
            return ftTxnId;
        }

        public void setFtTxnId(String ftTxnId) {
            this.ftTxnId = ftTxnId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getTransactionDateTime() {
            return transactionDateTime;
        }

        public void setTransactionDateTime(String transactionDateTime) {
            this.transactionDateTime = transactionDateTime;
        }
    }

}
