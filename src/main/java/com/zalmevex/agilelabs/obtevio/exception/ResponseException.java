package com.zalmevex.agilelabs.obtevio.exception;

/**
 * Thrown by a response bean when the server reply lacks a field the caller reads.
 */
public class ResponseException extends ObteVioException {

    public ResponseException(String message) {
        super(message);
    }
}
