/*
 * Checked exception raised when upload request inputs are missing.
 */
package com.jalvono.airtel.ocr_library;

public class InvalidRequestException extends Exception {
    public InvalidRequestException() {
    }

    public InvalidRequestException(String message) {
        super(message);
    }
}
