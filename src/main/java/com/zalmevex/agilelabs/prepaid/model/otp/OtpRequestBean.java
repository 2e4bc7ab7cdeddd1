/*
 * Request data for an OTP operation: an Id pair, location strings, the numbers involved, the
 * operation type and the OTP itself. All fields are package-private and null until set.
 */
package com.zalmevex.agilelabs.prepaid.model.otp;

public class OtpRequestBean {

    /**
     * The field has the same name as its type; in expressions such as setId the name resolves to
     * the field, while in declarations it names the type.
     */
    Id Id;
    String latitude;
    String longitude;
    String msisdn;
    String operationType;
    String otp;
    String selectedMsisdn;
    String posCircleCode;

    public Id getId() {
        return Id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOtp() {
        return otp;
    }

    public String getSelectedMsisdn() {
        return selectedMsisdn;
    }

    public void setId(Id id) {
        Id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSelectedMsisdn(String selectedMsisdn) {
        this.selectedMsisdn = selectedMsisdn;
    }


}
