/*
 * Holds porting details for a number: the previous circle, connection type and operator, the UPC
 * code and its generation date, the eSIM choice, SIM number, mobile number, IMSI and selected
 * plan. Every field is a string or boolean set and read through its own setter and getter with no
 * checks, so the strings stay null and the boolean false until set.
 */
package com.zalmevex.agilelabs.prepaid.model.connectiontype;

public class MnpData {
    private String previousCircle;
    private String previousConnectionType;
    private String previousOperator;
    private String selectedPlan;
    private String upcCode;
    private boolean isESimOpted;
    private String simNumber;
    private String mobileNumber;
    private String imsi;
    /**
     * Kept as a string, so no date format is checked here; whatever text was set is returned
     * unchanged.
     */
    private String upcGenerationDate;

    public String getImsi() {
        return imsi;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPreviousCircle() {
        return previousCircle;
    }

    public String getPreviousConnectionType() {
        return previousConnectionType;
    }

    public String getPreviousOperator() {
        return previousOperator;
    }

    public String getSelectedPlan() {
        return selectedPlan;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public String getUpcGenerationDate() {
        return upcGenerationDate;
    }

    public boolean isESimOpted() {
        return isESimOpted;
    }

    /**
     * The parameter name lacks the "is" prefix, so the bare assignment still targets the field
     * without needing this.
     */
    public void setESimOpted(boolean ESimOpted) {
        isESimOpted = ESimOpted;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPreviousCircle(String previousCircle) {
        this.previousCircle = previousCircle;
    }

    public void setPreviousConnectionType(String previousConnectionType) {
        this.previousConnectionType = previousConnectionType;
    }

    public void setPreviousOperator(String previousOperator) {
        this.previousOperator = previousOperator;
    }

    public void setSelectedPlan(String selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public void setUpcGenerationDate(String upcGenerationDate) {
        this.upcGenerationDate = upcGenerationDate;
    }
}
