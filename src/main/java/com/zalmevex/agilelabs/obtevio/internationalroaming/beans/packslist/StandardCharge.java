/*
 * Gson bean for one standard charge that holds a label, a quota and a type as strings under JSON
 * keys of the same names; the accessors only store and return them, and any absent key stays null.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandardCharge {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("quota")
    @Expose
    private String quota;
    @SerializedName("type")
    @Expose
    private String type;

    public String getLabel() {
        return label;
    }

    public String getQuota() {
        return quota;
    }

    public String getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setType(String type) {
        this.type = type;
    }
}
