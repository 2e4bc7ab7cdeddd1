/*
 * Holds an MPIN change request: the current PIN, the new PIN and its confirmation, plus channel,
 * session, category and language. Gson writes them under the keys named in each @SerializedName.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class MPINChangeDTO {
	@SerializedName("channel")
	private String channel;

	@SerializedName("feSessionId")
	private String feSessionId;

	@SerializedName("category")
	private String category;

	@SerializedName("newMPIN")
	private String newMPIN;

	/**
	 * The Java side calls this currentMPIN but the JSON key is oldMPIN, so getCurrentMPIN and
	 * setCurrentMPIN read and write the oldMPIN value.
	 */
	@SerializedName("oldMPIN")
	private String currentMPIN;

	/**
	 * Nothing here compares confirmNewMPIN with newMPIN, and both are stored as set.
	 */
	@SerializedName("confirmNewMPIN")
	private String confirmNewMPIN;

	@SerializedName("langId")
	private String langId;

	public String getCategory() {
		return category;
	}

	public String getChannel() {
		return channel;
	}

	public String getConfirmNewMPIN() {
		return confirmNewMPIN;
	}

	public String getCurrentMPIN() {
		return currentMPIN;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getLangId() {
		return langId;
	}

	public String getNewMPIN() {
		return newMPIN;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setConfirmNewMPIN(String confirmNewMPIN) {
		this.confirmNewMPIN = confirmNewMPIN;
	}

	public void setCurrentMPIN(String currentMPIN) {
		this.currentMPIN = currentMPIN;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setLangId(String langId) {
		this.langId = langId;
	}

	public void setNewMPIN(String newMPIN) {
		this.newMPIN = newMPIN;
	}

}
