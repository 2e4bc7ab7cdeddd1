/*
 * Describes one tariff from a pack response, keeping most values as the raw strings Gson reads and
 * the price as a nullable Float. Besides the JSON fields it carries four transient flags (forced
 * default, removed, selected, from source) that hold client-side state only. Gson and Java
 * serialization skip transient fields, so these flags are false after parsing or deserializing and
 * must be set through constructors or setters. Equality rests on tarrifID alone, so an id-only
 * Tariff can stand for a full one in equals-based lookups.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tariff implements Serializable {

    public Tariff() {
    }

    /**
     * Builds a bare tariff with only the id and isForcedDefault true. Every other field stays null
     * or false, including priceWithTax, so getters on it return null.
     */
    public Tariff(String tarrifID) {
        this.tarrifID = tarrifID;
        isForcedDefault = true;
    }

    /**
     * The price argument is stored in priceWithTax. isFromSource is set here because it is
     * transient and no JSON input can supply it. isRemoved, isSelected and isForcedDefault start
     * false, and the OTT and commitment fields stay null.
     */
    public Tariff(String channelCount, String dbr, String description, String freeChannelCount, String freeTopUpLimit, String hdChannelCount, String isPrimary, String offerCategory, String offerID, String offerType, Float price, String tarrifID, String validity, boolean isFromSource) {
        this.channelCount = channelCount;
        this.dbr = dbr;
        this.description = description;
        this.freeChannelCount = freeChannelCount;
        this.freeTopUpLimit = freeTopUpLimit;
        this.hdChannelCount = hdChannelCount;
        this.isPrimary = isPrimary;
        this.offerCategory = offerCategory;
        this.offerID = offerID;
        this.offerType = offerType;
        this.priceWithTax = price;
        this.tarrifID = tarrifID;
        this.validity = validity;
        this.isFromSource = isFromSource;
    }

    @SerializedName("channelCount")
    private String channelCount;

    @SerializedName("dbr")
    private String dbr;
    @SerializedName("description")
    private String description;
    @SerializedName("freeChannelCount")
    private String freeChannelCount;
    @SerializedName("freeTopUpLimit")
    private String freeTopUpLimit;
    @SerializedName("hdChannelCount")
    private String hdChannelCount;
    @SerializedName("isPrimary")
    private String isPrimary;

    @SerializedName("offerCategory")
    private String offerCategory;
    @SerializedName("offerID")
    private String offerID;
    @SerializedName("offerType")
    private String offerType;
    /**
     * A boxed Float, so it is null when the JSON omits the price, and unboxing it in arithmetic
     * would then throw NullPointerException.
     */
    @SerializedName("priceWithTax")
    private Float priceWithTax;

    @SerializedName("tarrifID")
    private String tarrifID;
    @SerializedName("validity")
    private String validity;


    @SerializedName("isRemoved")
    private transient boolean isRemoved;
    /**
     * A String, not a boolean, and returned as is by isOTTPack(). It holds the JSON text and may
     * be null.
     */
    @SerializedName("isOTTPack")
    private String isOTTPack;

    @SerializedName("isForcedDefault")
    private transient boolean isForcedDefault;

    @SerializedName("ottPackMessage")
    private String ottPackMessage;

    @SerializedName("ottPackTitle")
    private String ottPackTitle;

    @SerializedName("minimumCommitmentTimeStamp")
    private String minimumCommitmentTimeStamp;

    @SerializedName("minCommitmentDesc")
    private String minCommitmentDesc;

    @SerializedName("minCommitment")
    private String minCommitment;

    public String getChannelCount() {
        return channelCount;
    }

    public String getDbr() {
        return dbr;
    }

    public String getDescription() {
        return description;
    }

    public String getFreeChannelCount() {
        return freeChannelCount;
    }

    public String getFreeTopUpLimit() {
        return freeTopUpLimit;
    }

    public String getHdChannelCount() {
        return hdChannelCount;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public String getMinCommitment() {
        return minCommitment;
    }

    public String getMinCommitmentDesc() {
        return minCommitmentDesc;
    }

    public String getMinimumCommitmentTimeStamp() {
        return minimumCommitmentTimeStamp;
    }

    public String getOfferCategory() {
        return offerCategory;
    }

    public String getOfferID() {
        return offerID;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOttPackMessage() {
        return ottPackMessage;
    }

    public String getOttPackTitle() {
        return ottPackTitle;
    }

    public Float getPriceWithTax() {
        return priceWithTax;
    }

    public String getTarrifID() {
        return tarrifID;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isForcedDefault() {
        return isForcedDefault;
    }

    public boolean isFromSource() {
        return isFromSource;
    }

    public String isOTTPack() {
        return isOTTPack;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChannelCount(String channelCount) {
        this.channelCount = channelCount;
    }

    public void setDbr(String dbr) {
        this.dbr = dbr;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForcedDefault(boolean forcedDefault) {
        isForcedDefault = forcedDefault;
    }

    public void setFreeChannelCount(String freeChannelCount) {
        this.freeChannelCount = freeChannelCount;
    }

    public void setFreeTopUpLimit(String freeTopUpLimit) {
        this.freeTopUpLimit = freeTopUpLimit;
    }

    public void setFromSource(boolean fromSource) {
        isFromSource = fromSource;
    }

    public void setHdChannelCount(String hdChannelCount) {
        this.hdChannelCount = hdChannelCount;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setMinCommitment(String minCommitment) {
        this.minCommitment = minCommitment;
    }

    public void setMinCommitmentDesc(String minCommitmentDesc) {
        this.minCommitmentDesc = minCommitmentDesc;
    }

    public void setMinimumCommitmentTimeStamp(String minimumCommitmentTimeStamp) {
        this.minimumCommitmentTimeStamp = minimumCommitmentTimeStamp;
    }

    public void setOTTPack(String OTTPack) {
        isOTTPack = OTTPack;
    }

    public void setOfferCategory(String offerCategory) {
        this.offerCategory = offerCategory;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setOttPackMessage(String ottPackMessage) {
        this.ottPackMessage = ottPackMessage;
    }

    public void setOttPackTitle(String ottPackTitle) {
        this.ottPackTitle = ottPackTitle;
    }

    /**
     * Has the same effect as setPriceWithTax, since both write priceWithTax.
     */
    public void setPrice(Float priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public void setPriceWithTax(Float priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTarrifID(String tarrifID) {
        this.tarrifID = tarrifID;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }


    /**
     * Transient with no JSON name, so only setSelected changes it.
     */
    private transient boolean isSelected;

    /**
     * Like the other transient flags, it is never filled from JSON despite the name. It is true
     * only when passed to the full constructor or to setFromSource.
     */
    @SerializedName("isFromSource")
    private transient boolean isFromSource;


    @Override
    public boolean equals(@Nullable Object obj) {

        if (obj == null) return false;

        if (obj instanceof Tariff) {
            Tariff tariff = (Tariff) obj;
            // this.tarrifID must be non-null or the call throws NullPointerException, while a null
            // id on the other tariff just gives false. Price and the other fields play no part, so
            // Tariff("T1") equals a parsed tariff whose tarrifID is "T1" even if that tariff's
            // price is null.
            return this.tarrifID.equals(tariff.tarrifID);
        } else {
            return false;
        }
    }
}
