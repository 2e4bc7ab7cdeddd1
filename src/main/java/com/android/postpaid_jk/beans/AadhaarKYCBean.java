/*
 * Serializable record of customer details from an Aadhaar KYC lookup: name, birth date, gender,
 * contact data, a full postal address, the photo bytes, response code and time, plus eligibility
 * and serviceability flags. Every member is a plain field with a getter and a setter and no
 * checks, so values stay exactly as a caller sets them.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class AadhaarKYCBean implements Serializable {

    private String careOf;
    private String city;
    private String district;
    /**
     * Kept as an unparsed string; no date format is enforced here.
     */
    private String dob;
    /**
     * Boxed Boolean, so null means the flag was never set, unlike the primitive isServicable and
     * eligibleAgeForPB that default to false.
     */
    private Boolean isEligibleAge;
    private String email;
    private String gender;
    private String house;
    private String landmark;
    /**
     * Also a boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean isLocalCustomer;
    private String locality;
    /**
     * Only the masked form of the Aadhaar number is held in this record; there is no field for the
     * full number.
     */
    private String maskedAadhaarNumber;
    private String name;
    private String phoneNumber;
    /**
     * The array is stored and returned by reference, so a caller that changes it after setPhoto or
     * getPhoto changes this bean's photo too.
     */
    private byte[] photo;
    private String pinCode;
    private String postOfficeName;
    private String responseCode;
    private String responseTime;
    private String state;
    private String street;
    private String subdist;
    /**
     * Primitive, so a fresh bean reports false until setServicable(true) is called.
     */
    private boolean isServicable;


    private boolean eligibleAgeForPB;

    public String getCareOf() {
        return careOf;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDob() {
        return dob;
    }

    /**
     * Returns the boxed value; assigning it to a primitive boolean throws NullPointerException
     * when the flag was never set.
     */
    public Boolean getEligibleAge() {
        return isEligibleAge;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHouse() {
        return house;
    }

    public String getLandmark() {
        return landmark;
    }

    /**
     * The same null caution as getEligibleAge applies to this boxed flag.
     */
    public Boolean getLocalCustomer() {
        return isLocalCustomer;
    }

    public String getLocality() {
        return locality;
    }

    public String getMaskedAadhaarNumber() {
        return maskedAadhaarNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Hands back the stored array itself, not a copy.
     */
    public byte[] getPhoto() {
        return photo;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPostOfficeName() {
        return postOfficeName;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getSubdist() {
        return subdist;
    }

    public boolean isEligibleAgeForPB() {
        return eligibleAgeForPB;
    }

    public boolean isServicable() {
        return isServicable;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Writes the isEligibleAge field; the accessor pair drops the is prefix of the field name.
     */
    public void setEligibleAge(Boolean eligibleAge) {
        isEligibleAge = eligibleAge;
    }

    public void setEligibleAgeForPB(boolean eligibleAgeForPB) {
        this.eligibleAgeForPB = eligibleAgeForPB;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLocalCustomer(Boolean localCustomer) {
        isLocalCustomer = localCustomer;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setMaskedAadhaarNumber(String maskedAadhaarNumber) {
        this.maskedAadhaarNumber = maskedAadhaarNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPostOfficeName(String postOfficeName) {
        this.postOfficeName = postOfficeName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Writes isServicable, which is read back through isServicable().
     */
    public void setServicable(boolean servicable) {
        isServicable = servicable;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSubdist(String subdist) {
        this.subdist = subdist;
    }
}
