/*
 * Holds a field's validation rules as strings from JSON and converts each one on read with a
 * fallback value. A missing or non-numeric fixed length gives -1, max gives Integer.MAX_VALUE and
 * min gives 1, so max = "abc" means no upper limit. The regex is trimmed, and null becomes "".
 */
package com.zalmevex.apblib.cms.dto;

import com.google.gson.annotations.SerializedName;

public class FieldValidationDto {

    @SerializedName("fixed")
    private String mFixedValue;

    @SerializedName("min")
    private String mMin;

    @SerializedName("max")
    private String mMax;

    @SerializedName("regex")
    private String mRegex;

    public int getFixedValue() {
        if (mFixedValue == null || mFixedValue.trim().isEmpty()) {
            return -1;
        }
        try {
            return Integer.parseInt(mFixedValue);
        } catch (Exception e) {
            return -1;
        }
    }

    public int getMax() {
        try {
            return Integer.parseInt(mMax);
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    public int getMin() {
        try {
            return Integer.parseInt(mMin);
        } catch (Exception e) {
            return 1;
        }
    }

    public String getRegex() {
        return mRegex != null ? mRegex.trim() : "";
    }
}
