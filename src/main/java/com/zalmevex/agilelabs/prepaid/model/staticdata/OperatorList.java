/*
 * Carries one operator entry that Gson parses from JSON: an id, the current and previous operator
 * names, and a UPC prefix, all strings. It implements ClickToSelectEditText.Listable so the entry
 * can appear in a selection list under its operator name.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorList implements ClickToSelectEditText.Listable {

	@SerializedName("operatorId")
	@Expose
	private String operatorId;
	@SerializedName("operatorName")
	@Expose
	private String operatorName;
	/**
	 * Stored apart from operatorName, and nothing here derives one name from the other, so both
	 * are exactly what the JSON supplied.
	 */
	@SerializedName("previousOperatorName")
	@Expose
	private String previousOperatorName;
	@SerializedName("upcPrefix")
	@Expose
	private String upcPrefix;

	/**
	 * 
	 * @return The operatorId
	 */
	public String getOperatorId() {
		return operatorId;
	}

	/**
	 * 
	 * @return The operatorName
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * 
	 * @return The previousOperatorName
	 */
	public String getPreviousOperatorName() {
		return previousOperatorName;
	}

	/**
	 * 
	 * @return The upcPrefix
	 */
	public String getUpcPrefix() {
		return upcPrefix;
	}

	/**
	 * 
	 * @param operatorId
	 *            The operatorId
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * 
	 * @param operatorName
	 *            The operatorName
	 */
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	/**
	 * 
	 * @param previousOperatorName
	 *            The previousOperatorName
	 */
	public void setPreviousOperatorName(String previousOperatorName) {
		this.previousOperatorName = previousOperatorName;
	}

	/**
	 * 
	 * @param upcPrefix
	 *            The upcPrefix
	 */
	public void setUpcPrefix(String upcPrefix) {
		this.upcPrefix = upcPrefix;
	}

	/**
	 * Returns operatorName, not previousOperatorName or operatorId, so the label is null when the
	 * JSON had no operatorName.
	 */
	@Override
	public String getLabel() {
		return operatorName;
	}

}
