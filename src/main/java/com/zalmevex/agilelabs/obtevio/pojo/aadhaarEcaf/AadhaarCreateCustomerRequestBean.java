/*
 * Holds the four text values of a create-customer request (customer name, LAPU number, mobile
 * number and SIM number), each with a getter and setter and no checks.
 */
package com.zalmevex.agilelabs.obtevio.pojo.aadhaarEcaf;

public class AadhaarCreateCustomerRequestBean {

    /**
     * The fields have package access, so code in this package can read or write them without going
     * through the setters.
     */
    String customerName;
    String lapuNumber;
    String mobileNumber;
    String simNumber;

    public String getCustomerName() {
        return customerName;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }
}
