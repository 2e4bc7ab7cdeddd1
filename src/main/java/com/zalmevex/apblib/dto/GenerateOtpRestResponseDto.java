/*
 * Maps an OTP generation reply whose payload sits under a top-level data object. Gson fills the
 * outer field with a nested Data instance, so callers go through getData() before any getter, and
 * they get null if the reply has no data key.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class GenerateOtpRestResponseDto {

	@SerializedName("data")
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {

		@SerializedName("fesessionid")
		private  String fesessionid;

		@SerializedName("verificationToken")
		private  String verificationToken;

		@SerializedName("txnId")
		private  String txnId;



		/**
		 * A Boolean wrapper, so it stays null when isIvr is absent, and unboxing it to boolean
		 * then throws NullPointerException.
		 */
		@SerializedName("isIvr")
		private  Boolean isIvrEnabled;

		public String getFesessionid() {
			return fesessionid;
		}

		public String getTxnId() {
			return txnId;
		}

		public String getVerificationToken() {
			return verificationToken;
		}
		public Boolean isIvrEnabled() {
			return isIvrEnabled;
		}

		public void setFesessionid(String fesessionid) {
			this.fesessionid = fesessionid;
		}

		public void setIvrEnabled(Boolean ivrEnabled) {
			isIvrEnabled = ivrEnabled;
		}

		public void setTxnId(String txnId) {
			this.txnId = txnId;
		}

		public void setVerificationToken(String verificationToken) {
			this.verificationToken = verificationToken;
		}
	}
}
