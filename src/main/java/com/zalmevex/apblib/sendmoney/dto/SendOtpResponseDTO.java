/*
 * Holds the server's reply to an OTP request as Gson parses it: the status fields code, errorCode
 * and messageText, along with the session id and a verificationToken. Unlike
 * SendOTPIntraResponseDTO, it keeps these at the top level rather than inside a nested data
 * object.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class SendOtpResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * code and errorCode are plain Strings and stay null when the reply omits them. A check
     * written as a constant.equals(getCode()) copes with a missing value.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;

    /**
     * The response keys this verificationToken, while VerifyBeneIntraRequestDTO sends a token
     * under verToken, so any copying between them is done by hand.
     */
    @SerializedName("verificationToken")
    private String verificationToken;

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

    public String getVerificationToken() {
        return verificationToken;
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

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
