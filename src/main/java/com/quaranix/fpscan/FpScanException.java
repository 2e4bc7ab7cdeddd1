package com.quaranix.fpscan;

/**
 * Exception during fingerprint scanning.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class FpScanException extends Exception {
	/**
	 * Initializes a new instance of the FpScanException class.
	 *  
	 * @param message	Message (allows a formatting string).
	 * @param args		Message format arguments.
	 */
	public FpScanException(final String message, Object... args) {
		// Arguments are always passed through String.format, so a message with a stray percent
		// sign throws IllegalFormatException.
		super(String.format(message, args));
	}

	/**
	 * Initializes a new instance of the FpScanException class.
	 * @param cause		Exception that caused this one.
	 * @param message	Message (allows a formatting string).
	 * @param args		Arguments for message formatting string.
	 */
	public FpScanException(final Throwable cause, final String message, Object... args) {
		// Same formatting as above, with the cause attached.
		super(String.format(message, args), cause);
	}
}
