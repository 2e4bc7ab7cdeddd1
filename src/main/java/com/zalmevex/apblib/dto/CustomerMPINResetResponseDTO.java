/*
 * Gson-mapped reply to an MPIN reset with code, errorCode, errorMessage, messageText and
 * feSessionId, all Strings with plain accessors. errorMessage and messageText are separate keys,
 * and each is null when the reply omits it.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class CustomerMPINResetResponseDTO {

    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Declared among the accessors; placement has no effect on Gson mapping.
     */
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("messageText")
    private String messageText;

    public String getCode() {
        return code;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
