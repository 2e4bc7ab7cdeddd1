/*
 * Models a goal-notification list result in three nested layers: the outer class holds the HTTP
 * status, a Status and a ResponseObject; ResponseObject holds status strings and a Body; Body
 * holds a list of NotificationView records plus a currentDate value. A reader walks
 * getResponseObject(), getBody() and getNotificationView() in that order, and any link may be null
 * when unset. Unlike the feedback response beans, none of these types implements Serializable.
 */
package com.zalmevex.agilelabs.obtevio.notification.bean;

import com.zalmevex.agilelabs.obtevio.data.bean.base.Status;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

public class GoalNotificationListResponse extends BaseResponseVO {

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
	 * Inner wrapper whose body is a single Body object rather than a list, which is how this
	 * response differs in shape from the feedback responses.
	 */
	public static class ResponseObject{
		
		private Body body;
		private String status;
		private String statusCode;
		
		public Body getBody() {
			return body;
		}
		public String getStatus() {
			return status;
		}
		public String getStatusCode() {
			return statusCode;
		}
		public void setBody(Body body) {
			this.body = body;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setStatusCode(String statusCode) {
			this.statusCode = statusCode;
		}
		
	}
	
	/**
	 * Groups the notification list with currentDate; currentDate is a primitive long, so it reads
	 * 0 when it was never set.
	 */
	public static class Body{
		
		/**
		 * Null until set; the getter returns this same list reference, so callers that modify it
		 * change the response.
		 */
		private List<NotificationView> notificationView;
		private long currentDate;
		
		public long getCurrentDate() {
			return currentDate;
		}
		public List<NotificationView> getNotificationView() {
			return notificationView;
		}
		public void setCurrentDate(long currentDate) {
			this.currentDate = currentDate;
		}
		public void setNotificationView(List<NotificationView> notificationView) {
			this.notificationView = notificationView;
		}
	}
	/**
	 * this class used to hold the notification details
	 */
	public static class NotificationView{
		
		/**
		 * Held as a String here, while MyActionableBody and FeedbackFeedsDetailRequest keep
		 * threadId as a long, so carrying it between them needs a conversion.
		 */
		private String threadId;
		private String type;
		private String flag;
		private String targetName;
		private long createdDate;
		private String circleCode;
		/**
		 * A long here but a String in FeedbackFeedsDetailRequest, so it must be converted when
		 * building a detail request from this view.
		 */
		private long notificationId;
		private String targetMsisdn;
		/**
		 * An int code whose meanings are not defined in this class; it is 0 when unset, as is each
		 * long field in this class.
		 */
		private int status;
		private long lobTypeId;
		private String notification;
		private long modifiedDate;
		private long lobId;
		
		public String getCircleCode() {
			return circleCode;
		}
		public long getCreatedDate() {
			return createdDate;
		}
		public String getFlag() {
			return flag;
		}
		public long getLobId() {
			return lobId;
		}
		public long getLobTypeId() {
			return lobTypeId;
		}
		public long getModifiedDate() {
			return modifiedDate;
		}
		public String getNotification() {
			return notification;
		}
		public long getNotificationId() {
			return notificationId;
		}
		public int getStatus() {
			return status;
		}
		public String getTargetMsisdn() {
			return targetMsisdn;
		}
		public String getTargetName() {
			return targetName;
		}
		public String getThreadId() {
			return threadId;
		}
		public String getType() {
			return type;
		}
		public void setCircleCode(String circleCode) {
			this.circleCode = circleCode;
		}
		public void setCreatedDate(long createdDate) {
			this.createdDate = createdDate;
		}
		public void setFlag(String flag) {
			this.flag = flag;
		}
		public void setLobId(long lobId) {
			this.lobId = lobId;
		}
		public void setLobTypeId(long lobTypeId) {
			this.lobTypeId = lobTypeId;
		}
		public void setModifiedDate(long modifiedDate) {
			this.modifiedDate = modifiedDate;
		}
		public void setNotification(String notification) {
			this.notification = notification;
		}
		public void setNotificationId(long notificationId) {
			this.notificationId = notificationId;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public void setTargetMsisdn(String targetMsisdn) {
			this.targetMsisdn = targetMsisdn;
		}
		public void setTargetName(String targetName) {
			this.targetName = targetName;
		}
		public void setThreadId(String threadId) {
			this.threadId = threadId;
		}
		public void setType(String type) {
			this.type = type;
		}
		
	}
	
	
}
