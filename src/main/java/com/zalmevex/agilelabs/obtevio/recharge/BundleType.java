/*
 * Maps each bundle constant to a short string code, read back through getValue().
 */
package com.zalmevex.agilelabs.obtevio.recharge;

public enum BundleType {
    BUNDLE1("B1"),
    BUNDLE2("B2");

    String value;

    BundleType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
