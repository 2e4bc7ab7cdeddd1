/*
 * Holds the state of one onboarding journey in process-wide form: four public static strings for
 * session, customer and referrer ids, plus a lazily created shared instance. The instance carries
 * the customer's name, birth date, gender, email, address parts, photo and organisation list.
 * Screens write values through the setters, and later steps read them back through getInstance().
 * The static fields and the instance both outlive any single screen, so a new journey sees the
 * previous values until they are overwritten.
 */
package com.zalmevex.apblib.onboarding.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer being onboarded, shared by the onboarding screens: the session and customer id of the
 * journey, the referrer of a partner lead, the Aadhaar KYC details and the organisation list for the
 * SME tag.
 */
public class CustomerProfile {

    /**
     * These fields are public static and not tied to the instance. Any class can read or replace
     * them directly without synchronization, and getInstance() neither sets nor clears them.
     */
    public static String sessionId;
    public static String customerID;
    public static String referer;
    public static String refererCustNo;

    /**
     * Created on the first getInstance() call. Every later call returns this same object, so all
     * screens share one profile.
     */
    private static CustomerProfile instance;

    private String custName;
    private String custDOB;
    private String custGender;
    private String custEmail;
    private String custCareOf;
    private String custHouse;
    private String custStreet;
    private String custLandmark;
    private String custPostOffice;
    private String custLocality;
    private String custSubDistrict;
    private String custVTC;
    /**
     * The four address lines are stored apart from the house, street and locality parts. No setter
     * here builds one from the others, so each line is set separately.
     */
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String addressLine4;
    private String custDistrict;
    private String custState;
    private String custPincode;
    /**
     * The photo is kept as a String; this class applies and checks no encoding.
     */
    private String photo;
    /**
     * Starts as an empty list, so getCorporateList() returns a non-null list unless
     * setCorporateList(null) was called.
     */
    private List<String> corporateList = new ArrayList<>();

    /**
     * synchronized so that two threads making the first call at the same time cannot each create a
     * profile. The getters and setters are not synchronized, so concurrent field updates have no
     * such guard.
     */
    public static synchronized CustomerProfile getInstance() {
        if (instance == null) {
            instance = new CustomerProfile();
        }
        return instance;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustDOB() {
        return custDOB;
    }

    public void setCustDOB(String custDOB) {
        this.custDOB = custDOB;
    }

    public String getCustGender() {
        return custGender;
    }

    public void setCustGender(String custGender) {
        this.custGender = custGender;
    }

    public String getCustEmail() {
        return custEmail;
    }

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public String getCustCareOf() {
        return custCareOf;
    }

    public void setCustCareOf(String custCareOf) {
        this.custCareOf = custCareOf;
    }

    public void setCustHouse(String custHouse) {
        this.custHouse = custHouse;
    }

    public void setCustStreet(String custStreet) {
        this.custStreet = custStreet;
    }

    public void setCustLandmark(String custLandmark) {
        this.custLandmark = custLandmark;
    }

    public void setCustPostOffice(String custPostOffice) {
        this.custPostOffice = custPostOffice;
    }

    public String getCustLocality() {
        return custLocality;
    }

    public void setCustLocality(String custLocality) {
        this.custLocality = custLocality;
    }

    public void setCustSubDistrict(String custSubDistrict) {
        this.custSubDistrict = custSubDistrict;
    }

    public String getCustVTC() {
        return custVTC;
    }

    public void setCustVTC(String custVTC) {
        this.custVTC = custVTC;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    public String getCustDistrict() {
        return custDistrict;
    }

    public void setCustDistrict(String custDistrict) {
        this.custDistrict = custDistrict;
    }

    public String getCustState() {
        return custState;
    }

    public void setCustState(String custState) {
        this.custState = custState;
    }

    public String getCustPincode() {
        return custPincode;
    }

    public void setCustPincode(String custPincode) {
        this.custPincode = custPincode;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes the shared profile directly.
     */
    public List<String> getCorporateList() {
        return corporateList;
    }

    /**
     * Keeps the caller's list object itself, so the caller's later edits show up here, and passing
     * null makes getCorporateList() return null.
     */
    public void setCorporateList(List<String> corporateList) {
        this.corporateList = corporateList;
    }
}
