/*
 * Holds the two fields of a logout request body; APBLogoutTask serializes it with Gson, and the
 * SerializedName annotations fix the JSON keys to channel and feSessionId.
 */
package com.garnerex.retailer.feature.logout.dto;

import com.google.gson.annotations.SerializedName;

public class APBLogoutRequestDto {

	@SerializedName("channel")
	private String channel;

	@SerializedName("feSessionId")
	private String feSessionId;


	public String getChannel() {
		return channel;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}
}
