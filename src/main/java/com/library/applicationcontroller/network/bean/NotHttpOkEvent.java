/*
 * Immutable pair of an HTTP status code and the URL it came from, both final and set once in the
 * constructor.
 */
package com.library.applicationcontroller.network.bean;

public class NotHttpOkEvent {

    private final int statusCode;
    private final String url;

    public NotHttpOkEvent(int statusCode, String url) {
        this.statusCode = statusCode;
        this.url = url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Prints both values, e.g. NotHttpOkEvent{statusCode=500, url='...'}.
        return "NotHttpOkEvent{"
                + "statusCode=" + statusCode
                + ", url='" + url + '\''
                + '}';
    }
}
