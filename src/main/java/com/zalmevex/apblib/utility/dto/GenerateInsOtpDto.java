/*
 * Holds a channel, a mobile number and a request timestamp, plus a nested CommunicationDetailsBean
 * that names a template, its language and the key/value data for it. Unlike its sibling DTOs, it
 * has no @SerializedName annotations, so a field-based mapper takes the field names themselves as
 * keys.
 */
package com.zalmevex.apblib.utility.dto;

import java.util.HashMap;

public class GenerateInsOtpDto {
	private String channel;
	private CommunicationDetailsBean communicationDetails;
	private String mobileNumber;
	/**
	 * The timestamp is a plain string; whoever fills it decides its format.
	 */
	private String requestTimestamp;

	public GenerateInsOtpDto() {
	}

	public String getChannel() {
		return this.channel;
	}

	public CommunicationDetailsBean getCommunicationDetails() {
		return this.communicationDetails;
	}

	public String getMobileNumber() {
		return this.mobileNumber;
	}

	public String getRequestTimestamp() {
		return this.requestTimestamp;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCommunicationDetails(CommunicationDetailsBean communicationDetailsBean) {
		this.communicationDetails = communicationDetailsBean;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setRequestTimestamp(String requestTimestamp) {
		this.requestTimestamp = requestTimestamp;
	}

	/**
	 * A static nested class, so a caller can create and fill it on its own and then attach it with
	 * setCommunicationDetails.
	 */
	public static class CommunicationDetailsBean {
		private String languageId;
		private String templateCode;
		/**
		 * The map is held by reference: setTemplateData stores the given map and getTemplateData
		 * returns that same object, so edits made on either side are shared.
		 */
		private HashMap<String, String> templateData;

		public CommunicationDetailsBean() {
		}

		public String getLanguageId() {
			return this.languageId;
		}

		public String getTemplateCode() {
			return this.templateCode;
		}

		public HashMap<String, String> getTemplateData() {
			return this.templateData;
		}

		public void setLanguageId(String languageId) {
			this.languageId = languageId;
		}

		public void setTemplateCode(String templateCode) {
			this.templateCode = templateCode;
		}

		public void setTemplateData(HashMap<String, String> map) {
			this.templateData = map;
		}
	}
}
