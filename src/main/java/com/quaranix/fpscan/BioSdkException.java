package com.quaranix.fpscan;

/**
 * Exception during template extraction/verification.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class BioSdkException extends FpScanException {
    /**
     * Invalid password.
     */
    public final int ERROR_INVALID_PASSWORD = -1;

    /**
     * Invalid or out of date license.
     */
    public final int ERROR_INVALID_LICENSE = -2;

    /**
     * Invalid input parameter.
     */
    public final int ERROR_INVALID_INPUT = -3;

    /**
     * Not enough memory to allocate.
     */
    public final int ERROR_MALLOC_MEMORY = -4;

    /**
     * Unsupported operation.
     */
    public final int ERROR_UNSUPPORTED = -5;

    /**
     * Cannot extract template.
     */
    public final int ERROR_EXTRACT = -6;

    /**
     * Cannot verify fingerprint.
     */
    public final int ERROR_MATCH = -7;

    /**
     * Unknown error.
     */
    public final int ERROR_UNKNOWN = -16;

    /**
     * Internal error.
     */
    public final int ERROR_INTERNAL = -19;

    /**
     * Not enough memory to allocate.
     */
    public final int ERROR_MEMORY = -20;

    /**
     * Invalid input parameter.
     */
    public final int ERROR_INPUT = -21;

    /**
     * Invalid handle.
     */
    public final int ERROR_HANDLE = -22;

    // The constants above are instance fields, so reading one needs an exception object; the code
    // this exception carries is whatever native layer reported, not checked against them.
    private final int errorCode;

    /**
     * Initializes a new instance of the BioSdkException class.
     * @param error         Error code.
     * @param message       Message (allows a formatting string).
     * @param args          Message format arguments.
     */
    public BioSdkException(int error, String message, Object... args) {
        // The message is formatted here through the base class, so a literal percent sign in it
        // must be doubled.
        super(message, args);

        this.errorCode = error;
    }

    /**
     * Initializes a new instance of the BioSdkException class.
     * @param error         Error code.
     * @param cause         Exception that caused this one.
     * @param message       Message (allows a formatting string).
     * @param args          Message format arguments.
     */
    public BioSdkException(int error, Throwable cause, String message, Object... args) {
        // Same formatting rule as above; the cause is kept for the stack trace.
        super(cause, message, args);

        this.errorCode = error;
    }

    /**
     * Gets the code of the error that caused this exception.
     * @return The error code.
     */
    public int getErrorCode() {
        return this.errorCode;
    }
}
