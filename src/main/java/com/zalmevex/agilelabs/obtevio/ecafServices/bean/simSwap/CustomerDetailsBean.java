/*
 * Holds the subscriber details for a SIM swap, such as name, birth date, product type, SIM and HLR
 * numbers and circle name, through plain getter and setter pairs that store and return values
 * unchanged. It serves as the customerDetails half of CustomerInfoBean. Only simSwapReason has a
 * starting value; every other field is null until set.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap;

public class CustomerDetailsBean {
    private String activationType;
    private String alternateNumber;
    private String customerName;
    private String dateOfBirth;
    private String email;
    private String fatherName;
    /**
     * A Boolean wrapper rather than a primitive, so it has three states: null when never set, true
     * or false. Unboxing a null value into a boolean throws NullPointerException.
     */
    private Boolean matchFound;
    private String productType;
    private String simNumber;
    private String hlrNo;
    /**
     * Defaults to "Lost", so a bean built without calling setSimSwapReason reports that reason.
     * setSimSwapReason(null) replaces it with null rather than restoring the default.
     */
    private String simSwapReason="Lost";

    public String getActivationType() {
        return activationType;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getHlrNo() {
        return hlrNo;
    }

    public Boolean getMatchFound() {
        return matchFound;
    }

    public String getProductType() {
        return productType;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getSimSwapReason() {
        return simSwapReason;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setHlrNo(String hlrNo) {
        this.hlrNo = hlrNo;
    }

    public void setMatchFound(Boolean matchFound) {
        this.matchFound = matchFound;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setSimSwapReason(String simSwapReason) {
        this.simSwapReason = simSwapReason;
    }

    /**
     * Declared after the methods that use it, which Java allows; it starts null like the other
     * strings.
     */
    private String circleName;
}
