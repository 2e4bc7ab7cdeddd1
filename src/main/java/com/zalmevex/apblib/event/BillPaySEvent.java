/*
 * Wraps either a Form response or an error string; nothing enforces that only one is set, since
 * the setters can fill both after construction.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.formbuilder.dto.Form;

public class BillPaySEvent {

    private Form response;

    private String error;

    public BillPaySEvent(Form response) {
        this.response = response;
    }

    /**
     * Only error is set here; response stays null.
     */
    public BillPaySEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Form getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(Form response) {
        this.response = response;
    }
}
