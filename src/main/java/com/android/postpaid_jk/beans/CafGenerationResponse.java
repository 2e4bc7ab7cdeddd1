/*
 * Holds a single cafNumber string, which is null until it is set.
 */
package com.android.postpaid_jk.beans;

public class CafGenerationResponse {

	private String cafNumber;

	public String getCafNumber() {
		return cafNumber;
	}

	public void setCafNumber(String cafNumber) {
		this.cafNumber = cafNumber;
	}

}
