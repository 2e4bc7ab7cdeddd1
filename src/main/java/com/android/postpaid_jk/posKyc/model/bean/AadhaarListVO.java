/*
 * Carries one list row's primary text and the fallback shown when the primary is empty.
 */
package com.android.postpaid_jk.posKyc.model.bean;

public class AadhaarListVO {
    private String primaryText;
    private String fallbackText;

    public String getPrimaryText() {
        return primaryText;
    }

    public String getFallbackText() {
        return fallbackText;
    }
}
