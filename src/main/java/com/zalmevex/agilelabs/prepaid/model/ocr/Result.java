/*
 * Gson model of a recognition result: a map of named Attribute entries plus a map of extra values
 * whose types are left open. @SerializedName binds each field to its JSON key. @Expose keeps the
 * field when Gson is built to skip fields without that annotation.
 */
package com.zalmevex.agilelabs.prepaid.model.ocr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Result {

    @SerializedName("attributes")
    @Expose
    private HashMap<String, Attribute> attributes;

    @SerializedName("extraAttributes")
    @Expose
    private HashMap<String, Object> extraAttributes;

    public HashMap<String, Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, Attribute> attributes) {
        this.attributes = attributes;
    }

    public HashMap<String, Object> getExtraAttributes() {
        return extraAttributes;
    }

    public void setExtraAttributes(HashMap<String, Object> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    /**
     * One entry's value together with its score and threshold score, an editable flag, a colour
     * string and a QR flag.
     */
    public static class Attribute {

        @SerializedName("attributeScore")
        @Expose
        private double attributeScore;
        @SerializedName("attributeThresholdScore")
        @Expose
        private double attributeThresholdScore;
        @SerializedName("attributeValue")
        @Expose
        private String attributeValue = "";
        @SerializedName("isEditable")
        @Expose
        private boolean isEditable = true;
        @SerializedName("attributeColour")
        @Expose
        private String attributeColour = "#00000000";
        @SerializedName("qrScan")
        @Expose
        private boolean qrScan;

        public String getAttributeColour() {
            return attributeColour;
        }

        public double getAttributeScore() {
            return attributeScore;
        }

        public double getAttributeThresholdScore() {
            return attributeThresholdScore;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public boolean isEditable() {
            return isEditable;
        }

        public boolean isQrScan() {
            return qrScan;
        }

        public void setAttributeColour(String attributeColour) {
            this.attributeColour = attributeColour;
        }

        public void setAttributeScore(double attributeScore) {
            this.attributeScore = attributeScore;
        }

        public void setAttributeThresholdScore(double attributeThresholdScore) {
            this.attributeThresholdScore = attributeThresholdScore;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public void setEditable(boolean editable) {
            isEditable = editable;
        }

        public void setQrScan(boolean qrScan) {
            this.qrScan = qrScan;
        }
    }
}
