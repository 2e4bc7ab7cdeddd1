/*
 * Holds one lobId and lobURL pair with get and set accessors and a toString that prints both, e.g.
 * LOBDetails [lobId=3, lobURL=null] when no URL was set.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class LOBDetails {
	
	/**
	 * Package-private, so other classes in this package can read or write it without going through
	 * the setters.
	 */
	int lobId;
	String lobURL;
	public int getLobId() {
		return lobId;
	}
	public String getLobURL() {
		return lobURL;
	}
	public void setLobId(int lobId) {
		this.lobId = lobId;
	}
	public void setLobURL(String lobURL) {
		this.lobURL = lobURL;
	}
	@Override
	public String toString() {
		return "LOBDetails [lobId=" + lobId + ", lobURL=" + lobURL + "]";
	}
}
