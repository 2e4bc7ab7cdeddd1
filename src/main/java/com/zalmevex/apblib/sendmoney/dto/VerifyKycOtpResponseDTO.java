/*
 * Reads the JSON answer to a VerifyKycOtp call. The four top-level strings are declared here, and
 * the nested DataDto type is passed as the type argument to CommonResponseDTO. Gson fills both
 * levels from the matching keys.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class VerifyKycOtpResponseDTO<T> extends CommonResponseDTO<VerifyKycOtpResponseDTO.DataDto> {

    @SerializedName("appVersion")
    private String appVersion;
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

    /**
     * DataDto has a getter but no setter for authToken. Gson assigns the field by reflection, so
     * the token is only ever set by deserializing a JSON object that has an "authToken" key.
     */
    public static class DataDto {
        @SerializedName("authToken")
        private String authToken;

        public String getAuthToken() {
            return authToken;
        }
    }
}
