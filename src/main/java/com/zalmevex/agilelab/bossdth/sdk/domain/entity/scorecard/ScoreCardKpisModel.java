package com.zalmevex.agilelab.bossdth.sdk.domain.entity.scorecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One scorecard row: a KPI name and its values, one for each label column.
 */
public class ScoreCardKpisModel implements Serializable {
    @SerializedName("name")
    String name;
    @SerializedName("value")
    List<String> value;

    public String getName() {
        return name;
    }

    public List<String> getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
