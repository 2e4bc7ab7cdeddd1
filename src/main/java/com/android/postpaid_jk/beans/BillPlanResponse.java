/*
 * Adds a BillPlanResponseResult, null until setResult is called, to the fields inherited from
 * BaseESLResponse.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class BillPlanResponse extends BaseESLResponse {

	private BillPlanResponseResult result;

	public BillPlanResponseResult getResult() {
		return result;
	}

	public void setResult(BillPlanResponseResult result) {
		this.result = result;
	}
	
}
