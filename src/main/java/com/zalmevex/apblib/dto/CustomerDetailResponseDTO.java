/*
 * Gson-mapped customer detail reply carrying code, errorCode, messageText, emailId and
 * isAadharRegisterd, all as Strings. Unlike ErrorDetailsDTO, its codes are not parsed into ints.
 * The JSON key for the flag is spelled exactly as isAadharRegisterd, so a renamed field must keep
 * that @SerializedName value or the flag stops being read.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class CustomerDetailResponseDTO {

    @SerializedName("code")
    private String code;
    @SerializedName("emailId")
    private String emailId;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("isAadharRegisterd")
    private String isAadharRegisterd;

    public String getCode() {
        return code;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getIsAadharRegisterd() {
        return isAadharRegisterd;
    }

    public String getMessageText() {
        return messageText;
    }

    /**
     * Declared after its getter; Gson maps by the annotation, so field position has no effect.
     */
    @SerializedName("messageText")
    private String messageText;

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setIsAadharRegisterd(String isAadharRegisterd) {
        this.isAadharRegisterd = isAadharRegisterd;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
