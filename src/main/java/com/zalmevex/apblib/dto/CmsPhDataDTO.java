/*
 * Gson-mapped data part of CMSPhTransHistoryDTO, holding a list of PhTransactionHistoryDTO
 * entries. The setter stores the given list itself and the getter returns it, and it is null when
 * the JSON lacks the key.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmsPhDataDTO {


    @Expose
    @SerializedName("phTransactionHistoryList")
    private List<PhTransactionHistoryDTO> phTransactionHistoryList;

    public List<PhTransactionHistoryDTO> getPhTransactionHistoryList( ) {
        return phTransactionHistoryList;
    }

    public void setPhTransactionHistoryList( List<PhTransactionHistoryDTO> phTransactionHistoryList) {
        this.phTransactionHistoryList = phTransactionHistoryList;
    }

}
