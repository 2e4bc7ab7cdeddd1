/*
 * Holds biometric capture settings that BiometricResponse fills through Gson. They come in two
 * parallel sets: keys prefixed aeps_, and plain bType, fCount and fType. aeps_view_type has no
 * plain counterpart. Every value, counts included, is a String, so callers must convert any number
 * themselves.
 */
package com.garnerex.retailer.feature.login.event;

import com.google.gson.annotations.SerializedName;

public class BiometricDTO {

    /**
     * The JSON keys use underscores and the fields use camel case, so only the annotation links a
     * key such as aeps_bType to aepsBType.
     */
    @SerializedName("aeps_bType")
    private String aepsBType;
    @SerializedName("aeps_fCount")
    private String aepsFCount;
    @SerializedName("aeps_fType")
    private String aepsFType;
    @SerializedName("aeps_view_type")
    private String aepsViewType;
    @SerializedName("bType")
    private String bType;
    @SerializedName("fCount")
    private String fCount;
    @SerializedName("fType")
    private String fType;

    public String getAepsBType() {
        return aepsBType;
    }

    public String getAepsFCount() {
        return aepsFCount;
    }

    public String getAepsFType() {
        return aepsFType;
    }

    public String getAepsViewType() {
        return aepsViewType;
    }

    /**
     * These accessors keep a lowercase letter after get and set, as in getbType and setfCount,
     * matching the field names.
     */
    public String getbType() {
        return bType;
    }

    public String getfCount() {
        return fCount;
    }

    public String getfType() {
        return fType;
    }

    public void setAepsBType(String aepsBType) {
        this.aepsBType = aepsBType;
    }

    public void setAepsFCount(String aepsFCount) {
        this.aepsFCount = aepsFCount;
    }

    public void setAepsFType(String aepsFType) {
        this.aepsFType = aepsFType;
    }

    public void setAepsViewType(String aepsViewType) {
        this.aepsViewType = aepsViewType;
    }

    public void setbType(String bType) {
        this.bType = bType;
    }

    public void setfCount(String fCount) {
        this.fCount = fCount;
    }

    public void setfType(String fType) {
        this.fType = fType;
    }
}
