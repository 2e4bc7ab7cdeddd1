package com.android.postpaid_jk.beans;

public class QRBean {

    private String fatherFirstName;
    private String fatherMiddleName;
    private String fatherLastName;
    /**
     * The getter is isGirlMarried() but the setter is setIsGirlMarried(boolean). Under JavaBeans
     * naming these yield different property names (girlMarried and isGirlMarried), so bean tools
     * do not treat them as one read-write pair.
     */
    private boolean isGirlMarried;

    public String getAdharNumber() {
        return adharNumber;
    }

    public void setAdharNumber(String adharNumber) {
        this.adharNumber = adharNumber;
    }

    private String adharNumber;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * dob and yob are kept apart with no derivation between them. Setting one leaves the other
     * unchanged, so either can be null while the other holds a value.
     */
    private String dob;
    private String localHouseNo;

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public String getLocalHouseNo() {
        return localHouseNo;
    }

    public void setLocalHouseNo(String localHouseNo) {
        this.localHouseNo = localHouseNo;
    }

    public String getLocalPin() {
        return localPin;
    }

    public void setLocalPin(String localPin) {
        this.localPin = localPin;
    }

    public String getYob() {
        return yob;
    }

    public void setYob(String yob) {
        this.yob = yob;
    }

    private char gender;

    private String yob;
    /**
     * The local address is split across localHouseNo, localStreetName, localLandmark,
     * localLocality, localPin, localCity, localDistrict and localState. Each is set on its own and
     * none is checked against another, so a pin and a state may disagree.
     */
    private String localStreetName;
    private String localLandmark;
    private String localLocality;
    private String localPin;
    private String localCity;
    private String localDistrict;

    public String getLocalState() {
        return localState;
    }

    public void setLocalState(String localState) {
        this.localState = localState;
    }

    private String localState;

    public String getFatherMiddleName() {
        return fatherMiddleName;
    }

    public void setFatherMiddleName(String fatherMiddleName) {
        this.fatherMiddleName = fatherMiddleName;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    public boolean isGirlMarried() {
        return isGirlMarried;
    }

    public void setIsGirlMarried(boolean girlMarried) {
        isGirlMarried = girlMarried;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public char getGender() {
        return gender;
    }

    public void setGender(char gender) {
        this.gender = gender;
    }

    public String getLocalStreetName() {
        return localStreetName;
    }

    public void setLocalStreetName(String localStreetName) {
        this.localStreetName = localStreetName;
    }

    public String getLocalLandmark() {
        return localLandmark;
    }

    public void setLocalLandmark(String localLandmark) {
        this.localLandmark = localLandmark;
    }

    public String getLocalLocality() {
        return localLocality;
    }

    public void setLocalLocality(String localLocality) {
        this.localLocality = localLocality;
    }

    public String getLocalCity() {
        return localCity;
    }

    public void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    public String getLocalDistrict() {
        return localDistrict;
    }

    public void setLocalDistrict(String localDistrict) {
        this.localDistrict = localDistrict;
    }
}
