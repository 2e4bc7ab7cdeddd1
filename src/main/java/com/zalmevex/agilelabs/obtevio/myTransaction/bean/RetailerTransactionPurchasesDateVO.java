/*
 * Immutable model of a purchases reply: an array of nested ResponseObject entries and a nested
 * Status, all with final fields set by the constructor or by Gson.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.google.gson.annotations.SerializedName;

public final class RetailerTransactionPurchasesDateVO {

    public final ResponseObject[] responseObject;
    public final Status status;

    public RetailerTransactionPurchasesDateVO(ResponseObject[] responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public ResponseObject[] getResponseObject() {
        return responseObject;
    }

    /**
     * Has no getters; message and status are read directly as public fields.
     */
    public final static class Status {
        @SerializedName("message")
        public final String message;
        @SerializedName("status")
        public final String status;

        public Status(String message, String status) {
            this.message = message;
            this.status = status;
        }
    }

    public final static class ResponseObject {
        @SerializedName("transactionId")
        public final String transactionId;
        /**
         * A long, so a missing amount reads as 0.
         */
        @SerializedName("amount")
        public final long amount;
        @SerializedName("purchaseDate")
        public final String purchaseDate;
        @SerializedName("superior")
        public final String superior;

        /**
         * The parameter order differs from the field order: amount comes first and transactionId
         * last.
         */
        public ResponseObject(long amount, String superior, String purchaseDate, String transactionId) {
            this.amount = amount;
            this.superior = superior;
            this.purchaseDate = purchaseDate;
            this.transactionId = transactionId;
        }

        public long getAmount() {
            return amount;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public String getSuperior() {
            return superior;
        }

        public String getTransactionId() {
            return transactionId;
        }

    }

}
