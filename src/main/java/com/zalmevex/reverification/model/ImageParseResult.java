package com.zalmevex.reverification.model;

/**
 * Outcome of reading an image upload reply: the server's status ("1" when the live photo did not match) and its
 * message.
 */
public class ImageParseResult {

    private final String status;
    private final String message;

    public ImageParseResult(String status, String message) {
        this.status = status;
        this.message = message;
    }

    /** A reply with nothing to report: no status and no message. */
    public ImageParseResult() {
        this(null, null);
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
