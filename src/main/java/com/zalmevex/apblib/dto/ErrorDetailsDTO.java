/*
 * Gson-mapped error block that CommonResponseDTO nests as errorDetails; its messageText is what
 * getErrorMessage tries first. code and errorCode are primitive ints, so an absent key reads as 0
 * and a non-numeric value makes Gson fail to parse the reply.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class ErrorDetailsDTO  {

    @SerializedName("code")
    private int code;
    @SerializedName("errorCode")
    private int errorCode;
    @SerializedName("messageText")
    private String messageText;

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     * Prints all three fields, and appears inside CommonResponseDTO.toString.
     */
    @Override
    public String toString() {
        return "ErrorDetailsDTO{" +
                "messageText='" + messageText + '\'' +
                ", code=" + code +
                ", errorCode=" + errorCode +
                '}';
    }
}
