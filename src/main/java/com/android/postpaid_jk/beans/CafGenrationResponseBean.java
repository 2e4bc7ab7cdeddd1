/*
 * Response wrapper that adds a CafGenerationResponse, named successResponse, to what
 * BaseESLResponse carries; it is null until set.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class CafGenrationResponseBean extends BaseESLResponse {

	CafGenerationResponse successResponse;

	public CafGenerationResponse getSuccessResponse() {
		return successResponse;
	}

	public void setSuccessResponse(CafGenerationResponse successResponse) {
		this.successResponse = successResponse;
	}

}
