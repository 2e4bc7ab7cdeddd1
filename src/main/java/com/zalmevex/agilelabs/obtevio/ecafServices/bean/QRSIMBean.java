/*
 * Holds the IMSI, mobile number and SIM number read for one SIM, as Strings with plain getters and
 * setters.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

public class QRSIMBean {

    private String imsiNo;
    private String mobileNo;
    private String simNo;

    public String getImsiNo() {
        return imsiNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setImsiNo(String imsiNo) {
        this.imsiNo = imsiNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }
}
