/*
 * Wraps a list of CountryDetail entries; the field is public, so code can replace it without going
 * through the setter.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

import java.util.ArrayList;

public class CountryDetailResponse {

    public ArrayList<CountryDetail> getList() {
        return list;
    }

    public void setList(ArrayList<CountryDetail> list) {
        this.list = list;
    }

    public ArrayList<CountryDetail> list;
}
