/*
 * Holds a list of purchase transactions as an array of ResponseObject entries, each with an
 * amount, a superior value, a purchase date and a transaction id, together with a message and
 * status pair. All fields are public and final and are fixed by the constructors; the nested
 * fields carry Gson SerializedName keys. No getter checks for null, so a missing array or status
 * comes back as null.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public final class RetailerTransactionPurchasesDateVO {


    /**
     * getResponseObject hands out this same array, so a caller that replaces an element changes
     * what this object holds.
     */
    public final ResponseObject[] responseObject;
    public final Status status;

    public RetailerTransactionPurchasesDateVO(final ResponseObject[] responseObject,
    										  final Status status) {

        this.responseObject = responseObject;

        this.status = status;

    }
    
    
    public ResponseObject[] getResponseObject() {

        return responseObject;

    }

    public static final class ResponseObject {

        @com.google.gson.annotations.SerializedName("amount")
        public final long amount;

        @com.google.gson.annotations.SerializedName("superior")
        public final String superior;

        @com.google.gson.annotations.SerializedName("purchaseDate")
        public final String purchaseDate;

        @com.google.gson.annotations.SerializedName("transactionId")
        public final String transactionId;

        public ResponseObject(final long amount, final String superior, final String purchaseDate, final String transactionId) {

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

    /**
     * This Status has no getters; callers read message and status straight from the public fields,
     * with no validity check.
     */
    public static final class Status {

        @com.google.gson.annotations.SerializedName("message")
        public final String message;

        @com.google.gson.annotations.SerializedName("status")
        public final String status;

        public Status(final String message, final String status) {

            this.message = message;

            this.status = status;

        }

    }

}
