package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

/**
 * One telecom circle of the master LOV: its id and name.
 */
public class CircleLovBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
