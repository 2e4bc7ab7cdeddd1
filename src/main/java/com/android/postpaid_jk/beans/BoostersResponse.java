/*
 * Response wrapper that adds a BoostersResponseResult to what BaseESLResponse carries; result is
 * null until setResult is called.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class BoostersResponse extends BaseESLResponse {

	private BoostersResponseResult result;

	public BoostersResponseResult getResult() {
		return result;
	}

	public void setResult(BoostersResponseResult result) {
		this.result = result;
	}
}
