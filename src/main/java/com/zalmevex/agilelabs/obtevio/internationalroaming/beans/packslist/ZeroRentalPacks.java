/*
 * Gson bean for the zero-rental pack block. It holds the pack's id and type, its actual and strike
 * prices, its validity, its covered-country count, its benefits and its charge text, each bound to
 * the JSON key of the same name. The getters and setters only store and return values, with no
 * checks, and an absent key stays null.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZeroRentalPacks {

    @SerializedName("actualPrice")
    @Expose
    private String actualPrice;
    /**
     * Typed as Object, so Gson keeps the JSON value in generic form (map, list, string or number)
     * rather than mapping it to a bean.
     */
    @SerializedName("benefits")
    @Expose
    private Object benefits;
    /**
     * A boxed Integer, so a missing count is null rather than 0; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("coveredCountryCount")
    @Expose
    private Integer coveredCountryCount;
    @SerializedName("packId")
    @Expose
    private String packId;
    @SerializedName("packType")
    @Expose
    private String packType;
    /**
     * Held as one string; Gson fails to parse the document if this key holds a JSON array or
     * object instead.
     */
    @SerializedName("standardCharges")
    @Expose
    private String standardCharges;
    @SerializedName("strikePrice")
    @Expose
    private String strikePrice;
    @SerializedName("validity")
    @Expose
    private String validity;

    public String getActualPrice() {
        return actualPrice;
    }

    public Object getBenefits() {
        return benefits;
    }

    public Integer getCoveredCountryCount() {
        return coveredCountryCount;
    }

    public String getPackId() {
        return packId;
    }

    public String getPackType() {
        return packType;
    }

    public String getStandardCharges() {
        return standardCharges;
    }

    public Object getStrikePrice() {
        return strikePrice;
    }

    public String getValidity() {
        return validity;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public void setCoveredCountryCount(Integer coveredCountryCount) {
        this.coveredCountryCount = coveredCountryCount;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public void setStandardCharges(String standardCharges) {
        this.standardCharges = standardCharges;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
