package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

/**
 * A country suggestion of the auto-complete field; it shows and prints as its name.
 */
public class CountryDetail {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
