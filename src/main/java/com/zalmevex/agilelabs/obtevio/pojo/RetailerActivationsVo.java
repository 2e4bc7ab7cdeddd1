/*
 * Immutable response holding a status object and a responseObject with four String values gaFTD,
 * gaMTD, mnpgaFTD and mnpgaMTD. Each field is public final, and each @SerializedName gives the
 * JSON key Gson uses for it.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.google.gson.annotations.SerializedName;

public final class RetailerActivationsVo {

	@SerializedName("status")
	public final Status status;

	@SerializedName("responseObject")
	public final ResponseObject responseObject;

	public RetailerActivationsVo(final Status status, final ResponseObject responseObject) {
		this.status = status;
		this.responseObject = responseObject;
	}

	public ResponseObject getResponseObject() {
		return responseObject;
	}

	/**
	 * Status declares no fields, so Gson keeps none of the contents of the status JSON object;
	 * only whether status is null or present can be observed.
	 */
	public static final class Status {
	}

	public Status getStatus() {
		return status;
	}

	public static final class ResponseObject {

		@SerializedName("gaFTD")
		public final String gaFTD;

		@SerializedName("gaMTD")
		public final String gaMTD;

		@SerializedName("mnpgaFTD")
		public final String mnpgaFTD;

		@SerializedName("mnpgaMTD")
		public final String mnpgaMTD;

		/**
		 * Stores the four strings as given; the values stay text, so any numeric use needs
		 * parsing.
		 */
		public ResponseObject(final String gaFTD, final String gaMTD, final String mnpgaFTD,
				final String mnpgaMTD) {
			this.gaFTD = gaFTD;
			this.gaMTD = gaMTD;
			this.mnpgaFTD = mnpgaFTD;
			this.mnpgaMTD = mnpgaMTD;
		}

		public String getGaFTD() {
			return gaFTD;
		}

		public String getGaMTD() {
			return gaMTD;
		}

		public String getMnpgaFTD() {
			return mnpgaFTD;
		}

		public String getMnpgaMTD() {
			return mnpgaMTD;
		}
	}

}
