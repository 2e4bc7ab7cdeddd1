/*
 * Groups feedback items under one thread: it keeps thread-level data (ids, initiator and target
 * names and numbers, a thread status) together with a list of MyActionableBody entries. The list
 * starts empty, so callers can add items through getMyActionableBodyList() without calling the
 * setter first.
 */
package com.zalmevex.agilelabs.obtevio.notification.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyActionableParentData implements Serializable {

	private long feedbackId;
	private long threadId;
	private String initiatorName;
	private String targetName;
	private String targetNumber;
	private String initiatorNumber;
	private String threadStatus;
	/**
	 * Created eagerly so the getter is non-null on a new object; setMyActionableBodyList replaces
	 * the reference, and passing null would undo that.
	 */
	private  ArrayList<MyActionableBody> myActionableBodyList=new ArrayList<MyActionableBody>();

	public long getFeedbackId() {
		return feedbackId;
	}

	public String getInitiatorName() {
		return initiatorName;
	}

	public String getInitiatorNumber() {
		return initiatorNumber;
	}

	/**
	 * Returns the live list, not a copy, so add or remove calls on it change this object's
	 * contents.
	 */
	public ArrayList<MyActionableBody> getMyActionableBodyList() {
		return myActionableBodyList;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getTargetNumber() {
		return targetNumber;
	}

	public long getThreadId() {
		return threadId;
	}

	public String getThreadStatus() {
		return threadStatus;
	}

	public void setFeedbackId(long feedbackId) {
		this.feedbackId = feedbackId;
	}

	public void setInitiatorName(String initiatorName) {
		this.initiatorName = initiatorName;
	}

	public void setInitiatorNumber(String initiatorNumber) {
		this.initiatorNumber = initiatorNumber;
	}

	public void setMyActionableBodyList(
			ArrayList<MyActionableBody> myActionableBodyList) {
		this.myActionableBodyList = myActionableBodyList;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public void setTargetNumber(String targetNumber) {
		this.targetNumber = targetNumber;
	}

	public void setThreadId(long threadId) {
		this.threadId = threadId;
	}

	public void setThreadStatus(String threadStatus) {
		this.threadStatus = threadStatus;
	}


}
