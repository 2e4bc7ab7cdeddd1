/*
 * Carries one circle entry that Gson parses from JSON: a code, a name, a UPC prefix and a sysDate
 * number. It also offers the circle name as the entry's label through
 * ClickToSelectEditText.Listable.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircleList implements ClickToSelectEditText.Listable {

	@SerializedName("circleCode")
	@Expose
	private String circleCode;
	@SerializedName("circleName")
	@Expose
	private String circleName;
	@SerializedName("upcPrefix")
	@Expose
	private String upcPrefix;
	/**
	 * Starts at 15. The class has a usable no-argument constructor, so when Gson parses JSON that
	 * lacks sysDate, the value stays 15 rather than 0.
	 */
	@SerializedName("sysDate")
	@Expose
	private int sysDate = 15;

	/**
	 * 
	 * @return The circleCode
	 */
	public String getCircleCode() {
		return circleCode;
	}

	/**
	 * 
	 * @return The circleName
	 */
	public String getCircleName() {
		return circleName;
	}

	/**
	 *
	 * @return The sysDate
	 */
	public int getSysDate() {
		return sysDate;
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
	 * @param circleCode
	 *            The circleCode
	 */
	public void setCircleCode(String circleCode) {
		this.circleCode = circleCode;
	}

	/**
	 * 
	 * @param circleName
	 *            The circleName
	 */
	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public void setSysDate(int sysDate) {
		this.sysDate = sysDate;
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
	 * Returns circleName, so an entry parsed without circleName gives a null label.
	 */
	@Override
	public String getLabel() {
		return circleName;
	}

}
