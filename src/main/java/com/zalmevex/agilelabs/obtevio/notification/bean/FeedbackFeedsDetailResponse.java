/*
 * Holds a feedback-feed detail result as a two-level structure: the outer object keeps an HTTP
 * status string, a Status and a ResponseObject, and the nested ResponseObject keeps its own status
 * strings plus a list of MyActionableBody entries. Readers go through getResponseObject() and then
 * getBody(), and either step can yield null if nothing was set.
 */
package com.zalmevex.agilelabs.obtevio.notification.bean;

import com.zalmevex.agilelabs.obtevio.data.bean.base.Status;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * this class used to hold the notification details
 */
public class FeedbackFeedsDetailResponse extends BaseResponseVO implements Serializable {
	/**
	 * Fixed serialization id, so serialized instances stay readable after compatible edits to the
	 * class's fields.
	 */
	private static final long serialVersionUID = -6617887459377881156L;

private String httpStatus;
private ResponseObject responseObject;
private Status status;
public String getHttpStatus() {
	return httpStatus;
}
public ResponseObject getResponseObject() {
	return responseObject;
}
public Status getStatus() {
	return status;
}
public void setHttpStatus(String httpStatus) {
	this.httpStatus = httpStatus;
}
public void setResponseObject(ResponseObject responseObject) {
	this.responseObject = responseObject;
}
public void setStatus(Status status) {
	this.status = status;
}

public static class ResponseObject implements Serializable{

	private static final long serialVersionUID = -5103811591685017129L;
	
/**
 * Null until setBody is called; the getter hands back the same list reference, not a copy.
 */
private ArrayList<MyActionableBody> body  = null;
	private String status;
	private String statusCode;
	
	
	public ArrayList<MyActionableBody> getBody() {
		return body;
	}
	public String getStatus() {
		return status;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public void setBody(ArrayList<MyActionableBody> body) {
		this.body = body;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
}

}
