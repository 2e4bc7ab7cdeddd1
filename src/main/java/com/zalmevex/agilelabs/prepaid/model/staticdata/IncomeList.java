package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound income range of the static data; its value is what the income picker lists.
 */
public class IncomeList {

	@SerializedName("value")
	@Expose
	private String value;

	public String getValue() {
		return value;
	}
}
