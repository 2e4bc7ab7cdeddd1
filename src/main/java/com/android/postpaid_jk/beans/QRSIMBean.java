/*
 * Groups four String values describing a SIM (SIM number, IMSI, mobile number and packing month)
 * with getters and setters and no checks. Each starts null and keeps whatever text the caller
 * sets.
 */
package com.android.postpaid_jk.beans;

public class QRSIMBean {
    private String simNo;
    private String imsiNo;
    private String mobileNo;
    /**
     * Packing month is free text; no month format is enforced here.
     */
    private String packingMonth;

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getImsiNo() {
        return imsiNo;
    }

    public void setImsiNo(String imsiNo) {
        this.imsiNo = imsiNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPackingMonth() {
        return packingMonth;
    }

    public void setPackingMonth(String packingMonth) {
        this.packingMonth = packingMonth;
    }

}
