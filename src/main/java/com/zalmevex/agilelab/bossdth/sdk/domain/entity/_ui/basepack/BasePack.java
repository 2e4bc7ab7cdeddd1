/*
 * Carries a base pack's offer id, tariff id, offer name and validity as strings, which callers can
 * read through the public fields or the getters.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.basepack;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasePack implements Serializable {

    /**
     * The JSON key basePack fills the offer id field, and basePackValidity likewise fills
     * validity.
     */
    @SerializedName("basePack")
    public String basePackOfferId;

    @SerializedName("basePackTariff")
    public String basePackTariffId;

    @SerializedName("basePackOfferName")
    public String basePackOfferName;

    @SerializedName("basePackValidity")
    public String validity;

    /**
     * No-argument constructor that Gson can use to create an instance before filling the fields
     * from JSON.
     */
    public BasePack() {}

    public String getBasePackOfferId() {
        return basePackOfferId;
    }

    public String getBasePackOfferName() {
        return basePackOfferName;
    }

    public String getBasePackTariffId() {
        return basePackTariffId;
    }

    public String getValidity() {
        return validity;
    }

    public BasePack(String basePackOfferId, String basePackTariffId, String basePackOfferName, String validity) {
        this.basePackOfferId = basePackOfferId;
        this.basePackTariffId = basePackTariffId;
        this.basePackOfferName = basePackOfferName;
        this.validity = validity;
    }
}
