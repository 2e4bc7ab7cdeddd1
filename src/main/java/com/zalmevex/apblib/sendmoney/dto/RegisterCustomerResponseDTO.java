/*
 * Holds the reply to a customer-registration call as Gson reads it: four string fields whose JSON
 * keys match the field names, each with a plain getter and setter and no checks.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class RegisterCustomerResponseDTO {
    @SerializedName("appVersion")
    private String appVersion;

    /**
     * Status values are kept as raw text and nothing here parses them, so a key missing from the
     * reply leaves its field null rather than empty.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;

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
}
