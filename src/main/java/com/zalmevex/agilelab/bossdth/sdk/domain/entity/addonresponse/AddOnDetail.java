/*
 * A Gson-mapped description of one add-on tariff pack, plus a selection flag kept only in memory.
 * Its fields hold ids, counts, price, validity, commitment and category as they come from the
 * JSON. The numeric fields are boxed Integers, so a missing key leaves them null rather than 0,
 * and callers that unbox them must check first. Each field has a plain getter and setter, and none
 * of them validates or converts.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.addonresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddOnDetail  implements Serializable{
    /**
     * Fixed so that stored Java-serialized instances still match this class after compatible
     * edits. Changing it makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = 7731737808324716897L;

    @Expose
    @SerializedName("offerId")
    private String offerId;
    @Expose
    @SerializedName("hdChannelCount")
    private Integer hdChannelCount;
    @Expose
    @SerializedName("freeTopUpsLimit")
    private Integer freeTopUpsLimit;
    @Expose
    @SerializedName("freeChannels")
    private Integer freeChannels;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("channelCount")
    private Integer channelCount;
    /**
     * The key must stay "tarrifId" to match this payload; ChannelTariff reads a separate
     * "tariffId" key.
     */
    @Expose
    @SerializedName("tarrifId")
    private String tarrifId;
    @Expose
    @SerializedName("offerType")
    private String offerType;
    @Expose
    @SerializedName("genereCode")
    private String genereCode;
    @Expose
    @SerializedName("validity")
    private Integer validity;
    @Expose
    @SerializedName("price")
    private Integer price;
    @Expose
    @SerializedName("minCommitment")
    private Integer minCommitment;
    /**
     * Kept as the raw JSON string with no boolean conversion, so callers compare the text
     * themselves.
     */
    @Expose
    @SerializedName("isFreeAddOn")
    private String isFreeAddOn;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a String, a Double for
     * numbers, a List or a Map. Callers must check the runtime type before using it.
     */
    @Expose
    @SerializedName("offerCategory")
    private Object offerCategory;
    @Expose
    @SerializedName("dbr")
    private Integer dbr;
    /**
     * transient keeps this UI selection out of both Java serialization and Gson. It reads false
     * after deserialization or a round trip.
     */
    private  transient boolean isSelected;

    public Integer getChannelCount() {
        return channelCount;
    }

    public Integer getDbr() {
        return dbr;
    }

    public String getDescription() {
        return description;
    }

    public Integer getFreeChannels() {
        return freeChannels;
    }

    public Integer getFreeTopUpsLimit() {
        return freeTopUpsLimit;
    }

    public String getGenereCode() {
        return genereCode;
    }

    public Integer getHdChannelCount() {
        return hdChannelCount;
    }

    public String getIsFreeAddOn() {
        return isFreeAddOn;
    }

    public Integer getMinCommitment() {
        return minCommitment;
    }

    public Object getOfferCategory() {
        return offerCategory;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public Integer getPrice() {
        return price;
    }

    public String getTarrifId() {
        return tarrifId;
    }

    public Integer getValidity() {
        return validity;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChannelCount(Integer channelCount) {
        this.channelCount = channelCount;
    }

    public void setDbr(Integer dbr) {
        this.dbr = dbr;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFreeChannels(Integer freeChannels) {
        this.freeChannels = freeChannels;
    }

    public void setFreeTopUpsLimit(Integer freeTopUpsLimit) {
        this.freeTopUpsLimit = freeTopUpsLimit;
    }

    public void setGenereCode(String genereCode) {
        this.genereCode = genereCode;
    }

    public void setHdChannelCount(Integer hdChannelCount) {
        this.hdChannelCount = hdChannelCount;
    }

    public void setIsFreeAddOn(String isFreeAddOn) {
        this.isFreeAddOn = isFreeAddOn;
    }

    public void setMinCommitment(Integer minCommitment) {
        this.minCommitment = minCommitment;
    }

    public void setOfferCategory(Object offerCategory) {
        this.offerCategory = offerCategory;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTarrifId(String tarrifId) {
        this.tarrifId = tarrifId;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }

    /**
     * A static accessor that returns the serialization id constant and touches no instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
