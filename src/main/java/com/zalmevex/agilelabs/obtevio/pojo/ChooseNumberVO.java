/*
 * Pairs a number string with a boolean flag, cbNumber. Both are set in the constructor and can be
 * changed through setters.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class ChooseNumberVO {

	/**
	 * Both fields are package-private, so classes in this package can read and change them
	 * directly without using the accessors.
	 */
	String number;
	boolean cbNumber;

	public ChooseNumberVO(String number, boolean cbNumber) {
		this.number = number;
		this.cbNumber = cbNumber;
	}

	public String getNumber() {
		return number;
	}

	public boolean isCbNumber() {
		return cbNumber;
	}

	public void setCbNumber(boolean cbNumber) {
		this.cbNumber = cbNumber;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
