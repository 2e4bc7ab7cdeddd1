/*
 * Flat merchant details reply that is not wrapped in CommonResponseDTO. It holds a message text, a
 * code and an error code, Aadhaar and PAN verification flags, the current balance as a string and
 * a flag about showing the balance. Every field has both a getter and a setter.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.google.gson.annotations.SerializedName;

public class FetchMerchantResponseDTO {
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("aadhaarVerified")
    private boolean aadhaarVerified;
    @SerializedName("panVerified")
    private boolean panVerified;
    /**
     * The JSON key is "currentBal", while the field and its accessors use the name currBal.
     */
    @SerializedName("currentBal")
    private String currBal;
    /**
     * Maps the key "isBalToastVisible" to the field isBalUpdateUI, exposed as isBalUpdateUI() and
     * setBalUpdateUI(); it is false when the key is missing.
     */
    @SerializedName("isBalToastVisible")
    private boolean isBalUpdateUI;

    public String getCode() {
        return code;
    }

    public String getCurrBal() {
        return currBal;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public boolean isAadhaarVerified() {
        return aadhaarVerified;
    }

    public boolean isBalUpdateUI() {
        return isBalUpdateUI;
    }

    public boolean isPanVerified() {
        return panVerified;
    }

    public void setAadhaarVerified(boolean aadhaarVerified) {
        this.aadhaarVerified = aadhaarVerified;
    }

    public void setBalUpdateUI(boolean balUpdateUI) {
        isBalUpdateUI = balUpdateUI;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrBal(String currBal) {
        this.currBal = currBal;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setPanVerified(boolean panVerified) {
        this.panVerified = panVerified;
    }
}
