/*
 * Holds one postal address for a create-CAF request: text fields plus an Id object from the
 * ecafServices bean package. Its getters and setters do no checks, and toString joins the fields
 * into one readable line.
 */
package com.zalmevex.agilelabs.obtevio.pojo.aadhaarEcaf.CreateCafRequest;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.Id;

public class AddressBeanList {
    private String careOf;
    private String cityName;
    private String district;
    private String houseNo;
    /**
     * Unlike the other fields this is an Id object, so toString prints it through Id's own
     * toString.
     */
    private Id id;
    private String landmark;
    private String locality;
    /**
     * The PIN code is text, so leading zeros and any formatting are kept as given; nothing here
     * checks its length or digits.
     */
    private String pinCode;
    private String stateName;
    private String streetName;

    public String getCareOf() {
        return this.careOf;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getHouseNo() {
        return this.houseNo;
    }

    public Id getId() {
        return this.id;
    }

    public String getLandmark() {
        return this.landmark;
    }

    public String getLocality() {
        return this.locality;
    }

    public String getPinCode() {
        return this.pinCode;
    }

    public String getStateName() {
        return this.stateName;
    }

    public String getStreetName() {
        return this.streetName;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * Builds the summary by string concatenation in a fixed order starting with id; a null field
     * shows as the word null, for example houseNo = null.
     */
    public String toString() {
        return "ClassPojo [id = " + this.id + ", houseNo = " + this.houseNo + ", pinCode = " + this.pinCode + ", landmark = " + this.landmark + ", stateName = " + this.stateName + ", cityName = " + this.cityName + ", locality = " + this.locality + ", streetName = " + this.streetName + ", district = " + this.district + "]";
    }
}
