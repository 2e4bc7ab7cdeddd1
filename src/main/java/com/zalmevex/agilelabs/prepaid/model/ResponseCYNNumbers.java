/*
 * Response shape extending BaseResponseVO that pairs an ErrorBean with a list of CYNNumberBean
 * results; both start as null, and the list is stored and returned by reference, not copied.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

/**
 * 
 * Main Class of the CYN numbers.
 **/
public class ResponseCYNNumbers extends BaseResponseVO {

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
