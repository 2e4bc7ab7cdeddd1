/*
 * Holds the request fields shared across calls (channel, session, customer type, version and
 * language), each mapped by Gson to its annotated JSON key. GstUpdateRequestDTO extends it, so
 * these fields are written alongside the subclass's own.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class GenericRequestDTO {

	@SerializedName("channel")
	private String channel;

	@SerializedName("feSessionId")
	private String feSessionId;

	@SerializedName("custType")
	private String custType;

	@SerializedName("ver")
	private String ver;

	/**
	 * The key is langId, while some other DTOs in this package use languageId instead.
	 */
	@SerializedName("langId")
	private String langId;

	public String getChannel() {
		return channel;
	}

	public String getCustType() {
		return custType;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getLangId() {
		return langId;
	}

	public String getVer() {
		return ver;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setLangId(String langId) {
		this.langId = langId;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

}
