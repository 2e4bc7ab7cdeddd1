/*
 * Holds a MyPlanBoosterBean list; the accessors are named getResult and setResult though the field
 * is boostersList, and the setter keeps the caller's list reference.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class BoostersResponseResult {

	private List<MyPlanBoosterBean> boostersList;

	public List<MyPlanBoosterBean> getResult() {
		return boostersList;
	}

	public void setResult(List<MyPlanBoosterBean> boostersList) {
		this.boostersList = boostersList;
	}
}
