/*
 * Maps the JSON array under "insurances" to a list of InsuranceHistoryItem;
 * InsuranceHistoryListDto reaches it through its "data" object.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InsuranceHistoryData {

    @SerializedName("insurances")
    private ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem> insuranceHistoryList;

    public ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem> getInsuranceHistoryList() {
        return insuranceHistoryList;
    }
}
