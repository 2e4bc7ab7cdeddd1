/*
 * Holds the Gson-mapped reply for an acquisition log detail: status strings appVersion, code,
 * errorCode and messageText, plus a list of per-entry records. Each element of the JSON array
 * becomes an AcquisitionDetailLogObject carrying a msisdn, a name and a status.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AcquisitionLogDetailReponseDTO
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
     * The Java name txnList differs from the JSON key acquisitionDetails, and only the key matters
     * for parsing; an absent key leaves the list null rather than empty.
     */
    @SerializedName("acquisitionDetails")
    private ArrayList<AcquisitionDetailLogObject> txnList;

    /**
     * As a non-static inner class, it can only be created in code through an instance of the
     * enclosing response class.
     */
    public class AcquisitionDetailLogObject{
        /**
         * The JSON key msisdn fills the field spelled msissdn, and its getter and setter keep that
         * spelling.
         */
        @SerializedName("msisdn")
        private String msissdn;
        @SerializedName("name")
        private String name;
        @SerializedName("status")
        private String status;

        public String getMsissdn() {
            return msissdn;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setMsissdn(String msissdn) {
            this.msissdn = msissdn;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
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

    public ArrayList<AcquisitionDetailLogObject> getTxnList() {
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

    public void setTxnList(ArrayList<AcquisitionDetailLogObject> txnList) {
        this.txnList = txnList;
    }
}
