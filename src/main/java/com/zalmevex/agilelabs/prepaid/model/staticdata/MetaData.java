/*
 * Holds the metaData block of the static data: per-country entries, document-type lists grouped
 * under string keys, and two boolean flags, all filled by Gson from JSON.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class MetaData {

	@SerializedName("countries")
	private List<CountryMetaData> countries;
	/**
	 * Bound to the JSON key documentList, although the field and its accessors are named docLists
	 * and DocumentLists. Each map value is a list of PoaPoiList entries.
	 */
	@SerializedName("documentList")
	private Map<String, List<PoaPoiList>> docLists;
	@SerializedName("otpByPassEnabled")
	private boolean otpByPassEnabled;
	@SerializedName("localDocAllowed")
	private boolean localDocAllowed;

	/**
	 * @return The countries
	 */
	public List<CountryMetaData> getCountries() {
		return countries;
	}

	/**
	 * @return The documentList
	 */
	public Map<String, List<PoaPoiList>> getDocumentLists() {
		return docLists;
	}

	/**
	 * @return The localDocAllowed
	 */
	public boolean isLocalDocAllowed() {
		return localDocAllowed;
	}

	/**
	 * @return The otpByPassEnabled
	 */
	public boolean isOtpByPassEnabled() {
		return otpByPassEnabled;
	}

	/**
	 * @param countries
	 *            The countries
	 */
	public void setCountries(List<CountryMetaData> countries) {
		this.countries = countries;
	}

	/**
	 * @param docLists
	 *            The documentList
	 */
	public void setDocumentLists(Map<String, List<PoaPoiList>> docLists) {
		this.docLists = docLists;
	}

	/**
	 * @param localDocAllowed
	 *            The localDocAllowed
	 */
	public void setLocalDocAllowed(boolean localDocAllowed) {
		this.localDocAllowed = localDocAllowed;
	}

	/**
	 * @param otpByPassEnabled
	 *            The otpByPassEnabled
	 */
	public void setOtpByPassEnabled(boolean otpByPassEnabled) {
		this.otpByPassEnabled = otpByPassEnabled;
	}

}
