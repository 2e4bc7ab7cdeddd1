/*
 * Gson model for a whole banner reply, pairing the data block with the shared meta block.
 */
package com.garnerex.retailer.feature.home.model;

import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerRes implements Serializable {

    @SerializedName("data")
    @Expose
    private BannerData data;
    @SerializedName("meta")
    @Expose
    private MetaResponseDTO meta;

    public BannerData getData() {
        return data;
    }

    public void setData(BannerData value) {
        this.data = value;
    }

    public MetaResponseDTO getMeta() {
        return meta;
    }

    public void setMeta(MetaResponseDTO value) {
        this.meta = value;
    }
}
