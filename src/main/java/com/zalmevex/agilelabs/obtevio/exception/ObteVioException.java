package com.zalmevex.agilelabs.obtevio.exception;

/**
 * Checked exception of the app's response beans: a required part of a response is missing.
 */
public class ObteVioException extends Exception {

    public ObteVioException(String message) {
        super(message);
    }
}
