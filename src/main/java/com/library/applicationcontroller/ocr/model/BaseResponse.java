/*
 * Carries the server's message; the upload handler treats a non-null message as failure.
 */
package com.library.applicationcontroller.ocr.model;

public class BaseResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
