/*
 * Serializable holder for three strings: a due date, an HLR location and a resource id.
 */
package com.zalmevex.agilelabs.prepaid.model;

import java.io.Serializable;

public class CYNNumberBean implements Serializable {

    /**
     * Kept as raw text. Nothing here parses or checks it.
     */
    private String dueDate;
    private String hlrLocation;
    private String resourceId;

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
