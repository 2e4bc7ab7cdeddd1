package com.garnerex.retailer.feature.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Top-level banner response with "data" and "meta"; either field is null if absent from the JSON.
 */
public class BannerRes implements Serializable {

    @SerializedName("data")
    @Expose
    private BannerData data;
    @SerializedName("meta")
    @Expose
    private BannerMeta meta;

    public BannerData getData() {
        return data;
    }

    public void setData(BannerData value) {
        this.data = value;
    }

    public BannerMeta getMeta() {
        return meta;
    }

    public void setMeta(BannerMeta value) {
        this.meta = value;
    }
}
