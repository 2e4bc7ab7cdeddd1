/*
 * Models one pack offered for purchase: prices, commission, notes, validity, two lists of Benefit
 * rows and the nested ComponentOrderMetaData, bound from JSON by Gson annotations. Identity rests
 * on packType alone, so equals and hashCode let a bare new NonSubscribedPack(packType) locate or
 * deduplicate packs in lists and hash sets. A separate unannotated type field, read through
 * getViewType and setViewType, lets callers tag each instance apart from the reply data.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NonSubscribedPack implements Serializable {

    /**
     * Prices are kept as strings exactly as sent, so any arithmetic or comparison needs the caller
     * to parse them first.
     */
    @SerializedName("actualPrice")
    @Expose
    private String actualPrice;
    /**
     * Both Benefit lists stay null when their keys are absent. Their elements compare by type
     * only, so contains on a list matches any benefit of the same type.
     */
    @SerializedName("benefits")
    @Expose
    private List<Benefit> benefits = null;
    @SerializedName("commissionUnit")
    @Expose
    private String commissionUnit;
    @SerializedName("commissionValue")
    @Expose
    private String commissionValue;
    /**
     * The nested object is bound field by field into ComponentOrderMetaData, unlike that class's
     * own Object-typed nested metadata.
     */
    @SerializedName("componentOrderMetaData")
    @Expose
    private ComponentOrderMetaData componentOrderMetaData;

    /**
     * A count held as a string; callers that need a number must parse it and handle a null or
     * non-numeric value.
     */
    @SerializedName("coveredCountryCount")
    @Expose
    private String coveredCountryCount;

    @SerializedName("gstText")
    @Expose
    private String gstText;

    @SerializedName("note1")
    @Expose
    private String note1;

    @SerializedName("note2")
    @Expose
    private String note2;

    @SerializedName("note3")
    @Expose
    private String note3;

    @SerializedName("packFinalNote")
    @Expose
    private String packFinalNote;

    @SerializedName("packId")
    @Expose
    private String packId;

    @SerializedName("packStartNote")
    @Expose
    private String packStartNote;

    @SerializedName("packType")
    @Expose
    private String packType;

    @SerializedName("standardCharges")
    @Expose
    private List<Benefit> standardCharges = null;
    @SerializedName("strikePrice")
    @Expose
    private String strikePrice;

    @SerializedName("validity")
    @Expose
    private String validity;

    private String type;

    /**
     * Sets only packType and leaves every other field null, yet such an instance equals any full
     * pack with the same packType.
     */
    public NonSubscribedPack(String packType) {
        this.packType = packType;
    }

    /**
     * Compares packType only, so price, benefits and view type are ignored; two packs of the same
     * type collapse into one in a HashSet.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NonSubscribedPack) {
            NonSubscribedPack nonSubscribedPack = (NonSubscribedPack) obj;
            return nonSubscribedPack.packType.equals(this.packType);
        } else {
            return false;
        }
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public List<Benefit> getBenefits() {
        return benefits;
    }

    public String getCommissionUnit() {
        return commissionUnit;
    }

    public String getCommissionValue() {
        return commissionValue;
    }

    public ComponentOrderMetaData getComponentOrderMetaData() {
        return componentOrderMetaData;
    }

    public String getCoveredCountryCount() {
        return coveredCountryCount;
    }

    public String getGstText() {
        return gstText;
    }

    public String getNote1() {
        return note1;
    }

    public String getNote2() {
        return note2;
    }

    public String getNote3() {
        return note3;
    }

    public String getPackFinalNote() {
        return packFinalNote;
    }

    public String getPackId() {
        return packId;
    }

    public String getPackStartNote() {
        return packStartNote;
    }

    public String getPackType() {
        return packType;
    }

    public List<Benefit> getStandardCharges() {
        return standardCharges;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public String getValidity() {
        return validity;
    }

    public String getViewType() {
        return type;
    }

    /**
     * Hashes packType alone so that equal packs share a hash; a null packType yields 17 * 7 + 0 =
     * 119.
     */
    public int hashCode() {
        int hash = 7;
        hash = 17 * hash + (null == packType ? 0 : packType.hashCode());
        return hash;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBenefits(List<Benefit> benefits) {
        this.benefits = benefits;
    }

    public void setCommissionUnit(String commissionUnit) {
        this.commissionUnit = commissionUnit;
    }

    public void setCommissionValue(String commissionValue) {
        this.commissionValue = commissionValue;
    }

    public void setComponentOrderMetaData(ComponentOrderMetaData componentOrderMetaData) {
        this.componentOrderMetaData = componentOrderMetaData;
    }

    public void setCoveredCountryCount(String coveredCountryCount) {
        this.coveredCountryCount = coveredCountryCount;
    }

    public void setGstText(String gstText) {
        this.gstText = gstText;
    }

    public void setNote1(String note1) {
        this.note1 = note1;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public void setNote3(String note3) {
        this.note3 = note3;
    }

    public void setPackFinalNote(String packFinalNote) {
        this.packFinalNote = packFinalNote;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setPackStartNote(String packStartNote) {
        this.packStartNote = packStartNote;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public void setStandardCharges(List<Benefit> standardCharges) {
        this.standardCharges = standardCharges;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setViewType(String type) {
        this.type = type;
    }
}
