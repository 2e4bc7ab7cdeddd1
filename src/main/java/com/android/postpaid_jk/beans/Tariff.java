/*
 * Names a tariff and carries its list of TariffItem price charges as a Serializable value with
 * plain accessors.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.List;

public class Tariff implements Serializable{

    private String name;
    /**
     * Serializing a Tariff also requires this list and every item in it to be serializable.
     */
    private java.util.List<TariffItem> prodPriceCharge;

    public String getName() {
        return name;
    }

    public List<TariffItem> getProdPriceCharge() {
        return prodPriceCharge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProdPriceCharge(List<TariffItem> prodPriceCharge) {
        this.prodPriceCharge = prodPriceCharge;
    }
}
