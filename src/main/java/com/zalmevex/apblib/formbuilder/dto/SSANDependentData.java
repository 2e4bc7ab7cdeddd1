package com.zalmevex.apblib.formbuilder.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of a dependent searchable-field lookup: the values (label and id) the dependent field can
 * take.
 */
public class SSANDependentData {
    @SerializedName("data")
    private ArrayList<SSANData.SSANValues> data;

    public ArrayList<SSANData.SSANValues> getData() {
        return data;
    }
}
