/*
 * Groups the application-level parameters of a request. The constructor sets the circle, request
 * id and type, dedupe bypass flag and user identifier, fixes appName to a constant and turns
 * dedupe on.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

public class AppReqParameter {

	private String appName;
	private String circleCode;
	private boolean dedupeActive;
	private boolean dedupeByPass;
	private String requestID;
	private String requestType;
	private String userIdentifier;

	/**
	 * circleCode, requestID and requestType have no setters, so these constructor arguments are
	 * fixed for the life of the object. appName and dedupeActive can still be changed afterwards.
	 */
	public AppReqParameter(String circleCode, String requestID,
			String requestType, boolean dedupeByPass, String userIdentifier) {
		this.appName="Mitra-App";
		this.circleCode=circleCode;
		// dedupeActive is always true after construction, whatever the caller passes; only
		// setDedupeActive can turn it off.
		this.dedupeActive=true;
		this.requestID=requestID;
		this.requestType=requestType;
		this.dedupeByPass=dedupeByPass;
		this.userIdentifier=userIdentifier;
	}

	public String getAppName() {
		return appName;
	}

	public String getCircleCode() {
		return circleCode;
	}

	public String getRequestID() {
		return requestID;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	public boolean isDedupeActive() {
		return dedupeActive;
	}

	public boolean isDedupeByPass() {
		return dedupeByPass;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setDedupeActive(boolean dedupeActive) {
		this.dedupeActive = dedupeActive;
	}

	public void setDedupeByPass(boolean dedupeByPass) {
		this.dedupeByPass = dedupeByPass;
	}

	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}
}
