/*
 * Response wrapper that adds a BookYourNumberResponse payload, named successResponse, to what
 * BaseESLResponse carries; the payload is null until it is set.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class BookYourNumberResponseBean extends BaseESLResponse {

	BookYourNumberResponse successResponse;

	public BookYourNumberResponse getSuccessResponse() {
		return successResponse;
	}

	public void setSuccessResponse(BookYourNumberResponse successResponse) {
		this.successResponse = successResponse;
	}
}
