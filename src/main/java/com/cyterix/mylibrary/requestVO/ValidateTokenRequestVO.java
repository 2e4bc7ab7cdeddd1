/*
 * Carries a token check request as Strings set by callers; ver and channel keep fixed defaults
 * because they have no accessors.
 */
package com.cyterix.mylibrary.requestVO;

public class ValidateTokenRequestVO {

	String feSessionId;

	String mobilityToken;

	/**
	 * These package-private defaults can be changed directly only by classes in this package.
	 */
	String ver = "1.0";

	String retailerMsisdn;

	String channel = "MAPP";

	public String getFeSessionId ()
	{
		return feSessionId;
	}

	public String getMobilityToken () {
		return mobilityToken;
	}

	public String getRetailerMsisdn ()
	{
		return retailerMsisdn;
	}

	public void setFeSessionId (String feSessionId)
	{
		this.feSessionId = feSessionId;
	}

	public void setMobilityToken (String mobilityToken) {
		this.mobilityToken = mobilityToken;
	}

	public void setRetailerMsisdn (String retailerMsisdn)
	{
		this.retailerMsisdn = retailerMsisdn;
	}
}
