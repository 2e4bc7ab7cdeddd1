/*
 * Holds the response to a transaction request: result and error codes, message text, a transaction
 * id, the app version, the session id and a reference number. Gson fills each field from the key
 * in its @SerializedName, and any key missing from the JSON leaves its field null.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

public class MIPTXResponseDTO {

    @SerializedName("ampTxnId")
    private String ampTxnId;
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * The code is kept as a String, so callers compare it as text rather than as a number.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("messageText")
    private String messageText;
    /**
     * The JSON key is "partnerRefNo" even though the field and its accessors are named
     * paymentRefNo. Gson follows the annotation, so renaming the field does not change which key
     * is read.
     */
    @SerializedName("partnerRefNo")
    private String paymentRefNo;

    public String getAmpTxnId() {
        return ampTxnId;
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

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getPaymentRefNo() {
        return paymentRefNo;
    }

    public void setAmpTxnId(String ampTxnId) {
        this.ampTxnId = ampTxnId;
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

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setPaymentRefNo(String paymentRefNo) {
        this.paymentRefNo = paymentRefNo;
    }
}
