/*
 * Describes one subscriber row of a new-order request, mapped to the keys avPin, stbCategory and
 * stbType. All three fields carry @Expose, so they survive an Expose-only Gson; the no-argument
 * constructor leaves them null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProvisionNewOrderSubscriber implements Serializable {
    @Expose
    @SerializedName("avPin")
    private String avPin;

    @Expose
    @SerializedName("stbCategory")
    private String stbCategory;

    @Expose
    @SerializedName("stbType")
    private String stbType;

    public ProvisionNewOrderSubscriber() {
    }


    public ProvisionNewOrderSubscriber(String avPin, String stbCategory, String stbType) {
        this.avPin = avPin;
        this.stbCategory = stbCategory;
        this.stbType = stbType;
    }
}
