/*
 * Holds a parsed response with status fields and a list of ledger entries. Gson fills each field
 * from the JSON key named in its @SerializedName annotation, so renaming a Java field keeps the
 * mapping, but changing an annotation string breaks it. Every value is kept as a String, including
 * amounts and balances, so callers parse numbers and dates themselves. Callers read the status
 * fields first and then walk txnList, where each LedgerObject holds one entry.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetailerSOAResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;
    /**
     * code and errorCode are separate strings, and nothing here checks or converts them, so any
     * comparison against expected values happens in the caller.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("messageText")
    private String messageText;
    /**
     * Stays null when the JSON has no "txnList" key, because the class sets no default, while an
     * empty JSON array gives an empty list, so callers must handle both.
     */
    @SerializedName("txnList")
    private ArrayList<LedgerObject> txnList;

    /**
     * LedgerObject is a non-static inner class, so building one by hand needs an enclosing
     * instance, as in dto.new LedgerObject().
     */
    public class LedgerObject{
        @SerializedName("CHANNEL_ID")
        private String CHANNEL_ID;
        @SerializedName("CLOSING_BAL")
        private String CLOSING_BAL;
        /**
         * Kept as the raw indicator string, so telling one kind of entry from the other is left to
         * the caller.
         */
        @SerializedName("CR_DR_INDICATOR")
        private String CR_DR_INDICATOR;
        @SerializedName("OPENING_BAL")
        private String OPENING_BAL;
        @SerializedName("ORIG_INPUT_AMT")
        private String ORIG_INPUT_AMT;
        @SerializedName("TRAN_AMT")
        private String TRAN_AMT;
        @SerializedName("TRAN_DATE")
        private String TRAN_DATE;
        @SerializedName("TRAN_ID")
        private String TRAN_ID;
        @SerializedName("TRAN_PARTICULARS")
        private String TRAN_PARTICULARS;
        @SerializedName("TRAN_REF_NO")
        private String TRAN_REF_NO;

        public String getCHANNEL_ID() {
            return CHANNEL_ID;
        }

        public String getCLOSING_BAL() {
            return CLOSING_BAL;
        }

        public String getCR_DR_INDICATOR() {
            return CR_DR_INDICATOR;
        }

        public String getOPENING_BAL() {
            return OPENING_BAL;
        }

        public String getORIG_INPUT_AMT() {
            return ORIG_INPUT_AMT;
        }

        public String getTRAN_AMT() {
            return TRAN_AMT;
        }

        public String getTRAN_DATE() {
            return TRAN_DATE;
        }

        public String getTRAN_ID() {
            return TRAN_ID;
        }

        public String getTRAN_PARTICULARS() {
            return TRAN_PARTICULARS;
        }

        public String getTRAN_REF_NO() {
            return TRAN_REF_NO;
        }

        public void setCHANNEL_ID(String CHANNEL_ID) {
            this.CHANNEL_ID = CHANNEL_ID;
        }

        public void setCLOSING_BAL(String CLOSING_BAL) {
            this.CLOSING_BAL = CLOSING_BAL;
        }

        public void setCR_DR_INDICATOR(String CR_DR_INDICATOR) {
            this.CR_DR_INDICATOR = CR_DR_INDICATOR;
        }

        public void setOPENING_BAL(String OPENING_BAL) {
            this.OPENING_BAL = OPENING_BAL;
        }

        public void setORIG_INPUT_AMT(String ORIG_INPUT_AMT) {
            this.ORIG_INPUT_AMT = ORIG_INPUT_AMT;
        }

        public void setTRAN_AMT(String TRAN_AMT) {
            this.TRAN_AMT = TRAN_AMT;
        }

        public void setTRAN_DATE(String TRAN_DATE) {
            this.TRAN_DATE = TRAN_DATE;
        }

        public void setTRAN_ID(String TRAN_ID) {
            this.TRAN_ID = TRAN_ID;
        }

        public void setTRAN_PARTICULARS(String TRAN_PARTICULARS) {
            this.TRAN_PARTICULARS = TRAN_PARTICULARS;
        }

        public void setTRAN_REF_NO(String TRAN_REF_NO) {
            this.TRAN_REF_NO = TRAN_REF_NO;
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

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * every other holder of this DTO.
     */
    public ArrayList<LedgerObject> getTxnList() {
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

    public void setTxnList(ArrayList<LedgerObject> txnList) {
        this.txnList = txnList;
    }
}
