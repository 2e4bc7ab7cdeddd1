/*
 * Receives the JSON answer to a VerifyBeniAccount call: Gson fills each field from the key named
 * in its annotation, and callers read the result through the getters. All eight values are
 * strings, balAfterTxn included, so any number arrives as text and must be parsed by whoever reads
 * it. Keys missing from the response leave their fields null, and Gson ignores any key not listed
 * here.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class VerifyBeniAccountResponseDTO {
    @SerializedName("balAfterTxn")
    private String balAfterTxn;
    @SerializedName("beneName")
    private String beneName;
    /**
     * code and errorCode are kept side by side, with no rule here linking one to the other;
     * deciding success from them is left to the caller.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("enquiryFlag")
    private String enquiryFlag;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("voltTxnId")
    private String voltTxnId;

    public String getBalAfterTxn() {
        return balAfterTxn;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getCode() {
        return code;
    }

    public String getEnquiryFlag() {
        return enquiryFlag;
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

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public void setBalAfterTxn(String balAfterTxn) {
        this.balAfterTxn = balAfterTxn;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnquiryFlag(String enquiryFlag) {
        this.enquiryFlag = enquiryFlag;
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

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }
}
