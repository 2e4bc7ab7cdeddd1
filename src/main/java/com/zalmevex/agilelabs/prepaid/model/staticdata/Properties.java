/*
 * Maps two dotted property keys, one holding a passport expiry day count and one a visa expiry day
 * count, onto plain fields for Gson parsing.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Properties {

	/**
	 * Held as String rather than int, so a caller must parse the text before any arithmetic and
	 * must handle a null or non-numeric value.
	 */
	@SerializedName("orion.fnfnt.passport.expiry.days")
	@Expose
	private String passportExpiryDays;
	@SerializedName("orion.fnfnt.visa.expiry.days")
	@Expose
	private String visaExpiryDays;

	/**
	 * @return The passportExpiryDays
	 */
	public String getPassportExpiryDays() {
		return passportExpiryDays;
	}

	/**
	 *
	 * @return The visaExpiryDays
	 */
	public String getVisaExpiryDays() {
		return visaExpiryDays;
	}

	/**
	 * @param passportExpiryDays
	 *            The orion.fnfnt.passport.expiry.days
	 */
	public void setPassportExpiryDays(String passportExpiryDays) {
		this.passportExpiryDays = passportExpiryDays;
	}

	/**
	 * @param visaExpiryDays
	 *            The orion.fnfnt.visa.expiry.days
	 */
	public void setVisaExpiryDays(String visaExpiryDays) {
		this.visaExpiryDays = visaExpiryDays;
	}

}
