/*
 * Response body with a result code, an error code, two separate text fields (errorMessage and
 * messageText), a session id and an app version. Unlike GenerateOtpKycResponseDTO it does not
 * extend GenericResponseDTO. It cannot be passed where that type is expected, and its accessors
 * override nothing. Every field is a nullable string, and this class does not choose between the
 * two text fields, so readers should check both.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class IfscImpsCheckResponseDTO {
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    /**
     * errorMessage is a key of its own, apart from messageText. Gson fills each only from its
     * exact key.
     */
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("feSessionId")
    private String feSessionId;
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

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFeSessionId() {
        return feSessionId;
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

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
