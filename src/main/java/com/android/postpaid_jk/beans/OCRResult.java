/*
 * Holds the fields an OCR step read from an identity document, filled by Gson from a JSON object
 * whose snake_case keys are mapped to the camelCase fields by @SerializedName. @Expose marks every
 * field, so the fields are also included under a Gson setup that only serializes exposed fields.
 * The six name getters (first, middle and last name, and the three care-of names) pass their value
 * through formatString before returning it. Every other getter returns the stored string exactly
 * as held, which is null when the key was absent from the JSON. Setters store what they are given
 * without change.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.utils.CommonUtilities;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OCRResult {
    /**
     * Returns value unchanged when CommonUtilities.isNotBlank accepts it and an empty string
     * otherwise. Because of this, a name getter never hands back a value that check rejects; for
     * example, a value the check treats as blank comes back as "".
     */
    public static String formatString(String value) {
        return CommonUtilities.isNotBlank(value) ? value : "";
    }

    @SerializedName("care_of_first_name")
    @Expose
    private String careOfFirstName;
    @SerializedName("care_of_last_name")
    @Expose
    private String careOfLastName;
    @SerializedName("care_of_middle_name")
    @Expose
    private String careOfMiddleName;
    /**
     * Both dates are kept as the raw strings from the JSON. Nothing here parses or checks their
     * format, so callers receive whatever layout the source sent.
     */
    @SerializedName("date_of_expiry")
    @Expose
    private String dateOfExpiry;
    @SerializedName("date_of_issue")
    @Expose
    private String dateOfIssue;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("document_no")
    @Expose
    private String documentNo;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("house_no")
    @Expose
    private String houseNo;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("place_of_issue")
    @Expose
    private String placeOfIssue;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("street")
    @Expose
    private String street;
    /**
     * The key "vtc" is mapped as it stands, like every other key in this class.
     */
    @SerializedName("vtc")
    @Expose
    private String vtc;

    /**
     * The care-of getters normalise through formatString, unlike the address and date getters
     * below.
     */
    public String getCareOfFirstName() {
        return formatString(this.careOfFirstName);
    }

    public String getCareOfLastName() {
        return formatString(this.careOfLastName);
    }

    public String getCareOfMiddleName() {
        return formatString(this.careOfMiddleName);
    }

    /**
     * Returns the stored value as is, with no normalisation, so it may be null.
     */
    public String getDateOfExpiry() {
        return this.dateOfExpiry;
    }

    public String getDateOfIssue() {
        return this.dateOfIssue;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getDob() {
        return this.dob;
    }

    public String getDocumentNo() {
        return this.documentNo;
    }

    /**
     * Normalised like the other name getters. Callers can use the result directly in text without
     * their own blank check on this field.
     */
    public String getFirstName() {
        return formatString(this.firstName);
    }

    public String getGender() {
        return this.gender;
    }

    public String getHouseNo() {
        return this.houseNo;
    }

    public String getLandmark() {
        return this.landmark;
    }

    public String getLastName() {
        return formatString(this.lastName);
    }

    public String getLocality() {
        return this.locality;
    }

    public String getMiddleName() {
        return formatString(this.middleName);
    }

    public String getNationality() {
        return this.nationality;
    }

    public String getPincode() {
        return this.pincode;
    }

    public String getPlaceOfIssue() {
        return this.placeOfIssue;
    }

    public String getState() {
        return this.state;
    }

    public String getStreet() {
        return this.street;
    }

    public String getVtc() {
        return this.vtc;
    }

    /**
     * Stores the raw value; any normalisation happens only later, in the matching getter.
     */
    public void setCareOfFirstName(String careOfFirstName) {
        this.careOfFirstName = careOfFirstName;
    }

    public void setCareOfLastName(String careOfLastName) {
        this.careOfLastName = careOfLastName;
    }

    public void setCareOfMiddleName(String careOfMiddleName) {
        this.careOfMiddleName = careOfMiddleName;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setVtc(String vtc) {
        this.vtc = vtc;
    }
}
