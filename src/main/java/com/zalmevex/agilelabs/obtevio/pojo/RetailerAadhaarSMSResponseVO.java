/*
 * Holds an ErrorBean and an Object result for a response; the result carries no type, so readers
 * check and cast it before use.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class RetailerAadhaarSMSResponseVO {
	private ErrorBean error;

	private Object result;

	public ErrorBean getError() {
		return error;
	}

	public Object getResult() {
		return result;
	}

	public void setError(ErrorBean error) {
		this.error = error;
	}

	public void setResult(Object result) {
		this.result = result;
	}

}
