/*
 * Carries the result of a bill payment from the service: the balance after the transaction, the
 * BBPS reference, the transaction id and time, and session and MPIN token values. Every value is a
 * Gson-filled String that is kept as text, so nothing here checks or parses the balance, the times
 * or the tokens.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used for model class of pay bill as per response of service
 */
public class RetPayBillResponseDto extends GenericResponseDTO {
    /**
     * Kept as the text the service sends. Like every field here, it stays null when the response
     * has no such key.
     */
    @SerializedName("balAfterTxn")
    private String balAfterTxn;

    @SerializedName("bbpsRefNo")
    private String bbpsRefNo;

    @SerializedName("expiryTime")
    private String expiryTime;

    /**
     * Session value returned with the payment, stored unchanged for later calls to read.
     */
    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("mpinExpiry")
    private String mpinExpiry;

    @SerializedName("mpinToken")
    private String mpinToken;

    @SerializedName("txnDateTime")
    private String txnDateTime;

    @SerializedName("voltTxnId")
    private String voltTxnId;

    public String getBalAfterTxn() {
        return balAfterTxn;
    }

    public String getBbpsRefNo() {
        return bbpsRefNo;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getMpinExpiry() {
        return mpinExpiry;
    }

    public String getMpinToken() {
        return mpinToken;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public void setBalAfterTxn(String balAfterTxn) {
        this.balAfterTxn = balAfterTxn;
    }

    public void setBbpsRefNo(String bbpsRefNo) {
        this.bbpsRefNo = bbpsRefNo;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMpinExpiry(String mpinExpiry) {
        this.mpinExpiry = mpinExpiry;
    }

    public void setMpinToken(String mpinToken) {
        this.mpinToken = mpinToken;
    }

    public void setTxnDateTime(String txnDateTime) {
        this.txnDateTime = txnDateTime;
    }

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }
}
