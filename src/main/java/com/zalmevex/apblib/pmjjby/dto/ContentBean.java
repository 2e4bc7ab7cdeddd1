package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One labelled line of a payment or policy summary: the field name and its value.
 */
public class ContentBean {

    @SerializedName("field")
    private String field;
    @SerializedName("value")
    private String value;

    public ContentBean(String field, String value) {
        this.field = field;
        this.value = value;
    }

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }
}
