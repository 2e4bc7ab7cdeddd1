package com.zalmevex.agilelabs.basedata.bean;

/**
 * Outcome of the face checks on an uploaded photo: the check's status ("1" mismatch that may be
 * overridden, "2" rejected) and the server's message.
 */
public class ImageParseResult {

    private final String status;
    private final String message;

    /** A passed check: no status and no message. */
    public ImageParseResult() {
        this(null, null);
    }

    public ImageParseResult(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
