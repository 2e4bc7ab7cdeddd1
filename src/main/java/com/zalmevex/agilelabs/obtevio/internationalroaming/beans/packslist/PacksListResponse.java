/*
 * Maps a pack-list JSON object onto plain fields for Gson. Each field is bound to the key in its
 * @SerializedName, and @Expose marks it for use when Gson is built to handle only exposed fields.
 * Callers read the pack groups (non-subscribed, subscribed and zero-rental), the selected country
 * and city, and the account flags through the getters. The setters let code build or change a
 * response by hand. Nothing is validated: an absent key leaves a boolean false and an object,
 * string or list null.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PacksListResponse {

    /**
     * Primitive boolean, so a missing key reads as false, never null.
     */
    @SerializedName("corporateNumber")
    @Expose
    private boolean corporateNumber;
    @SerializedName("irserviceActivated")
    @Expose
    private boolean irserviceActivated;
    @SerializedName("lob")
    @Expose
    private String lob;
    /**
     * Stays null when the key is absent or JSON null, so callers must check before iterating.
     */
    @SerializedName("nonSubscribedPacks")
    @Expose
    private List<NonSubscribedPack> nonSubscribedPacks = null;
    @SerializedName("selectedCity")
    @Expose
    private String selectedCity;
    @SerializedName("selectedCountry")
    @Expose
    private String selectedCountry;
    @SerializedName("selectedCountryCode")
    @Expose
    private String selectedCountryCode;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives in generic form, such as a
     * map for an object, a list for an array, or a string or number.
     */
    @SerializedName("serviceOperation")
    @Expose
    private Object serviceOperation;
    @SerializedName("siNumber")
    @Expose
    private String siNumber;
    /**
     * Elements are untyped, so a JSON object in this array comes back as a generic map, not a pack
     * bean.
     */
    @SerializedName("subscribedPacks")
    @Expose
    private List<Object> subscribedPacks = null;

    @SerializedName("zeroRentalPacks")
    @Expose
    private ZeroRentalPacks zeroRentalPacks;

    public boolean getCorporateNumber() {
        return corporateNumber;
    }

    public boolean getIrserviceActivated() {
        return irserviceActivated;
    }

    public String getLob() {
        return lob;
    }

    public List<NonSubscribedPack> getNonSubscribedPacks() {
        return nonSubscribedPacks;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public String getSelectedCountry() {
        return selectedCountry;
    }

    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }

    public Object getServiceOperation() {
        return serviceOperation;
    }

    public String getSiNumber() {
        return siNumber;
    }

    public List<Object> getSubscribedPacks() {
        return subscribedPacks;
    }

    public ZeroRentalPacks getZeroRentalPacks() {
        return zeroRentalPacks;
    }

    public void setCorporateNumber(boolean corporateNumber) {
        this.corporateNumber = corporateNumber;
    }

    /**
     * The boxed argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setIrserviceActivated(Boolean irserviceActivated) {
        this.irserviceActivated = irserviceActivated;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setNonSubscribedPacks(List<NonSubscribedPack> nonSubscribedPacks) {
        this.nonSubscribedPacks = nonSubscribedPacks;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setSelectedCountry(String selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public void setSelectedCountryCode(String selectedCountryCode) {
        this.selectedCountryCode = selectedCountryCode;
    }

    public void setServiceOperation(Object serviceOperation) {
        this.serviceOperation = serviceOperation;
    }

    public void setSiNumber(String siNumber) {
        this.siNumber = siNumber;
    }

    public void setSubscribedPacks(List<Object> subscribedPacks) {
        this.subscribedPacks = subscribedPacks;
    }

    public void setZeroRentalPacks(ZeroRentalPacks zeroRentalPacks) {
        this.zeroRentalPacks = zeroRentalPacks;
    }
}
