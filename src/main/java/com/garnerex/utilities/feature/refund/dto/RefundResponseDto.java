/*
 * Holds the server's reply to a refund request, filled by Gson from the JSON key named on each
 * field. It reports the outcome through code, errorCode and messageText, and adds balAfterTxn,
 * txnRefNo, voltTxnId and feSessionId, all kept as unparsed strings.
 */
package com.garnerex.utilities.feature.refund.dto;

import com.google.gson.annotations.SerializedName;

public class RefundResponseDto {

    /**
     * Any key the reply omits leaves the matching field null, so callers must check before parsing
     * balAfterTxn or any other value.
     */
    @SerializedName(value = "balAfterTxn")
    private String balAfterTxn;

    @SerializedName(value = "code")
    private String code;

    @SerializedName(value = "errorCode")
    private String errorCode;

    @SerializedName(value = "feSessionId")
    private String feSessionId;

    @SerializedName(value = "messageText")
    private String messageText;

    @SerializedName(value = "txnRefNo")
    private String txnRefNo;

    @SerializedName(value = "voltTxnId")
    private String voltTxnId;

    public String getBalAfterTxn() {
        return balAfterTxn;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getTxnRefNo() {
        return txnRefNo;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public void setBalAfterTxn(String balAfterTxn) {
        this.balAfterTxn = balAfterTxn;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setTxnRefNo(String txnRefNo) {
        this.txnRefNo = txnRefNo;
    }

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }
}
