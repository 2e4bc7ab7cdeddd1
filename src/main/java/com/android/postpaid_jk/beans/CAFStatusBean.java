/*
 * Holds an idoc code and message pair with a canActive flag.
 */
package com.android.postpaid_jk.beans;

public class CAFStatusBean {

	private String idocCode;
	private String idocMessage;

	/**
	 * Primitive boolean, so canActive reads false until setCanActive(true) is called; an unset
	 * flag and an explicit false look the same.
	 */
	private boolean canActive;

	public String getIdocCode() {
		return idocCode;
	}

	public String getIdocMessage() {
		return idocMessage;
	}

	public boolean isCanActive() {
		return canActive;
	}

	public void setCanActive(boolean canActive) {
		this.canActive = canActive;
	}

	public void setIdocCode(String idocCode) {
		this.idocCode = idocCode;
	}

	public void setIdocMessage(String idocMessage) {
		this.idocMessage = idocMessage;
	}
}
