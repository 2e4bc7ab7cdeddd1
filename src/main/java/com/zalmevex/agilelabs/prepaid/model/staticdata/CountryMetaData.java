package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound country entry inside MetaData; every field is a plain string and stays null when its
 * key is missing.
 */
public class CountryMetaData {

	/**
	 * The value is read as text and not checked against the keys of MetaData's document-list map.
	 */
	@SerializedName("docListKey")
	@Expose
	private String docListKey;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("prop1")
	@Expose
	private String prop1;

	/**
	 * @return The docListKey
	 */
	public String getDocListKey() {
		return docListKey;
	}

	/**
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return The prop1
	 */
	public String getProp1() {
		return prop1;
	}

	/**
	 * @param docListKey
	 *            The docListKey
	 */
	public void setDocListKey(String docListKey) {
		this.docListKey = docListKey;
	}

	/**
	 * @param name
	 *            The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param prop1
	 *            The prop1
	 */
	public void setProp1(String prop1) {
		this.prop1 = prop1;
	}

}
