/*
 * Holds one service-request history entry as plain strings read from JSON, with one getter and one
 * setter per field. There is no validation or conversion, and nothing here parses the date or SLA
 * values.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.servicerequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceHistoryDataModel implements Serializable {

    /**
     * Every field's JSON key equals its Java name; any field whose key is missing from the
     * response stays null.
     */
    @SerializedName("category")
    private String category;

    @SerializedName("description")
    private String description;

    @SerializedName("rca")
    private String rca;

    /**
     * slaTime and srCreationDate are raw strings, so any comparison on them is textual unless the
     * caller parses them first.
     */
    @SerializedName("slaTime")
    private String slaTime;

    @SerializedName("srCreationDate")
    private String srCreationDate;

    @SerializedName("srNumber")
    private String srNumber;

    @SerializedName("status")
    private String status;

    @SerializedName("subCategory")
    private String subCategory;

    /**
     * Gson matches keys case-sensitively, so this binds only to subsubCategory exactly; a key
     * spelled subSubCategory would leave the field null.
     */
    @SerializedName("subsubCategory")
    private String subsubCategory;

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getRca() {
        return rca;
    }

    public String getSlaTime() {
        return slaTime;
    }

    public String getSrCreationDate() {
        return srCreationDate;
    }

    public String getSrNumber() {
        return srNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSubsubCategory() {
        return subsubCategory;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRca(String rca) {
        this.rca = rca;
    }

    public void setSlaTime(String slaTime) {
        this.slaTime = slaTime;
    }

    public void setSrCreationDate(String srCreationDate) {
        this.srCreationDate = srCreationDate;
    }

    public void setSrNumber(String srNumber) {
        this.srNumber = srNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setSubsubCategory(String subsubCategory) {
        this.subsubCategory = subsubCategory;
    }
}
