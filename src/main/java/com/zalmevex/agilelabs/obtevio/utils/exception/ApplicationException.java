package com.zalmevex.agilelabs.obtevio.utils.exception;

/**
 * A response the shell can't use; carries the error code that callers show in their error dialog.
 */
public class ApplicationException extends Exception {

    private final String errorCode;

    public ApplicationException(String errorCode) {
        super(errorCode);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
