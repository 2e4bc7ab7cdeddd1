package com.garnerex.retailer.feature.myinfo.dto;

/**
 * A financial-year quarter of the TDS report: the key sent to the server ("Q1".."Q4") and the
 * label shown in the picker.
 */
public class TDSQuarterDTO {
    private final String key;
    private final String value;

    public TDSQuarterDTO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
