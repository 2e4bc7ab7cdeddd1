/*
 * Extends BaseResponseBean with seven String fields for a balance reply: an error code and
 * message, a validity, a session id, message text, a returned balance and a code. Each getter
 * returns exactly what its setter stored, or null if the setter never ran.
 */
package com.android.postpaid_jk.beans;

public class FCIBalanceResponseVO extends BaseResponseBean {

    private String errorCode;
    private String errorMessage;
    private String fciValidity;
    private String feSessionId;
    private String messageText;
    /**
     * Kept as text, so a caller must parse it before any arithmetic; nothing here checks that it
     * is numeric.
     */
    private String retBalance;
    private String code;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFciValidity() {
        return fciValidity;
    }

    public void setFciValidity(String fciValidity) {
        this.fciValidity = fciValidity;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getRetBalance() {
        return retBalance;
    }

    public void setRetBalance(String retBalance) {
        this.retBalance = retBalance;
    }

    /**
     * The lowercase getcode/setcode naming differs from the other accessors, so callers must use
     * these exact names.
     */
    public String getcode() {
        return code;
    }

    public void setcode(String code) {
        this.code = code;
    }
}
