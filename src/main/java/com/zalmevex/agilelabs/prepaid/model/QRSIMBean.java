/*
 * Holds four SIM-related strings. The IMSI, mobile and SIM number setters trim whitespace and turn
 * null into "", so those getters return null only before their setter is called, while
 * packingMonth is stored as given.
 */
package com.zalmevex.agilelabs.prepaid.model;

/**
 * Model class for QR Sim 
 **/
public class QRSIMBean {
	private String imsiNo;
	private String mobileNo;
	private String packingMonth;
	private String simNo;

	public String getImsiNo() {
		return imsiNo;
	}

	
	public String getMobileNo() {
		return mobileNo;
	}

	public String getPackingMonth() {
		return packingMonth;
	}

	public String getSimNo() {
		return simNo;
	}

	public void setImsiNo(String imsiNo) {
		// For example, null is stored as "" and "  abc " as "abc".
		this.imsiNo = (imsiNo == null ? "" : imsiNo.trim());
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo ==null ? "" : mobileNo.trim();
	}

	/**
	 * Stored untrimmed and may be null, unlike the values of the other three setters.
	 */
	public void setPackingMonth(String packingMonth) {
		this.packingMonth = packingMonth;
	}

	public void setSimNo(String simNo) {
		this.simNo = simNo== null ? "" : simNo.trim();
	}

}
