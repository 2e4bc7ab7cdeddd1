package com.zalmevex.reverification.model;

/**
 * Plain holder for passport and visa details with no parcel support. Dates are kept as strings and
 * are not checked here.
 */
public class ForeignNationalBean {

    public String getPassportNumber() {

        return passportNumber;
    }

    public String getPassportValidTo() {
        return passportValidTo;
    }

    public String getVisaExpiry() {
        return visaExpiry;
    }

    public String getVisaNumber() {
        return visaNumber;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPassportValidTo(String passportValidTo) {
        this.passportValidTo = passportValidTo;
    }

    public void setVisaExpiry(String visaExpiry) {
        this.visaExpiry = visaExpiry;
    }

    public void setVisaNumber(String visaNumber) {
        this.visaNumber = visaNumber;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }

    /**
     * All fields start as null until they are set.
     */
    private String passportNumber;
    private String passportValidTo;
    private String visaExpiry;
    private String visaNumber;
    private String visaType;
}
