package com.zalmevex.agilelab.bossdth.sdk.domain.enums;

/**
 * The words for the three levels of a service request's problem, as the picker shows them.
 */
public enum SrTag {
    Category("Category"), CATEGORY_SUB_TYPE("Sub Category"), CATEGORY_SUB_SUB_TYPE("Sub Sub Category");

    private final String value;

    SrTag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
