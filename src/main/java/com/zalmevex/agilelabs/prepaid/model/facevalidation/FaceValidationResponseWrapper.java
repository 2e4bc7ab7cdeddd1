/*
 * Gson-mapped face-check reply holding a list of per-image results and a status object.
 */
package com.zalmevex.agilelabs.prepaid.model.facevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class FaceValidationResponseWrapper extends BaseResponseVO {
	@SerializedName("result")
	@Expose
	private List<Result> result = null;
	@SerializedName("status")
	@Expose
	private Status status;

	public List<Result> getResult() {
		return result;
	}

	public Status getStatus() {
		return status;
	}
	
	
	public void setResult(List<Result> result) {
		this.result = result;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

}
