/*
 * Serializable holder for a nationality, a country and a list of PoaPoiBean proof records.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import java.io.Serializable;
import java.util.List;

public class NonAadhaarBean implements Serializable {


	/**
	 * Fixed at 1; changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private List<PoaPoiBean> paoPoiBeans;

    private String nationality;
    private String country;


    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<PoaPoiBean> getPaoPoiBeans() {
        return paoPoiBeans;
    }

    public String getCountry() {
        return country;
    }

    public String getNationality() {
        return nationality;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPaoPoiBeans(List<PoaPoiBean> paoPoiBeans) {
        this.paoPoiBeans = paoPoiBeans;
    }
}
