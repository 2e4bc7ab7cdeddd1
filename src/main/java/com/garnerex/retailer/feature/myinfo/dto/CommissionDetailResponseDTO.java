/*
 * Holds the reply to a commission detail request: the status strings plus txnList, a list of
 * per-transaction CommissionDetail rows, which is the element type CommissionDetailListDialog
 * accepts for its adapter. Gson fills the outer fields from their annotated keys.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommissionDetailResponseDTO
{
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("messageText")
    private String messageText;
    /**
     * When the txnList key is absent the list stays null, so a caller passing it on to a list
     * adapter gets null, not an empty list.
     */
    @SerializedName("txnList")
    private ArrayList<CommissionDetail> txnList;

    /**
     * These fields carry no SerializedName annotations, so Gson matches JSON keys to the exact
     * field names COMMISSION, CUSTOMER_NUMBER, ORG_INPUT_AMT and TRAN_TIME. Renaming a field
     * changes the key it reads.
     */
    public class CommissionDetail
    {
        private String COMMISSION;
        private String CUSTOMER_NUMBER;
        private String ORG_INPUT_AMT;
        private String TRAN_TIME;

        public String getCOMMISSION() {
            return COMMISSION;
        }

        public String getCUSTOMER_NUMBER() {
            return CUSTOMER_NUMBER;
        }

        /**
         * The accessor names say ORIG_INPUT_AMT, but the field, and so the JSON key, is
         * ORG_INPUT_AMT.
         */
        public String getORIG_INPUT_AMT() {
            return ORG_INPUT_AMT;
        }

        public String getTRAN_TIME() {
            return TRAN_TIME;
        }

        public void setCOMMISSION(String COMMISSION) {
            this.COMMISSION = COMMISSION;
        }

        public void setCUSTOMER_NUMBER(String CUSTOMER_NUMBER) {
            this.CUSTOMER_NUMBER = CUSTOMER_NUMBER;
        }

        public void setORIG_INPUT_AMT(String ORG_INPUT_AMT) {
            this.ORG_INPUT_AMT = ORG_INPUT_AMT;
        }

        public void setTRAN_TIME(String TRAN_TIME) {
            this.TRAN_TIME = TRAN_TIME;
        }
    }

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

    public ArrayList<CommissionDetail> getTxnList() {
        return txnList;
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

    public void setTxnList(ArrayList<CommissionDetail> txnList) {
        this.txnList = txnList;
    }
}
