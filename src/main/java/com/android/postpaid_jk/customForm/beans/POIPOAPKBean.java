/*
 * Serializable pair of hub and name strings, used as POIPOABean's key.
 */
package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

public class POIPOAPKBean implements Serializable {
	private String hub;
	private String name;

	public String getHub() {
		return hub;
	}

	public String getName() {
		return name;
	}

	public void setHub(String hub) {
		this.hub = hub;
	}

	public void setName(String name) {
		this.name = name;
	}

}
