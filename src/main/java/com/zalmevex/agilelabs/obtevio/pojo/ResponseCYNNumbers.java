/*
 * Response wrapper pairing an ErrorBean with a List of CYNNumberBean results; the getter returns
 * the stored list itself, so changes made through it show up here.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import java.util.List;

public class ResponseCYNNumbers {
	private ErrorBean error;
	
	private List<CYNNumberBean> result;
	
	

	public ErrorBean getError() {
		return error;
	}

	public List<CYNNumberBean> getResult() {
		return result;
	}

	public void setError(ErrorBean error) {
		this.error = error;
	}

	public void setResult(List<CYNNumberBean> result) {
		this.result = result;
	}
	
	
	

}
