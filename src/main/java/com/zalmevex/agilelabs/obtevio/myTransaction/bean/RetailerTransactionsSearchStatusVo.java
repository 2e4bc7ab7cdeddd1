/*
 * Gson model for a transaction search reply: a list of ResponseObject rows, a Status, and an
 * isWLREnabled flag held as a string. Most fields are final, but each row's status,
 * wlrtransaction, wlrtransactionStatus and wrrTxnDetail have setters, so a row can be changed in
 * place after parsing.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

public final class RetailerTransactionsSearchStatusVo extends BaseResponseVO {
    @SerializedName("responseObject")
    public final ArrayList<ResponseObject> responseObject;
    /**
     * A String, not a boolean, so it is compared as text rather than tested directly.
     */
    @SerializedName("isWLREnabled")
    public final String isWLREnabled;
    @SerializedName("status")
    public final Status status;

    public RetailerTransactionsSearchStatusVo(ArrayList<ResponseObject> responseObject, Status status, String isWLREnabled) {
        this.responseObject = responseObject;
        this.status = status;
        this.isWLREnabled = isWLREnabled;
    }

    public String getIsWLREnabled() {
        return isWLREnabled;
    }

    public ArrayList<ResponseObject> getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public static final class Status {
        @SerializedName("message")
        public final String message;
        @SerializedName("status")
        public final String status;

        public Status(String message, String status) {
            this.message = message;
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }

    public static final class ResponseObject {
        @SerializedName("transactionId")
        public final long transactionId;
        @SerializedName("mobileNumber")
        public final String mobileNumber;
        /**
         * Not final, so setStatus can overwrite the value that was parsed.
         */
        @SerializedName("status")
        public String status;
        @SerializedName("wlrtransaction")
        public boolean wlrtransaction;
        /**
         * Private, unlike the other row fields, and reached only through getWrrTxnDetail and
         * setWrrTxnDetail. It is not a constructor parameter, so a row built by hand starts with
         * it null.
         */
        @SerializedName("wrrTxnDetail")
        private WrrTxnDetail wrrTxnDetail;

        public int wlrtransactionStatus;

        /**
         * Reads the wlrtransaction field even though the method name is spelled differently;
         * setWrcTransaction writes the same field.
         */
        public boolean getWrcTransaction() {
            return wlrtransaction;
        }

        public void setWrcTransaction(boolean wlrtransaction) {
            this.wlrtransaction = wlrtransaction;
        }

        /**
         * These have no annotations, so Gson matches them by the keys rechargeAmount and
         * rechargeDate; rechargeAmount reads 0 when its key is missing.
         */
        public final long rechargeAmount;
        public final String rechargeDate;

        /**
         * Sets every field except wrrTxnDetail.
         */
        public ResponseObject(long transactionId, String mobileNumber, String status, long rechargeAmount, String rechargeDate, boolean wlrtransaction, int wlrtransactionStatus) {
            this.transactionId = transactionId;
            this.mobileNumber = mobileNumber;
            this.status = status;
            this.rechargeAmount = rechargeAmount;
            this.rechargeDate = rechargeDate;
            this.wlrtransaction = wlrtransaction;
            this.wlrtransactionStatus = wlrtransactionStatus;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public long getRechargeAmount() {
            return rechargeAmount;
        }

        public String getRechargeDate() {
            return rechargeDate;
        }

        public String getStatus() {
            return status;
        }

        public long getTransactionId() {
            return transactionId;
        }

        public int getWlrtransactionStatus() {
            return wlrtransactionStatus;
        }

        public WrrTxnDetail getWrrTxnDetail() {
            return wrrTxnDetail;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWlrtransactionStatus(int wlrtransactionStatus) {
            this.wlrtransactionStatus = wlrtransactionStatus;
        }

        public void setWrrTxnDetail(WrrTxnDetail wrrTxnDetail) {
            this.wrrTxnDetail = wrrTxnDetail;
        }
    }
}
