package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the OTP verification answer. Besides its meta (verified, or the bank's message), the
 * answer's "data" carries the savings deposit's amounts under the AadhaarBlock's names: the tiles'
 * amounts with the activation charge of each bracket, the least deposit and the charge's alert
 * text. A missing key keeps its empty default.
 */
public class VerifyOtpRestResponseDto {

	@SerializedName("data")
	private Data data = new Data();

	public Data getData() {
		return data;
	}

	public static class Data {

		@SerializedName("fciAmountList")
		private List<String> fciAmountList = new ArrayList<>();

		@SerializedName("minFciAmount")
		private String minFciAmount = "";

		@SerializedName("activationAmountList")
		private List<String> activationAmountList = new ArrayList<>();

		@SerializedName("activationAlertText")
		private String activationAlertText = "";

		public List<String> getFciAmountList() {
			return fciAmountList;
		}

		public String getMinFciAmount() {
			return minFciAmount;
		}

		public List<String> getActivationAmountList() {
			return activationAmountList;
		}

		public String getActivationAlertText() {
			return activationAlertText;
		}
	}
}
