/*
 * Holds a foreign national's passport and visa details as Serializable data. Dates such as
 * passportValidTo and visaExpiry are plain Strings, so they keep whatever format the caller set,
 * and nothing here parses or compares them.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class ForeignNationalDetailsBean implements Serializable {
    private String createdDate;
    private String modifiedDate;
    private String passportNumber;
    private String passportValidTo;
    private String visaExpiry;
    private String visaNumber;
    /**
     * Primitive, so it reads false until setVisaRequired is called; its accessor pair is
     * isVisaRequired and setVisaRequired.
     */
    private boolean isVisaRequired;
    /**
     * Any String is accepted for visaType; no set of allowed values is enforced here.
     */
    private String visaType;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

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

    public boolean isVisaRequired() {
        return isVisaRequired;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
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

    /**
     * Assigns the field without this. because the parameter name visaRequired differs from the
     * field name isVisaRequired.
     */
    public void setVisaRequired(boolean visaRequired) {
        isVisaRequired = visaRequired;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }
}
