/*
 * Describes one benefit line of a pack as three strings: a label, a quota and a type. Identity
 * rests on type only, so benefits of the same type compare equal.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Benefit implements Serializable {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("quota")
    @Expose
    private String quota;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Sets only type and leaves label and quota null; such an instance works as a lookup key for
     * equals and hashCode.
     */
    public Benefit(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Benefit) {
            Benefit benefit = (Benefit) obj;
            return benefit.type.equals(this.type);
        } else {
            return false;
        }
    }

    public String getLabel() {
        return label;
    }

    public String getQuota() {
        return quota;
    }

    public String getType() {
        return type;
    }

    /**
     * Hashes type alone to match equals; for a null type the result is 17 * 7 = 119.
     */
    public int hashCode() {
        int hash = 7;
        hash = 17 * hash + (null == type ? 0 : type.hashCode());
        return hash;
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
