/*
 * Operator entry from the static data response with an id, current and previous names, and a UPC
 * prefix, all strings read by Gson; as a ClickToSelectEditTextReverification.Listable it is
 * labelled by its current name.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorList implements ClickToSelectEditTextReverification.Listable {

    /**
     * Held as a String; Gson's string handling also accepts a JSON number here and stores it as
     * its text.
     */
    @SerializedName("operatorId")
    @Expose
    private String operatorId;
    @SerializedName("operatorName")
    @Expose
    private String operatorName;
    /**
     * Kept apart from operatorName and never used for the label.
     */
    @SerializedName("previousOperatorName")
    @Expose
    private String previousOperatorName;
    @SerializedName("upcPrefix")
    @Expose
    private String upcPrefix;

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPreviousOperatorName() {
        return previousOperatorName;
    }

    public String getUpcPrefix() {
        return upcPrefix;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPreviousOperatorName(String previousOperatorName) {
        this.previousOperatorName = previousOperatorName;
    }

    public void setUpcPrefix(String upcPrefix) {
        this.upcPrefix = upcPrefix;
    }

    /**
     * Uses operatorName, not previousOperatorName, so a null current name gives a null label.
     */
    @Override
    public String getLabel() {
        return operatorName;
    }
}
