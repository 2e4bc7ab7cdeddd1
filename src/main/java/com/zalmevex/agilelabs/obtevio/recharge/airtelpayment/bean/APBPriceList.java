/*
 * Wraps a single price string mapped to the JSON key "price". Equality and hashing depend on that
 * string alone, so instances with equal prices match in collections and can be used as keys.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APBPriceList {
    public APBPriceList(String price) {
        this.price = price;
    }

    @Expose
    @SerializedName("price")
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public boolean equals(Object object) {
        // The instanceof test lets a subclass instance compare equal too, and it makes a null
        // argument return false.
        if (object instanceof APBPriceList){
            // A null price equals only another null price, consistent with hashCode.
            return price == null ? ((APBPriceList)object).price == null : price.equals(((APBPriceList)object).price);
        }
        return false;

    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Worked example: the price "10" hashes to 17*7 + 1567 = 1686, while a null price gives
        // 119. A null price therefore hashes the same for every such instance, which keeps it
        // consistent with equals.
        hash = 17 * hash + (price != null ? price.hashCode() : 0);

        return hash;
    }
}
