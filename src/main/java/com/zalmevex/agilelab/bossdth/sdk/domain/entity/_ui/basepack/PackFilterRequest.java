/*
 * Bundles a price range and search text into a request body with minPrice, maxPrice and
 * searchString keys.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.basepack;

import com.google.gson.annotations.SerializedName;

public class PackFilterRequest {

    @SerializedName("minPrice")
    private int minPrice;

    @SerializedName("maxPrice")
    private int maxPrice;

    @SerializedName("searchString")
    private String searchString;


    /**
     * Sets all three values at once; the class has no setters, so a changed filter needs a new
     * instance.
     */
    public PackFilterRequest(int minPrice, int maxPrice, String searchString) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.searchString = searchString;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public String getSearchString() {
        return searchString;
    }
}
