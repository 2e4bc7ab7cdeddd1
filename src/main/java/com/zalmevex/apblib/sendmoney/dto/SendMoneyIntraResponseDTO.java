/*
 * Reply to the intra send-money call as Gson reads it: status code, error code and message text,
 * plus the session id, reference number, transaction id, a token and charge details, all kept as
 * strings with plain accessors.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class SendMoneyIntraResponseDTO {
    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    /**
     * The session id returned here is stored unchanged; nothing in this class copies it into a
     * following request.
     */
    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("messageText")
    private String messageText;

    @SerializedName("rrnNo")
    private String rrnNo;

    @SerializedName("token")
    private String token;

    @SerializedName("tranId")
    private String tranId;

    /**
     * Charge details arrive as one string; any structure inside it is left to the caller to parse.
     */
    @SerializedName("txnChargeDetails")
    private String txnChargeDetails;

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

    public String getRrnNo() {
        return rrnNo;
    }

    public String getToken() {
        return token;
    }

    public String getTranId() {
        return tranId;
    }

    public String getTxnChargeDetails() {
        return txnChargeDetails;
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

    public void setRrnNo(String rrnNo) {
        this.rrnNo = rrnNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public void setTxnChargeDetails(String txnChargeDetails) {
        this.txnChargeDetails = txnChargeDetails;
    }
}
