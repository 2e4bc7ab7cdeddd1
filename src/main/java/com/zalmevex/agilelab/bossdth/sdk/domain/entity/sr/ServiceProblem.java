/*
 * Describes one service problem parsed from JSON: its problemId, its description and a fetchSlots
 * flag. fetchSlots is a primitive, so it reads false when the key is absent, while the string
 * fields read null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr;

import com.google.gson.annotations.SerializedName;

public class ServiceProblem {

    @SerializedName("description")
    String description;

    @SerializedName("fetchSlots")
    boolean fetchSlots;

    @SerializedName("problemId")
    String problemId;

    public String getDescription() {
        return description;
    }

    public String getProblemId() {
        return problemId;
    }

    public boolean isFetchSlots() {
        return fetchSlots;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFetchSlots(boolean fetchSlots) {
        this.fetchSlots = fetchSlots;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }
}
