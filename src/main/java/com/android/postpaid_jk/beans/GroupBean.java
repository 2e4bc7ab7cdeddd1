/*
 * Holds a group code and name, each read and written through its own getter and setter with no
 * checks. Both stay null until set.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * The corporate group of a company: its code and name.
 */
public class GroupBean implements Serializable {

    private String groupCode;
    private String groupName;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
