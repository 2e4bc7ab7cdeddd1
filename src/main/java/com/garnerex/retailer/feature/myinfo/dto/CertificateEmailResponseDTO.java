/*
 * Holds the reply to a certificate email request as three strings, code, errorCode and
 * messageText, filled by Gson from keys of the same names. No payload comes back, and a key absent
 * from the JSON leaves its field null.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class CertificateEmailResponseDTO
{
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("messageText")
    private String messageText;

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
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
