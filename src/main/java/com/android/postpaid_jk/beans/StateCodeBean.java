package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * The GST state code of a billing state.
 */
public class StateCodeBean implements Serializable {

    private String stateCode;

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
