package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound SIM swap reason of the static data: listed by its value, decided on by its id
 * (for example "DAMAGE_SMS_NOT_WORKING").
 */
public class SimSwapReason implements ClickToSelectEditText.Listable {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("value")
	@Expose
	private String value;

	public String getId() {
		return id;
	}

	@Override
	public String getLabel() {
		return value;
	}
}
