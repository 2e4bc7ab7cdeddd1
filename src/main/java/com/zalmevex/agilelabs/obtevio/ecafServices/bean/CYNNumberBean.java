/*
 * Holds one number record with a due date, location and resource id, all as Strings. It is
 * Serializable so it can be written and read whole.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import java.io.Serializable;

public class CYNNumberBean implements Serializable {

	/**
	 * dueDate is stored unparsed, so its format is whatever the source sent.
	 */
	private String dueDate,
				   hlrLocation,
				   resourceId;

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
