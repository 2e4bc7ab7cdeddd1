/*
 * Write-only request body: each field has only a setter, so it is filled one field at a time, and
 * any field left unset stays null. Every value, the PIN code included, is a string, so leading
 * zeros and formatting are kept as given.
 */
package com.zalmevex.agilelabs.obtevio.poscleanup.bean;

/**
 * The POS name and address the retailer confirms in the POS clean-up screen.
 */
public class PosCleanUpSubmitRequest {

    private String posCode;
    private String posName;
    private String houseNo;
    private String locality;
    private String street;
    private String pinCode;
    private String city;
    private String state;

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }
}
