/*
 * Checked exception carrying an int error code; info is stored and also used as the message.
 */
package com.zenlevex.epaypos.sdk.api;

/**
 * Introduction: ePayPOS SDK Exceptions
 */
public class FTPosException extends Exception {
    public int errorCode;

    public String info;

    public FTPosException(int errorCode, String info) {
        super(info);
        this.errorCode = errorCode;
        this.info = info;
    }
}
