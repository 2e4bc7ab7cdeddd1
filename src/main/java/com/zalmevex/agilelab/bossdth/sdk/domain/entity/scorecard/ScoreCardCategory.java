/*
 * Holds a scorecard category parsed from JSON: a list of label strings and, under the key kpis, a
 * list of ScoreCardKpisModel entries. Either getter returns null when its key is absent from the
 * response.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.scorecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScoreCardCategory implements Serializable {


    @SerializedName("labels")
    List<String> labels;

    @SerializedName("kpis")
    List<ScoreCardKpisModel> scoreCardKpisModel;

    public List<String> getLabels() {
        return labels;
    }

    public List<ScoreCardKpisModel> getScoreCardKpisModel() {
        return scoreCardKpisModel;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setScoreCardKpisModel(List<ScoreCardKpisModel> scoreCardKpisModel) {
        this.scoreCardKpisModel = scoreCardKpisModel;
    }
}
