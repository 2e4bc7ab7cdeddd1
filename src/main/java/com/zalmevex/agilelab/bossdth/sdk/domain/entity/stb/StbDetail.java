/*
 * Gson data holder for one set-top-box entry, filled from JSON through its field annotations and
 * read back through plain getters and setters. Every value, including the price and the flags,
 * stays a String, and any JSON key that is absent leaves its field null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StbDetail implements Serializable {
    /**
     * The JSON key "stbDesc" lands here, while the JSON key "description" goes to descriptionV2,
     * so the Java names and the wire names do not line up.
     */
    @SerializedName("stbDesc")
    @Expose
    private String description;
    @SerializedName("stbCategory")
    @Expose
    private String stbCategory;
    /**
     * The price is kept as the raw JSON string, and nothing here parses it or checks that it is a
     * number.
     */
    @SerializedName("stbPrice")
    @Expose
    private String stbPrice;
    /**
     * Unlike the other fields this one is public, so it can be written directly as well as through
     * setStbType.
     */
    @SerializedName("stbType")
    @Expose
    public String stbType;
    @SerializedName("description")
    @Expose
    private String descriptionV2;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("isEligible")
    @Expose
    private String isEligible;

    @SerializedName("isLup")
    @Expose
    private String isLup;

    @SerializedName("bmcFlag")
    @Expose
    private String bmcFlag;

    /**
     * The empty constructor leaves every field null until Gson or the setters fill it.
     */
    public StbDetail() {
    }

    public String getBmcFlag() {
        return bmcFlag;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionV2() {
        return descriptionV2;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsEligible() {
        return isEligible;
    }

    public String getIsLup() {
        return isLup;
    }

    public String getStbCategory() {
        return stbCategory;
    }

    public String getStbPrice() {
        return stbPrice;
    }

    public String getStbType() {
        return stbType;
    }

    public void setBmcFlag(String bmcFlag) {
        this.bmcFlag = bmcFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionV2(String descriptionV2) {
        this.descriptionV2 = descriptionV2;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsEligible(String isEligible) {
        this.isEligible = isEligible;
    }

    public void setIsLup(String isLup) {
        this.isLup = isLup;
    }

    public void setStbCategory(String stbCategory) {
        this.stbCategory = stbCategory;
    }

    public void setStbPrice(String stbPrice) {
        this.stbPrice = stbPrice;
    }

    public void setStbType(String stbType) {
        this.stbType = stbType;
    }

    /**
     * Sets only six fields, so isEligible, isLup and bmcFlag stay null unless their setters are
     * called afterwards.
     */
    public StbDetail(String description, String stbCategory, String stbPrice, String stbType, String descriptionV2, String imageUrl) {
        this.description = description;
        this.stbCategory = stbCategory;
        this.stbPrice = stbPrice;
        this.stbType = stbType;
        this.descriptionV2 = descriptionV2;
        this.imageUrl = imageUrl;
    }
}
