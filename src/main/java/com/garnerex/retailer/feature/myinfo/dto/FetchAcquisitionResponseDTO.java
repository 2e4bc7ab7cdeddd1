/*
 * Holds the reply listing acquisition logs grouped by date: status strings plus a list whose
 * entries each give a date and the failure, pending and success counts for it. Gson reads that
 * list into txnList. The counts arrive and stay as strings, so any arithmetic means parsing them
 * first.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchAcquisitionResponseDTO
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
     * The key is matched exactly as spelled, acqusitionLogs; a JSON key spelled any other way
     * leaves txnList null.
     */
    @SerializedName("acqusitionLogs")
    private ArrayList<AcquisitionLogObject> txnList;

    public class AcquisitionLogObject
    {
        @SerializedName("date")
        private String date;
        /**
         * The short JSON keys failureCnt, pendingCnt and successCnt map to the longer Java names
         * failureCount, pendingCount and successCount.
         */
        @SerializedName("failureCnt")
        private String failureCount;
        @SerializedName("pendingCnt")
        private String pendingCount;
        @SerializedName("successCnt")
        private String successCount;

        public String getDate() {
            return date;
        }

        public String getFailureCount() {
            return failureCount;
        }

        public String getPendingCount() {
            return pendingCount;
        }

        public String getSuccessCount() {
            return successCount;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFailureCount(String failureCount) {
            this.failureCount = failureCount;
        }

        public void setPendingCount(String pendingCount) {
            this.pendingCount = pendingCount;
        }

        public void setSuccessCount(String successCount) {
            this.successCount = successCount;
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

    public ArrayList<AcquisitionLogObject> getTxnList() {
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

    public void setTxnList(ArrayList<AcquisitionLogObject> txnList) {
        this.txnList = txnList;
    }
}
