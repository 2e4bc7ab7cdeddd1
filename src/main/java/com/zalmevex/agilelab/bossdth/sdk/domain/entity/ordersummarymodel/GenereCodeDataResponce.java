/*
 * Receives top-up entries grouped by string key from the topUpProduct JSON object, each key
 * holding a list of TopUpDetailVO.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GenereCodeDataResponce implements Serializable {
    @Expose
    @SerializedName("topUpProduct")
    private Map<String, List<TopUpDetailVO>> topUpProduct;

    public Map<String, List<TopUpDetailVO>> getTopUpProduct() {
        return topUpProduct;
    }

    public void setTopUpProduct(Map<String, List<TopUpDetailVO>> topUpProduct) {
        this.topUpProduct = topUpProduct;
    }

}
