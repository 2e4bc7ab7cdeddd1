/*
 * Wraps the single scoreCardCategory object of a scorecard response. getScoreCardCategory returns
 * null if the JSON lacks that key, so chained calls into labels or KPIs throw NullPointerException
 * in that case.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.scorecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScorecardResponse implements Serializable {

    @SerializedName("scoreCardCategory")
    ScoreCardCategory scoreCardCategory;

    public ScoreCardCategory getScoreCardCategory() {
        return scoreCardCategory;
    }

    public void setScoreCardCategory(ScoreCardCategory scoreCardCategory) {
        this.scoreCardCategory = scoreCardCategory;
    }
}
