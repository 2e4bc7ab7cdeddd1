/*
 * Holds one MDU entry as read from JSON by Gson, with the address lines, city, id, landmark, name
 * and state each kept as a string under a JSON key equal to its field name. A transient selection
 * flag travels with the entry for the caller's own use and is never read from or written to JSON
 * or a Java serialization stream. Setters overwrite without checks, so any value, including null,
 * is accepted.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MduDetail implements Serializable {

    /**
     * Fixed stream version keeps Java-serialized MduDetail objects readable across rebuilds;
     * change it only when the serialized form is meant to become incompatible.
     */
    private static final long serialVersionUID = -1019596974206698977L;
    @SerializedName("mduAddress1")
    private String mduAddress1;
    @SerializedName("mduAddress2")
    private String mduAddress2;
    @SerializedName("mduAddress3")
    private String mduAddress3;
    @SerializedName("mduCity")
    private String mduCity;
    @SerializedName("mduId")
    private String mduId;
    @SerializedName("mduLandmark")
    private String mduLandmark;
    @SerializedName("mduName")
    private String mduName;
    @SerializedName("mduState")
    private String mduState;
    /**
     * Skipped by both Gson and Java serialization, so a freshly parsed or deserialized entry
     * starts unselected (false).
     */
    private transient boolean isSelected;

    public String getMduAddress1() {
        return mduAddress1;
    }

    public String getMduAddress2() {
        return mduAddress2;
    }

    public String getMduAddress3() {
        return mduAddress3;
    }

    public String getMduCity() {
        return mduCity;
    }

    public String getMduId() {
        return mduId;
    }

    public String getMduLandmark() {
        return mduLandmark;
    }

    public String getMduName() {
        return mduName;
    }

    public String getMduState() {
        return mduState;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMduAddress1(String mduAddress1) {
        this.mduAddress1 = mduAddress1;
    }

    public void setMduAddress2(String mduAddress2) {
        this.mduAddress2 = mduAddress2;
    }

    public void setMduAddress3(String mduAddress3) {
        this.mduAddress3 = mduAddress3;
    }

    public void setMduCity(String mduCity) {
        this.mduCity = mduCity;
    }

    public void setMduId(String mduId) {
        this.mduId = mduId;
    }

    public void setMduLandmark(String mduLandmark) {
        this.mduLandmark = mduLandmark;
    }

    public void setMduName(String mduName) {
        this.mduName = mduName;
    }

    public void setMduState(String mduState) {
        this.mduState = mduState;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
