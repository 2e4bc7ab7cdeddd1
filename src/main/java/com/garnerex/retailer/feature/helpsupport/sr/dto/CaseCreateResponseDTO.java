/*
 * Holds the JSON reply to a create-case request: the new caseNumber plus code, errorCode and
 * messageText, all read as plain strings by Gson through their @SerializedName keys.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

public class CaseCreateResponseDTO {

    /**
     * caseNumber is null whenever the reply carries no caseNumber key. This class does not relate
     * it to code or errorCode.
     */
    @SerializedName("caseNumber")
    private String caseNumber;

    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;

    public String getCaseNumber() {
        return caseNumber;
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

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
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
}
