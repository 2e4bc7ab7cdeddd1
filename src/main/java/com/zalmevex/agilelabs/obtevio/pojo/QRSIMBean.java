/*
 * Mutable bean carrying imsiNo, mobileNo and simNo as Strings with plain getters and setters; each
 * value reads as null until set and is returned exactly as given.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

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
