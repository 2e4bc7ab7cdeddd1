/*
 * Carries the outcome of one operation as either a Form response or an error string, readable
 * through getters and replaceable through setters.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.formbuilder.dto.Form;

public class BillPayDEvent {
    private Form response;

    private String error;

    public BillPayDEvent(Form response) {
        this.response = response;
    }

    /**
     * Only error is set here, so response stays null; the Form constructor likewise leaves error
     * null.
     */
    public BillPayDEvent(String error) {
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
