/*
 * Root of the PPV response, wrapping the list under "ppvPacks"; the list is null when the key is
 * missing.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PPVDataResponse {
    @Expose
    @SerializedName("ppvPacks")
    private List<PpvPacks> ppvPacks;

    public List<PpvPacks> getPpvPacks() {
        return ppvPacks;
    }

    public void setPpvPacks(List<PpvPacks> ppvPacks) {
        this.ppvPacks = ppvPacks;
    }
}
