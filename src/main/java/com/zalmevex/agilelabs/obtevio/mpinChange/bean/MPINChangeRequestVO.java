package com.zalmevex.agilelabs.obtevio.mpinChange.bean;

import java.io.Serializable;

/**
 * Request body for the gateway MPIN change. The fragment fills the PIN fields and retailer number
 * with encrypted Base64 strings, not the raw values.
 */
public class MPINChangeRequestVO implements Serializable {
    private String retailerNumber;
    /**
     * Exposed as getOldPin/setOldPin; the accessor names differ from the field names.
     */
    private String currentMpin;
    private String newMpin;
    private String confirmNewMpin;
    private String circleCode;
    /** 
     *Returns circle code 
     */
    public String getCircleCode() {
        return circleCode;
    }

    /**
     * Returns confirm new pin
     */
    public String getConfirmNewPin() {
        return confirmNewMpin;
    }

    /**
     * Returns new pin
     */
    public String getNewPin() {
        return newMpin;
    }

    /**
     * Returns old pin
     */
    public String getOldPin() {
        return currentMpin;
    }

    /**
     * Returns retailer number
     */
    public String getRetailerNumber() {
        return retailerNumber;
    }

    /**
     * Sets circle code
     */
    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    /**
     * Sets confirm new pin
     */
    public void setConfirmNewPin(String confirmNewMpin) {
        this.confirmNewMpin = confirmNewMpin;
    }

    /**
     * Sets new pin
     */
    public void setNewPin(String newMpin) {
        this.newMpin = newMpin;
    }

    /**
     * Sets old pin
     */
    public void setOldPin(String currentMpin) {
        this.currentMpin = currentMpin;
    }

    /**
     * Sets retailer number
     */
    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }
}
