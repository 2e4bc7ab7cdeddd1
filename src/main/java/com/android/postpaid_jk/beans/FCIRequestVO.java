/*
 * Builds a request from a feSessionId the caller sets plus fixed ver, channel and langId values.
 */
package com.android.postpaid_jk.beans;

public class FCIRequestVO {

    private  String feSessionId;
    /**
     * No method here changes these three, so every instance keeps these values.
     */
    private String ver = "1.0";
    private String channel = "MAPP";
    private String langId = "001";

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }
}
