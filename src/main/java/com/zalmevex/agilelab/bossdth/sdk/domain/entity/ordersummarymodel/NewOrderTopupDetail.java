/*
 * Names one top-up to add to an order by offer type and tariff id, written by Gson as offerType
 * and tariffId inside the addTopUpDetails map of an order summary request.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel;

import com.google.gson.annotations.SerializedName;

public class NewOrderTopupDetail {

    /**
     * Package-private, so classes in this package can read or set it without the accessors.
     */
    @SerializedName("offerType")
    String offerType;
    @SerializedName("tariffId")
    String tariffId;


    public NewOrderTopupDetail() {
    }

    public String getOfferType() {
        return offerType;
    }

    public String getTariffId() {
        return tariffId;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    // The first argument is accepted but not stored.
    public NewOrderTopupDetail(String unused, String offerType, String tariffId) {
        this.offerType = offerType;
        this.tariffId = tariffId;
    }
}
