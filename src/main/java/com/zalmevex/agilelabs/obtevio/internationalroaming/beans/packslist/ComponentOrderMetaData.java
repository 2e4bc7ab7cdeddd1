/*
 * Mirrors a pack's component metadata as sent in a JSON reply, with one field per key bound by
 * Gson annotations and a plain getter and setter for each. Strings, boxed numbers and Booleans are
 * read directly. Fields typed Object take whatever JSON shape arrives, so callers must inspect
 * them before use. Nothing is validated or derived here, so every value is exactly what the reply
 * held, or null when its key was absent.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets it travel inside a serialized NonSubscribedPack; Java serialization then also
 * needs every value held in its Object fields to be serializable.
 */
public class ComponentOrderMetaData implements Serializable {

    @SerializedName("allocatedCount")
    @Expose
    private Integer allocatedCount;
    /**
     * The key spelling bakendDisplayType must match the reply exactly, because Gson compares names
     * literally.
     */
    @SerializedName("bakendDisplayType")
    @Expose
    private String bakendDisplayType;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON: a number becomes Double, text a
     * String, true or false a Boolean, an array a List and an object a Map. Callers must check
     * with instanceof before casting.
     */
    @SerializedName("chargeValue")
    @Expose
    private Object chargeValue;
    @SerializedName("compatibilityExclusionList")
    @Expose
    private Object compatibilityExclusionList;
    @SerializedName("compatibilityInclusionList")
    @Expose
    private Object compatibilityInclusionList;
    /**
     * A boxed Boolean, null when the key is absent, and unboxing that null, as in an if test,
     * throws NullPointerException. componentIgnored, dbComponent, service, subscribed and visible
     * all share this.
     */
    @SerializedName("componentIgnored")
    @Expose
    private Boolean componentIgnored;
    /**
     * Although the name matches this class, the nested value is typed Object, so it is read as a
     * generic Map or List rather than as another ComponentOrderMetaData.
     */
    @SerializedName("componentOrderMetaData")
    @Expose
    private Object componentOrderMetaData;
    @SerializedName("componentType")
    @Expose
    private String componentType;
    @SerializedName("dbComponent")
    @Expose
    private Boolean dbComponent;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("displayPackDescription")
    @Expose
    private Object displayPackDescription;
    @SerializedName("displayPackType")
    @Expose
    private String displayPackType;
    /**
     * The explicit null initializer leaves the list null when the key is missing; Gson fills it
     * only when the key is present.
     */
    @SerializedName("exclusionPackList")
    @Expose
    private List<String> exclusionPackList = null;
    @SerializedName("finalDisplayText")
    @Expose
    private Object finalDisplayText;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("irPackType")
    @Expose
    private Object irPackType;
    /**
     * Integer fields, like allocatedCount, price and zone, stay null when absent, so callers
     * null-check them before unboxing to int.
     */
    @SerializedName("maxCardinality")
    @Expose
    private Integer maxCardinality;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("packName")
    @Expose
    private String packName;
    @SerializedName("packSupportMetaData")
    @Expose
    private Object packSupportMetaData;
    @SerializedName("packType")
    @Expose
    private Object packType;
    @SerializedName("packUnit")
    @Expose
    private Object packUnit;
    /**
     * Bound as Integer, so the reply must send a whole number here; a fractional or non-numeric
     * value fails to parse.
     */
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("productNumber")
    @Expose
    private String productNumber;
    /**
     * Unlike Benefit, which keeps quota as a String, this quota is typed Object and may arrive as
     * a number, as text or as a nested structure.
     */
    @SerializedName("quota")
    @Expose
    private Object quota;
    @SerializedName("service")
    @Expose
    private Boolean service;
    @SerializedName("subscribed")
    @Expose
    private Boolean subscribed;
    @SerializedName("unit")
    @Expose
    private Object unit;
    /**
     * Validity is kept as text exactly as sent; nothing here parses it into a duration.
     */
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("visible")
    @Expose
    private Boolean visible;
    @SerializedName("webDescription")
    @Expose
    private Object webDescription;
    @SerializedName("zone")
    @Expose
    private Integer zone;

    public Integer getAllocatedCount() {
        return allocatedCount;
    }

    public String getBakendDisplayType() {
        return bakendDisplayType;
    }

    public Object getChargeValue() {
        return chargeValue;
    }

    public Object getCompatibilityExclusionList() {
        return compatibilityExclusionList;
    }

    public Object getCompatibilityInclusionList() {
        return compatibilityInclusionList;
    }

    public Boolean getComponentIgnored() {
        return componentIgnored;
    }

    public Object getComponentOrderMetaData() {
        return componentOrderMetaData;
    }

    public String getComponentType() {
        return componentType;
    }

    public Boolean getDbComponent() {
        return dbComponent;
    }

    public String getDescription() {
        return description;
    }

    public Object getDisplayPackDescription() {
        return displayPackDescription;
    }

    public String getDisplayPackType() {
        return displayPackType;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's list.
     */
    public List<String> getExclusionPackList() {
        return exclusionPackList;
    }

    public Object getFinalDisplayText() {
        return finalDisplayText;
    }

    public String getId() {
        return id;
    }

    public Object getIrPackType() {
        return irPackType;
    }

    public Integer getMaxCardinality() {
        return maxCardinality;
    }

    public String getName() {
        return name;
    }

    public String getPackName() {
        return packName;
    }

    public Object getPackSupportMetaData() {
        return packSupportMetaData;
    }

    public Object getPackType() {
        return packType;
    }

    public Object getPackUnit() {
        return packUnit;
    }

    public Integer getPrice() {
        return price;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public Object getQuota() {
        return quota;
    }

    public Boolean getService() {
        return service;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public Object getUnit() {
        return unit;
    }

    public String getValidity() {
        return validity;
    }

    public Boolean getVisible() {
        return visible;
    }

    public Object getWebDescription() {
        return webDescription;
    }

    public Integer getZone() {
        return zone;
    }

    public void setAllocatedCount(Integer allocatedCount) {
        this.allocatedCount = allocatedCount;
    }

    public void setBakendDisplayType(String bakendDisplayType) {
        this.bakendDisplayType = bakendDisplayType;
    }

    public void setChargeValue(Object chargeValue) {
        this.chargeValue = chargeValue;
    }

    public void setCompatibilityExclusionList(Object compatibilityExclusionList) {
        this.compatibilityExclusionList = compatibilityExclusionList;
    }

    public void setCompatibilityInclusionList(Object compatibilityInclusionList) {
        this.compatibilityInclusionList = compatibilityInclusionList;
    }

    public void setComponentIgnored(Boolean componentIgnored) {
        this.componentIgnored = componentIgnored;
    }

    public void setComponentOrderMetaData(Object componentOrderMetaData) {
        this.componentOrderMetaData = componentOrderMetaData;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public void setDbComponent(Boolean dbComponent) {
        this.dbComponent = dbComponent;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayPackDescription(Object displayPackDescription) {
        this.displayPackDescription = displayPackDescription;
    }

    public void setDisplayPackType(String displayPackType) {
        this.displayPackType = displayPackType;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public void setExclusionPackList(List<String> exclusionPackList) {
        this.exclusionPackList = exclusionPackList;
    }

    public void setFinalDisplayText(Object finalDisplayText) {
        this.finalDisplayText = finalDisplayText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIrPackType(Object irPackType) {
        this.irPackType = irPackType;
    }

    public void setMaxCardinality(Integer maxCardinality) {
        this.maxCardinality = maxCardinality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPackSupportMetaData(Object packSupportMetaData) {
        this.packSupportMetaData = packSupportMetaData;
    }

    public void setPackType(Object packType) {
        this.packType = packType;
    }

    public void setPackUnit(Object packUnit) {
        this.packUnit = packUnit;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setQuota(Object quota) {
        this.quota = quota;
    }

    public void setService(Boolean service) {
        this.service = service;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setWebDescription(Object webDescription) {
        this.webDescription = webDescription;
    }

    /**
     * Like every setter here, stores the value as given, with no range or null check.
     */
    public void setZone(Integer zone) {
        this.zone = zone;
    }
}
