/*
 * Holds a country name and a docListKey string, mapped to and from JSON by Gson.
 */
package com.android.postpaid_jk.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryMetaData {

	/**
	 * SerializedName fixes the JSON key, so renaming the Java field leaves the wire format
	 * unchanged; Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation.
	 */
	@SerializedName("name")
	@Expose
	private String name;

	@SerializedName("docListKey")
	@Expose
	private String docListKey;

	public String getDocListKey() {
		return docListKey;
	}

	public String getName() {
		return name;
	}

	public void setDocListKey(String docListKey) {
		this.docListKey = docListKey;
	}

	public void setName(String name) {
		this.name = name;
	}

}
