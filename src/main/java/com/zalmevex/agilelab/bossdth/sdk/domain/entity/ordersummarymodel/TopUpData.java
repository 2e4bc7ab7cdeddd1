/*
 * Describes one top-up product (component id, offer code, product id and name, and two prices)
 * read by Gson from same-named JSON keys. Prices stay strings exactly as received, so any
 * arithmetic needs parsing by the caller, and a missing key leaves its field null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopUpData implements Serializable {
    @SerializedName("componentId")
    String componentId;

    @SerializedName("offerCode")
    String offerCode;

    /**
     * The JSON key is all lowercase, pricewithtax, while the getter and setter use camel case.
     */
    @SerializedName("pricewithtax")
    String pricewithtax;

    @SerializedName("productId")
    String productId;

    @SerializedName("productName")
    String productName;

    @SerializedName("upfrontprice")
    String upfrontprice;

    public String getComponentId() {
        return componentId;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getPricewithtax() {
        return pricewithtax;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getUpfrontprice() {
        return upfrontprice;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setPricewithtax(@Nullable String pricewithtax) {
        this.pricewithtax = pricewithtax;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUpfrontprice(String upfrontprice) {
        this.upfrontprice = upfrontprice;
    }
}
