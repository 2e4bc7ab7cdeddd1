/*
 * Reads the reply to a service-request submission: Gson fills the four String fields from the JSON
 * keys named in the annotations and leaves null any key the reply lacks. caseNumber, code,
 * errorCode and messageText are independent, and nothing here decides which of them signals
 * success, so callers must test them themselves.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

public class RaiseSRResponseDTO {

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
