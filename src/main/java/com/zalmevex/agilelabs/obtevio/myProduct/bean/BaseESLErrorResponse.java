/*
 * Holds an error from a service call: a numeric code, a readable description, an exception message
 * and a free-form map.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.bean;

import java.util.Map;

public class BaseESLErrorResponse{
    protected int code;
    /**
     * getDescription returns this default until setDescription replaces it; code stays 0 until
     * set.
     */
    protected String description = "Ecaf System is not responding. Please try again later.";
    protected String exceptionMessage;
    public Map<Object, Object> map;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public Map<Object, Object> getMap() {
        return map;
    }

    public void setMap(Map<Object, Object> map) {
        this.map = map;
    }
}
