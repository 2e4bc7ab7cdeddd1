/*
 * Holds a scanned SIM's mobile number, type and serial number; only the serial number has a
 * getter.
 */
package com.zalmevex.reverification.util;

public class QRSIMBean {
    private String mobileNumber;
    private String simType;
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
