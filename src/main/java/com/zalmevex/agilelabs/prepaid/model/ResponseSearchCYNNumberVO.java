/*
 * Response shape extending BaseResponseVO with the same two members as ResponseCYNNumbers, an
 * ErrorBean and a list of CYNNumberBean results, both null until set.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

/**
 * 
 * Search CYN numbers lists.
 **/
public class ResponseSearchCYNNumberVO extends BaseResponseVO {

	
	// Instance Variables
	private ErrorBean error;
	private List<CYNNumberBean> result;

	// Getters
	public ErrorBean getError() {
		return error;
	}

	public List<CYNNumberBean> getResult() {
		return result;
	}

	// Setters
	public void setError(ErrorBean error) {
		this.error = error;
	}

	/**
	 * The parameter is named data but is stored in result, and the list is kept by reference.
	 */
	public void setResult(List<CYNNumberBean> data) {
		this.result = data;
	}

	
	
}
