/*
 * Holds one offer parsed from JSON by Gson: its description, id and the list of tariffs under the
 * key "tariffPackDetails". Tariff is also Serializable, so the whole object graph can be
 * serialized.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfferPack implements Serializable {

    @SerializedName("offerDesc")
    private String offerDesc;

    @SerializedName("offerID")
    private String offerID;

    /**
     * Starts null and stays null when the JSON lacks the key, so callers must check before
     * iterating.
     */
    @SerializedName("tariffPackDetails")
    private List<Tariff> tariffs = null;


    public String getOfferDesc() {
        return offerDesc;
    }

    public String getOfferID() {
        return offerID;
    }

    public List<Tariff> getTariffs() {
        return tariffs;
    }

    public void setOfferDesc(String offerDesc) {
        this.offerDesc = offerDesc;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public void setTariffs(List<Tariff> tariffPackDetails) {
        this.tariffs = tariffPackDetails;
    }
}
