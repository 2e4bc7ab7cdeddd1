/*
 * Holds a distributor consent and number, a retailer consent and number, and a source, each mapped
 * by Gson annotations to a JSON key of the same name. Two instances are equal, and hash alike,
 * when their source strings match, with null matching null. The other four fields play no part in
 * equality.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Consent implements Serializable {
	
	@Expose
	@SerializedName("distributorConsent")
	private String distributorConsent;

	@Expose
	@SerializedName("distributorNumber")
	private String distributorNumber;

	@Expose
	@SerializedName("retailerConsent")
	private String retailerConsent;

	@Expose
	@SerializedName("retailerNumber")
	private String retailerNumber;

	@Expose
	@SerializedName("source")
	private String source;
	
	/**
	 * Only source is set here. The consent and number fields stay null until their setters are
	 * called.
	 */
	public Consent(String source) {
		this.source=source;
		
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Consent)) {
			return false;
		}
		// For example, sources "A" and "A" are equal whatever the consent fields hold, and null
		// matches null, but null and "A" do not match. The instanceof test also returns false for
		// a null argument.
		String otherSource = ((Consent) o).source;
		return otherSource != null ? otherSource.equals(source) : source == null;
	}

	public String getDistributorConsent() {
		return distributorConsent;
	}


	public String getDistributorNumber() {
		return distributorNumber;
	}
	public String getRetailerConsent() {
		return retailerConsent;
	}

	public String getRetailerNumber() {
		return retailerNumber;
	}

	public String getSource() {
		return source;
	}

	@Override
	public int hashCode() {
		// Adds the source hash to a fixed 119, so a null source hashes to 119. Instances equal
		// under equals therefore get the same value, and setSource changes both results.
		return 119 + (source != null ? source.hashCode() : 0);
	}

		public void setDistributorConsent(String distributorConsent) {
		this.distributorConsent = distributorConsent;
	}
	public void setDistributorNumber(String distributorNumber) {
		this.distributorNumber = distributorNumber;
	}
	public void setRetailerConsent(String retailerConsent) {
		this.retailerConsent = retailerConsent;
	}
	public void setRetailerNumber(String retailerNumber) {
		this.retailerNumber = retailerNumber;
	}
	public void setSource(String source) {
		this.source = source;
	}
}
