/*
 * Carries the result of a notification-count call: the outer object holds an HTTP status, a Status
 * and a ResponseObject, and the nested ResponseObject adds a String body, status strings and a
 * newNotification flag.
 */
package com.zalmevex.agilelabs.obtevio.notification.bean;

import com.zalmevex.agilelabs.obtevio.data.bean.base.Status;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

public class NotificationCountResponse extends BaseResponseVO implements Serializable {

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

	public static class ResponseObject{

		/**
		 * Kept as a String rather than a number, so a numeric value in it has to be parsed by the
		 * reader.
		 */
		private String body;
		private String status;
		private String statusCode;
		/**
		 * Primitive boolean, so it reads false when never set rather than being absent.
		 */
		private boolean newNotification;
		public String getBody() {
			return body;
		}
		public String getStatus() {
			return status;
		}
		public String getStatusCode() {
			return statusCode;
		}
		public boolean isNewNotification() {
			return newNotification;
		}
		public void setBody(String body) {
			this.body = body;
		}
		public void setNewNotification(boolean newNotification) {
			this.newNotification = newNotification;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setStatusCode(String statusCode) {
			this.statusCode = statusCode;
		}




	}


}
