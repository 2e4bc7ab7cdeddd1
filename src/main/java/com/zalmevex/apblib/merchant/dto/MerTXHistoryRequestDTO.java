/*
 * Holds the body of a transaction history query: session, actor type, a from and to date, status
 * and type filters, an mpin and a record range. Gson serializes each field under the key in its
 * @SerializedName. The String fields are omitted when null, while the two int fields are always
 * written.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

public class MerTXHistoryRequestDTO {

    @SerializedName("actorType")
    private String actorType;
    @SerializedName("feSessionId")
    private String feSessionId;
    /**
     * Both dates are plain Strings. Their format is whatever the caller passes in.
     */
    @SerializedName("fromDate")
    private String fromDate;
    /**
     * maxRecords and minRecords are primitive ints, so an unset value is sent as 0 rather than
     * being omitted.
     */
    @SerializedName("maxRecords")
    private int maxRecords;
    @SerializedName("minRecords")
    private int minRecords;
    /**
     * The mpin is stored and serialized as plain text, like every other field here.
     */
    @SerializedName("mpin")
    private String mpin;
    @SerializedName("toDate")
    private String toDate;
    @SerializedName("txnStatus")
    private String txnStatus;
    @SerializedName("txnType")
    private String txnType;


    public String getActorType() {
        return actorType;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public int getMaxRecords() {
        return maxRecords;
    }

    public int getMinRecords() {
        return minRecords;
    }

    public String getMpin() {
        return mpin;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public void setMinRecords(int minRecords) {
        this.minRecords = minRecords;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
