/*
 * Carries three string values, hlrLocation, resourceId and dueDate, through plain getters and
 * setters.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization handles the whole object without extra work.
 */
public class CYNNumberBean implements Serializable {

    private String hlrLocation;

    private String resourceId;

    private String dueDate;

    public String getDueDate() {
        return dueDate;
    }

    public String getHlrLocation() {
        return hlrLocation;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setHlrLocation(String hlrLocation) {
        this.hlrLocation = hlrLocation;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }


}
