/*
 * A Serializable holder for an order's total amount as a double and for vanity code, discount and
 * flag as strings. Every accessor is a plain pass-through with no validation.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class OtherParameters implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes. Changing this value makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = 1;
    /**
     * Defaults to 0.0 until set; no sign or range is enforced.
     */
    private double totalAmount;
    private String vanityCode;
    /**
     * The discount is held as a string, and nothing here parses or checks it.
     */
    private String vanityDiscount;
    private String vanityFlag;

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public String getVanityCode() {
        return this.vanityCode;
    }

    public String getVanityDiscount() {
        return this.vanityDiscount;
    }

    public String getVanityFlag() {
        return this.vanityFlag;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVanityCode(String vanityCode) {
        this.vanityCode = vanityCode;
    }

    public void setVanityDiscount(String vanityDiscount) {
        this.vanityDiscount = vanityDiscount;
    }

    public void setVanityFlag(String vanityFlag) {
        this.vanityFlag = vanityFlag;
    }
}
