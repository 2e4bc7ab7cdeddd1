/*
 * Holds the reply to a token request as six String fields, each with a plain getter and setter.
 * The class itself runs no check on any value, and a field that is never set reads as null.
 */
package com.cyterix.mylibrary.responseVO;

public class ValidateTokenResponseVO {

    private String errorMessage;

    private String code;

    private String messageText;

    private String errorCode;

    private String feSessionId;

    /**
     * Stored and returned as the same reference, with no copy, trimming or format check, and null
     * is allowed.
     */
    private String token;

    public String getErrorMessage ()
    {
        return errorMessage;
    }

    public void setErrorMessage (String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public String getMessageText ()
    {
        return messageText;
    }

    public void setMessageText (String messageText)
    {
        this.messageText = messageText;
    }

    public String getErrorCode ()
    {
        return errorCode;
    }

    public void setErrorCode (String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getFeSessionId ()
    {
        return feSessionId;
    }

    public void setFeSessionId (String feSessionId)
    {
        this.feSessionId = feSessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
