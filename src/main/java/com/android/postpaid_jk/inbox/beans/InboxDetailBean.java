/*
 * Holds four strings for one activity row: its type, start time, status and sub-status. Each has a
 * plain getter and setter with no checks or parsing.
 */
package com.android.postpaid_jk.inbox.beans;

import java.io.Serializable;

/**
 * One activity row of a CAF's inbox detail: its type, start time, status and sub-status.
 */
public class InboxDetailBean implements Serializable {

    private String actType;
    /**
     * Kept as text; nothing here parses or formats it as a date.
     */
    private String startDateTime;
    private String status;
    private String subStatus;

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }
}
