/*
 * Maps each string key to a single TopUpData entry, filled by Gson from the topUpDataMap JSON
 * object.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class TopUpProduct {
    @SerializedName("topUpDataMap")
    Map<String, TopUpData> topUpDataMap;

    public Map<String, TopUpData> getTopUpDataMap() {
        return topUpDataMap;
    }

    public void setTopUpDataMap(Map<String, TopUpData> topUpDataMap) {
        this.topUpDataMap = topUpDataMap;
    }
}
