/*
 * Holds the result of an Aadhaar KYC lookup: identifiers, demographic and address fields, a photo,
 * response metadata and several eligibility flags. Setters store values as given. For name, date
 * of birth, gender and address fields, getters return the value passed through
 * CommonUtilities.nullToEmpty, while getCareOf applies its own null check. The remaining getters
 * return stored values directly, so email, phoneNumber, photo and the identifiers can come back
 * null. It is Serializable and is carried inside CustomerInfoBean as its kycResponse.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap;

import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

import java.io.Serializable;

public class AadhaarKYCBean implements Serializable {
    private String aadharNumber;
    private String action;
    /**
     * The only public field, typed Object, so it can be read and written directly as well as
     * through getIsEligibleAge and setIsEligibleAge, and it may hold any type. It is separate from
     * the boolean eligibleAgeForPB, and setting one never changes the other.
     */
    public Object isEligibleAge;
    private String careOf;
    private String city;
    private String district;
    private String dob;
    /**
     * Primitive flag that starts false, exposed as isEligibleAgeForPB and setEligibleAgeForPB.
     */
    private boolean eligibleAgeForPB;
    private String email;
    private String gender;
    private String house;
    /**
     * The field carries an is-prefix but its accessors are isLocalCustomer and setLocalCustomer,
     * so JavaBeans introspection names the property localCustomer, not isLocalCustomer.
     * isServicable below follows the same pattern with the property servicable.
     */
    private boolean isLocalCustomer;
    private boolean isServicable;
    private String landmark;
    private String locality;
    private String maskedAadhaarNumber;
    private String name;
    private String phoneNumber;
    /**
     * getPhoto returns, and setPhoto keeps, the same array reference, so changing the array after
     * setPhoto or after getPhoto changes what this bean holds.
     */
    private byte[] photo;
    private String postOfficeName;
    private String responseCode;
    private String responseTime;
    private String state;
    private String street;
    private String pinCode;
    private String subdist;

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getAction() {
        return action;
    }

    /**
     * A null value and the literal text "null" in any letter case both come back as "". For
     * example, "NULL" gives "". Other address getters pass through CommonUtilities.nullToEmpty instead.
     */
    public String getCareOf() {
        if (this.careOf == null || this.careOf.equalsIgnoreCase("null")) {
            return "";
        }
        return this.careOf;
    }

    /**
     * The stored value goes through CommonUtilities.nullToEmpty, so the result can differ from what setCity
     * stored.
     */
    public String getCity() {
        return CommonUtilities.nullToEmpty(this.city);
    }

    public String getDistrict() {
        return CommonUtilities.nullToEmpty(this.district);
    }

    public String getDob() {
        return CommonUtilities.nullToEmpty(this.dob);
    }

    public boolean isEligibleAgeForPB() {
        return eligibleAgeForPB;
    }

    /**
     * Returned as stored, so a null email stays null, unlike getDob and getGender, which pass
     * through CommonUtilities.nullToEmpty.
     */
    public String getEmail() {
        return email;
    }

    public String getGender() {
        return CommonUtilities.nullToEmpty(this.gender);
    }

    public String getHouse() {
        return CommonUtilities.nullToEmpty(this.house);
    }

    /**
     * Returns the public field's current value, which may have been set directly rather than
     * through setIsEligibleAge.
     */
    public Object getIsEligibleAge() {
        return isEligibleAge;
    }

    public boolean isLocalCustomer() {
        return isLocalCustomer;
    }

    public String getLandmark() {
        return CommonUtilities.nullToEmpty(landmark);
    }

    public String getLocality() {
        return CommonUtilities.nullToEmpty(this.locality);
    }

    /**
     * Unlike name and address fields, identifiers and response fields are returned raw, with no
     * CommonUtilities.nullToEmpty pass.
     */
    public String getMaskedAadhaarNumber() {
        return maskedAadhaarNumber;
    }

    public String getName() {
        return CommonUtilities.nullToEmpty(this.name);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public String getPinCode() {
        return CommonUtilities.nullToEmpty(this.pinCode);
    }

    public String getPostOfficeName() {
        return CommonUtilities.nullToEmpty(postOfficeName);
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getState() {
        return CommonUtilities.nullToEmpty(this.state);
    }

    public String getStreet() {
        return CommonUtilities.nullToEmpty(street);
    }

    public String getSubdist() {
        return CommonUtilities.nullToEmpty(subdist);
    }

    public boolean isServicable() {
        return isServicable;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setAction(String action) {
        this.action = action;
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

    public void setIsEligibleAge(Object isEligibleAge) {
        this.isEligibleAge = isEligibleAge;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * The parameter name starts with a capital letter but is assigned to isLocalCustomer like any
     * other setter argument.
     */
    public void setLocalCustomer(boolean LocalCustomer) {
        this.isLocalCustomer = LocalCustomer;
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

    public void setServicable(boolean servicable) {
        this.isServicable = servicable;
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
