/*
 * Filter and paging request for transaction history, serialized by Gson with each field under its
 * annotated key; it has setters only.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.google.gson.annotations.SerializedName;

public class AadhaarPayTransHistoryReqDTO {

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * maxRecords and minRecords are primitive ints, so one that is never set is still sent as 0
     * rather than left out.
     */
    @SerializedName("maxRecords")
    private int maxRecords;

    @SerializedName("minRecords")
    private int minRecords;

    @SerializedName("status")
    private String status;

    /**
     * fromDate and toDate are plain strings; the date format is left to the caller and the server.
     */
    @SerializedName("fromDate")
    private String fromDate;

    @SerializedName("toDate")
    private String toDate;
    @SerializedName("channel")
    private String channel;
    @SerializedName("txnType")
    private String txnType;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public void setMinRecords(int minRecords) {
        this.minRecords = minRecords;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
