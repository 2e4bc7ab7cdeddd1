/*
 * Circle entry from the static data response, read by Gson from the keys circleCode, circleName,
 * sysDate and upcPrefix, and offered as a selectable item through the Listable interface with the
 * circle name as its label.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircleList implements ClickToSelectEditTextReverification.Listable {

    @SerializedName("circleCode")
    @Expose
    private String circleCode;
    @SerializedName("circleName")
    @Expose
    private String circleName;
    /**
     * Starts at 15 through its initializer; because the class has a no-argument constructor, Gson
     * keeps that value when the JSON omits sysDate.
     */
    @SerializedName("sysDate")
    @Expose
    private int sysDate = 15;
    @SerializedName("upcPrefix")
    @Expose
    private String upcPrefix;

    public String getCircleCode() {
        return circleCode;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getSysDate() {
        return sysDate;
    }

    public String getUpcPrefix() {
        return upcPrefix;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setSysDate(int sysDate) {
        this.sysDate = sysDate;
    }

    public void setUpcPrefix(String upcPrefix) {
        this.upcPrefix = upcPrefix;
    }

    /**
     * Returns circleName unchanged, so a null name gives a null label.
     */
    @Override
    public String getLabel() {
        return circleName;
    }
}
