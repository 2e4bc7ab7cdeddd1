/*
 * Request body asking for the bank and branch behind an IFSC code, sent with session, channel and
 * language values. Callers fill it through the setters, and Gson writes each field under its
 * @SerializedName key.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class FetchBankAndBranchRequestDTO {
	
	@SerializedName("channel")
	private String channel;
	
	@SerializedName("feSessionId")
	private String feSessionId;
	
	@SerializedName("ifscCode")
	private String ifscCode;
	
	@SerializedName("languageId")
	private String languageId;

	public String getChannel() {
		return channel;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public String getLanguageId() {
		return languageId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}
	
	

}
