package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound relation entry of the static data; listed by its value, matched by its key.
 */
public class RelationList implements ClickToSelectEditText.Listable {

	@SerializedName("key")
	@Expose
	private String key;
	@SerializedName("value")
	@Expose
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String getLabel() {
		return value;
	}
}
