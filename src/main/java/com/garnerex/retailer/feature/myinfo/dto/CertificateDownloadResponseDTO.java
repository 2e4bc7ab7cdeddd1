/*
 * Holds the Gson-mapped reply to a certificate download: code, errorCode and messageText alongside
 * the attachment payload. Every value is a string with a plain getter and setter.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class CertificateDownloadResponseDTO
{
    /**
     * The attachment is kept as raw text exactly as received, and this class does no decoding of
     * it.
     */
    @SerializedName("attachment")
    private String attachment;
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("messageText")
    private String messageText;

    public String getAttachment() {
        return attachment;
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

    public void setAttachment(String attachment) {
        this.attachment = attachment;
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
