/*
 * Base that holds a message which subclasses inherit; it has no setter.
 */
package com.jalvono.airtel.ocr_library.model;

public class BaseResponse {

    private String message;

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }
}
