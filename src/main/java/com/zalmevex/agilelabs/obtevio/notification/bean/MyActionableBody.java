/*
 * Describes a single feedback notification item as a flat record of who started it, who it
 * targets, its type and text, and the thread and feedback it belongs to. It is the element type of
 * the body lists in FeedbackFeedsDetailResponse and FeedbackFeedsListResponse, and
 * MyActionableParentData keeps a list of these alongside its thread data. All fields are plain
 * values with matching getters and setters and no checks.
 */
package com.zalmevex.agilelabs.obtevio.notification.bean;

import java.io.Serializable;

public class MyActionableBody implements Serializable {
	/**
	 * currentDate sits beside createDate on each item; both are longs, so unset values read 0.
	 */
	private long currentDate;
	private long createDate;
	private String initiatorName;
	private String targetName;
	/**
	 * Same name and type as MyActionableParentData.feedbackId, so a parent's id can be filled
	 * directly from one of its items.
	 */
	private long feedbackId;
	private String targetRole;
	private String initiatorRole;
	private String initiatorMsisdn;
	private String identifier;
	private String userIdentifier;
	private String targetMsisdn;
	private String notificationType;
	/**
	 * An int here, while GoalNotificationListResponse.NotificationView keeps lobTypeId as a long;
	 * narrowing from that long needs an explicit cast.
	 */
	private int lobTypeId;
	private String notification;
	/**
	 * A long, unlike the String threadId of NotificationView; parentId below is also a long and is
	 * 0 when unset.
	 */
	private long threadId;
	private long parentId;
	/**
	 * A free-form String; no values are checked here.
	 */
	private  String escalationStatus;


	public long getCreateDate() {
		return createDate;
	}

	public long getCurrentDate() {
		return currentDate;
	}

	public String getEscalationStatus() {
		return escalationStatus;
	}

	public long getFeedbackId() {
		return feedbackId;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getInitiatorMsisdn() {
		return initiatorMsisdn;
	}

	public String getInitiatorName() {
		return initiatorName;
	}

	public String getInitiatorRole() {
		return initiatorRole;
	}

	public int getLobTypeId() {
		return lobTypeId;
	}

	public String getNotification() {
		return notification;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public long getParentId() {
		return parentId;
	}

	public String getTargetMsisdn() {
		return targetMsisdn;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getTargetRole() {
		return targetRole;
	}

	public long getThreadId() {
		return threadId;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public void setCurrentDate(long currentDate) {
		this.currentDate = currentDate;
	}

	public void setEscalationStatus(String escalationStatus) {
		this.escalationStatus = escalationStatus;
	}

	public void setFeedbackId(long feedbackId) {
		this.feedbackId = feedbackId;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setInitiatorMsisdn(String initiatorMsisdn) {
		this.initiatorMsisdn = initiatorMsisdn;
	}

	public void setInitiatorName(String initiatorName) {
		this.initiatorName = initiatorName;
	}

	public void setInitiatorRole(String initiatorRole) {
		this.initiatorRole = initiatorRole;
	}

	public void setLobTypeId(int lobTypeId) {
		this.lobTypeId = lobTypeId;
	}

	public void setNotification(String notification) {
		this.notification = notification;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public void setTargetMsisdn(String targetMsisdn) {
		this.targetMsisdn = targetMsisdn;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public void setTargetRole(String targetRole) {
		this.targetRole = targetRole;
	}

	public void setThreadId(long threadId) {
		this.threadId = threadId;
	}

	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}



}
