/*
 * Holds the error part of a service response: a numeric code, a description for display, an
 * exception message and a loosely typed map, each reachable through a plain getter and setter with
 * no checks.
 */
package com.android.postpaid_jk.plan.beans;

import java.util.Map;

public class BaseESLErrorResponse {
    protected  int code;
    /**
     * Starts with a generic "not responding" text, so a response whose description is never set
     * still has a message to show.
     */
    protected String description = "Ecaf System is not responding. Please try again later.";
    protected String exceptionMessage;
    public Map<Object,Object> map;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public Map<Object, Object> getMap() {
        return map;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setMap(Map<Object, Object> map) {
        this.map = map;
    }
}
