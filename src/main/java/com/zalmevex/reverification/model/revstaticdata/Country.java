/*
 * Country entry from the static data response, carrying its id, name, code, several boolean flags,
 * nationality and customer type lists, and visa and OTP flags. Gson fills each field from the JSON
 * key named in its SerializedName, and getLabel exposes the country name to
 * ClickToSelectEditTextReverification as a Listable item.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country implements ClickToSelectEditTextReverification.Listable {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * These flags are primitives, so any that the JSON omits read as false; their getters carry a
     * doubled prefix, as in isIsFN.
     */
    @SerializedName("isFN")
    @Expose
    private boolean isFN;
    @SerializedName("isFNT")
    @Expose
    private boolean isFNT;
    @SerializedName("isOutstation")
    @Expose
    private boolean isOutstation;
    @SerializedName("isLocal")
    @Expose
    private boolean isLocal;
    /**
     * Bound to the JSON key nationalityList, although the field and its accessors use the name
     * nationality.
     */
    @SerializedName("nationalityList")
    @Expose
    private List<String> nationality = null;
    /**
     * Both lists stay null when their keys are absent, so getNationality and getCustomerType may
     * return null.
     */
    @SerializedName("customerType")
    @Expose
    private List<String> customerType = null;
    @SerializedName("isVisaRequired")
    @Expose
    private boolean isVisaRequired;
    /**
     * The explicit false matches the Java default; its accessors are isRtvOtpRequired and
     * setRtvOtpRequired, without the doubled prefix the other flags use.
     */
    @SerializedName("isRtvOtpRequired")
    @Expose
    private boolean isRtvOtpRequired=false;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public List<String> getCustomerType() {
        return customerType;
    }

    public long getId() {
        return id;
    }

    public List<String> getNationality() {
        return nationality;
    }

    public boolean isIsFN() {
        return isFN;
    }

    public boolean isIsFNT() {
        return isFNT;
    }

    public boolean isIsLocal() {
        return isLocal;
    }

    public boolean isIsOutstation() {
        return isOutstation;
    }

    public boolean isIsVisaRequired() {
        return isVisaRequired;
    }

    public boolean isRtvOtpRequired() {
        return isRtvOtpRequired;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCustomerType(List<String> customerType) {
        this.customerType = customerType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsFN(boolean isFN) {
        this.isFN = isFN;
    }

    public void setIsFNT(boolean isFNT) {
        this.isFNT = isFNT;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setIsOutstation(boolean isOutstation) {
        this.isOutstation = isOutstation;
    }

    public void setIsVisaRequired(boolean isVisaRequired) {
        this.isVisaRequired = isVisaRequired;
    }

    public void setNationality(List<String> nationality) {
        this.nationality = nationality;
    }

    public void setRtvOtpRequired(boolean isRtvOtpRequired) {
        this.isRtvOtpRequired = isRtvOtpRequired;
    }

    /**
     * Returns countryName as is, so the label is null when the name was not sent.
     */
    @Override
    public String getLabel() {
        return countryName;
    }
}
