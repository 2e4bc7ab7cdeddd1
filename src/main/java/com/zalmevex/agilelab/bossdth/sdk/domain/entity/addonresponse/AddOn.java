/*
 * A Gson-mapped group of add-on packs: a code read from "genereCode" and a list of AddOnDetail
 * read from "addOnTariffPackDetails". The getters and setters pass both fields through unchanged.
 * The list is null when the key is absent from the JSON.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.addonresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddOn implements Serializable {
    @SerializedName("genereCode")
    private String genereCode;

    @SerializedName("addOnTariffPackDetails")
    private List<AddOnDetail> addOnDetails;

    public List<AddOnDetail> getAddOnDetails() {
        return addOnDetails;
    }

    public String getGenereCode() {
        return genereCode;
    }

    public void setAddOnDetails(List<AddOnDetail> addOnDetails) {
        this.addOnDetails = addOnDetails;
    }

    public void setGenereCode(String genereCode) {
        this.genereCode = genereCode;
    }
}
