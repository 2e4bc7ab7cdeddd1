/*
 * Holds a feedback-feed list result with the same shape as FeedbackFeedsDetailResponse: an outer
 * HTTP status, Status and ResponseObject, with the nested ResponseObject carrying status strings
 * and a list of MyActionableBody items.
 */
package com.zalmevex.agilelabs.obtevio.notification.bean;

import com.zalmevex.agilelabs.obtevio.data.bean.base.Status;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedbackFeedsListResponse extends BaseResponseVO implements Serializable {
	private static final long serialVersionUID = 5844234868350006953L;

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

/**
 * This is a separate nested class from the detail response's ResponseObject, so Java does not
 * treat the two as interchangeable even though their fields match; moving data between them means
 * copying body, status and statusCode.
 */
public static class ResponseObject implements Serializable{

	private static final long serialVersionUID = -5103811591685017129L;
	
private ArrayList<MyActionableBody> body;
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
