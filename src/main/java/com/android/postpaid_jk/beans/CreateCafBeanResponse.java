/*
 * Response wrapper on BaseESLResponse that carries a CreateCafResponseBean under two independent
 * names, successResponse and result.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class CreateCafBeanResponse extends BaseESLResponse {

	/**
	 * Both fields have the same type but are separate; each stays null until its own setter runs,
	 * so a reader must know which one a given response filled.
	 */
	CreateCafResponseBean successResponse;
	CreateCafResponseBean result;

	public CreateCafResponseBean getResult() {
		return result;
	}

	public CreateCafResponseBean getSuccessResponse() {
		return successResponse;
	}

	public void setResult(CreateCafResponseBean result) {
		this.result = result;
	}

	public void setSuccessResponse(CreateCafResponseBean successResponse) {
		this.successResponse = successResponse;
	}

}
