/*
 * Holds the outcome of a customer registration request in six String fields, each set and read
 * through its own accessor pair with no checking or conversion. Fields that are never set remain
 * null.
 */
package com.cyterix.mylibrary.responseVO;

public class RegisterCustomerResponseVO {

    /**
     * Stored as text exactly as set; no format or uniqueness is checked here.
     */
    private String txnId;

    private String code;

    private String feSessionId;

    private String messageText;

    private String errorCode;

    private String errorMessage;

    public String getTxnId ()
    {
        return txnId;
    }

    public void setTxnId (String txnId)
    {
        this.txnId = txnId;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public String getFeSessionId ()
    {
        return feSessionId;
    }

    public void setFeSessionId (String feSessionId)
    {
        this.feSessionId = feSessionId;
    }

    public String getErrorCode ()
    {
        return errorCode;
    }

    public void setErrorCode (String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorMessage ()
    {
        return errorMessage;
    }

    public void setErrorMessage (String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     * The summary string covers errorMessage, feSessionId, errorCode and code, in that order. A
     * null field prints as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [errorMessage = "+errorMessage+", feSessionId = "+feSessionId+", errorCode = "+errorCode+", code = "+code+"]";
    }
}
