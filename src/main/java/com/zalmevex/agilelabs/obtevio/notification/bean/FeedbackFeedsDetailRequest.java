/*
 * Carries the parameters for a feedback-feed detail call: circle, notification id, thread id and
 * user msisdn are set by the caller, while readflag, lob and application start with fixed defaults
 * that the setters may override.
 */
package com.zalmevex.agilelabs.obtevio.notification.bean;

import java.io.Serializable;

public class FeedbackFeedsDetailRequest implements Serializable {

	private String circle;
	/**
	 * Starts as "y", so a request built without calling setReadflag still carries that flag value.
	 */
	private String readflag="y";
	private String notificationId;
	/**
	 * Primitive, so it is 0 until setThreadId is called; it is a long here, matching
	 * MyActionableBody.threadId.
	 */
	private long threadId;
	private String lob="PREPAID";
	private String application="Mitra";
	private String userMsisdn;

	public String getApplication() {
		return application;
	}

	public String getCircle() {
		return circle;
	}

	public String getLob() {
		return lob;
	}

	public String getNotificationId() {
		return notificationId;
	}

	public String getReadflag() {
		return readflag;
	}

	public long getThreadId() {
		return threadId;
	}

	public String getUserMsisdn() {
		return userMsisdn;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public void setCircle(String circle) {
		this.circle = circle;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	public void setNotificationId(String notificationId) {
		this.notificationId = notificationId;
	}

	public void setReadflag(String readflag) {
		this.readflag = readflag;
	}

	public void setThreadId(long threadId) {
		this.threadId = threadId;
	}

	public void setUserMsisdn(String userMsisdn) {
		this.userMsisdn = userMsisdn;
	}

}
