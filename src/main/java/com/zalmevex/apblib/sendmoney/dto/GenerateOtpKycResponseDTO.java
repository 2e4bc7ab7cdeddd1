/*
 * Response body for the KYC OTP request. It declares its own code, errorCode and messageText
 * fields and overrides the matching GenericResponseDTO accessors to read and write them. Code that
 * holds the object as a GenericResponseDTO therefore still gets the values Gson parsed into this
 * class. appVersion has its own getter and setter.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

public class GenerateOtpKycResponseDTO extends GenericResponseDTO {
    /**
     * @brief APP version.
     */
    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;


    @Override
    public String getCode() {
        return code;
    }

    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessageText() {
        return messageText;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
