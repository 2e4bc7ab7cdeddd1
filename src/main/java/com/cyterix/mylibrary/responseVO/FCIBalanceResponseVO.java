/*
 * Holds the result of a balance request as seven plain String fields, each reached through its own
 * getter and setter. Nothing is parsed, checked or computed: a value goes in through a setter and
 * comes back unchanged from the matching getter. Any field that was never set reads as null.
 */
package com.cyterix.mylibrary.responseVO;

public class FCIBalanceResponseVO {

    private String errorCode;
    private String errorMessage;
    private String fciValidity;
    private String code;
    private String feSessionId;
    /**
     * Kept as text, so a caller that needs a number must parse it itself; an empty or null value
     * passes through untouched.
     */
    private String retBalance;
    private String messageText;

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

    public String getFciValidity ()
    {
        return fciValidity;
    }

    public void setFciValidity (String fciValidity)
    {
        this.fciValidity = fciValidity;
    }

    public String getcode ()
    {
        return code;
    }

    public void setcode (String code)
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

    public String getRetBalance ()
    {
        return retBalance;
    }

    public void setRetBalance (String retBalance)
    {
        this.retBalance = retBalance;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
