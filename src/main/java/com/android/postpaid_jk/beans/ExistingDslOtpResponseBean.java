/*
 * Holds a String token that no method here reads or sets.
 */
package com.android.postpaid_jk.beans;

public class ExistingDslOtpResponseBean {
    private String token;

    public ExistingDslOtpResponseBean() {
    }
}
