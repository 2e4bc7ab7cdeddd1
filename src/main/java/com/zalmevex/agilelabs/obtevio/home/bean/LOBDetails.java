package com.zalmevex.agilelabs.obtevio.home.bean;

/**
 * Plain holder pairing a LOB id with its URL.
 */
public class LOBDetails {

	/**
	 * Package-private fields: classes in this package can set them without the setters. An unset
	 * id is 0.
	 */
	int lobId;
	String lobURL;

	/**
	 * @return the lobId
	 */
	public int getLobId() {
		return lobId;
	}

	/**
	 * @return the lobURL
	 */
	public String getLobURL() {
		return lobURL;
	}

	/**
	 * @param lobId
	 *            the lobId to set
	 */
	public void setLobId(int lobId) {
		this.lobId = lobId;
	}

	/**
	 * @param lobURL
	 *            the lobURL to set
	 */
	public void setLobURL(String lobURL) {
		this.lobURL = lobURL;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "LOBDetails [lobId=" + lobId + ", lobURL=" + lobURL + "]";
	}

}
