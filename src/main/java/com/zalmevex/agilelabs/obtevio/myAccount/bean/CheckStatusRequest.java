/*
 * Request holding an msisdn and a circle id, both set by the constructor; the setters can replace
 * either one later.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

public class CheckStatusRequest {

    private String msisdn;
    private String circleId;


    public CheckStatusRequest(String msisdn, String circleId) {
        this.msisdn = msisdn;
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
