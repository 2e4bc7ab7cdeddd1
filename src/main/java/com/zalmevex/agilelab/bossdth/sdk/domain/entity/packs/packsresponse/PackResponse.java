/*
 * Top-level pack response that maps each key of the "tariffPacksDetailDto" object to its list of
 * OfferPack, alongside a minimum-commitment message string. Gson fills both fields by reflection.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PackResponse implements Serializable {

    /**
     * Declared as HashMap rather than Map, so Gson builds a HashMap and the key order from the
     * JSON is not kept. It is null when the key is absent.
     */
    @SerializedName("tariffPacksDetailDto")
    private HashMap<String, List<OfferPack>> genres = null;

    @SerializedName("minCommitmentInfoMessage")
    private String minCommitmentInfoMessage;


    public HashMap<String, List<OfferPack>> getGenres() {
        return genres;
    }

    public String getMinCommitmentInfoMessage() {
        return minCommitmentInfoMessage;
    }

    public void setGenres(HashMap<String, List<OfferPack>> genres) {
        this.genres = genres;
    }

    public void setMinCommitmentInfoMessage(String minCommitmentInfoMessage) {
        this.minCommitmentInfoMessage = minCommitmentInfoMessage;
    }
}
