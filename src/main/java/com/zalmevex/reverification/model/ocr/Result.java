package com.zalmevex.reverification.model.ocr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The type Result.
 */
public class Result {

    /**
     * The Attributes.
     */
    @SerializedName("attributes")
    @Expose
    private HashMap<String, Attribute> attributes;
    /**
     * Values are left as Gson parses them, so numbers arrive as Double and objects as maps;
     * callers must cast with care.
     */
    @SerializedName("extraAttributes")
    @Expose
    private HashMap<String, Object> extraAttributes;

    /**
     * Gets attributes.
     *
     * @return the attributes
     */
    public HashMap<String, Attribute> getAttributes() {
        // Keys are attribute names from the response; the map is null if "attributes" is missing.
        return attributes;
    }

    /**
     * Gets extra attributes.
     *
     * @return the extra attributes
     */
    public HashMap<String, Object> getExtraAttributes() {
        return extraAttributes;
    }

    /**
     * Sets attributes.
     *
     * @param attributes the attributes
     */
    public void setAttributes(HashMap<String, Attribute> attributes) {
        this.attributes = attributes;
    }

    /**
     * Sets extra attributes.
     *
     * @param extraAttributes the extra attributes
     */
    public void setExtraAttributes(HashMap<String, Object> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    /**
     * The type Attribute.
     */
    public static class Attribute {

        /**
         * The Attribute score.
         */
        @SerializedName("attributeScore")
        @Expose
        private double attributeScore;
        /**
         * The Attribute threshold score.
         */
        @SerializedName("attributeThresholdScore")
        @Expose
        private double attributeThresholdScore;
        /**
         * The Qr scan.
         */
        @SerializedName("qrScan")
        @Expose
        private boolean qrScan;
        /**
         * The Attribute value.
         */
        @SerializedName("attributeValue")
        @Expose
        private String attributeValue = "";
        /**
         * The Is editable.
         */
        @SerializedName("isEditable")
        @Expose
        private boolean isEditable = true;
        /**
         * The Attribute color.
         */
        @SerializedName("attributeColour")
        @Expose
        private String attributeColour = "#00000000";

        /**
         * Gets attribute color.
         *
         * @return the attribute color
         */
        public String getAttributeColour() {
            // Defaults to "#00000000" when the response omits the colour; a null in the response
            // overrides the default.
            return attributeColour;
        }

        /**
         * Gets attribute score.
         *
         * @return the attribute score
         */
        public double getAttributeScore() {
            // Defaults to 0.0 when absent, so a missing score cannot be told apart from a real
            // zero.
            return attributeScore;
        }

        /**
         * Gets attribute threshold score.
         *
         * @return the attribute threshold score
         */
        public double getAttributeThresholdScore() {
            // Also 0.0 when absent, which makes any score pass a plain score-at-least-threshold
            // check.
            return attributeThresholdScore;
        }

        /**
         * Gets attribute value.
         *
         * @return the attribute value
         */
        public String getAttributeValue() {
            // Starts as an empty string, not null, so an absent value reads as "" unless the
            // response sends null.
            return attributeValue;
        }

        /**
         * Is editable boolean.
         *
         * @return the boolean
         */
        public boolean isEditable() {
            // Defaults to true when the response omits "isEditable".
            return isEditable;
        }

        /**
         * Is qr scan boolean.
         *
         * @return the boolean
         */
        public boolean isQrScan() {
            return qrScan;
        }

        /**
         * Sets the attribute color.
         *
         * @param attributeColor the attribute color
         */
        public void setAttributeColour(String attributeColor) {
            this.attributeColour = attributeColor;
        }

        /**
         * Sets attribute score.
         *
         * @param attributeScore the attribute score
         */
        public void setAttributeScore(double attributeScore) {
            this.attributeScore = attributeScore;
        }

        /**
         * Sets attribute threshold score.
         *
         * @param attributeThresholdScore the attribute threshold score
         */
        public void setAttributeThresholdScore(double attributeThresholdScore) {
            this.attributeThresholdScore = attributeThresholdScore;
        }

        /**
         * Sets attribute value.
         *
         * @param attributeValue the attribute value
         */
        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        /**
         * Sets editable.
         *
         * @param editable the editable
         */
        public void setEditable(boolean editable) {
            isEditable = editable;
        }

        /**
         * Sets qr scan.
         *
         * @param qrScan the qr scan
         */
        public void setQrScan(boolean qrScan) {
            this.qrScan = qrScan;
        }
    }
}
