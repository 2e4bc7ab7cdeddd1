/*
 * Holds an ErrorBean and a List of CYNNumberBean results for a search response; the list is stored
 * and returned by reference, not copied.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import java.util.List;

public class ResponseSearchCYNNumberVO {
	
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
