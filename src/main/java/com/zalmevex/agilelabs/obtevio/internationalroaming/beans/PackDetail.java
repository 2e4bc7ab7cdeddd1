/*
 * Pairs a display name with a value, held in two public, mutable string fields.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

public class PackDetail {

    public String name;
    public String value;

    public PackDetail(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
