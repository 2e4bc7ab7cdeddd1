/*
 * Holds operator details for a mobile number: circle, operator id and name, product type, port-in
 * date, and a UPC code with its prefix and generation date. Four fields (circle, mobileNumber,
 * operatorName, portInDate) are public, so code can read or write them directly without the
 * accessors; the rest are private. Every accessor is a plain pass-through, and dates are kept as
 * strings.
 */
package com.android.postpaid_jk.beans;

public class OperatorBean {


    /**
     * Public, so writes to this field can come from outside setCircle as well.
     */
    public String circle;

    public String mobileNumber;


    /**
     * Private, reachable only through its getter and setter.
     */
    private String operatorId;

    public String operatorName;

    public String portInDate;

    private String productType;

    private String upcCode;

    private String upcCodePrefix;

    private String upcGenerationDate;


    /**
     * The explicit no-argument constructor leaves every field null.
     */
    public OperatorBean() {
    }


    public String getCircle() {
        return this.circle;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getOperatorId() {
        return this.operatorId;
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public String getPortInDate() {
        return this.portInDate;
    }

    public String getProductType() {
        return this.productType;
    }

    /**
     * The code, its prefix and its generation date are stored separately, and nothing here
     * combines them.
     */
    public String getUpcCode() {
        return this.upcCode;
    }

    public String getUpcCodePrefix() {
        return this.upcCodePrefix;
    }

    public String getUpcGenerationDate() {
        return this.upcGenerationDate;
    }


    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPortInDate(String portInDate) {
        this.portInDate = portInDate;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public void setUpcCodePrefix(String upcCodePrefix) {
        this.upcCodePrefix = upcCodePrefix;
    }

    public void setUpcGenerationDate(String upcGenerationDate) {
        this.upcGenerationDate = upcGenerationDate;
    }
}
